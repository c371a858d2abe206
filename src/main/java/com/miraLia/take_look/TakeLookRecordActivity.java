/*
 * Shows a paged list of take-look records fetched from a server, with pull-to-refresh, a
 * tap-to-retry action and load-more at the list's end. init wires the listeners and fires the
 * first request. getData builds the request and posts it with a GetTakeLookRecord callback. That
 * callback hands each page to RecyclerViewUtil, which returns the page count stored in countPage;
 * the next load-more request is built from that count. Item buttons open a closing dialog, an
 * image viewer or the dialer. Confirming the closing dialog posts a house number through closing,
 * and ClosingListener reports the result as a toast.
 */
package com.miraLia.take_look;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.resident.adapter.ReportManagerAdapter;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.NullBodyResponseBean;
import com.miraLia.util.bean.FilingRecordBean;
import com.miraLia.util.dialog.ImageDialog;
import com.miraLia.util.dialog.InputDialog;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeLookRecordActivity extends BaseActivity {


    @BindView(R.id.load_TakeLookRecordActivity)
    ListLoadLayout loadLayout;

    private ReportManagerAdapter adapter;
    /**
     * Number of the last page loaded, as returned by RecyclerViewUtil.onSuccess. getData adds one
     * to it for the next load-more request, and only a successful response writes it.
     */
    private int countPage;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, TakeLookRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_look_record);
        // Binding must come before init, which reads loadLayout straight away and would otherwise
        // get null.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        init();
    }

    private void init() {
        adapter = new ReportManagerAdapter(R.layout.item_take_look_record);
        RecyclerView rv = loadLayout.getRv();
        // One RefreshListener class serves both the swipe gesture and the retry click, so both
        // start over from page 1.
        loadLayout.getSrl().setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        loadLayout.setAdapter(adapter);
        // The loading state shows until the first response or failure replaces it.
        loadLayout.showLoading(null);
        getData(0);
    }

    // mode 0: refresh from the first page, otherwise load the next page
    private void getData(int mode) {
        // A refresh always asks for page 1. A load-more asks for the page after the last one
        // loaded: with countPage 2 and mode 1, pageNum becomes 3.
        int pageNum = 1;
        if (mode != 0) {
            pageNum = countPage + 1;
        }
        Map<String, String> map = new HashMap<>();
        // These filter values and the page size of 10 are fixed, so every page request differs
        // only in pageNum.
        map.put("status", "3");
        map.put("pageNum", pageNum + "");
        map.put("pageRow", 10 + "");
        map.put("houseType", "1");
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("带看记录上传数据" + json);
        // The callback keeps mode and pageNum so the response can be passed to RecyclerViewUtil
        // together with the request that caused it.
        postJson("https://www.house-agent.example/agentApp/selectByStationingOrManager", json,
                new GetTakeLookRecord(mode, pageNum));
    }


    /**
     * Handles one page request. mode and page are fixed when the request is made, so a response
     * that arrives late is still matched to its own page.
     */
    private class GetTakeLookRecord implements HttpCallBack {

        private int mode;
        private int page;

        public GetTakeLookRecord(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String body) {
            LogUtils.d("获取带看记录：" + body);
            FilingRecordBean bean = new Gson().fromJson(body, FilingRecordBean.class);
            // A body that fails checkResponse takes the same path as a network failure, so the
            // list shows its failure state either way.
            if (!OkHttpUtils.checkResponse(body)) {
                onFailed(null);
                return;
            }
            List<FilingRecordBean.ReturnDataBean.ListBean> list = bean.returnData.list;
            // countPage advances only here, from the value RecyclerViewUtil derives after taking
            // in the list.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, mode, page);
            // The item-button listener is set again after every successful page.
            adapter.setOnItemChildClickListener(new ItemChild());

        }

        @Override
        public void onFailed(Throwable e) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, mode);
            LogUtils.d("获取带看记录：" + e);
        }
    }


    /**
     * Reads the clicked row from the activity's adapter field, then branches on which button in
     * the row was pressed.
     */
    private class ItemChild implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            List<FilingRecordBean.ReturnDataBean.ListBean> data = TakeLookRecordActivity.this.adapter.getData();
            String reportId = data.get(position).id;
            String customer = data.get(position).customer;
            String houseInfoId = data.get(position).houseInfoId;
            String courtId = data.get(position).courtId;
            List<String> takeLookImgs = data.get(position).takeLookImgs;

            switch (view.getId()) {
                case R.id.tv_closing_TakeLookRecordItem://结单
                    // The dialog has a title and three field hints. Its confirm listener receives
                    // the three entered values in that order.
                    InputDialog dialog = new InputDialog(getBaseActivity(), "楼牌号", "楼号", "单元号", "房号");
                    dialog.setDetermine(new Determine(dialog, reportId, customer, houseInfoId, courtId));
                    dialog.setCancel(new Cancel());
                    dialog.show();
                    break;
                case R.id.tv_look_img_TakeLookRecordItem://查看图片
                    new ImageDialog(getBaseActivity(), "查看图片", takeLookImgs).show();
                    break;
                case R.id.call_iphone:
                    // Opens the dialer with the row's phone number filled in. ActivityUtil uses
                    // ACTION_DIAL, so nothing is dialled without the user.
                    ActivityUtil.toCall(data.get(position).tackLookPhone, getBaseActivity());
                    break;
            }
        }
    }

    /**
     * Holds the ids of the row that was tapped, so the confirm button posts the closing for that
     * row and not for the one selected later.
     */
    private class Determine implements InputDialog.IOnDetermineListener {

        String reportId;
        String customerId;
        String houseInfoId;
        String courtId;
        InputDialog dialog;

        public Determine(InputDialog dialog, String reportId, String customerId, String houseInfoId, String courtId) {
            this.reportId = reportId;
            this.customerId = customerId;
            this.houseInfoId = houseInfoId;
            this.courtId = courtId;
            this.dialog = dialog;
        }

        @Override
        public void onDetermineOnclick(String houseCode, String unitCode, String room) {
            // All three fields must be non-empty, or only a toast is shown and the dialog stays
            // open. Entries "3", "2" and "501" join into "3-2-501".
            if (!TextUtils.isEmpty(houseCode) && !TextUtils.isEmpty(unitCode) && !TextUtils.isEmpty(room)) {
                String houseNo = houseCode + "-" + unitCode + "-" + room;
                closing(dialog, houseNo, reportId, customerId, houseInfoId, courtId);
                dialog.dismiss();
            } else {
                App.toast(R.string.please_input_complete_information);
            }
        }
    }

    /**
     * Cancelling does nothing extra.
     */
    private class Cancel implements InputDialog.IOnCancelListener {
        @Override
        public void onCancelOnclick() {

        }
    }


    /**
     * Posts the row's ids and the joined house number. ClosingListener keeps the dialog so it can
     * dismiss it when the response arrives.
     */
    private void closing(InputDialog dialog, String houseNo,
                         String reportId, String customerId, String houseInfoId, String courtId) {
        Map<String, String> map = new HashMap<>();
        map.put("reportId", reportId);
        map.put("houseInfoId", houseInfoId);
        map.put("customer", customerId);
        map.put("courtId", courtId);
        map.put("houseNumber", houseNo);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson("https://www.house-agent.example/agentApp/AppAddReportOrder", json, new ClosingListener(dialog));
    }


    /**
     * Dismisses the dialog on success and on failure, then shows a toast for the outcome.
     */
    private class ClosingListener implements HttpCallBack {

        InputDialog dialog;

        public ClosingListener(InputDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onSuccess(String body) {
            dialog.dismiss();
            NullBodyResponseBean responseBean = new Gson().fromJson(body, NullBodyResponseBean.class);
            // Only code "100" shows the success message and only "2003" shows the server's own
            // message. Any other code shows no toast.
            if (responseBean.returnCode.equals("100")) {
                App.toast(R.string.closing_success);
            } else if (responseBean.returnCode.equals("2003")) {
                App.toast(responseBean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            dialog.dismiss();
            App.toast(R.string.service_err);
        }
    }


    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is switched off while a refresh reloads page 1, so the two requests do not
            // overlap.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            loadLayout.showLoading(null);
            getData(0);
        }
    }


    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is switched off while the next page loads, for the same reason in
            // reverse.
            loadLayout.getSrl().setEnabled(false);
            getData(1);
        }
    }

}
