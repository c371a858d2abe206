/*
 * Shows one customer's details, fetched from the server using the id passed in the launching
 * intent. openCustomerDetailsActivity puts the id in the intent, and onCreate binds the views and
 * sets up scrolling. Each onResume reads the id again and posts a request whose callback fills the
 * text fields, star bar, follow list and report records section. The parsed reply is kept in bean
 * and the number in phone, and onViewClicked later reads both for the call and new report actions.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.adapter.CustomerDetailsFollowAdapter;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.home.activity.RecorderActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.Interface;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyDividerItemDecoration;
import com.miraLia.util.MyUtils;
import com.miraLia.util.StarBarView;
import com.miraLia.util.bean.CustomerDetailsBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate, so they are null before that
 * call.
 */
public class CustomerDetailsActivity extends BaseActivity {
    @BindView(R.id.customer_details_back)
    ImageView customerDetailsBack;
    @BindView(R.id.iv_customer_details_edit)
    ImageView customerDetailsEdit;
    @BindView(R.id.customer_details_name_text)
    TextView customerDetailsNameText;
    @BindView(R.id.customer_details_sexy_text)
    TextView customerDetailsSexyText;
    @BindView(R.id.customer_details_number_text)
    TextView customerDetailsNumberText;
    @BindView(R.id.customer_details_time_text)
    TextView customerDetailsTimeText;
    @BindView(R.id.customer_details_schedule_text)
    TextView customerDetailsScheduleText;
    @BindView(R.id.customer_details_schedule_time_text)
    TextView customerDetailsScheduleTimeText;
    @BindView(R.id.customer_details_remarks_layout)
    RelativeLayout customerDetailsRemarksLayout;
    @BindView(R.id.customer_details_schedule_number_text)
    TextView customerDetailsScheduleNumberText;
    @BindView(R.id.customer_details_schedule_layout)
    RelativeLayout customerDetailsScheduleLayout;
    @BindView(R.id.customer_details_community_text)
    TextView customerDetailsCommunityText;
    @BindView(R.id.customer_details_follow_text)
    TextView customerDetailsFollowText;
    @BindView(R.id.customer_details_follow_time_text)
    TextView customerDetailsFollowTimeText;
    @BindView(R.id.customer_details_schedule2_text)
    TextView customerDetailsSchedule2Text;
    @BindView(R.id.customer_details_note_layout)
    LinearLayout customerDetailsNoteLayout;
    @BindView(R.id.customer_details_contact_layout)
    LinearLayout customerDetailsContactLayout;//联系电话
    @BindView(R.id.customer_details_entry_layout)
    LinearLayout customerDetailsEntryLayout;
    @BindView(R.id.tv_customer_details_remark)
    TextView tvCustomerDetailsRemark;
    @BindView(R.id.iv_customer_details_add)
    ImageView ivCustomerDetailsAdd;
    @BindView(R.id.customer_details_follow_number_text)
    TextView customerDetailsFollowNumberText;
    @BindView(R.id.customer_details_follow_layout)
    RelativeLayout customerDetailsFollowLayout;
    @BindView(R.id.rv_customer_details_follow)
    RecyclerView rvCustomerDetailsFollow;
    @BindView(R.id.sb_star)
    XLHRatingBar sbStar;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_customer_details_lookTake)
    LinearLayout llCustomerDetailsLookTake;
    @BindView(R.id.ll_customer_details_reportRecords)
    LinearLayout llCustomerDetailsReportRecords;
    /**
     * Empty until onResume copies the intent extra; when the extra is missing or empty, no request
     * is sent.
     */
    private String userId = "";
    /**
     * Stays empty until a reply with return code "100" sets it, so tapping contact before then
     * passes an empty number to ActivityUtil.toCall.
     */
    private String phone="";
    /**
     * The divider last added to the follow list, kept so the next load can remove it; without
     * this, each reload from onResume would add another divider and stack the spacing.
     */
    private MyDividerItemDecoration followItemDecoration;
    /**
     * The last parsed reply, replaced on every successful response even when its return code is
     * not "100"; null until the first reply arrives.
     */
    CustomerDetailsBean bean;
    /**
     * The extra key "userId" must match the key onResume reads.
     */
    public static void openCustomerDetailsActivity(Activity activity,String userId){
        Intent intent = new Intent(activity, CustomerDetailsActivity.class);
        intent.putExtra("userId",userId);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        // Starts the page at the top.
        nsv.smoothScrollTo(0,0);
        // Keeps the follow list from taking focus, so filling it does not pull the scroll view
        // down to it.
        rvCustomerDetailsFollow.setFocusable(false);
        nsv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll view is enabled only while scrolled to the very top (scrollY 0) and
                // disabled at any other offset; this is re-checked on every scroll change.
                nsv.setEnabled(nsv.getScrollY()==0?true:false);
            }
        });
    }
    /**
     * Sends the current userId under the key "id"; the reply goes to GetCustomerDetailsCallBack,
     * which updates the views.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);

        String requestBean = HttpParamUtil.parseRequestBean(params);
        postJson(Interface.GET_CUSTOMER_DETAILS, requestBean, new GetCustomerDetailsCallBack());
    }

    @OnClick({R.id.customer_details_back, R.id.iv_customer_details_edit, R.id.customer_details_remarks_layout, R.id.customer_details_schedule_layout, R.id.customer_details_note_layout, R.id.customer_details_contact_layout, R.id.customer_details_entry_layout, R.id.iv_customer_details_add, R.id.ll_customer_details_lookTake,R.id.customer_details_follow_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_details_back:
                finish();
                break;
            case R.id.iv_customer_details_edit://编辑
                RecorderActivity.openRecorderActivity(this,userId);
                break;
            case R.id.customer_details_remarks_layout:
                App.toast(R.string.toast);
                break;
            case R.id.customer_details_note_layout:
                App.toast(R.string.toast);
                break;
            case R.id.customer_details_contact_layout://联系这个人
                ActivityUtil.toCall(phone, this);
                break;
            case R.id.customer_details_entry_layout:
                // A click before the first reply, or on a reply without data, does nothing rather
                // than reading through a null bean.
                if (bean == null || bean.returnData == null) {
                    break;
                }
                // Passes the customer's name, phone and user id from the last stored reply.
                NewReportActivity.openNewReportActivity(this,bean.returnData.name,bean.returnData.iphone,bean.returnData.userId,"1");
                break;
            case R.id.iv_customer_details_add:
                App.toast(R.string.toast);
                break;
            case R.id.customer_details_follow_layout:
                CustomerFollowListActivity.openCustomerFollowListActivity(this);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so returning from the edit screen or
        // any other screen fetches and redraws the details again.
        userId = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(userId)){
            getData();
        }
    }
    /**
     * Handles the detail request's reply; views change only when the return code is "100",
     * otherwise they keep what they showed before.
     */
    private class GetCustomerDetailsCallBack implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取客源详情成功：" + result);
            // Stored in the activity field before the code check, so onViewClicked sees this reply
            // even when it is not a success.
            bean = new Gson().fromJson(result, CustomerDetailsBean.class);
            if(bean.returnCode.equals("100")){
                CustomerDetailsBean.ReturnDataBean returnData = bean.returnData;
                customerDetailsNameText.setText(returnData.name);
                // "0" shows the female label; any other value shows the male label.
                customerDetailsSexyText.setText(returnData.sex.equals("0")?"女":"男");
                customerDetailsNumberText.setText(returnData.id);
                customerDetailsTimeText.setText(returnData.createTime);
                phone=returnData.iphone;
              //reportStatus（string 0 审核中 1已报备  2 审核失效）
                switch (returnData.reportStatus) {
                    case "0":
                        customerDetailsScheduleText.setText("审核中");
                        break;
                    case "1":
                        customerDetailsScheduleText.setText("已报备");
                        break;
                    case "2":
                        customerDetailsScheduleText.setText("审核失效");
                        break;
                    case "":
                        customerDetailsScheduleText.setText("未报备");
                        break;
                }
                //客户星级
                sbStar.setNumStars(3);
                sbStar.setRating(bean.returnData.star.equals("")?0:Integer.parseInt(bean.returnData.star.toString()));
                sbStar.setRatingView(new StarBarView());
                // Disabling the bar makes it display-only, so taps cannot change the rating.
                sbStar.setEnabled(false);
                //跟进列表
                if (returnData.customerFollow!=null&&returnData.customerFollow.size()!=0) {
                    rvCustomerDetailsFollow.setVisibility(View.VISIBLE);
                    // The count label is "共" followed by the list size, for example "共4" for four
                    // entries.
                    customerDetailsFollowNumberText.setText("共"+returnData.customerFollow.size());
                    CustomerDetailsFollowAdapter follow_adapter=new CustomerDetailsFollowAdapter(CustomerDetailsActivity.this,returnData.customerFollow);
                    MyDividerItemDecoration follow_itemDecoration=new MyDividerItemDecoration(CustomerDetailsActivity.this, 1);
                    // Removes the previous load's divider before adding the new one, so exactly
                    // one divider stays attached however many times the data reloads.
                    if (followItemDecoration != null) {
                        rvCustomerDetailsFollow.removeItemDecoration(followItemDecoration);
                    }
                    followItemDecoration = follow_itemDecoration;
                    rvCustomerDetailsFollow.addItemDecoration(follow_itemDecoration);
                    // A new layout manager and adapter are set on every load, replacing the old
                    // list content as a whole.
                    rvCustomerDetailsFollow.setLayoutManager(new LinearLayoutManager(CustomerDetailsActivity.this));
                    rvCustomerDetailsFollow.setAdapter(follow_adapter);
                }else {
                    rvCustomerDetailsFollow.setVisibility(View.GONE);
                }
                //带看记录
                if (returnData.reportRecords!=null&&returnData.reportRecords.size()!=0) {
                    llCustomerDetailsReportRecords.setVisibility(View.VISIBLE);
                }else {
                    llCustomerDetailsReportRecords.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            // A failure is only logged: the screen keeps its previous content, and nothing is
            // retried until the next onResume.
            LogUtils.d("获取客源详情失败：" + ex);
        }
    }
}
