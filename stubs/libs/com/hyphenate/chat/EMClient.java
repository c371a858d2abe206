// Stand-in for the Easemob IM SDK's EMClient: no server; it records the signed-in user and hands
// out the in-process chat manager.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Signs the user in at once; there is no server to check the password.
     */
    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        if (debugMode) {
            Log.d("EMClient", "login " + userName);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        if (debugMode) {
            Log.d("EMClient", "logout " + currentUser);
        }
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * @return the signed-in user, or null
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
