/*
 * Shows a paged, pull-to-refresh list of project updates for the logged-in user. It fetches 10
 * items per page from the server with the user's id. loadData(0) reloads from page 1 and replaces
 * the list, while loadData(1) asks for currentPage + 1 and appends. DataCallback updates the
 * adapter, the refresh spinner, the load-more footer and the LoadLayout state. currentPage moves
 * forward only after a successful reply. If no login info exists, initView returns early and the
 * adapter stays null, so initData loads nothing.
 */
package com.miraLia.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.message.adapter.HouseStateAdapter;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.HouseStateBean;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.LoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;

/**
 * 楼盘动态
 */
public class HouseStateActivity extends BaseActivity {
    @BindView(R.id.rv_HouseStateActivity)
    RecyclerView rvHouseStateActivity;
    @BindView(R.id.srl_HouseStateActivity)
    SwipeRefreshLayout srlHouseStateActivity;
    @BindView(R.id.loadLayout_HouseStateActivity)
    LoadLayout loadLayoutHouseStateActivity;
    private HouseStateAdapter adapter;
    private String userId;
    /**
     * The last page loaded successfully. For example, after pages 1 and 2 it is 2, so the next
     * load-more requests page 3.
     */
    private int currentPage;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, HouseStateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_state);
        MyUtils.setStatusBar_text(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // A null adapter means initView found no user, so no request is made.
        if (adapter == null)
            return;
        loadLayoutHouseStateActivity.showLoading(null);
        loadData(0);
    }

    private void initView() {
        LoginBean userInfo = MyUtils.getUserInfo();
        if (userInfo == null)
            return;
        userId = userInfo.returnData.userId;
        rvHouseStateActivity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HouseStateAdapter();
        rvHouseStateActivity.setAdapter(adapter);

        RvDataLoadListener dataLoadListener = new RvDataLoadListener();
        loadLayoutHouseStateActivity.setOnRefreshClickListener(dataLoadListener);
        srlHouseStateActivity.setOnRefreshListener(dataLoadListener);

        adapter.setOnLoadMoreListener(new LoadMore(), rvHouseStateActivity);
    }

    /**
     * @param mode 0 刷新，1 加载更多
     */
    private void loadData(int mode) {
        // Refresh always asks for page 1, whatever currentPage is.
        int page = mode == 1 ? currentPage + 1 : 1;
        String request = HttpParamUtil.parseRequestBean("userId", userId, "pageRow", "10", "pageNum", page + "");
        LogUtils.w("楼盘动态:"+request);
        postJson("http://www.service-host.example/agentApp/SELECT_RECORD", request, new DataCallback(mode, page));
    }

    private class LoadMore implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // Stops any pull-to-refresh spinner so that both indicators are not shown at once.
            srlHouseStateActivity.setRefreshing(false);
            loadData(1);
        }
    }

    private class DataCallback implements HttpCallBack {
        /**
         * The mode and page are captured per request, so each reply is applied with the values it
         * was sent with.
         */
        private int mode;
        private int page;

        public DataCallback(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String content) {
            LogUtils.w("获取动态信息：" + content);
            HouseStateBean entity = GsonUtil.fromJson(content, HouseStateBean.class);
            // A rejected reply is handled as a failure, which keeps the current list.
            if (!OkHttpUtils.checkResponse(content)) {
                onFailed(null);
                return;
            }

            // Mode 0 replaces the list and mode 1 appends to it.
            if (mode == 0)
                adapter.setNewData(entity.returnData.list);
            else
                adapter.addData(entity.returnData.list);

            srlHouseStateActivity.setRefreshing(false);
            srlHouseStateActivity.setEnabled(true);

            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();

            // Empty data after a successful reply shows the no-data state instead of the list.
            if (adapter.getData().size() == 0)
                loadLayoutHouseStateActivity.showNullData(null);
            else
                loadLayoutHouseStateActivity.showLoadSuccess();

            // A page with fewer than 10 items, or no list, marks the end so that no further
            // load-more is triggered.
            if (entity.returnData.list == null || entity.returnData.list.size() < 10) {
                adapter.loadMoreEnd();
            }
            currentPage = page;
        }

        @Override
        public void onFailed(Throwable t) {
            int size = adapter.getData().size();
            srlHouseStateActivity.setRefreshing(false);
            srlHouseStateActivity.setEnabled(true);

            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            // The failure screen is shown only when nothing has been loaded yet; otherwise the
            // existing list stays visible.
            if (size == 0)
                loadLayoutHouseStateActivity.showLoadFailed(null);
            else
                loadLayoutHouseStateActivity.showLoadSuccess();
        }
    }

    private class RvDataLoadListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is switched off during a pull refresh and switched back on in either
            // callback.
            adapter.setEnableLoadMore(false);
            loadData(0);
        }

        @Override
        public void onRefreshClick() {
            // Retry from the LoadLayout error or empty state shows the loading view first, then
            // reloads page 1.
            loadLayoutHouseStateActivity.showLoading(null);
            loadData(0);
        }
    }
}
