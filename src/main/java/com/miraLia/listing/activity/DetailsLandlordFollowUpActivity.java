/*
 * Collects a remark and posts it with a house id as a new landlord follow-up for a listing.
 * openActivity starts this screen for result with ADD_LANDLORD_FOLLOW_UP and puts the id in the
 * "HOUSEID" extra. AddClick refuses empty text; otherwise addFollowUp builds and posts the
 * request. On an accepted reply the AddFollowUp callback sets RESULT_OK and finishes, so the
 * caller can match the request code and reload.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds one landlord follow-up to a second-hand listing. Only the remark is typed here; the broker,
 * shop and time that the follow-up list shows belong to the logged-in user and the moment the
 * server stores it. Finishes with RESULT_OK once the follow-up is stored.
 */
public class DetailsLandlordFollowUpActivity extends BaseActivity {

    /**
     * Request code that callers compare against in onActivityResult.
     */
    public static final int ADD_LANDLORD_FOLLOW_UP = 0x149;

    private BaseEditText etContent;
    private String houseId;

    public static void openActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, DetailsLandlordFollowUpActivity.class);
        intent.putExtra("HOUSEID", houseId);
        activity.startActivityForResult(intent, ADD_LANDLORD_FOLLOW_UP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_landlord_follow_up);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        // Read once; the same key is written by openActivity.
        houseId = getIntent().getStringExtra("HOUSEID");
        etContent = (BaseEditText) findViewById(R.id.et_content_DetailsLandlordFollowUpActivity);
        findViewById(R.id.but_add_DetailsLandlordFollowUpActivity).setOnClickListener(new AddClick());
    }

    private class AddClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String content = etContent.getTrimText();
            // Empty text is refused with a toast and nothing is sent.
            if (TextUtils.isEmpty(content)) {
                App.toast(R.string.please_input_fillow_up_content);
                return;
            }
            addFollowUp(content);
        }
    }

    private void addFollowUp(String content) {
        Map<String, String> map = new HashMap<>();
        // The server field is spelled "secondhouseId"; the map keys must match it exactly.
        map.put("secondhouseId", houseId);
        map.put("remark", content);
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("添加房东跟进：" + json);
        postJson(UrlUtil.ADD_LANDLORD_FOLLOW_UP, json, new AddFollowUp());
    }

    private class AddFollowUp implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            LogUtils.d("添加房东跟进成功：" + json);
            // A rejected reply returns without a result, so the screen stays open with the text
            // still in it.
            if (!OkHttpUtils.checkResponse(json, getBaseActivity())) {
                return;
            }
            App.toast(R.string.add_follow_up_success);
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("添加房东跟进失败：" + e);
            // Only a toast is shown; the activity stays open so the user can send again.
            App.toast(R.string.service_err);
        }
    }
}
