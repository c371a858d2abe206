/*
 * Edits the user's display name. openActivity starts this screen for result with
 * ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO, and onCreate pre-fills the field from the cached
 * login. save posts updateType "1" with the new name. On an accepted reply the callback writes the
 * name into the cached "userInfo" JSON and returns RESULT_OK so the caller can refresh.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.anderson.AndroidUtils;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.ActivityUtil;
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
 * 修改昵称。Started for result 1003, the code MineSetActivity reloads its views on.
 */
public class ChangeNickNameActivity extends BaseActivity {
    private BaseEditText nickNameEt;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangeNickNameActivity.class);
        activity.startActivityForResult(intent, ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        MyUtils.setStatusBar_text(this);
        nickNameEt = findViewById(R.id.et_nickName_ChangeNickNameActivity);
        findViewById(R.id.tv_save_ChangeNickNameActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        LoginBean loginBean = MyUtils.getUserInfo();
        if (loginBean != null && loginBean.returnData != null) {
            // Without a cached login the field stays empty.
            nickNameEt.setText(loginBean.returnData.userName);
        }
    }

    /**
     * 提交新昵称
     */
    private void save() {
        String nickName = nickNameEt.getTrimText();
        // An empty name is refused and nothing is sent.
        if (TextUtils.isEmpty(nickName)) {
            App.toast("请输入昵称");
            return;
        }
        // Same endpoint as certification; updateType "1" selects a nickname change.
        String json = HttpParamUtil.parseRequestBean("updateType", "1", "userName", nickName);
        LogUtils.w("修改昵称请求json：" + json);
        showNoCancelDialog(R.string.submit);
        // The name travels with the callback, so the cache stores exactly what was sent.
        postJson(UrlUtil.UPDATE_USERINFO, json, new ChangeNickNameCallback(nickName));
    }

    /**
     * 修改昵称的回调
     */
    private class ChangeNickNameCallback implements HttpCallBack {
        private String nickName;

        public ChangeNickNameCallback(String nickName) {
            this.nickName = nickName;
        }

        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            LogUtils.w("修改昵称结果：" + json);
            if (!OkHttpUtils.checkResponse(json, getBaseActivity())) {
                return;
            }
            App.toast("昵称已修改");
            // 修改完毕后 将登录信息中的昵称 也变成新的
            LoginBean loginBean = GsonUtil.fromJson(AndroidUtils.prefs.getString("userInfo", ""), LoginBean.class);
            // Only userName changes; every other cached field is written back as it was read.
            loginBean.returnData.userName = nickName;
            AndroidUtils.prefs.save("userInfo", GsonUtil.toJson(loginBean));
            // Set before finish so the caller's onActivityResult sees RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            // On failure the cache is not touched and the user can try again.
            App.toast(R.string.network_failed);
        }
    }
}
