/*
 * Shows a paged list of news entries for one house, whose id arrives in the HOUSEID extra set by
 * openActivity. initView wires pull-to-refresh, the retry click and load-more to getData, which
 * posts a page request with a GetPropertyNewsList callback holding the mode and page number. On
 * success the parsed list goes to RecyclerViewUtil.onSuccess and its return value becomes
 * countPage; a failed response check and a transport failure both go to RecyclerViewUtil.onFailed.
 * Load-more asks for countPage + 1.
 */
package com.miraLia.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.property.adapter.PropertyNewsListAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.PropertyNewsListBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyNewsListActivity extends BaseActivity {
    private String houseId;

    public static void openActivity(Activity activity, String houseId) {
        Intent intent =new Intent(activity,PropertyNewsListActivity.class);
        // The key must match the one initView reads back.
        intent.putExtra("HOUSEID",houseId);
        activity.startActivity(intent);
    }

    @BindView(R.id.load_PropertyNewsListActivity)
    ListLoadLayout loadLayout;

    private PropertyNewsListAdapter adapter;

    /**
     * Only a successful reply assigns this, so after a failed load-more the next attempt asks for
     * the same page again.
     */
    private int countPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_news_list);
        /*设置状态栏*/
        MyUtils.setStatusBar_text(this);

        // Bound after setContentView so the view exists, and before initView, which uses
        // loadLayout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //接收房盘id
        Intent intent = getIntent();
        // A missing extra gives null, which is put into the request map as is.
        houseId = intent.getStringExtra("HOUSEID");

        adapter = new PropertyNewsListAdapter();

        RecyclerView rv = loadLayout.getRv();
        SwipeRefreshLayout srl = loadLayout.getSrl();

        rv.setAdapter(adapter);
        //设置下拉刷新监听
        srl.setOnRefreshListener(new RefreshListener());
        //设置重新加载监听
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        //设置上拉加载监听
        adapter.setOnLoadMoreListener(new LoadMoreListener(),rv);
        loadLayout.showLoading(null);
        getData(0);
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is turned off so no next-page request runs while page 1 reloads.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            loadLayout.showLoading(null);
            getData(0);
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // Swipe refresh is disabled so a page-1 reload cannot start during this next-page
            // request.
            loadLayout.getSrl().setEnabled(false);
            getData(1);
        }
    }

    // mode 0 loads the first page, any other mode loads the next page
    private void getData(int mode) {

        // Example: countPage 2 with mode 1 requests page 3; mode 0 always requests page 1, and
        // pageRow fixes 10 rows per page.
        int pageNum = 1;
        if (mode != 0){
            pageNum = countPage + 1;
        }
        Map<String, String> map= new HashMap<>();
        map.put("pageNum", pageNum +"");
        map.put("houseId", houseId);
        map.put("pageRow", "10");
        String parm = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("楼盘动态查询" + parm);
        // Posts to a fixed endpoint string rather than a UrlUtil constant; the callback keeps mode
        // and pageNum so the reply is matched to this request.
        postJson("https://www.housing-service.example/agentApp/HOUSEINFO_DETAIL_DYNAMIC", parm, new GetPropertyNewsList(mode, pageNum));
    }

    private class GetPropertyNewsList implements HttpCallBack{
        //模式第一次请求还是上拉加载
        int loadMode;
        //第几页
        int  pageNum;
        public GetPropertyNewsList(int mode, int pageNum) {
            loadMode = mode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("楼盘动态成功：" + result);
            // On a failed check this calls RecyclerViewUtil.onFailed and returns, leaving
            // the list and countPage untouched.
            if (!OkHttpUtils.checkResponse(result)){
                RecyclerViewUtil.onFailed(loadLayout,adapter,loadMode);
                return;
            }
            PropertyNewsListBean propertyNewsListBean = new Gson().fromJson(result, PropertyNewsListBean.class);
            List<PropertyNewsListBean.ReturnDataBean.ListBean> list = propertyNewsListBean.returnData.list;
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);

        }

        @Override
        public void onFailed(Throwable errorString) {
            // Same reset as a failed response check, plus a log line.
            RecyclerViewUtil.onFailed(loadLayout,adapter,loadMode);
            LogUtils.d("楼盘动态失败：" + errorString);
        }
    }
}
