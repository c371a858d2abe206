/*
 * Lists a customer's follow-up records page by page. onCreateView only inflates the layout, and
 * each onResume calls initView, which finds the views, installs a new adapter and listeners and
 * loads page 1. getData sends the customer id, the logged-in user's id and a page number, and
 * GetCustomerFollowList updates the record count label and passes the list to RecyclerViewUtil,
 * whose returned page count is stored in countPage. Swipe refresh and the retry click reload page
 * 1, while load-more asks for page countPage + 1.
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
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseFragment;
import com.miraLia.customer.adapter.FollowUpRecordingAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.FollowUpRecordingBean;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.customview.BaseTextView;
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
 * 说 明：客源跟进详情
 *
 */
public class FollowUpRecordingFragment extends BaseFragment {

    private ListLoadLayout loadLayout;

    private RelativeLayout linearLayout;

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private BaseTextView numberCount;

    private String customerId;
    /**
     * Taken from the logged-in user's userId in initView and sent with every request.
     */
    private String middlemanId;

    /**
     * Last page number returned by RecyclerViewUtil.onSuccess; load-more requests the page after
     * it.
     */
    private int countPage;

    private FollowUpRecordingAdapter adapter;

    public static FollowUpRecordingFragment newInstance(String customerId) {
        FollowUpRecordingFragment fragment = new FollowUpRecordingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CUSTOMER_ID ", customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflation happens here; all view lookups happen in initView during onResume.
        linearLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_follow_up_recording, null);
        return linearLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this fragment replaces the adapter and reloads
        // from page 1.
        initView();

    }

    private void initView() {
        //设置加载及刷新视图
        loadLayout = (ListLoadLayout) linearLayout.findViewById(R.id.load_FollowUpRecordingFragment);
        numberCount = (BaseTextView) linearLayout.findViewById(R.id.tv_FollowUpRecordingFragment);
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();

        adapter = new FollowUpRecordingAdapter();
        rv.setAdapter(adapter);


        customerId = getArguments().getString("CUSTOMER_ID ");
        LoginBean loginUserBean = MyUtils.getUserInfo();
        // Without user info it returns before the listeners are attached and before any request,
        // so nothing loads and the loading view is not shown.
        if (loginUserBean == null) {
            return;
        }
        middlemanId = loginUserBean.returnData.userId;

        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);

        // Shows the full-screen loading state for the first page only; later refreshes rely on the
        // swipe spinner or on onRefreshClick.
        loadLayout.showLoading(null);
        getData(0);
    }

    /**
     * 获取数据
     */
    private void getData(int loadMode) {
        // loadMode 0 reloads from page 1, and any other value loads the next page; for example
        // countPage 2 with loadMode 1 gives pageNum 3.
        int pageNum = 1;
        if (loadMode != 0) {
            pageNum = countPage + 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("middlemanId", middlemanId);
        map.put("pageNum", pageNum + "");
        //解析成json
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("商品管理库存列表查询" + json);
        // loadMode and pageNum travel with the callback so the reply is handled for the page it
        // was requested for.
        postJson("https://www.service-host.example/agentApp/SELECT_FOLLOW", json, new GetCustomerFollowList(loadMode, pageNum));
    }

    // http 回调
    private class GetCustomerFollowList implements HttpCallBack {
        /**
         * Captured per request, so a late reply is still treated with the mode and page it was
         * sent with.
         */
        int loadMode, pageNum;

        public GetCustomerFollowList(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String response) {
            LogUtils.d("获取跟进记录成功：" + response);
            // When the check rejects the reply, RecyclerViewUtil.onFailed ends the loading state
            // that matches loadMode.
            if (!OkHttpUtils.checkResponse(response, getBaseActivity())) {
                RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
                return;
            }
            FollowUpRecordingBean followUpRecordingBean = new Gson().fromJson(response, FollowUpRecordingBean.class);
            List<FollowUpRecordingBean.ReturnDataBean.ListBean> list = followUpRecordingBean.returnData.list;
            // This shows the customer's total record count, and it is set after the response
            // check.
            numberCount.setText("记录(" + followUpRecordingBean.returnData.totalCount + ")");
            // Replaces countPage so the next load-more asks for the following page.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);
        }

        @Override
        public void onFailed(Throwable throwable) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("获取跟进记录失败：" + throwable);

        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            //防止上拉加载的过程中，下拉刷新
            srl.setEnabled(false);
            // Mode 1 requests page countPage + 1.
            getData(1);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            //失能加载更多
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            // Unlike the swipe gesture, the retry click has no spinner of its own, so the loading
            // view is shown again before page 1 is requested.
            loadLayout.showLoading(null);
            getData(0);
        }
    }

}
