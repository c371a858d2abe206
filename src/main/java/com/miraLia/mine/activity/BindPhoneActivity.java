/*
 * Lets the user bind a new phone number by requesting an SMS code and then submitting the number
 * with that code. sendVerifyCode posts the phone with codeType "2", and bindPhone posts phone and
 * code with updateType "2". Each shows a non-cancellable dialog that its callback hides on both
 * success and failure. After a successful bind, the cached login data gets the new number and
 * RESULT_OK goes back to the caller that started this screen for a result.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_bind_back)
    ImageView ivBindBack;
    @BindView(R.id.et_phone_BindPhoneActivity)
    BaseEditText phoneEt;
    @BindView(R.id.et_verifyCode_BindPhoneActivity)
    BaseEditText verifyCodeEt;

    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy calls unbind to clear the bound views
     * and their click listeners.
     */
    private Unbinder bind;

    /**
     * Started for a result under REQUEST_CODE_TO_CHANGE_USER_INFO, so the caller can see RESULT_OK
     * when the number has changed.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivityForResult(intent, ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Binding must come after setContentView so the views it looks up already exist.
        bind = ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.iv_bind_back)
    public void back() {
        finish();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_smsVerifyCode_BindPhoneActivity)
    public void sendVerifyCode() {
        String phone = phoneEt.getTrimText();
        // Empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);
            return;
        }
        String json = HttpParamUtil.parseRequestBean("codeType", "2",
                "userPhone", phone);// 手机号
        LogUtils.w("获取短信验证码请求：" + json);
        String url = "http://www.house-agent.example/agentApp/GETSECURITYCODE";
        // The dialog blocks the screen until one of GetVerifyCodeCallback's methods hides it.
        showNoCancelDialog(R.string.sending_verify_code);
        postJson(url, json, new GetVerifyCodeCallback());
    }

    /**
     * 直接绑定手机
     */
    @OnClick(R.id.tv_bind_BindPhoneActivity)
    public void bindPhone() {
        String phone = phoneEt.getTrimText();
        if (TextUtils.isEmpty(phone)) {
            App.toast(R.string.please_input_phone);
            return;
        }
        String verifyCode = verifyCodeEt.getTrimText();
        // The phone is checked before the code, so if both are empty only the phone prompt
        // appears.
        if (TextUtils.isEmpty(verifyCode)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }

        String json = HttpParamUtil.parseRequestBean("updateType", "2",
                "validCode", verifyCode,// 验证码
                "userPhone", phone);// 手机号
        LogUtils.w("修改绑定手机号请求：" + phone);
        String url = "http://www.house-agent.example/agentApp/UPDATE_USERINFO";
        showNoCancelDialog(R.string.binding_new_phone);
        // The submitted phone is kept in the callback, so the cache gets exactly that number even
        // if the field is edited while the request runs.
        postJson(url, json, new BindCallback(phone));
    }

    /**
     * 绑定手机号的回调
     */
    private class BindCallback implements HttpCallBack {
        private String phone;

        public BindCallback(String phone) {
            this.phone = phone;
        }

        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            // On a rejected response the method returns with the dialog already hidden and the
            // screen left open; checkResponse receives the activity for its own handling.
            if (!OkHttpUtils.checkResponse(json, getBaseActivity())) {
                return;
            }
            App.toast(R.string.phone_change_complete);
            // 修改完毕后 将登录信息中的手机号 也变成新的
            String jsonString = AndroidUtils.prefs.getString("userInfo", "");
            LoginBean loginBean = GsonUtil.fromJson(jsonString, LoginBean.class);
            loginBean.returnData.userPhone = phone;
            AndroidUtils.prefs.save("userInfo", GsonUtil.toJson(loginBean));
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            // The screen stays open after a failure, so the user can try again.
            App.toast(R.string.network_failed);
        }
    }

    /**
     * 获取验证码的回调
     */
    private class GetVerifyCodeCallback implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            LogUtils.w("获取短信验证码结果：" + json);
            if (!OkHttpUtils.checkResponse(json, getBaseActivity())) {
                return;
            }
            App.toast(R.string.verify_send_complete);
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }
}
