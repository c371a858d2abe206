/*
 * Shows a paged list of second-hand housing records for the logged-in user, with pull-to-refresh,
 * tap-to-retry on the load layout, and load more on scroll. Every request goes through loadData.
 * Its GetSecondState callback replaces or appends rows, switches the load layout between its
 * empty, failed and success states, and advances currentPage, which changes only on success.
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
import com.miraLia.message.adapter.SecondHouseStateAdapter;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.bean.SecondHouseStateBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.LoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;

public class SecondHouseStateActivity extends BaseActivity {
    @BindView(R.id.loadLayout_SystemMessageActivity)
    LoadLayout load;   //空布局
    @BindView(R.id.rv_SystemMessageActivity)
    RecyclerView rvSystemMessageActivity;
    @BindView(R.id.srl_SystemMessageActivity)
    SwipeRefreshLayout srl;
    private SecondHouseStateAdapter adapter;
    private String userId;
    /**
     * Last page number that loaded successfully. Load more asks for the page after it.
     */
    private int currentPage;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SecondHouseStateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_house_state);
        MyUtils.setStatusBar_text(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initData() {
        // With no logged-in user, initView returns before creating the adapter, so no loading view
        // is shown and no request is sent.
        if (adapter == null) return;
        load.showLoading(null);
        loadData(0);
    }

    /**
     * State 0 restarts from page 1, and state 1 asks for currentPage + 1. For example, after pages
     * 1 and 2 have loaded, currentPage is 2 and load more requests page 3, with ten rows per page.
     */
    private void loadData(int state) {
        int i = 1;
        if (state == 1) {
            i = currentPage + 1;
        }
        String param = HttpParamUtil.parseRequestBean("pageRow", "10", "pageNum", i + "", "userId", userId);
        LogUtils.w("获取二手房动态json:" + param);
        postJson("http://www.service-host.example/agentApp/SELECT_SECOND_RECORD", param, new GetSecondState(state, i));
    }

    private void initView() {
        LoginBean userInfo = MyUtils.getUserInfo();
        if (userInfo == null) return;
        userId = userInfo.returnData.userId;
        adapter = new SecondHouseStateAdapter();
        rvSystemMessageActivity.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rvSystemMessageActivity.setAdapter(adapter);
        load.setOnRefreshClickListener(new RefreshListener());
        srl.setOnRefreshListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(1);
            }
        }, rvSystemMessageActivity);
    }

    private class GetSecondState implements HttpCallBack {
        private int mode;  //网络访问模式 0 刷新 1加载更多
        private int page;

        public GetSecondState(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取二手房动态成功：" + result);
            // The refresh and load-more indicators are reset before the body is checked, so a
            // rejected response still leaves the UI idle.
            srl.setRefreshing(false);
            srl.setEnabled(true);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            SecondHouseStateBean secondHouseStateBean = GsonUtil.fromJson(result, SecondHouseStateBean.class);
            if (!OkHttpUtils.checkResponse(result)) {
                onFailed(null);
                return;
            }
            if (mode == 0)
                adapter.setNewData(secondHouseStateBean.returnData.list);
            else
                adapter.addData(secondHouseStateBean.returnData.list);

            // Checked after the data change, so a refresh that returns no rows shows the empty
            // layout, while an empty load-more page keeps the earlier rows visible.
            if (adapter.getData().size() == 0)
                load.showNullData(null);
            else
                load.showLoadSuccess();
            // A short page means there is nothing more to fetch. For example, 7 rows is below 10,
            // so the adapter shows its end state and stops asking.
            if (secondHouseStateBean.returnData.list == null || secondHouseStateBean.returnData.list.size() < 10)
                adapter.loadMoreEnd();
            // Set only on success, so a failed load more requests the same page again.
            currentPage = page;
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("获取二手房动态失败：" + e);
            int size = adapter.getData().size();
            srl.setRefreshing(false);
            srl.setEnabled(true);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            // After a failure, rows already shown stay visible. Only an empty list switches to the
            // failed layout.
            if (size == 0)
                load.showLoadFailed(null);
            else
                load.showLoadSuccess();
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load more is off during a pull refresh so that an append cannot land on data being
            // replaced. Both callback paths turn it back on.
            adapter.setEnableLoadMore(false);
            loadData(0);
        }

        @Override
        public void onRefreshClick() {
            load.showLoading(null);
            loadData(0);
        }
    }
}
