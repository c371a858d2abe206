/*
 * Shows a paged list of reservations for the logged-in user, whose id is sent as agentId with type
 * "1". initView reads the stored login info first and only then wires the list and requests page
 * 1. GetMyReservation passes each page to RecyclerViewUtil and registers two adapter callbacks:
 * one dials a number, the other opens NewReportActivity with six strings from a row. Refresh,
 * retry and load more follow the same page-1 or next-page pattern used by the other list
 * fragments.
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
import com.miraLia.customer.adapter.MyReservationAdapter;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.bean.ReservationBean;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.connector.IOnSixStringListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReservationFragment extends BaseFragment {
    private ListLoadLayout loadLayout;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private MyReservationAdapter adapter;

    /**
     * Set once in initView from the stored login info, and sent as agentId in every request.
     */
    private String userId;
    private int countPage;

    public static MyReservationFragment newInstance() {
        Bundle args = new Bundle();
        MyReservationFragment fragment = new MyReservationFragment();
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
        adapter = new MyReservationAdapter();
        LoginBean information = MyUtils.getUserInfo();
        // With no stored user info, the method returns before the adapter is attached or any
        // listener is set. No request is sent, and the inflated layout is shown as it is.
        if (information == null) return;
        userId = information.returnData.userId;
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        loadLayout.showLoading(null);
        getData(0);
    }

    private void getData(int loadMode) {
        // Refresh and retry pass 0 and restart at page 1; load more passes 1 and asks for
        // countPage + 1.
        int pageNum = loadMode == 0 ? 1 : countPage + 1;
        Map<String, String> map = new HashMap<>();
        map.put("agentId", userId);
        map.put("type", "1");
        map.put("pageNum", "" + pageNum);

        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("我的预约列表交数据" + json);
        postJson(UrlUtil.GET_RESERVATION, json, new GetMyReservation(loadMode, pageNum));
    }

    private class GetMyReservation implements HttpCallBack {
        int pageNum;
        int loadMode;

        public GetMyReservation(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("我的预约列表成功：" + result);
            ReservationBean successBean = new Gson().fromJson(result, ReservationBean.class);
            // On a rejected reply this returns early, leaving the list and countPage as they were;
            // RecyclerViewUtil.onFailed is called only from onFailed.
            if (!OkHttpUtils.checkResponse(result, getBaseActivity())) {
                return;
            }
            List<ReservationBean.ReturnDataBean.ListBean> list = successBean.returnData.list;
            // RecyclerViewUtil receives the mode and page, and its return is kept as the counter
            // for the next load more.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);

            // Both callbacks are handed to the adapter again after every successful page.
            adapter.toCall(new ToCallCallBack());
            adapter.toReport(new ToReportCallBack());
        }

        @Override
        public void onFailed(Throwable e) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("我的预约列表失败：" + e);
        }
    }

    private class ToReportCallBack implements IOnSixStringListener {
        @Override
        public void clickStrings(String details, String money, String depositImgUrls, String appellation, String byAgentName, String address) {
            NewReportActivity.openNewReportActivity(getBaseActivity(), details, money, depositImgUrls, appellation, byAgentName, address);
        }
    }

    private class ToCallCallBack implements IOnItemClickListener {
        @Override
        public void Click(int position, String phone) {
            ActivityUtil.toCall(phone, getBaseActivity());
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is turned off while the next page is fetched, so a page-1 reload
            // cannot run at the same time.
            srl.setEnabled(false);
            getData(1);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load more is turned off while page 1 reloads, so a next-page request cannot run
            // against the list being replaced.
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
