/*
 * Shows a paged list of landlord follow-up records for one listing, under a header with the
 * listing name, landlord name and phone taken from the launching intent. initView binds the views,
 * wires swipe refresh, retry and load-more to getData, and loads page 1. GetLandlord passes each
 * response, with its request's mode and page, to RecyclerViewUtil, whose return value becomes
 * countPage for the next load-more. The title bar's right-hand text opens
 * DetailsLandlordFollowUpActivity, and an OK result from it reloads from page 1. addFollowUp posts
 * a new remark and reloads on success.
 */
package com.miraLia.listing.activity;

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
import com.miraLia.listing.adapter.LandlordFollowUpAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.LandlordBean;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.dialog.DismissedDialog;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandlordFollowUpActivity extends BaseActivity {


    @BindView(R.id.tl_LandlordFollowUpActivity)
    TitleLayout tl;
    @BindView(R.id.tv_listingName_LandlordFollowUpActivity)
    BaseTextView tvListingName;
    @BindView(R.id.tv_LandlordName_LandlordFollowUpActivity)
    BaseTextView tvLandlordName;
    @BindView(R.id.tv_phone_LandlordFollowUpActivity)
    BaseTextView tvPhone;
    @BindView(R.id.load_LandlordFollowUpActivity)
    ListLoadLayout loadLayout;


    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private LandlordFollowUpAdapter adapter;
    private String houseId;
    private int countPage;
    private String houseName;
    private String name;
    private String phone;

    /**
     * The phone parameter comes before name, but each is stored under its own key. initView reads
     * the same four keys back, so a key changed here must change there too.
     */
    public static void openActivity(Activity activity, String houseId, String houseName, String phone, String name) {
        Intent intent = new Intent(activity, LandlordFollowUpActivity.class);
        intent.putExtra("HOUSEID", houseId);
        intent.putExtra("HOUSE_NAME", houseName);
        intent.putExtra("CUSTOMERNAME", name);
        intent.putExtra("CUSTOMERPHONE", phone);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landlord_follow_up);

        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        // Binding must come first, because the title bar and loadLayout fields used below are null
        // until then.
        ButterKnife.bind(this);
        tl.setRightText("添加");
        tl.getRightTv().setTextColorRes(R.color.black_333);
        tl.setRightListener(new ItemClick());

        Intent intent = getIntent();
        houseId = intent.getStringExtra("HOUSEID");
        houseName = intent.getStringExtra("HOUSE_NAME");
        name = intent.getStringExtra("CUSTOMERNAME");
        phone = intent.getStringExtra("CUSTOMERPHONE");

        // The refresh layout and the list come from inside ListLoadLayout rather than from
        // bindings, so they can be read only after loadLayout is bound.
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();

        adapter = new LandlordFollowUpAdapter();
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new RefreshListener());
        // One listener class serves both the swipe gesture and the load layout's retry button, and
        // both reload page 1.
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(),rv);
        loadLayout.showNullData(null);
        getData(0);
    }

    private void getData(final int loadMode) {
        // Mode 0 (first load, refresh, retry or added follow-up) always asks for page 1. Mode 1
        // asks for the page after countPage, so countPage 2 gives pageNum 3.
        final int page = loadMode == 0 ? 1 : countPage + 1;
        Map<String, String> map = new HashMap<>();
        map.put("secondhouseId", houseId);
        map.put("pageNum", page + "");
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("我的房源列表交数据" + json);
        //post请求
        postJson("https://api.agency.example/agentApp/AppSelectByHouseFollowUp", json, new GetLandlord(loadMode, page));
    }

    //点击监听
    private class ItemClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DetailsLandlordFollowUpActivity.openActivity(getBaseActivity(), houseId);
        }
    }

    private void addFollowUp(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("secondhouseId", houseId);
        map.put("remark", content);
        String json = HttpParamUtil.parseRequestBean(map);
        //post请求
        postJson("https://api.agency.example/agentApp/AppAddHouseFollowUp", json, new AddMessage());
    }

    private class AddMessage implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            // A response that fails checkResponse stops here, with no success toast and no reload.
            if (!OkHttpUtils.checkResponse(json)) {
                return;
            }
            App.toast(R.string.add_follow_up_success);
            // Reloads from page 1 so the new entry shows, replacing whatever pages were loaded
            // before.
            getData(0);
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.service_err);
        }
    }

    //创建点击监听
    private class Cancel implements DismissedDialog.IOnCancelListener {
        @Override
        public void onCancelOnclick() {
        }
    }

    //创建点击监听
    private class Determine implements DismissedDialog.IOnDetermineListener {
        @Override
        public void onDetermineOnclick(String content) {
            // Null or empty input gets a prompt and no request. Text made only of spaces is not
            // empty, so it is sent.
            if (TextUtils.isEmpty(content) || TextUtils.equals(content, "")) {
                App.toast(R.string.please_input_fillow_up_content);
            } else {
                addFollowUp(content);
            }
        }
    }

    //定义回调
    private class GetLandlord implements HttpCallBack {
        /**
         * Each request captures its own mode and page, so a late response is applied with the
         * values of the call that made it.
         */
        int loadMode, pageNum;

        public GetLandlord(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String json) {
            LogUtils.d("获取房东跟进成功：" + json);
            // The body is parsed before the response check, and the header texts are filled on
            // every success callback, including responses that checkResponse then rejects.
            LandlordBean bean = new Gson().fromJson(json, LandlordBean.class);
            tvListingName.setText("房源名称：" + houseName);
            tvLandlordName.setText("房东姓名：" + name);
            tvPhone.setText("联系方式：" + phone);
            if (!OkHttpUtils.checkResponse(json)) {
                // A rejected response takes the same path as a network error, so e is null here
                // and the log prints null.
                onFailed(null);
                return;
            }
            List<LandlordBean.ReturnDataBean.ListBean> list = bean.returnData.list;
            // RecyclerViewUtil puts the rows in the list according to loadMode and returns the
            // value kept in countPage. The next load-more adds one to it.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);
        }

        @Override
        public void onFailed(Throwable e) {
            // loadMode is passed on so the failure is handled for the kind of load that failed, a
            // first page or a further page.
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("获取房东跟进失败：" + e);
        }
    }

    //刷新监听
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is switched off so that scrolling to the bottom cannot start a next-page
            // request while page 1 reloads.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        //刷新监听
        @Override
        public void onRefreshClick() {
            // The retry path shows the load layout's loading state first, because no swipe spinner
            // is running.
            loadLayout.showLoading(null);
            getData(0);
        }
    }

    //加载更多监听
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // Swipe refresh is disabled so that a page-1 reload cannot start while the next page
            // is being fetched.
            srl.setEnabled(false);
            getData(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A follow-up added on DetailsLandlordFollowUpActivity shows after a reload from page 1.
        if (requestCode == DetailsLandlordFollowUpActivity.ADD_LANDLORD_FOLLOW_UP && resultCode == RESULT_OK) {
            getData(0);
        }
    }
}
