/*
 * Lists second-hand house viewing records in a swipe-refreshable list with load-more paging.
 * initView wires the adapter and the refresh and load-more listeners into ListLoadLayout, shows
 * the loading state and requests page 1. getData posts fixed filters plus a page number.
 * GetSecondTakeLookRecord writes two totals to the header and passes the page to RecyclerViewUtil,
 * whose result becomes countPage for the next load-more. Tapping a record's chat icon checks login
 * before opening a chat with its broker, and tapping its phone icon starts a call.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.LoginActivity;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.listing.adapter.SecondTakeLookRecordAdapter;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.TakeLookRecordBean;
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
 * 带看记录
 */
public class SecondTakeLookRecordActivity extends BaseActivity {
    @BindView(R.id.load_SecondTakeLookRecordActivity)
    ListLoadLayout loadLayout;
    @BindView(R.id.tv_recent_SecondTakeLookRecordActivity)
    TextView tvRecent;
    @BindView(R.id.tv_count_SecondTakeLookRecordActivity)
    TextView tvCount;
    /**
     * Holds what RecyclerViewUtil.onSuccess returned for the last successful load; getData adds
     * one to it to choose the next page.
     */
    private int countPage;
    private SecondTakeLookRecordAdapter adapter;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SecondTakeLookRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_take_look_record);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        adapter = new SecondTakeLookRecordAdapter();
        loadLayout.getRv().setAdapter(adapter);
        RecyclerView rv = loadLayout.getRv();
        loadLayout.getSrl().setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        loadLayout.setAdapter(adapter);
        loadLayout.showLoading(null);
        getData(0);
    }

    private void getData(int mode) {
        int page;
        // Mode 0 always restarts at page 1; any other mode asks for the next page, for example
        // countPage 2 gives page 3.
        if (mode == 0) page = 1;
        else page = 1 + countPage;
        Map<String, String> param = new HashMap<>();
        // status, houseType and the recent flag are sent unchanged on every request; only pageNum
        // varies.
        param.put("status", "3");
        param.put("houseType", "2");//二手房
        param.put("jinqiri", "1");//近期
        param.put("pageNum", page + "");
        String json = HttpParamUtil.parseRequestBean(param);
        LogUtils.d("带看记录上传数据" + json);
        // mode and page travel with the callback, so the response is applied as a reload or an
        // append for the page it asked for.
        postJson("http://www.api-host.example/agentApp/selectByStationingOrManager", json, new GetSecondTakeLookRecord(mode, page));
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is switched off while page 1 reloads, so an append cannot start during the
            // reload.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            // Unlike a swipe, a retry click shows the loading state again before requesting page
            // 1.
            loadLayout.showLoading(null);
            getData(0);
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Swipe refresh is disabled while the next page loads, the mirror of what onRefresh
            // does.
            loadLayout.getSrl().setEnabled(false);
            getData(1);
        }
    }

    private class GetSecondTakeLookRecord implements HttpCallBack {
        private int mode;
        private int page;

        public GetSecondTakeLookRecord(int type, int page) {
            this.mode = type;
            this.page = page;
        }

        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取带看记录：" + s);
            TakeLookRecordBean bean = new Gson().fromJson(s, TakeLookRecordBean.class);
            // On a rejected reply onFailed is called with null, so the list gets the same failure
            // handling as a network error.
            if (!OkHttpUtils.checkResponse(s, getBaseActivity())) {
                onFailed(null);
                return;
            }
            List<TakeLookRecordBean.ReturnDataBean.ListBean> list = bean.returnData.list;
            tvRecent.setText(bean.returnData.totalCount);
            tvCount.setText(bean.returnData.totalZongCount);
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, mode, page);
            // The click listener is set again after every successful load, replacing the previous
            // one.
            adapter.setOnItemChildClickListener(new ItemChild());
        }

        @Override
        public void onFailed(Throwable e) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, mode);
            LogUtils.d("获取带看记录：" + e);
        }
    }

    private class ItemChild implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter parameter shadows the field, so the outer field is named explicitly;
            // position indexes the data held there.
            List<TakeLookRecordBean.ReturnDataBean.ListBean> data = SecondTakeLookRecordActivity.this.adapter.getData();
            String tackLookPhone = data.get(position).tackLookPhone;
            String middlemanId = data.get(position).middlemanId;
            String name = data.get(position).tackLookBroker;
            switch (view.getId()) {
                case R.id.iv_chat_SecondTakeLookRecordItem:
                    // Chat first posts a login-status check, and IsLogin then decides whether to
                    // open the chat.
                    postJson(UrlUtil.LOGIN_STATUS, MyUtils.isLogin(), new IsLogin(name, middlemanId));
                    break;
                case R.id.iv_phone_SecondTakeLookRecordItem:
                    ActivityUtil.toCall(tackLookPhone, getBaseActivity());
                    break;
            }
        }
    }

    private class IsLogin implements HttpCallBack {
        /**
         * id receives the record's middlemanId and is passed to the chat screen together with
         * name.
         */
        String name, id;

        public IsLogin(String name, String id) {
            this.name = name;
            this.id = id;
        }

        @Override
        public void onSuccess(String s) {
            // When not logged in, the user is told to log in and sent to the login screen instead
            // of the chat.
            if (OkHttpUtils.isLoginStatus(s, getBaseActivity())) {
                ChatDetailActivity.openActivity(getBaseActivity(), id, name);
            } else {
                App.toast("请前往登录");
                LoginActivity.openActivity(getBaseActivity());
            }
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("获取登录状态失败：" + e);
            App.toast(R.string.service_err);
        }
    }
}
