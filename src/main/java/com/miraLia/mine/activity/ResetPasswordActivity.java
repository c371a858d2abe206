/*
 * Lets the signed-in user set a new password using an SMS code. On creation, the stored user info
 * supplies the phone number shown on screen; if no number is bound, the screen closes. Tapping
 * get-code posts a code request and, once the server accepts it, disables the button for a
 * 60-second countdown. Tapping submit posts the phone, the code and the hashed new password, and
 * closes the screen on success. Both requests show a non-cancellable dialog that their callbacks
 * hide, and the countdown stops itself once onDestroy has unbound the views.
 */
package com.miraLia.mine.activity;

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
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.downtime.DownTimer;
import com.miraLia.util.downtime.DownTimerListener;
import com.miraLia.util.http_utils.EncipherUtil;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;
    @BindView(R.id.tv_reset_phone)
    TextView tvResetPhone;
    @BindView(R.id.tv_reset_getCode)
    TextView tvResetGetCode;
    @BindView(R.id.et_reset_code)
    EditText etResetCode;
    @BindView(R.id.et_reset_newPassword)
    EditText etResetNewPassword;
    @BindView(R.id.tv_reset_submit)
    TextView tvResetSubmit;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; unbinding sets the bound
     * view fields to null.
     */
    Unbinder bind;

    /**
     * 开启此界面
     *
     * @param activity 目标界面
     */
    public static void openResetPasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        bind = ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads the user info saved as JSON under the "userInfo" preference. Both requests later read
     * the phone back from the label filled here, so the screen is closed when the number is empty
     * rather than left open without one.
     */
    private void initData() {
        String userInfoJson = AndroidUtils.prefs.getString("userInfo", "");
        LoginBean loginBean = (LoginBean) GsonUtil.fromJson(userInfoJson, LoginBean.class);
        String userPhone = loginBean.returnData.userPhone;
        if (TextUtils.isEmpty(userPhone)) {
            App.toast("请先绑定手机号");
            finish();
        } else {
            tvResetPhone.setText(userPhone);
        }
    }


    @OnClick({R.id.iv_reset_back, R.id.tv_reset_getCode, R.id.tv_reset_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_back:
                finish();
                break;
            case R.id.tv_reset_getCode:
                getCode();
                break;
            case R.id.tv_reset_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Read from the label filled by initData, not typed by the user.
        String phone = tvResetPhone.getText().toString();
        String code = etResetCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }
        String pwd = etResetNewPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            App.toast(R.string.please_input_pwd);
            return;
        }
        // Only the md5 digest of the new password goes into the request. The code is trimmed but
        // the password is taken as typed, so surrounding spaces are part of it.
        String en_pwd = EncipherUtil.md5(pwd);
        HashMap<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        map.put("validCode", code);
        map.put("updateType", "3");
        map.put("password", en_pwd);
        String param = HttpParamUtil.parseRequestBean(map);
        LogUtils.w("修改密码请求");
        // The dialog is shown after posting; SetCallback hides it on both success and failure.
        postJson("http://www.house-service.example/agentApp/UPDATE_USERINFO", param, new SetCallback());
        showNoCancelDialog(R.string.connect_server);
    }

    private void getCode() {
        // The dialog goes up before the request, and GetCodeCallBack hides it whatever the
        // outcome.
        showNoCancelDialog(R.string.sending_verify_code);
        HashMap<String, String> map = new HashMap<>();
        map.put("codeType", "20");
        map.put("userPhone", tvResetPhone.getText().toString().trim());
        String param = HttpParamUtil.parseRequestBean(map);
        postJson("http://www.house-service.example/agentApp/GETSECURITYCODE", param, new GetCodeCallBack());
    }


    /**
     * Disables the get-code button so no second code can be requested during the countdown;
     * TimeDownListener enables it again when the 60000 ms run ends.
     */
    private void startTimeDown() {
        tvResetGetCode.setEnabled(false);
        DownTimer downTimer = new DownTimer();
        downTimer.setListener(new TimeDownListener(downTimer));
        downTimer.startDown(60 * 1000);
    }


    private class GetCodeCallBack implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("发送验证码结果：" + result);
            hideNoCancelDialog();
            // On a rejected response the button stays enabled and no countdown starts, so the user
            // can ask again.
            if (!OkHttpUtils.checkResponse(result, getBaseActivity())) {
                return;
            }
            App.toast(R.string.verify_send_complete);
            startTimeDown();
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.network_failed);
            hideNoCancelDialog();
        }
    }

    /**
     * 监听发送验证码后的倒计时
     */
    private class TimeDownListener implements DownTimerListener {
        /**
         * Kept so the listener can stop its own timer once the activity's views are gone.
         */
        private DownTimer downTimer;

        public TimeDownListener(DownTimer downTimer) {
            this.downTimer = downTimer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A null field means onDestroy has already unbound the views, so the timer is stopped
            // instead of touching a released view.
            if (tvResetGetCode == null) {
                downTimer.stopDown();
            } else {
                // Integer division truncates, so 45300 ms left shows as 45.
                tvResetGetCode.setText(millisUntilFinished / 1000 + "秒重新发送");
            }
        }

        @Override
        public void onFinish() {
            if (tvResetGetCode == null) {
                downTimer.stopDown();
            } else {
                tvResetGetCode.setEnabled(true);
                tvResetGetCode.setText(R.string.get_sms_verify_code);
            }
        }
    }


    private class SetCallback implements HttpCallBack {

        @Override
        public void onSuccess(String s) {
            LogUtils.w("设置密码结果：" + s);
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(s)) {
                return;
            }
            // The toast and closing the screen are the only signs of success; on a rejected
            // response the dialog is hidden and the form stays open for correction.
            App.toast(R.string.pwd_has_changed);
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null, and the countdown listener relies on that to stop.
        bind.unbind();
    }
}
