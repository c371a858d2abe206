/*
 * Settings screen that toggles push notifications, clears image caches, opens password reset,
 * checks for an app update and signs out. The push switch starts from the value stored in SpUtil,
 * and each change is saved back and applied to JPush. The update check posts a JSON request and
 * shows a dialog while it waits. On a valid reply it opens an UpdateDialog whose update button
 * opens the download URL. Signing out clears stored login data, sets RESULT_OK and returns to
 * login.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.anderson.AndroidUtils;
import com.miraLia.LoginActivity;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.CheckUpdateBean;
import com.miraLia.util.dialog.UpdateDialog;
import com.miraLia.util.glideutil.GlideUtils;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.http_utils.SpUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.kyleduo.switchbutton.SwitchButton;

public class SetActivity extends BaseActivity {

    @BindView(R.id.iv_set_back)
    ImageView ivSetBack;
    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    @BindView(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.sb_enablePush_SetActivity)
    SwitchButton sb;


    private UpdateDialog updateDialog;

    public static void openSetActivity(Activity activity) {
        Intent intent = new Intent(activity, SetActivity.class);
        // Started for a result with REQUEST_CODE_TO_SETTING so the opener can see the RESULT_OK
        // that signOut sets.
        activity.startActivityForResult(intent, ActivityUtil.REQUEST_CODE_TO_SETTING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);

        //是否推送
        sb.setChecked(SpUtil.isEnablePush());
        // The listener is attached after setChecked, so restoring the saved state neither saves it
        // again nor calls JPush.
        sb.setOnCheckedChangeListener(new SbListener());
    }

    @OnClick({R.id.iv_set_back, R.id.rl_clean, R.id.rl_modify_password, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set_back:
                finish();
                break;
            case R.id.rl_clean:
                cleanCache();
                break;
            case R.id.rl_modify_password:
                ResetPasswordActivity.openResetPasswordActivity(this);
                break;
            case R.id.tv_quit:
                signOut();
                break;
        }
    }

    //清理缓存
    private void cleanCache() {
        // The disk cache is cleared on a background thread, while the memory cache is cleared here
        // on the main thread.
        App.toast(R.string.cleaning_cache);
        new CleanChacheThread().start();
        GlideUtils.clearMemoryCache();
        // The completion toast is posted through the back icon with a fixed 3000 ms delay,
        // independent of when the disk-clearing thread ends.
        ivSetBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                App.toast(R.string.cache_chean_complete);
            }
        }, 3000);
    }

    /**
     * 退出登录
     */
    private void signOut() {
        // Clears the stored user info, id, token and broker name and phone before logging out of
        // chat and returning to login.
        AndroidUtils.prefs.save("userInfo", null);
        AndroidUtils.prefs.save(MyUtils.USERID, "");
        AndroidUtils.prefs.save(MyUtils.TOKEN, "");
        AndroidUtils.prefs.save("BROKERNAME", "");
        AndroidUtils.prefs.save("BROKERPHONE", "");
        loginOut();
        // Setting RESULT_OK before finish tells the caller that opened this screen that the user
        // signed out.
        setResult(RESULT_OK);
        LoginActivity.openActivity(getBaseActivity());
        finish();
    }

    //退出环信
    private void loginOut() {
        // The callback only logs the outcome; signOut goes on to the login screen without checking
        // it.
        EMClient.getInstance().logout(true, new LoginOutCallBack());
    }

    /**
     * 检测版本更新
     */
    @OnClick(R.id.rl_checkUpdate)
    public void checkUpdate() {
        // Builds the request body from alternating key/value pairs: osType "0" and the app's
        // current versionCode.
        String json = HttpParamUtil.parseRequestBean(
                "osType", "0",
                "versionCode", App.getApp().getHttpInfoBean().versionCode
        );
        LogUtils.w("检测版本json：" + json);
        // The dialog is hidden at the start of both callback branches, before the reply is
        // examined.
        showNoCancelDialog(R.string.app_version_checking);
        postJson("http://www.house-agent.example/agentApp/OTHER_VERSION_CHECK", json, new CheckUpdateCallback());
    }



    //退出环信的回调
    protected static class LoginOutCallBack implements EMCallBack {
        @Override
        public void onSuccess() {
            LogUtils.d("退出环信成功");
        }

        @Override
        public void onError(int code, String message) {
            LogUtils.d("退出环信失败：code=" + code + ",原因：" + message);
        }

        @Override
        public void onProgress(int progress, String status) {
            LogUtils.d("退出进度：progress=" + progress + ",状态：" + status);
        }
    }


    //检测版本回调
    private class CheckUpdateCallback implements HttpCallBack {

        @Override
        public void onSuccess(String returnStr) {
            LogUtils.w("检测版本结果：" + returnStr);
            hideNoCancelDialog();
            // If checkResponse rejects the reply, the method returns without showing anything
            // further.
            if (!OkHttpUtils.checkResponse(returnStr)) {
                return;
            }
            CheckUpdateBean checkUpdateBean = GsonUtil.fromJson(returnStr, CheckUpdateBean.class);
            // Any force value other than "0" forces the update: "0" gives false, while "1" or a
            // null field gives true.
            boolean isForceUpdate = !TextUtils.equals(checkUpdateBean.returnData.force, "0");
            // Stored in a field so UpdateListener can dismiss it after opening the link.
            updateDialog = new UpdateDialog(getBaseActivity(), isForceUpdate, checkUpdateBean.returnData.downUrl);
            updateDialog.show();
            updateDialog.setContent("最新版本:" + checkUpdateBean.returnData.version +
                    "\n\n新版本大小:" + checkUpdateBean.returnData.size +
                    "\n\n更新内容:\n" + checkUpdateBean.returnData.desc);
            updateDialog.setOnUpdateClickListener(new UpdateListener());
        }

        @Override
        public void onFailed(Throwable returnStr) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    //开启更新监听
    private class UpdateListener implements UpdateDialog.OnUpdateClickListener {

        @Override
        public void update(String url) {
            // The given URL is opened with ACTION_VIEW, handing the download to whichever app
            // handles that link.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            updateDialog.dismiss();
        }
    }

    // 是否推送的开关
    private class SbListener implements SwitchButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The preference is saved first, so the stored value always follows the switch.
            SpUtil.saveEnablePush(b);
            if (b) {
                // When on, the thumb is white on a blue track and push is resumed; when off, the
                // track turns grey and push is stopped.
                sb.setThumbColorRes(R.color.white);
                sb.setBackColorRes(R.color.blue_02B7E6);
                JPushInterface.resumePush(App.getApp());
            } else {
                sb.setThumbColorRes(R.color.white);
                sb.setBackColorRes(R.color.gray_DFDFDF);
                JPushInterface.stopPush(App.getApp());
            }
        }
    }

    //清理缓存线程
    private class CleanChacheThread extends Thread {
        @Override
        public void run() {
            // Thread.run does nothing here because no Runnable was passed; the clearing call below
            // runs off the main thread.
            super.run();
            GlideUtils.clearDiskCache();
        }
    }

}
