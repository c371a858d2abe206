/*
 * Receives push broadcasts and dispatches them by action. Custom messages and notification clicks
 * have their extras read and logged. A registration broadcast logs the current registration ID. An
 * intent carries one action, so at most one of the three independent checks matches, and other
 * actions are ignored.
 */
package com.miraLia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.miraLia.base.App;
import com.miraLia.util.LogUtils;

public class CustomReceiver2 extends BroadcastReceiver {
    //自定义消息接收广播
    private static final String CUSTOM_MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    //注册广播
    private static final String REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    //通知点击广播
    private static final String CLICK_NOTIFI = "cn.jpush.android.intent.NOTIFICATION_OPENED";


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // TextUtils.equals treats a null action as unequal instead of throwing.
        if (TextUtils.equals(action, CUSTOM_MESSAGE)) {
            getCustomMessage(intent);
        }
        if (TextUtils.equals(action, CLICK_NOTIFI)) {
            clickNofiti(context, intent);
        }

        if (TextUtils.equals(action, REGISTRATION)) {
            // The ID is read through the application object from App.getApp(), not through the
            // receiver's context.
            LogUtils.w("获取极光id：" + JPushInterface.getRegistrationID(App.getApp()));
        }
    }

    /*
    自定义消息
     */
    private void getCustomMessage(Intent intent) {
        //intent中包含消息内容 和 附件信息
        Bundle bundle = intent.getExtras();
        // Extras are looked up under the push SDK's key strings. Only the message text is logged.
        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extraMsg = bundle.getString("cn.jpush.android.EXTRA");
        //消息id
        String messageId = bundle.getString("cn.jpush.android.MSG_ID");
        LogUtils.w("收到自定义消息："+message);
    }

    /*
    通知点击
     */
    private void clickNofiti(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String message = bundle.getString("cn.jpush.android.ALERT");
        String extraMsg = bundle.getString("cn.jpush.android.EXTRA");
        // getInt returns 0 when the notification id key is absent.
        int id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");//通知id
        //消息id
        String messageId = bundle.getString("cn.jpush.android.MSG_ID");
        LogUtils.w("通知点击：通讯标题——"+title+"；通知内容："+message);
    }


}
