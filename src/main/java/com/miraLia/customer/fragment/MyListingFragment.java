/*
 * Shows a paged list of listings fetched with status "0" → wait, status "1", ten rows per page,
 * from the same endpoint GrabListingFragment uses. Each row offers a call to its contactPhone and
 * a jump to SelectVillageInfoActivity. Loading follows the same pattern: initView wires refresh,
 * retry and load more, getData computes the page from countPage, and GetMyListing hands each reply
 * to RecyclerViewUtil and stores the returned counter. The row listener is attached only after a
 * page has loaded.
 */
package com.miraLia.customer.fragment;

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
import com.miraLia.customer.activity.SelectVillageInfoActivity;
import com.miraLia.customer.adapter.GrabListingAdapter;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.GrabUserListingBean;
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
public class MyListingFragment extends BaseFragment {
    private String userId;
    private ListLoadLayout loadLayout;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private GrabListingAdapter adapter;
    /**
     * Holds the page counter returned by RecyclerViewUtil.onSuccess. getData requests countPage +
     * 1 on load more, so a counter of 1 leads to page 2.
     */
    private int countPage;

    /**
     * Attaches an empty arguments Bundle; no values are read back from it in this class.
     */
    public static MyListingFragment newInstance() {
        Bundle args = new Bundle();
        MyListingFragment fragment = new MyListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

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
        adapter = new GrabListingAdapter(R.layout.item_grab_my);
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        loadLayout.showLoading(null);
        getData(0);
    }

    private void getData(int loadMode) {
        // Mode 0 always asks for page 1; mode 1 asks for the page after countPage.
        int pageNum = loadMode == 0 ? 1 : countPage + 1;
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("isApp", "1");
        // Sets ten rows per page explicitly, where GrabListingFragment's request sends no pageRow.
        map.put("pageRow", "10");
        map.put("pageNum", "" + pageNum);

        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("我的房源列表交数据" + json);
        postJson("https://www.service-host.example/agentApp/QUERY_USER_SELLING_HOUSE", json, new GetMyListing(loadMode, pageNum));
    }

    private class GetMyListing implements HttpCallBack {
        int pageNum;
        int loadMode;

        public GetMyListing(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取我的抢房源：" + result);
            GrabUserListingBean successBean = new Gson().fromJson(result, GrabUserListingBean.class);
            // On a rejected reply this returns without calling RecyclerViewUtil, so the list keeps
            // its current rows and countPage is unchanged. What the two-argument check shows the
            // user is left to OkHttpUtils.
            if (!OkHttpUtils.checkResponse(result, getBaseActivity())) {
                return;
            }
            List<GrabUserListingBean.ReturnDataBean.ListBean> list = successBean.returnData.list;
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);
            // The listener is replaced with a new ItemClick after every successful page.
            adapter.setOnItemChildClickListener(new ItemClick());
        }

        @Override
        public void onFailed(Throwable e) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("获取我的抢房源失败：" + e);
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            List<GrabUserListingBean.ReturnDataBean.ListBean> datas = MyListingFragment.this.adapter.getData();
            String phone = datas.get(position).contactPhone;
            String villageName = datas.get(position).appellation;
            String appellation = datas.get(position).contactPhone;
            // All three values come from the row at position in the fragment's adapter data, as it
            // stands at click time.
            switch (view.getId()) {
                case R.id.tv_contact_now_GrabMyItem:
                    ActivityUtil.toCall(phone, getBaseActivity());
                    break;
                case R.id.tv_enter_listing_GrabMyItem:
                    // Passes the row's appellation field as the second argument and its
                    // contactPhone field as the third.
                    SelectVillageInfoActivity.openActivity(getBaseActivity(), villageName, appellation);
                    break;
            }
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Refresh is disabled while a next-page request runs, so the two loads do not overlap.
            srl.setEnabled(false);
            getData(1);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load more is disabled during a page-1 reload, so no next-page request is made from a
            // list that is being replaced.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            loadLayout.showLoading(null);
            getData(0);
        }
    }
}
