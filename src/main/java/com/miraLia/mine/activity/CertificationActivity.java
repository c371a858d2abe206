/*
 * Lets the user submit a real name and ID number, and shows the certification state from the
 * cached login. onCreate counts a non-empty returnData.idnumber as certified. submit checks that
 * both fields are filled, then posts an update with updateType "4" behind a dialog the user cannot
 * dismiss. On an accepted reply CertificationCallback re-reads the "userInfo" pref, sets idnumber,
 * saves it back and finishes. The status text is computed only in onCreate.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.anderson.AndroidUtils;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

/**
 * 实名认证。Sends the real name and ID number; on success the ID number is written into the cached
 * login, which is what MineFragment reads for the certified state.
 */
public class CertificationActivity extends BaseActivity {
    private BaseEditText realNameEt;
    private BaseEditText idNumberEt;
    private TextView statusTv;

    public static void openCertificationActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CertificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        MyUtils.setStatusBar_text(this);
        realNameEt = findViewById(R.id.et_realName_CertificationActivity);
        idNumberEt = findViewById(R.id.et_idNumber_CertificationActivity);
        statusTv = findViewById(R.id.tv_status_CertificationActivity);
        findViewById(R.id.tv_submit_CertificationActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        LoginBean loginBean = MyUtils.getUserInfo();
        // Both levels are null-checked, so a missing or partial cache shows "not certified"
        // instead of failing.
        boolean certified = loginBean != null && loginBean.returnData != null
                && !TextUtils.isEmpty(loginBean.returnData.idnumber);
        statusTv.setText(certified ? "已实名认证" : "未实名认证");
    }

    /**
     * 提交实名认证
     */
    private void submit() {
        String realName = realNameEt.getTrimText();
        if (TextUtils.isEmpty(realName)) {
            App.toast("请输入真实姓名");
            return;
        }
        String idNumber = idNumberEt.getTrimText();
        if (TextUtils.isEmpty(idNumber)) {
            App.toast("请输入身份证号");
            return;
        }
        // Arguments go in key, value pairs; updateType "4" selects this kind of update on the same
        // UPDATE_USERINFO endpoint that the nickname screen calls with "1".
        String json = HttpParamUtil.parseRequestBean("updateType", "4",
                "realName", realName,// 真实姓名
                "idnumber", idNumber);// 身份证号
        LogUtils.w("实名认证请求json：" + json);
        showNoCancelDialog(R.string.submit);
        // The ID number travels with the callback, so the cache gets exactly the value sent and
        // only after the server accepts it.
        postJson(UrlUtil.UPDATE_USERINFO, json, new CertificationCallback(idNumber));
    }

    /**
     * 实名认证的回调
     */
    private class CertificationCallback implements HttpCallBack {
        private String idNumber;

        public CertificationCallback(String idNumber) {
            this.idNumber = idNumber;
        }

        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            LogUtils.w("实名认证结果：" + json);
            if (!OkHttpUtils.checkResponse(json, getBaseActivity())) {
                return;
            }
            App.toast("实名认证成功");
            // 将身份证号写入登录信息,我的页面据此显示已认证
            LoginBean loginBean = GsonUtil.fromJson(AndroidUtils.prefs.getString("userInfo", ""), LoginBean.class);
            loginBean.returnData.idnumber = idNumber;
            AndroidUtils.prefs.save("userInfo", GsonUtil.toJson(loginBean));
            // No result is set, so a caller that started this screen for result gets the default
            // RESULT_CANCELED.
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            // The dialog is hidden on both paths so the screen is not left blocked; the cache
            // stays unchanged.
            hideNoCancelDialog();
            App.toast(R.string.network_failed);
        }
    }
}
