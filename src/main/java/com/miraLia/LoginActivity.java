/*
 * Logs the user in with phone and password, caches the returned profile and may open the home
 * screen that fits the user's type. login checks the input, hashes the password with MD5 and posts
 * it. LoginCallBack checks the reply and passes it to loginSuccess, which writes the prefs and
 * starts the chat login with the same phone and hash. Only when mode is MODE_START does it route
 * by type. The mode extra also decides onBackPressed; without it the screen simply closes after
 * login.
 */
package com.miraLia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.resident.ResidentAndManagerActivity;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.http_utils.EncipherUtil;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 登录：手机号+密码登录，保存登录信息后按身份进入首页。
 * 从启动页打开(mode 0)时登录成功进入首页，返回键退出应用；
 * 登录失效时打开(无mode)登录成功后只关闭本页，回到下面的界面。
 */
public class LoginActivity extends BaseActivity {
    /**
     * Extra key written by openActivity(activity, mode) and read once in initView.
     */
    private static final String LOGIN_MODE = "LOGIN_MODE";
    // 从启动页进入
    private static final int MODE_START = 0;

    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.et_login_userPhone)
    EditText etLoginUserPhone;
    @BindView(R.id.et_login_passWord)
    EditText etLoginPassWord;
    @BindView(R.id.tv_login_login)
    TextView rvLoginLogin;
    @BindView(R.id.tv_login_terms_LoginActivity)
    BaseTextView tvLoginTerms;

    private Unbinder bind;
    /**
     * Set in initView; it is -1 when the overload without a mode started this screen.
     */
    private int mode;

    /**
     * 登录失效或未登录时打开，登录成功后回到原界面
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * @param mode 0：从启动页打开，登录成功后进入首页
     */
    public static void openActivity(Activity activity, int mode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(LOGIN_MODE, mode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bind = ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        // The default of -1 never equals MODE_START, so a plain openActivity call takes the "close
        // and return" path.
        mode = getIntent().getIntExtra(LOGIN_MODE, -1);
        tvLoginTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.openActivity(getBaseActivity(), "用户协议", UrlUtil.PROTOCOL_URL);
            }
        });
    }

    @OnClick({R.id.iv_login_back, R.id.tv_login_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                onBackPressed();
                break;
            case R.id.tv_login_login:
                login();
                break;
        }
    }

    private void login() {
        String phone = etLoginUserPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            App.toast("请输入手机号");
            return;
        }
        if (!MyUtils.isPhone(phone)) {
            App.toast("请输入正确的手机号");
            return;
        }
        // Unlike the phone, this is not trimmed, so leading or trailing spaces become part of the
        // hashed password.
        String pwd = etLoginPassWord.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            App.toast(R.string.please_input_pwd);
            return;
        }
        // Only this hash is sent, and the same hash is reused later as the chat password.
        String en_pwd = EncipherUtil.md5(pwd);
        HashMap<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        map.put("password", en_pwd);
        String param = HttpParamUtil.parseRequestBean(map);
        LogUtils.w("登录请求");
        // The callback carries the phone and hash because loginSuccess needs them when the reply
        // arrives.
        postJson(UrlUtil.LOGIN, param, new LoginCallBack(phone, en_pwd));
        // The dialog cannot be dismissed by the user; LoginCallBack hides it in both the success
        // and failure branches.
        showNoCancelDialog(R.string.connect_server);
    }

    /**
     * 保存登录信息，登录环信，再按身份进入首页或回到原界面
     */
    private void loginSuccess(String result, String phone, String en_pwd) {
        // Reached only after checkResponse accepted the reply. The raw JSON is stored whole under
        // USER_INFO, and single fields are stored under their own keys.
        LoginBean loginBean = GsonUtil.fromJson(result, LoginBean.class);
        LoginBean.ReturnDataBean returnData = loginBean.returnData;
        AndroidUtils.prefs.save(MyUtils.USER_INFO, result);
        AndroidUtils.prefs.save(MyUtils.USERID, returnData.userId);
        AndroidUtils.prefs.save(MyUtils.TOKEN, returnData.token);
        AndroidUtils.prefs.save(MyUtils.TYPE, returnData.type);
        AndroidUtils.prefs.save(MyUtils.BORKERNAME, returnData.userName);
        // Falls back to the phone the user typed when the server returns an empty phone.
        AndroidUtils.prefs.save(MyUtils.BORKERPHONE, TextUtils.isEmpty(returnData.userPhone) ? phone : returnData.userPhone);
        // 聊天账号为手机号
        EMClient.getInstance().login(phone, en_pwd, new EMLoginCallBack());

        // In any other mode no home screen is opened, and finish below reveals the screen that was
        // already underneath.
        if (mode == MODE_START) {
            // 驻场、经理等身份(type 1~3)进入驻场经理首页，经纪人(type 0)及其他进入主页
            int loginType = MyUtils.loginType();
            if (loginType == 1 || loginType == 2 || loginType == 3) {
                ResidentAndManagerActivity.openActivity(getBaseActivity());
            } else {
                MainActivity.openMainActivity(getBaseActivity());
            }
        }
        // Runs in both modes, so the login screen never stays on the back stack after a successful
        // login.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mode == MODE_START) {
            // 从启动页进入时下面没有界面，返回即退出应用
            SplashActivity.toSplashActivityAndExitApp();
        }
        // Also runs after the exit call in mode 0.
        finish();
    }

    /**
     * Holds the phone and hash from the request that produced it, so a reply is matched to the
     * values actually sent.
     */
    private class LoginCallBack implements HttpCallBack {
        private String phone;
        private String en_pwd;

        LoginCallBack(String phone, String en_pwd) {
            this.phone = phone;
            this.en_pwd = en_pwd;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.w("登录结果：" + result);
            hideNoCancelDialog();
            // On a rejected reply the dialog is already hidden, so the user can correct the input
            // and retry.
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast("登录成功");
            loginSuccess(result, phone, en_pwd);
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            // Network errors only show a toast; nothing is saved and the screen stays open.
            App.toast(R.string.network_failed);
        }
    }

    //登录环信的回调
    protected static class EMLoginCallBack implements EMCallBack {
        /**
         * The chat login result is only logged; a failed chat login does not undo the app login
         * already saved.
         */
        @Override
        public void onSuccess() {
            LogUtils.d("登录环信成功");
        }

        @Override
        public void onError(int code, String message) {
            LogUtils.d("登录环信失败：code=" + code + ",原因：" + message);
        }

        @Override
        public void onProgress(int progress, String status) {
            LogUtils.d("登录环信进度：progress=" + progress + ",状态：" + status);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy to release the ButterKnife-bound views.
        bind.unbind();
    }
}
