/*
 * Sets up the application. On start it stores itself in a static field and hands that context to
 * AndroidUtils. It then builds the device information used for HTTP requests and starts the chat,
 * push and share SDKs in that order. The static reference also backs the toast helpers, so they
 * work only after onCreate has run. The chat SDK starts only in the process whose name equals the
 * package name, found by matching the current pid against the running processes.
 */
package com.miraLia.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.StringRes;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.anderson.AndroidUtils;
import com.miraLia.util.LogUtils;
import com.miraLia.util.WXShareManager;
import com.miraLia.util.http_utils.HttpInfoBean;
import com.miraLia.util.http_utils.SpUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;

import java.util.Iterator;

public class App extends Application {
    private static String CHANNEL_ID = "";
    private static String OS_TYPE = "android";
    private static String DEVICE_TYPE = "1";
    private static App app;
    private static Toast toast;
    private static String TYPE = "1";
    HttpInfoBean httpInfoBean;

    ///////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before AndroidUtils.init, because the listener below returns this field.
        app = this;
        AndroidUtils.init(new AndroidUtils.getContextListener() {
            @Override
            public Context getContext() {
                return app;
            }
        });
        initHttpData();
        initHuanXin();
        initJPush();
        WXShareManager.get().init(this);
    }

    private void initJPush() {
        //极光推送
        JPushInterface.setDebugMode(true); //设置开启日志,发布时请关闭日志,发布时只能关闭极光的日志
        JPushInterface.init(this);
        // The saved push preference decides, right after init, whether push is resumed or stopped.
        if (SpUtil.isEnablePush()) {
            JPushInterface.resumePush(App.this);
        } else {
            JPushInterface.stopPush(App.this);
        }
    }

    private void initHuanXin() {
        // getAppName returns null when no running process has this pid; the check below treats
        // that like a service process and skips init.
        String processAppName = getAppName(android.os.Process.myPid());
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(getPackageName())) {
            // 则此application::onCreate 是被service 调用的，直接返回
            return;
        }

        EMOptions options = new EMOptions();
        // Invitations are accepted automatically, and the SDK transfers attachments and downloads
        // thumbnails on its own.
        options.setAcceptInvitationAlways(true);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        // 初始化
        EMClient.getInstance().init(this, options);
        //在做打包混淆时，关闭debug模式，避免消耗不必要的资源
        EMClient.getInstance().setDebugMode(true);
        // The UI layer starts with the same options, after the client has been initialised.
        EaseUI.getInstance().init(this, options);
    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches, or null if
     * none does.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> i = am.getRunningAppProcesses().iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public void initHttpData() {
        httpInfoBean = new HttpInfoBean();
        httpInfoBean.channelId = CHANNEL_ID;
        httpInfoBean.uuid = SpUtil.getUUID();

        httpInfoBean.model = android.os.Build.MODEL;
        httpInfoBean.osType = OS_TYPE;
        httpInfoBean.deviceType = DEVICE_TYPE;
        httpInfoBean.type = TYPE;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Pixel width and height joined by an asterisk; for example, 1080 and 1920 give
        // "1080*1920".
        httpInfoBean.display = width + "*" + height;

        //获取系统版本号
        String apiVersion = android.os.Build.VERSION.SDK_INT + "";
        // The API level as a string; for example, level 23 becomes "23".
        httpInfoBean.systemVersion = apiVersion;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionCode + "";
            // If the package lookup fails, versionCode stays unset and the rest of the bean is
            // kept.
            httpInfoBean.versionCode = version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    public HttpInfoBean getHttpInfoBean() {
        return httpInfoBean;
    }

    private void initLogUtil() {
        try {
            // The debuggable bit of the application flags turns LogUtils debug output on or off;
            // on any exception the setting is left as it was.
            if ((getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                LogUtils.setIsDebug(true);
            } else {
                LogUtils.setIsDebug(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pid lookup as getAppName, but any exception is caught and yields null.
     */
    private String getProcessName_2() {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All helpers share one Toast, so a new message replaces the text and duration of the one on
     * screen instead of queueing another.
     */
    public static void toast(String ms) {
        if (toast == null) {
            toast = Toast.makeText(app, ms, Toast.LENGTH_SHORT);
        } else {
            toast.setText(ms);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    public static void longToast(String ms) {
        if (toast == null) {
            toast = Toast.makeText(app, ms, Toast.LENGTH_LONG);
        } else {
            toast.setText(ms);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        toast.show();
    }

    /**
     * Resolves the string through the application context, so it needs onCreate to have run.
     */
    public static void toast(@StringRes int res) {
        toast(app.getResources().getString(res));
    }

    public static App getApp() {
        return app;
    }
}
