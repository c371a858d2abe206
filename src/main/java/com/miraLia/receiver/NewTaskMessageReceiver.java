/*
 * Receives broadcasts and does nothing with them, since onReceive has an empty body.
 */
package com.miraLia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NewTaskMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
