/*
 * Lets the user confirm their current phone number with an SMS code before opening the screen that
 * binds a new one. On creation it reads the cached login JSON stored under "userInfo" and shows
 * its phone number, which then feeds both requests. getCode asks the server to send a code to that
 * number, and checkCode posts the number with the typed code. If the check passes,
 * BindPhoneActivity opens. This screen closes with RESULT_OK only when a result for
 * REQUEST_CODE_TO_CHANGE_USER_INFO comes back with RESULT_OK, so the caller of openActivity learns
 * the change finished.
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
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

public class CheckOldPhoneActivity extends BaseActivity {
    /**
     * Kept so that onDestroy can release the view bindings made in onCreate.
     */
    private Unbinder bind;
    @BindView(R.id.iv_check_old_back)
    ImageView ivCheckOldBack;
    @BindView(R.id.tv_phone_CheckOldPhoneActivity)
    BaseTextView phoneTv;
    @BindView(R.id.et_verifyCode_CheckOldPhoneActivity)
    BaseEditText verifyCodeEt;

    public static void openActivity(Activity activity) {
        // Started for a result so that the caller is told, through onActivityResult, when the
        // whole phone change succeeds.
        activity.startActivityForResult(new Intent(activity, CheckOldPhoneActivity.class), ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_old_phone);
        // Must run after setContentView, because the bound views are looked up in the layout that
        // call inflates.
        bind = ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and detaches the click listeners, so views no longer call into
        // this finished activity.
        bind.unbind();
    }

    private void initData() {
        String userInfo = AndroidUtils.prefs.getString("userInfo", "");
        // 解析
        LoginBean bean = (LoginBean) GsonUtil.fromJson(userInfo, LoginBean.class);
        LoginBean.ReturnDataBean beanReturnData = bean.returnData;
        // The shown number is the only phone source, so both requests use it and never text the
        // user typed.
        phoneTv.setText(beanReturnData.userPhone);
    }

    @OnClick(R.id.iv_check_old_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_smsVerifyCode_CheckOldPhoneActivity)
    public void getCode() {
        // The arguments are alternating keys and values; codeType is fixed at "11" for this
        // request.
        String json = HttpParamUtil.parseRequestBean("codeType", "11", "userPhone", phoneTv.getTrimText());
        LogUtils.w("获取短信验证码请求：" + json);
        // The dialog cannot be cancelled and blocks repeat taps while the request runs; both
        // callback paths hide it on success and on failure.
        showNoCancelDialog(R.string.sending_verify_code);
        postJson("https://www.housing-agent.example/agentApp/GETSECURITYCODE", json, new GetVerifyCodeCallback());
    }

    @OnClick(R.id.tv_check_CheckOldPhoneActivity)
    public void checkCode() {
        String phone = phoneTv.getTrimText();
        String code = verifyCodeEt.getTrimText();
        // An empty code is rejected here with a toast, so no request is sent and no dialog is
        // shown.
        if (TextUtils.isEmpty(code)) {
            App.toast(R.string.please_input_sms_verify_code);
            return;
        }

        String json = HttpParamUtil.parseRequestBean("userPhone", phone, "validCode", code);
        LogUtils.w("检测验证码请求json：" + json);
        showNoCancelDialog(R.string.checking_sms_verify_code);
        postJson("https://www.housing-agent.example/agentApp/VERIFY_PHONE_NUMBER", json, new CheckCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child results leave this screen open so the user can try again.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO:
                // Passes the success on to the activity that opened this one, then closes this
                // intermediate step.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private class GetVerifyCodeCallback implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            hideNoCancelDialog();
            LogUtils.w("获取短信验证码结果：" + s);
            // A response that fails checkResponse ends here without the "sent" toast.
            if (!OkHttpUtils.checkResponse(s, getBaseActivity())) {
                return;
            }
            App.toast(R.string.verify_send_complete);
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }

    private class CheckCallback implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            LogUtils.w("检测验证码返回结果：" + s);
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(s, getBaseActivity())) {
                return;
            }

            // This screen stays open underneath, and its onActivityResult closes it once the
            // rebinding reports RESULT_OK.
            BindPhoneActivity.openActivity(getBaseActivity());
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }
}
