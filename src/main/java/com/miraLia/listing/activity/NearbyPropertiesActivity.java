/*
 * Lists properties near one house, ten per page, in a swipe-refreshable list with an empty-state
 * view. init wires refresh and load-more to getData and loads the first page. getData posts the
 * house id and the current page field, and its callback either shows the empty view or hands the
 * rows to setData. setData moves page forward after each successful page and compares it with
 * countPage from the response to decide whether more pages exist. Tapping a row opens
 * HouseDetailsActivity for that row's house id.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.listing.adapter.ListingAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyDividerItemDecoration;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.ListingBean;
import com.miraLia.util.connector.IOnStringsListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyPropertiesActivity extends BaseActivity {

    @BindView(R.id.iv_nearby_back)
    ImageView ivNearbyBack;
    @BindView(R.id.ll_nearby_null)
    LinearLayout llNearbyNull;
    @BindView(R.id.rv_nearby_recy)
    RecyclerView rvNearbyRecy;
    @BindView(R.id.srl_nearby)
    SwipeRefreshLayout srlNearby;

    private String houseId;
    private int countPage;
    private ListingAdapter listingAdapter;

    /**
     * The next page number to request. It starts at 1, goes up in setData after every page it
     * handles, and is reset to 1 on swipe refresh.
     */
    private int page = 1;

    public static void openNearbyPropertiesActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, NearbyPropertiesActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_properties);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);

        houseId = getIntent().getStringExtra("houseId");

        init();
    }

    private void init() {
        listingAdapter = new ListingAdapter();
        rvNearbyRecy.setLayoutManager(new LinearLayoutManager(this));
        rvNearbyRecy.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Shows the spinner for the first load, which starts at the end of init. Both onSuccess
        // and onFailed turn it off.
        srlNearby.setRefreshing(true);
        srlNearby.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page must be reset before getData, because getData sends the field as it stands.
                // Load-more stays off until a successful mode-0 response turns it back on.
                page = 1;
                listingAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        listingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, rvNearbyRecy);
        rvNearbyRecy.setAdapter(listingAdapter);
        getData(0);
    }

    private void getData(final int loadMode) {

        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("pageNum", page + "");
        // Ten rows per page matches the size < 10 test in setData, which treats a short page as
        // the last.
        params.put("pageRow", "10");
        String json = HttpParamUtil.parseRequestBean(params);
        LogUtils.d("获取附近：" + json);
        postJson("https://api.agency.example/agentApp/TEN_KILOMETRE_HOUSE_INFO", json, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                LogUtils.d("获取附近成功：" + json);
                srlNearby.setRefreshing(false);
                //解析数据
                ListingBean listingBean = new Gson().fromJson(json, ListingBean.class);
                // Only return code "100" counts as success. Any other code shows the server's
                // message, and only a load-more is marked as failed.
                if (listingBean.getReturnCode().equals("100")) {
                    //判断是否有数据
                    if (listingBean.getReturnData().getList().size() == 0 && loadMode == 0) {
                        //如果为0显示暂无数据图
                        llNearbyNull.setVisibility(View.VISIBLE);
                        //不显示列表
                        rvNearbyRecy.setVisibility(View.GONE);
                    } else {
                        //隐藏暂未数据图
                        llNearbyNull.setVisibility(View.GONE);
                        //显示列表
                        rvNearbyRecy.setVisibility(View.VISIBLE);
                        countPage = listingBean.getReturnData().getTotalPage();
                        if (loadMode == 0) {
                            setData(true, listingBean.getReturnData().getList());
                            // Turns load-more back on after the refresh listener switched it off.
                            listingAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, listingBean.getReturnData().getList());
                        }
                        // The row click listener is attached again after every non-empty response.
                        // Until the first one arrives, no listener is set.
                        listingAdapter.clickItem(new GotoDetailsListener());
                    }
                } else {
                    App.toast(listingBean.getReturnMsg());
                    if (loadMode == 1) {
                        listingAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                LogUtils.d("获取附近失败：" + e);
                srlNearby.setRefreshing(false);
                // A failed first load or refresh leaves the list and the empty view as they were.
                // Only a load-more is marked as failed, so the adapter shows its load-failed
                // footer.
                if (loadMode == 1) {
                    listingAdapter.loadMoreFail();
                }
            }
        });

    }

    //房源详情界面的跳转
    private class GotoDetailsListener implements IOnStringsListener {
        @Override
        public void clickItem(String houseId, String s1) {
            HouseDetailsActivity.openHouseDetailsActivity(NearbyPropertiesActivity.this, houseId);
        }
    }


    /**
     * 将数据添加到列表中
     */
    private void setData(boolean isRefresh, List<ListingBean.ReturnDataBean.ListBean> data) {
        // page goes up even when the list is empty, so the next request asks for the page after
        // the one just handled.
        page++;
        // A null list counts as zero rows, so it is never passed to addData.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            listingAdapter.setNewData(data);
        } else {
            if (size > 0) {
                listingAdapter.addData(data);
            }
        }
        // Loading ends when a page is short or the next page is past the total. With totalPage 3,
        // the third page leaves page at 4, and 4 > 3. With totalPage 1 and a full page of 10, page
        // becomes 2 > 1, which also ends it.
        if (size < 10 || page > countPage) {
            listingAdapter.loadMoreEnd();
        } else {
            listingAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.iv_nearby_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nearby_back:
                finish();
                break;
        }
    }
}
