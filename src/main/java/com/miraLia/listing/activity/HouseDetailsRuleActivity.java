/*
 * Shows the customer reporting rules of one housing project. A caller starts the screen through
 * openHouseDetailsRuleActivity with a house id. onCreate binds the views, reads that id back from
 * the intent and calls getData, which posts it to the rule endpoint. DataCallBack parses the JSON
 * reply into a RuleBean and, for return code "100", fills each TextView with a formatted field;
 * any other code or a failed request ends in a toast. The back icon closes the screen.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.RuleBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户报备规则
 */
public class HouseDetailsRuleActivity extends BaseActivity {
    @BindView(R.id.iv_rule_back)
    ImageView ivRuleBack;
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_reporting_number)
    TextView tvReportingNumber;
    @BindView(R.id.tv_developer_check)
    TextView tvDeveloperCheck;
    @BindView(R.id.tv_equipment_protection_time)
    TextView tvEquipmentProtectionTime;
    @BindView(R.id.tv_with_protection_time)
    TextView tvWithProtectionTime;
    @BindView(R.id.tv_group_purchase_protection_time)
    TextView tvGroupPurchaseProtectionTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Set once in onCreate from the "houseId" extra; it is null if the activity was started
     * without that extra.
     */
    String houseId;

    public static void openHouseDetailsRuleActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, HouseDetailsRuleActivity.class);
        // This extra key must match the one read in onCreate.
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_details_rule);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set, and getData's callback writes to these fields.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        houseId = getIntent().getStringExtra("houseId");
        getData();
    }

    /**
     * 获取规则
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        // HttpParamUtil turns the single-entry map into the request body string that postJson
        // sends.
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.CUSTOMER_RULE, params, new DataCallBack());
    }

    /**
     * 获取规则回调
     */
    private class DataCallBack implements HttpCallBack {

        @Override
        public void onSuccess(String jsonStr) {
            LogUtils.d("获取规则成功：" + jsonStr);
            RuleBean bean = new Gson().fromJson(jsonStr, RuleBean.class);
            if (bean.returnCode.equals("100")) {
                // Every "@" in the time range becomes "-", so a value such as "9:00@18:00"
                // displays as "9:00-18:00".
                tvTakeTime.setText(bean.returnData.canTakeTime.replace("@", "-"));
                LogUtils.d("提前报备时间" + bean.returnData.aheadReportTime);
                tvReportTime.setText(bean.returnData.aheadReportTime + "分钟");
                // Only the exact string "0" shows 否 (no); any other value, such as "1", shows 是
                // (yes). The same rule applies to the developer check below.
                tvReportingNumber.setText(bean.returnData.reportFullNumber.equals("0") ? "否" : "是");
                tvDeveloperCheck.setText(bean.returnData.developersLook.equals("0") ? "否" : "是");
                // The three protection periods get a day suffix, while the advance report time
                // above gets a minute suffix.
                tvEquipmentProtectionTime.setText(bean.returnData.reportProtectTime + "天");
                tvWithProtectionTime.setText(bean.returnData.takeProtectTime + "天");
                tvGroupPurchaseProtectionTime.setText(bean.returnData.groupProtectTime + "天");
                tvRule.setText(bean.returnData.customerSubmitRule);
            } else {
                App.toast(bean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("获取规则失败：" + ex);
            // A failed request shows the generic service error string rather than a server
            // message, and no view is changed.
            App.toast(R.string.service_err);
        }
    }

    @OnClick({R.id.iv_rule_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rule_back:
                finish();
                break;
            default:
                break;
        }
    }
}
