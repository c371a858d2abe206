/*
 * Checks under Robolectric that the app routes three JPush broadcast actions to CustomReceiver2
 * and declares NewTaskMessageReceiver. It then sends a custom-message broadcast and a
 * notification-opened broadcast and initialises JPush. Finally it reads the "miraLia" log tag to
 * confirm that each event produced its expected line.
 */
package com.miraLia.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.miraLia.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** X2: the push broadcasts reach CustomReceiver2; NewTaskMessageReceiver is registered. */
public class PushReceiversTest extends AppTestBase {

    /**
     * Gathers the message text of every log entry under the "miraLia" tag, in logged order; the
     * receivers' handling is judged only by these lines.
     */
    private static List<String> logged() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("miraLia")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void pushBroadcastsAreHandled() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.ACTION_REGISTRATION_ID,
                JPushInterface.ACTION_NOTIFICATION_OPENED}) {
            // The intent is limited to the app's own package, so only its receivers match;
            // found.get(0) fails the test with an exception if nothing matches.
            List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(new Intent(action).setPackage(app.getPackageName()), 0);
            assertEquals(action, CustomReceiver2.class.getName(), found.get(0).activityInfo.name);
        }
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, NewTaskMessageReceiver.class), 0));

        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "有新的报备待审核"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "系统消息").putExtra(JPushInterface.EXTRA_ALERT, "报备审核通过"));
        // JPush is initialised after the two broadcasts; the registration-id line checked below is
        // built from getRegistrationID, so no fixed id is assumed.
        JPushInterface.init(app);
        idle();
        // The log is read only after idle(), since sendBroadcast hands intents over for later
        // delivery rather than calling the receivers inline.
        assertTrue(logged().contains("收到自定义消息：有新的报备待审核"));
        assertTrue(logged().contains("通知点击：通讯标题——系统消息；通知内容：报备审核通过"));
        assertTrue(logged().contains("获取极光id：" + JPushInterface.getRegistrationID(app)));
    }
}
