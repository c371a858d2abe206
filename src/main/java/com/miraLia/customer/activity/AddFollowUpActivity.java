/*
 * Lets the agent record a follow-up on a customer. The customer id and name arrive through the
 * launching intent, a bottom popup offers five fixed status labels, and the add button posts the
 * chosen status, customer id, trimmed content, logged-in user id and current time as JSON. The
 * popup exists only when a login record is found. Picking an item stores its index, and a response
 * that passes checkResponse closes the screen. The dimmed background shown with the popup is
 * cleared again in onDismiss.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.DateUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.pop.MyPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFollowUpActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    @BindView(R.id.tv_customerName_AddFollowUpActivity)
    BaseTextView tvCustomerName;
    @BindView(R.id.tv_followUpStatus_AddFollowUpActivity)
    BaseTextView tvFollowUpStatus;
    @BindView(R.id.et_followUpContent_AddFollowUpActivity)
    BaseEditText etFollowUpContent;
    @BindView(R.id.ll_main_AddFollowUpActivity)
    RelativeLayout llMain;
    /**
     * statusString holds the chosen item's index as text and stays null until an item is picked,
     * which blocks submission.
     */
    private List<String> statusList;
    private String statusString;
    /**
     * Stays null when no login record exists, and onClick checks for that before showing it.
     */
    private MyPop status;
    private String customerId;
    private String userId;
    private String customerName;

    public static void openActivity(Activity activity, String customerId, String customerName) {
        Intent star = new Intent(activity, AddFollowUpActivity.class);
        // The key ends with a space, and initView reads the same spelled key, so the two must
        // change together.
        star.putExtra("CUSTOMER_ID ", customerId);
        star.putExtra("CUSTOMERNAME", customerName);
        activity.startActivity(star);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        customerId = getIntent().getStringExtra("CUSTOMER_ID ");
        customerName = getIntent().getStringExtra("CUSTOMERNAME");
        tvCustomerName.setText(customerName);
        LoginBean loginBean = MyUtils.getUserInfo();
        // Returning here leaves userId and the popup null, so the status row ignores taps and the
        // empty-status check keeps the add button from submitting.
        if (loginBean == null) {
            return;
        }
        userId = loginBean.returnData.userId;
        initList();
        status = new MyPop(AddFollowUpActivity.this, statusList);
        status.setOnDismissListener(this);
    }

    /**
     * Order matters: the server receives each label's position in this list, not the label text.
     */
    private void initList() {
        statusList = new ArrayList<>();
        statusList.add("初访");
        statusList.add("意向");
        statusList.add("成交");
        statusList.add("无效");
        statusList.add("备用");
    }

    @OnClick({R.id.rl_AddFollowUpActivity, R.id.but_add_AddFollowUpActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_AddFollowUpActivity:
                if (status == null) {
                    break;
                }
                // The listeners are replaced with new instances on every tap of the status row,
                // after the popup is shown.
                setStyle(status);
                status.clickItem(new Click());
                status.clickClose(new Close());
                break;
            case R.id.but_add_AddFollowUpActivity:
                // Status is checked before content, so with both missing only the status prompt
                // appears.
                if (TextUtils.isEmpty(statusString)) {
                    App.toast(R.string.please_select_follow_up_status);
                    break;
                }
                if (TextUtils.isEmpty(etFollowUpContent.getTrimText())) {
                    App.toast(R.string.please_input_fillow_up_content);
                    break;
                }
                submitData();
                break;
        }
    }

    private void submitData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", statusString);
        map.put("customerId", customerId);
        map.put("content", etFollowUpContent.getTrimText());
        map.put("middlemanId", userId);
        // The timestamp comes from the device clock at submit time.
        map.put("createTime", DateUtil.getCurrentTimeText());
        // The response is handled by AddFollow, and an error before any response goes to its
        // onFailed.
        postJson("https://www.agency.example/agentApp/ADD_FOLLOW", HttpParamUtil.parseRequestBean(map), new AddFollow());

    }


    /**
     * Anchors the popup at the bottom of llMain with no offset and dims the screen; onDismiss
     * undoes the dimming.
     */
    private void setStyle(MyPop source) {
        source.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        MyUtils.showYin(getBaseActivity());
    }

    @Override
    public void onDismiss() {
        MyUtils.hideYin(AddFollowUpActivity.this);
    }

    private class Click implements IOnClickItemListener {
        @Override
        public void clickItem(int position, String str) {
            // Picking the third label stores "2"; the label itself is only shown in
            // tvFollowUpStatus.
            statusString = position + "";
            tvFollowUpStatus.setText(str);
        }
    }

    /**
     * Does nothing on close; cleanup happens through onDismiss, which is registered in initView.
     */
    private class Close implements IOnStringListener {
        @Override
        public void clickItem(String str) {
        }
    }

    private class AddFollow implements HttpCallBack {
        @Override
        public void onSuccess(String str) {
            LogUtils.d("新增跟进成功：" + str);
            // When the check fails the screen stays open and no success toast appears.
            if (!OkHttpUtils.checkResponse(str)) return;
            App.toast(R.string.add_follow_up_success);
            finish();
        }

        @Override
        public void onFailed(Throwable err) {
            LogUtils.d("新增跟进失败：" + err);
            App.toast(R.string.service_err);
        }
    }
}
