/*
 * Shows a paged list of the signed-in user's listings and sends taps on each row to a detail,
 * post-news or news-list screen. init wires pull-to-refresh, the retry click and adapter load-more
 * to getData, which builds a page request and posts it with a GetPropertyManagerList callback. The
 * callback parses the reply, hands the list to RecyclerViewUtil.onSuccess and stores the returned
 * value in countPage, the one piece of state shared between requests. Load-more asks for countPage
 * + 1, so only a successful reply moves the next page forward.
 */
package com.miraLia.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.property.adapter.PropertyAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyDividerItemDecoration;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.ListingBean;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyManageActivity extends BaseActivity {

    /**
     * Starts this screen with no extras; the user id is read later from MyUtils.getUserInfo().
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PropertyManageActivity.class));
    }

    @BindView(R.id.load_PropertyManageActivity)
    ListLoadLayout loadLayout;
    private PropertyAdapter adapter;

    /**
     * Holds what RecyclerViewUtil.onSuccess returned after the latest successful load; getData
     * adds one for load-more, and failures leave it unchanged.
     */
    private int countPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_manage);
        // Binding must follow setContentView so the view exists, and come before init, which uses
        // loadLayout at once.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        /*设置沉浸式状态栏*/
        init();
    }

    private void init() {
        adapter = new PropertyAdapter();
        RecyclerView rv = loadLayout.getRv();
        SwipeRefreshLayout srl = loadLayout.getSrl();
        // The user id is read once here and captured by each listener, so later changes to the
        // stored user are not seen by refresh or load-more.
        LoginBean userInfo = MyUtils.getUserInfo();
        srl.setOnRefreshListener(new RefreshListener(userInfo.returnData.userId));//设置下拉刷新监听
        loadLayout.setOnRefreshClickListener(new RefreshListener(userInfo.returnData.userId));//设置重新加载监听
        adapter.setOnLoadMoreListener(new LoadMoreListener(userInfo.returnData.userId), rv);       //设置上拉加载监听
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getBaseActivity(), 1);
        loadLayout.getRv().setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        loadLayout.getRv().addItemDecoration(decoration);
        loadLayout.getRv().setAdapter(adapter);
        // Shows the full loading state, then requests page 1 (mode 0).
        loadLayout.showLoading(null);
        getData(0,userInfo.returnData.userId);
    }

    /**
     * One class serves both the swipe gesture and the retry click; both reload page 1, but only
     * the retry click shows the full loading view, since the swipe shows its own spinner.
     */
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        String userId;
        public RefreshListener(String userId){
            this.userId = userId;
        }
        @Override
        public void onRefresh() {
            // Turning off load-more first keeps a next-page request from starting while page 1 is
            // being reloaded.
            adapter.setEnableLoadMore(false);
            getData(0,userId);
        }

        @Override
        public void onRefreshClick() {
            loadLayout.showLoading(null);
            getData(0,userId);
        }
    }
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        String userId;
        public LoadMoreListener(String userId){
            this.userId = userId;
        }
        @Override
        public void onLoadMoreRequested() {
            // Disabling swipe refresh keeps a page-1 reload from starting while this next-page
            // request runs.
            loadLayout.getSrl().setEnabled(false);
            getData(1,userId);
        }
    }
    /**
     * The adapter parameter shadows the field, hence the qualified
     * PropertyManageActivity.this.adapter; a tapped child whose id is not listed does nothing.
     */
    private class ItemChild implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Both values come from the row at the tapped position.
            String houseId = PropertyManageActivity.this.adapter.getData().get(position).getHouseId();
            String houseName = PropertyManageActivity.this.adapter.getData().get(position).getTitle();
            switch (view.getId()){
                case R.id.linearLayout_item:
                    //跳转到相应的楼盘详情
                    NewEnterListingActivity.openActivity(PropertyManageActivity.this.getBaseActivity(), houseName, houseId);
                    break;
                case R.id.tv_post_news_OrderManageItem:
                    PostNewsActivity.openActivity(PropertyManageActivity.this.getBaseActivity(), houseId);
                    break;
                case R.id.tv_look_news_OrderManageItem:
                    PropertyNewsListActivity.openActivity(PropertyManageActivity.this.getBaseActivity(), houseId);
                    break;
            }
        }
    }
    // mode 0 loads the first page, any other mode loads the next page
    private void getData(int mode,String userId){

        // Example: countPage 3 with mode 1 gives page 4; mode 0 sends 1 whatever countPage holds.
        int page = 1;
        if (mode != 0){
            page = countPage + 1;
        }

        Map<String, String> map= new HashMap<>();
        map.put("pageNum", page+"");
        // The same user id is sent under both keys; pageRow asks for 10 rows per page.
        map.put("homeCourtId", userId);
        map.put("userId", userId);
        map.put("pageRow", "10");

        String parm = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("楼盘管理查询" + parm);

        // The callback keeps mode and page so the reply is handled against the request that made
        // it, not against countPage at reply time.
        postJson(UrlUtil.GET_LISTING, parm, new GetPropertyManagerList(mode,page));
    }
    private class GetPropertyManagerList implements HttpCallBack{

        private int mode;
        private int page;

        public GetPropertyManagerList(int mode,int page){
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取楼盘管理成功："+ result);

            // A reply that fails the check goes through onFailed with a null error, so both
            // failure paths reset the list the same way and the log shows null.
            if(!OkHttpUtils.checkResponse(result)){
                onFailed(null);
                return;
            }

            List<ListingBean.ReturnDataBean.ListBean> list
                    = new Gson().fromJson(result, ListingBean.class).getReturnData().getList();

            // The item click listener is set again after every successful load.
            countPage = RecyclerViewUtil.onSuccess(loadLayout,adapter,list,mode,page);
            //告诉adapter当点击了某个item是执行什么操作
            adapter.setOnItemChildClickListener(new ItemChild());
        }

        @Override
        public void onFailed(Throwable errorString) {
            RecyclerViewUtil.onFailed(loadLayout,adapter,mode);
            LogUtils.d("获取楼盘管理库存列表失败："+ errorString);
        }
    }
}
