// Stand-in for Easemob's EaseUI kit: holds the application context the chat screens use.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private Context appContext;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * @return false when it was already set up
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext != null) {
            return false;
        }
        appContext = context.getApplicationContext();
        return true;
    }
}
