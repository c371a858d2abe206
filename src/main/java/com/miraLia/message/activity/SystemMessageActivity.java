/*
 * Shows a paged list of system push messages with pull-to-refresh, a retry tap on the load layout,
 * and load more on scroll. One RvDataLoadListener receives all three events and calls loadData.
 * Each request's DataCallback replaces or appends rows, resets the indicators, picks the empty,
 * failed or success layout, and records the page. currentPage is the only state shared between
 * requests and changes only on success.
 */
package com.miraLia.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.message.adapter.SystemMessageAdapter;
import com.miraLia.util.DataLoadListener;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.SystemMsgItemBean;
import com.miraLia.util.customview.loadlayout.LoadLayout;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

public class SystemMessageActivity extends BaseActivity {

    private SystemMessageAdapter adapter;
    @BindView(R.id.loadLayout_SystemMessageActivity)
    LoadLayout loadLayout;
    @BindView(R.id.srl_SystemMessageActivity)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_SystemMessageActivity)
    RecyclerView rv;
    /**
     * Kept so that onDestroy can release the view fields bound in onCreate.
     */
    private Unbinder bind;
    private int currentPage;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SystemMessageActivity.class));
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        // Starting an activity from a context that is not an activity needs the new-task flag, or
        // the start fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        bind = ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initView();
        initData();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter();
        rv.setAdapter(adapter);
        RvDataLoadListener rvDataLoadListener = new RvDataLoadListener();
        loadLayout.setOnRefreshClickListener(rvDataLoadListener);
        srl.setOnRefreshListener(rvDataLoadListener);
        adapter.setOnLoadMoreListener(rvDataLoadListener, rv);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    private void initData() {
        loadLayout.showLoading(null);
        loadData(0);
    }

    // mode: 0 refresh, 1 load more
    private void loadData(int mode) {
        // Mode 0 asks for page 1, and mode 1 asks for currentPage + 1, so page 4 follows three
        // loaded pages. Ten rows per page and type 2 are sent.
        int page = 1;
        if (mode == 1) {
            page = currentPage + 1;
        }
        String param = HttpParamUtil.parseRequestBean("pageRow", "10", "pageNum", page + "", "type", "2");
        LogUtils.w("获取系统消息json:" + param);
        postJson("http://www.service-host.example/agentApp/SELECT_PUSH_RECORD", param, new DataCallback(mode, page));
    }


    private class RvDataLoadListener implements DataLoadListener {

        @Override
        public void onLoadMoreRequested() {
            // Clears any pull-refresh spinner while the list loads more.
            srl.setRefreshing(false);
            loadData(1);
        }

        @Override
        public void onRefresh() {
            // Load more is disabled during a refresh so that an append cannot land on data being
            // replaced. DataCallback re-enables it on success or failure.
            adapter.setEnableLoadMore(false);
            loadData(0);
        }

        @Override
        public void onRefreshClick() {
            loadLayout.showLoading(null);
            // Shares the refresh path, so a retry tap also resets paging to page 1.
            onRefresh();
        }
    }

    private class DataCallback implements HttpCallBack {
        private int mode;
        private int pager;

        public DataCallback(int mode, int page) {
            this.mode = mode;
            pager = page;
        }

        @Override
        public void onSuccess(String s) {
            LogUtils.w("获取系统消息结果：" + s);
            SystemMsgItemBean bean = GsonUtil.fromJson(s, SystemMsgItemBean.class);
            // A failed check goes through onFailed, which resets the indicators and keeps any rows
            // already shown.
            if (!OkHttpUtils.checkResponse(s)) {
                onFailed(null);
                return;
            }
            if (mode == 0) {
                adapter.setNewData(bean.returnData.list);
            } else {
                adapter.addData(bean.returnData.list);
            }
            srl.setRefreshing(false);
            srl.setEnabled(true);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            // A refresh returning no rows shows the empty layout, while an empty load-more page
            // leaves the earlier rows showing.
            if (adapter.getData().size() == 0) {
                loadLayout.showNullData(null);
            } else {
                loadLayout.showLoadSuccess();
            }
            // Fewer than 10 rows, such as 3, means the last page was reached, so the adapter stops
            // requesting more.
            if (bean.returnData.list == null || bean.returnData.list.size() < 10) {
                adapter.loadMoreEnd();
            }
            // Updated only here, so after a failed load more the same page is requested again.
            currentPage = pager;
        }

        @Override
        public void onFailed(Throwable e) {
            int size = adapter.getData().size();
            srl.setRefreshing(false);
            srl.setEnabled(true);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            if (size == 0) {
                loadLayout.showLoadFailed(null);
            } else {
                loadLayout.showLoadSuccess();
            }
        }
    }
}
