/*
 * Saves a remark for one customer. The customer id arrives through the launching intent, and the
 * title bar's right-hand text acts as the save button: ItemClick rejects blank trimmed text, then
 * sumit posts the id and remark as JSON. A response that passes checkResponse, which here also
 * receives this activity, shows a success toast and closes the screen; a failed request only shows
 * an error toast.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomerDetailsNoterActivity extends BaseActivity {

    @BindView(R.id.tl_CustomerDetailsNoterActivity)
    TitleLayout tl;
    @BindView(R.id.et_CustomerDetailsNoterActivity)
    BaseEditText etCustomer;

    /**
     * Read from the same space-ended key that AddFollowUpActivity uses, and null if the launcher
     * omitted it.
     */
    private String id;

    public static void openActivity(Activity star, String id) {
        Intent intent = new Intent(star, CustomerDetailsNoterActivity.class);
        // The key must match the one read in initView, including its trailing space.
        intent.putExtra("CUSTOMER_ID ", id);
        star.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details_noter);
        MyUtils.setStatusBar_text(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The save action is attached by hand because its text view belongs to TitleLayout, not to
        // a view bound with @OnClick.
        tl.setRightText("保存");
        tl.getRightTv().setTextColorRes(R.color.black_333);
        tl.getRightTv().setOnClickListener(new ItemClick());
        id = getIntent().getStringExtra("CUSTOMER_ID ");
    }

    private void sumit() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // ItemClick has already rejected a blank value, so the trimmed text sent here is never
        // empty.
        map.put("remark", etCustomer.getTrimText());
        postJson("https://www.agency.example/agentApp/UPDATE_CUSTOMER_MESSAGE", HttpParamUtil.parseRequestBean(map), new AddRemark());
    }

    private class ItemClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(etCustomer.getTrimText())) {
                App.toast(R.string.input_need_content);
                return;
            }
            sumit();
        }
    }

    private class AddRemark implements HttpCallBack {
        @Override
        public void onSuccess(String str) {
            if (!OkHttpUtils.checkResponse(str, getBaseActivity())) return;
            App.toast(R.string.add_remark_success);
            finish();
        }

        @Override
        public void onFailed(Throwable err) {
            // The screen and typed remark stay, so the user can tap save again.
            App.toast(R.string.service_err);
        }
    }
}
