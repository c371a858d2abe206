/*
 * A form screen that gathers house type, project, customer name and phone, broker details, arrival
 * time and remarks, and posts them as JSON to the new-report endpoint. Callers enter through one
 * of three openNewReportActivity overloads, whose extras onCreate reads to prefill the form.
 * Project and customer choices come back from other screens through onActivityResult, and bottom
 * popups switch the house type and the way the customer is entered. The fields type, way,
 * listingId and customerId are shared: the popups and results change them and submit reads them.
 * Changing the type clears the chosen project, because each type uses its own project picker.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.ReportBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;
import com.miraLia.util.datepicker.CustomDatePicker;
import com.miraLia.util.datepicker.DateFormatUtils;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.pop.MyPop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewReportActivity extends BaseActivity {

    /**
     * 新建报备
     */
    @BindView(R.id.new_report_back)
    ImageView newReportBack;
    @BindView(R.id.new_type_select_text)
    TextView newTypeSelectText;
    @BindView(R.id.new_report_project_select_text)
    TextView newReportProjectSelectText;
    @BindView(R.id.new_report_customer_select_text)
    TextView newReportCustomerSelectText;
    @BindView(R.id.new_report_recording)
    TextView newReportRecording;
    @BindView(R.id.new_report_broker_text)
    TextView newReportBrokerText;
    @BindView(R.id.new_report_contact_information_text)
    TextView newReportContactInformationText;
    @BindView(R.id.new_report_time_arrival_text)
    TextView newReportTimeArrivalText;
    @BindView(R.id.new_report_remarks_edit)
    EditText newReportRemarksEdit;
    @BindView(R.id.new_report_submit_layout)
    TextView newReportSubmitLayout;
    /**
     * Built once at the end of onCreate; its callback writes the chosen time into
     * newReportTimeArrivalText, which submit then reads.
     */
    private CustomDatePicker mTimerPicker;
    @BindView(R.id.new_report_time_arrival)
    RelativeLayout newReportTimeArrival;
    @BindView(R.id.new_report_customer_select)
    RelativeLayout newReportCustomerSelect;
    @BindView(R.id.new_report_project_select)
    RelativeLayout newReportProjectSelect;
    /**
     * Comes from the projectId extra or a picker result and is cleared by a type change; null or
     * empty blocks submission.
     */
    String listingId;
    String customerName;
    String customerPhone;
    /**
     * Only the third overload passes it; otherwise it stays null and is still sent as subscribeId.
     */
    String reservationId;
    String customerId;
    /**
     * Sent as reportedWay: 0 for a customer chosen from the list, 1 for typed entry. onCreate sets
     * 1 when a customerId arrives; otherwise it stays 0 until the mode popup changes it.
     */
    int way;
    /**
     * The position of each entry is the value showPop stores in way, so this order must match the
     * branches there: index 0 chooses from the list, index 1 types in the phone.
     */
    private List<String> stringList;
    @BindView(R.id.et_new_report_customer_phone)
    EditText etNewReportCustomerPhone;
    @BindView(R.id.et_new_report_customer_name)
    EditText etNewReportCustomerName;
    /**
     * ClickItem turns a position into type by adding one: index 0 gives "1" and index 1 gives "2",
     * so this order must match those codes.
     */
    private List<String> typeList;
    private String type = "";//1、新房 2、二手房
    String listingName = "";
    /**
     * 传一个新房、二手房的标识
     */
    String reportType = "3";

    /**
     *
     * @param activity
     * @param type 1、新房 2、二手房
     */
    public static void openNewReportActivity(Activity activity, String type) {
        // Only TYPE is passed, so the project, customer and reservation fields start out null.
        Intent intent = new Intent(activity, NewReportActivity.class);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param customerName
     * @param customerPhone
     * @param customerId
     * @param type    1、新房 2、二手房
     */
    public static void openNewReportActivity(Activity activity, String customerName, String customerPhone, String customerId,String type) {
        // A non-empty customerId makes onCreate switch to typed entry (way 1) with both customer
        // fields editable.
        Intent intent = new Intent(activity, NewReportActivity.class);
        intent.putExtra("customerName", customerName);
        intent.putExtra("customerPhone", customerPhone);
        intent.putExtra("customerId", customerId);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * 带楼盘id的新建报备
     *
     * @param activity
     * @param newsId 楼盘id
     * @param subscribeId 预约id
     * @param customerId 客户id
     */
    public static void openNewReportActivity(Activity activity, String newsId, String houseInfoName,
                                             String customerPhone, String customerName,
                                             String subscribeId,String customerId) {
        // No TYPE extra is set here, so onCreate falls back to type "1" and prefills the project
        // row from projectName.
        Intent intent = new Intent(activity, NewReportActivity.class);
        intent.putExtra("projectId", newsId);
        intent.putExtra("projectName", houseInfoName);
        intent.putExtra("customerName", customerName);
        intent.putExtra("customerPhone", customerPhone);
        intent.putExtra("reservationId", subscribeId);
        intent.putExtra("customerId", customerId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_report);
        // Must follow setContentView, because the bind looks up the annotated views in that
        // content.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        Intent intent = getIntent();
        listingId = intent.getStringExtra("projectId");
        listingName = intent.getStringExtra("projectName");
        // A project name passed in is shown; without one the placeholder text stays.
        newReportProjectSelectText.setText(TextUtils.isEmpty(listingName) ? "请选择" : listingName);
        customerName = intent.getStringExtra("customerName");
        customerPhone = intent.getStringExtra("customerPhone");
        reservationId = intent.getStringExtra("reservationId");
        customerId = intent.getStringExtra("customerId");
        // Any TYPE other than "2", absent included, gives type "1".
        reportType = intent.getStringExtra("TYPE");
        if (TextUtils.equals(reportType, "2")) {
            type = "2";
            newTypeSelectText.setText("二手房");
        } else {
            type = "1";
            newTypeSelectText.setText("新房");
        }
        if (!TextUtils.isEmpty(customerId)) {
            way = 1;
            etNewReportCustomerName.setHint("请输入客户姓名");
            newReportCustomerSelectText.setText("选择客源报备");
            etNewReportCustomerName.setFocusableInTouchMode(true);
            etNewReportCustomerPhone.setFocusableInTouchMode(true);
        }
        // A missing extra gives null, which a TextView shows as empty text.
        etNewReportCustomerName.setText(customerName);
        etNewReportCustomerPhone.setText(customerPhone);
        // The broker's name and phone come from shared preferences and are empty if never stored.
        newReportContactInformationText.setText(
                AndroidUtils.prefs.getString("BROKERPHONE", ""));
        newReportBrokerText.setText(AndroidUtils.prefs.getString("BROKERNAME", ""));
        // Fills the lists the popups show, so it must run before either popup can open.
        initData();
        initTimerPicker();
    }

    private void initData() {
        stringList = new ArrayList<>();
        stringList.add("选择客源报备");
        stringList.add("录入手机号报备");
        typeList = new ArrayList<>();
        typeList.add("新房");
        typeList.add("二手房");
    }

    @OnClick({R.id.new_report_back, R.id.new_report_customer_select,
            R.id.new_report_project_select, R.id.new_report_recording,
            R.id.new_report_time_arrival, R.id.new_type_project_select,
            R.id.new_report_submit_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_report_back:
                finish();
                break;
            case R.id.new_type_project_select:
                //选择类型
                MyUtils.showYin(this);
                showTypePop();
                break;
            case R.id.new_report_customer_select:
                MyUtils.showYin(this);
                showPop();
                break;
            case R.id.new_report_project_select:
                //选择楼盘
                if (TextUtils.isEmpty(type)) {
                    App.toast(R.string.please_select_type);
                    return;
                }
                // The request code picks the branch in onActivityResult; both branches read the
                // same projectId and projectName extras.
                if (TextUtils.equals(type, "1")) {
                    SecondAddProjectActivity.opActivity(getBaseActivity(), SecondAddProjectActivity.GET_LISTING, 2);
                } else {
                    SecondAddProjectActivity.opActivity(getBaseActivity(), SecondAddProjectActivity.GET_SECOND_PROJECT, 0);
                }
                break;
            case R.id.new_report_recording:
                ReportRecondActivity.openActivity(getBaseActivity());
                break;
            case R.id.new_report_time_arrival:
                // The picker opens on whatever the arrival row currently shows.
                mTimerPicker.show(newReportTimeArrivalText.getText().toString());
                break;
            case R.id.new_report_submit_layout:
                // Checks run in screen order and stop at the first failure, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(listingId) || TextUtils.equals(listingId, "")) {
                    App.toast("请选择楼盘");
                    return;
                }
                if (TextUtils.isEmpty(etNewReportCustomerName.getText().toString().trim())) {
                    App.toast("请选择或填写客户姓名");
                    return;
                }
                // The row still showing the placeholder string resource means no time has been
                // picked.
                if (TextUtils.equals(newReportTimeArrivalText.getText().toString(), getString(R.string.please_select_turn_up_time))) {
                    App.toast(R.string.please_select_turn_up_time);
                    return;
                }
                if (TextUtils.isEmpty(etNewReportCustomerPhone.getText().toString().trim())) {
                    App.toast("请选择或填写客户手机号");
                    return;
                }
                submit();
                break;
        }
    }

    private void showTypePop() {
        MyPop pop = new MyPop(getBaseActivity(), typeList);
        setStyle(pop);
        pop.setOnDismissListener(new OnDismiss(pop));
        pop.clickClose(new Cancel());
        pop.clickItem(new com.miraLia.home.activity.NewReportActivity.ClickItem());
    }

    private void setStyle(MyPop pop) {
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
    }

    private void showPop() {
        MyPop pop = new MyPop(this, stringList);
        pop.setOnDismissListener(new OnDismiss(pop));
        setStyle(pop);
        pop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int way, String name) {
                LogUtils.d("报备方式点击了：" + way);
                if (way == 0) {
                    NewReportActivity.this.way = way;
                    etNewReportCustomerName.setHint("请选择客户");
                    // Not focusable, so a tap runs the listener below and opens the customer list
                    // instead of the keyboard.
                    etNewReportCustomerName.setFocusableInTouchMode(false);
                    etNewReportCustomerPhone.setHint("请填写手机号");
                    MyUtils.hideYin(NewReportActivity.this);
                    newReportCustomerSelectText.setText(name);
                    etNewReportCustomerName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SelectCustomerActivity.openSelectCustomerActivity(getBaseActivity(), SelectCustomerActivity.GET_CUSTOMER);
                        }
                    });
                    pop.dismiss();
                } else if (way == 1) {
                    NewReportActivity.this.way = way;
                    // Clears any earlier picked customer so the typed name and phone are not sent
                    // with that customer's id.
                    customerId = "";
                    etNewReportCustomerName.setText("");
                    etNewReportCustomerPhone.setText("");
                    etNewReportCustomerName.setHint("请输入客户姓名");
                    etNewReportCustomerPhone.setHint("请输入客户手机号");
                    etNewReportCustomerName.setFocusableInTouchMode(true);
                    etNewReportCustomerPhone.setFocusableInTouchMode(true);
                    // Replaces the listener set in mode 0, so taps on the name field only edit
                    // text and no longer open the customer list.
                    etNewReportCustomerName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    MyUtils.hideYin(NewReportActivity.this);
                    newReportCustomerSelectText.setText(name);
                    pop.dismiss();
                }
            }
        });
        pop.clickClose(new Cancel());
    }

    private void submit() {
        // Hidden again in both onSuccess and onFailed.
        showNoCancelDialog(R.string.submit);
        Map<String, Object> params = new HashMap<>();
        params.put("houseInfoId", listingId);//楼盘id
        params.put("houseType", type + "");//1新房，2二手房
        params.put("reportedWay", way + "");//0点击按钮，1输入框
        params.put("subscribeId", reservationId);//预约id
        params.put("customer", customerId);//客户id
        params.put("phoneReport", etNewReportCustomerPhone.getText().toString().trim());// 手机号
        params.put("nameReport", etNewReportCustomerName.getText().toString().trim());//客户姓名
        params.put("tackLookBroker", newReportBrokerText.getText().toString().trim());//带看经纪人
        params.put("tackLookPhone", newReportContactInformationText.getText().toString().trim());//联系方式
        // The picker fills the row as hours and minutes, and the server gets seconds added, e.g.
        // "…12:30" becomes "…12:30:00".
        params.put("presentTime", newReportTimeArrivalText.getText().toString() + ":00");//到访时间
        params.put("remark", newReportRemarksEdit.getText().toString().trim());//备注
        String json = HttpParamUtil.parseRequestBean(params);
        LogUtils.d("要上传的数据：" + json);
        postJson(UrlUtil.NEW_REPORT, json, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                hideNoCancelDialog();
                LogUtils.d("报备成功：" + data);
                // Only return code "100" closes the screen; "20" and every other code only show
                // the server's message and keep the form open for another try.
                ReportBean bean = new Gson().fromJson(data, ReportBean.class);
                if (bean.getReturnCode().equals("20")) {
                    App.toast(bean.getReturnMsg());
                } else if (bean.getReturnCode().equals("100")) {
                    App.toast(bean.getReturnMsg());
                    finish();
                } else {
                    App.toast(bean.getReturnMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                // A transport failure shows a generic service error, keeps the form filled and
                // only logs the exception.
                App.toast(R.string.service_err);
                LogUtils.d("报备失败：" + ex);
            }
        });
    }

    private class Cancel implements IOnStringListener {
        @Override
        public void clickItem(String name) {

        }
    }

    /**
     * Runs on each dismissal of the popup it holds, pairing the showYin call made before the popup
     * opened.
     */
    private class OnDismiss implements PopupWindow.OnDismissListener {
        MyPop pop;

        public OnDismiss(MyPop pop) {
            this.pop = pop;
        }

        @Override
        public void onDismiss() {
            pop.dismiss();
            MyUtils.hideYin(getBaseActivity());
        }
    }

    private void initTimerPicker() {
        // The current time is the earliest selectable value, so arrival times in the past cannot
        // be picked.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                newReportTimeArrivalText.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, beginTime, "3018-10-17 18:00");
        // Allows cancelling, shows hours and minutes as well as the date, loops the scroll wheels
        // and turns the opening animation off.
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves RESULT_OK unset, so the previous project stays in place.
        if (requestCode == SecondAddProjectActivity.GET_LISTING) {
            if (resultCode == RESULT_OK) {
                listingId = data.getStringExtra("projectId");
                listingName = data.getStringExtra("projectName");
                newReportProjectSelectText.setText(listingName);
            }
        }
        if (requestCode == SecondAddProjectActivity.GET_SECOND_PROJECT) {
            if (resultCode == RESULT_OK) {
                listingId = data.getStringExtra("projectId");
                listingName = data.getStringExtra("projectName");
                newReportProjectSelectText.setText(listingName);
            }
        }
        // A picked customer fills both text fields and customerId, which submit sends as customer.
        if (requestCode == SelectCustomerActivity.GET_CUSTOMER) {
            if (resultCode == RESULT_OK) {
                customerName = data.getStringExtra("customerName");
                customerPhone = data.getStringExtra("customerPhone");
                customerId = data.getStringExtra("customerId");
                etNewReportCustomerName.setText(customerName);
                etNewReportCustomerPhone.setText(customerPhone);
            }
        }
    }

    private class ClickItem implements IOnClickItemListener {
        @Override
        public void clickItem(int index, String name) {
            // Position 0 gives "1" and position 1 gives "2", matching the codes submit sends as
            // houseType.
            type = "" + (index + 1);
            newTypeSelectText.setText(name);
            // The project is reset because each type uses its own picker; the empty id then fails
            // the submit check until a new project is chosen.
            listingId = "";
            listingName = "请选择";
            newReportProjectSelectText.setText(listingName);
        }
    }
}
