/*
 * Shows a paged list of listings fetched with status "0", and lets a button in each row send that
 * row's id to an update endpoint. onCreateView inflates the shared list layout. initView then
 * attaches the adapter, the refresh, retry and load-more listeners, and requests page 1. getData
 * builds each request, and GetGrabListing passes the reply to RecyclerViewUtil, keeping the page
 * counter it returns in countPage for later load-more requests. When the update reply reports
 * success, the list reloads from page 1.
 */
package com.miraLia.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.customer.adapter.GrabListingAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.GrabUserListingBean;
import com.miraLia.util.bean.SubmitSuccessBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢房源
 */
public class GrabListingFragment extends BaseFragment {
    private ListLoadLayout loadLayout;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private GrabListingAdapter adapter;
    /**
     * Holds the value RecyclerViewUtil.onSuccess returns after each successful page, and stays 0
     * until then. Load more asks for countPage + 1, so after it becomes 2 the next request is for
     * page 3.
     */
    private int countPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loadLayout = (ListLoadLayout) inflater.inflate(R.layout.fragment_recycler_view, null);
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();
        initView();
        return loadLayout;
    }

    public void initView() {
        adapter = new GrabListingAdapter(R.layout.item_grab_listing);
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        loadLayout.showLoading(null);
        getData(0);
    }

    /**
     * loadMode 0 restarts at page 1; it is used by the first load, by refresh, by retry and after
     * a successful update. Any other value asks for the page after countPage.
     */
    private void getData(int loadMode) {
        int pageNum = loadMode == 0 ? 1 : countPage + 1;

        Map<String, String> map = new HashMap<>();
        // The status value "0" here, against "1" in MyListingFragment's request to the same
        // endpoint, decides which set of listings the server returns.
        map.put("status", "0");
        map.put("pageNum", "" + pageNum);
        map.put("isApp", "1");

        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("获取抢房源列表提交数据" + json);
        postJson("https://www.service-host.example/agentApp/QUERY_USER_SELLING_HOUSE", json, new GetGrabListing(loadMode, pageNum));
    }

    private class ItemChild implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row is read from the fragment's adapter at click time, and position indexes its
            // current data, so after a reload it maps to the new rows.
            List<GrabUserListingBean.ReturnDataBean.ListBean> datas = GrabListingFragment.this.adapter.getData();
            String id = datas.get(position).id;
            switch (view.getId()) {
                case R.id.tv_grab_listing_GrabListingItem:
                    submit(id);
                    break;
            }
        }
    }

    /**
     * 抢房源提交
     */
    private void submit(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("status", "0");

        String json = HttpParamUtil.parseRequestBean(map);
        postJson("https://www.service-host.example/agentApp/updateAppUserSellingHouse", json, new GrabListing());
    }

    private class GrabListing implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("抢房源成功：" + result);
            // With returnCode "100", a returnData of 0 shows the failure toast, and any other
            // value shows success and reloads page 1. Any other returnCode shows the server's
            // returnMsg.
            SubmitSuccessBean successBean = new Gson().fromJson(result, SubmitSuccessBean.class);
            if (TextUtils.equals(successBean.returnCode, "100")) {
                if (successBean.returnData == 0) {
                    App.toast(R.string.grab_fail);
                } else {
                    App.toast(R.string.grab_success);
                    getData(0);
                }
            } else {
                App.toast(successBean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("抢房源失败：" + e);
            App.toast(R.string.service_err);
        }
    }

    private class GetGrabListing implements HttpCallBack {
        /**
         * The mode and page are captured when the request is made, so the reply is applied as it
         * was requested even if countPage changes meanwhile.
         */
        int pageNum;
        int loadMode;

        public GetGrabListing(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取抢房源全部：" + result);
            GrabUserListingBean successBean = new Gson().fromJson(result, GrabUserListingBean.class);
            // A reply rejected by checkResponse goes through onFailed(null), so the list gets the
            // same failure handling as a network error and the log shows null.
            if (!OkHttpUtils.checkResponse(result)) {
                onFailed(null);
                return;
            }
            List<GrabUserListingBean.ReturnDataBean.ListBean> list = successBean.returnData.list;
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);
            // This is set again after every successful page, and each call replaces the listener
            // with a new ItemChild.
            adapter.setOnItemChildClickListener(new ItemChild());
        }

        @Override
        public void onFailed(Throwable e) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("获取抢房源全部失败：" + e);
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is switched off while the next page loads, so a page-1 reload is not
            // started alongside it.
            srl.setEnabled(false);
            getData(1);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            // The retry click comes from the load layout, so its loading state is shown again
            // before page 1 is requested.
            loadLayout.showLoading(null);
            getData(0);
        }
    }
}
