/*
 * Shows the signed-in user's own listings, filtered by a status taken from the fragment's type
 * argument, in a paged list with pull-to-refresh, retry-on-click and load-more. newInstance stores
 * the type, onCreateView builds the views and initView maps the type to a status, wires the
 * listeners and requests page one. getData sends either page 1 or the page after countPage, and
 * GetMyListing hands the parsed list to RecyclerViewUtil, whose return value becomes countPage for
 * the next load-more. Tapping an item's container opens its detail screen.
 */
package com.miraLia.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseFragment;
import com.miraLia.listing.activity.SecondHouseDetailsActivity;
import com.miraLia.listing.adapter.SecondListingAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.SecondListingBean;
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
 * 我的房源
 */
public class MineListingFragment extends BaseFragment {
    /**
     * Root view of the fragment; srl and rv are taken from it in onCreateView, so all three refer
     * to the same layout.
     */
    private ListLoadLayout loadLayout;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private SecondListingAdapter adapter;

    /**
     * Set only from RecyclerViewUtil.onSuccess after a successful response; getData adds one to it
     * when loading the next page.
     */
    private int countPage;// 已加载的页码
    private String type;// 界面类型
    private String status;// 房源状态

    /**
     * The type is stored under "TYPE" because initView reads it back from getArguments(); a
     * fragment created without this factory has no arguments to read.
     */
    public static MineListingFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);// 界面类型
        MineListingFragment fragment = new MineListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root view must be a ListLoadLayout for this cast to succeed.
        loadLayout = (ListLoadLayout) inflater.inflate(R.layout.fragment_recycler_view, null);
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();
        // Must run after srl and rv are assigned, because initView sets the adapter and listeners
        // on them.
        initView();
        return loadLayout;
    }

    /**
     * 初始化view
     */
    public void initView() {
        adapter = new SecondListingAdapter();
        type = getArguments().getString("TYPE");
        // Type "0" sends an empty status, and types "1", "2" and "3" send "3", "4" and "5". For
        // example, newInstance("2") leads to status "4" in every request.
        switch (type) {
            case "0":
                status = "";
                break;
            case "1":
                status = "3";
                break;
            case "2":
                status = "4";
                break;
            case "3":
                status = "5";
                break;
        }

        rv.setAdapter(adapter);

        // The same listener class handles both the swipe gesture and the retry click, so both
        // reload from page 1.
        srl.setOnRefreshListener(new RefreshListener());// 下拉刷新
        loadLayout.setOnRefreshClickListener(new RefreshListener());// 点击加载
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);// 上拉加载更多

        // The first request is always a refresh, which starts again at page 1.
        loadLayout.showLoading(null);
        getData(0);
    }

    /**
     * 获取我的房源列表，loadMode为0时从第一页刷新，否则加载下一页
     */
    private void getData(int loadMode) {
        // loadMode 0 always requests page 1. Any other mode requests countPage + 1; for example,
        // with countPage 2 a load-more asks for page 3.
        int pageNum = 1;
        if (loadMode != 0) {
            pageNum = countPage + 1;
        }

        // Every value is sent as a string, so the page number is concatenated into text.
        Map map = new HashMap();
        map.put("status", status);// 房源状态
        map.put("isMy", "1");// 是否我的房源
        map.put("pageNum", "" + pageNum);// 请求页码
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("我的房源列表交数据" + json);
        String url = "http://www.house-agent.example/agentApp/pubSecondhandInfo/SELECT_ALL";
        // The callback keeps loadMode and pageNum so the response is applied as the page that was
        // actually requested.
        postJson(url, json, new GetMyListing(loadMode, pageNum));
    }

    /**
     * 下拉刷新
     */
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {// 下拉刷新
            adapter.setEnableLoadMore(false);// 防止刷新过程中 出现加载更多的情况
            getData(0);
        }

        @Override
        public void onRefreshClick() {// 重新刷新
            loadLayout.showLoading(null);
            getData(0);
        }
    }

    /**
     * 上拉加载
     */
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is turned off while the next page loads, so a page-1 refresh cannot
            // start during a load-more.
            srl.setEnabled(false);
            getData(1);
        }
    }

    /**
     * 获取我的房源的回调
     */
    private class GetMyListing implements HttpCallBack {
        int loadMode;
        int pageNum;

        public GetMyListing(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String json) {
            LogUtils.d("获取我的房源：" + json);
            // A response that fails checkResponse is treated like a network failure and goes
            // through onFailed with a null throwable.
            if (!OkHttpUtils.checkResponse(json)) {
                onFailed(null);
                return;
            }
            SecondListingBean bean = new Gson().fromJson(json, SecondListingBean.class);
            List<SecondListingBean.ReturnDataBean.ListBean> list = bean.returnData.list;
            // The adapter, the mode and the requested page go to the helper, and its result
            // becomes the base for the next load-more page number.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);
            // The item-child listener is set again after each successful load, replacing the
            // previous one.
            adapter.setOnItemChildClickListener(new ItemClick());
        }

        @Override
        public void onFailed(Throwable throwable) {
            // loadMode lets the helper tell a failed refresh from a failed load-more.
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("获取我的抢房源失败：" + throwable);
        }
    }

    /**
     * Item的点击事件
     */
    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // position indexes the adapter's current data. houseId and title are read before the
            // clicked view's id is checked.
            List<SecondListingBean.ReturnDataBean.ListBean> list = adapter.getData();
            String houseId = list.get(position).houseId;
            String title = list.get(position).title;
            switch (view.getId()) {
                // Only the item container opens the detail screen; clicks on any other child id do
                // nothing.
                case R.id.ll_houseItem_ListingAdapter:// 点击Item 进入房源详情页面
                    SecondHouseDetailsActivity.openActivity(getBaseActivity(), houseId, title);
                    break;
            }
        }
    }
}
