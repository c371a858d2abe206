/*
 * Lists the floor plans of one housing project, with a grid of room-count filters above a paged
 * list. onCreate reads the house id, and getData builds both adapters, the empty view and the
 * refresh and load-more listeners before firing getNum and getList. getNum loads the filter chips
 * and makes a chip tap set roomValue and reload page one. getList sends houseId, page and
 * roomValue and passes the result to setData, which replaces or appends rows and advances page.
 * Pull-to-refresh clears the filter and repeats both requests, so page and roomValue are the
 * shared state that each path resets or reads.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.listing.adapter.DetailsTypeMoreAdapter;
import com.miraLia.listing.adapter.DetailsTypeMoreNumAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.DetailsTypeMoreListBean;
import com.miraLia.util.bean.DetailsTypeMoreNumBean;
import com.miraLia.util.connector.IOnViewStringListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  楼盘户型
 */
public class HouseDetailsTypeActivity extends BaseActivity {
    @BindView(R.id.details_type_more_back)
    ImageView detailsTypeMoreBack;
    @BindView(R.id.rv_type_more_num)
    RecyclerView rvTypeMoreNum;
    @BindView(R.id.rv_type_more_list)
    RecyclerView rvTypeMoreList;
    @BindView(R.id.srl_details_type_more_refresh)
    SwipeRefreshLayout srlDetailsTypeMoreRefresh;
    private String houseId;
    /**
     * Shown in the list only after getList fails; tapping it reloads the first page.
     */
    private View notDataView;//没数据时显示
    DetailsTypeMoreNumAdapter detailsTypeMoreNumAdapter;
    DetailsTypeMoreAdapter detailsTypeMoreAdapter;
    /**
     * An empty string means no room filter; it is sent as "room" on every list request.
     */
    private String roomValue = "";
    /**
     * Number of the next page to fetch. setData increments it after each successful response, and
     * each full reload first sets it back to 1.
     */
    private int page = 1;

    public static void openDetailsTypeMoreActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, HouseDetailsTypeActivity.class);
        // The key "house_id" is the one onCreate reads.
        intent.putExtra("house_id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_details_type);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        houseId = getIntent().getStringExtra("house_id");
        getData();
    }

    /**
     * 请求数据
     */
    private void getData() {
        //户型个数列表
        detailsTypeMoreNumAdapter = new DetailsTypeMoreNumAdapter();
        // Four filter chips per row.
        rvTypeMoreNum.setLayoutManager(new GridLayoutManager(this, 4));
        //户型信息列表
        detailsTypeMoreAdapter = new DetailsTypeMoreAdapter();
        rvTypeMoreList.setLayoutManager(new LinearLayoutManager(HouseDetailsTypeActivity.this));
        // 初始化空布局
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvTypeMoreList.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view keeps the current roomValue, unlike
                // pull-to-refresh, and reloads only the list, not the chips.
                page = 1;
                // Load more is turned off on both adapters during a reload, so no load-more
                // request starts while page is being reset.
                detailsTypeMoreAdapter.setEnableLoadMore(false);
                detailsTypeMoreNumAdapter.setEnableLoadMore(false);
                getList(0);
            }
        });
        // The spinner starts on so the first load looks like a refresh; the list request's
        // handlers turn it off.
        srlDetailsTypeMoreRefresh.setRefreshing(true);
        srlDetailsTypeMoreRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing roomValue drops the current filter, and getNum below moves the
                // highlight back to the chip at position 0.
                roomValue = "";
                detailsTypeMoreAdapter.setEnableLoadMore(false);
                detailsTypeMoreNumAdapter.setEnableLoadMore(false);
                getNum(0);
                getList(0);
            }
        });
        // 设置加载更多监听
        detailsTypeMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Tag 1 makes setData append to the current rows at the current page instead of
                // replacing them.
                getList(1);
            }
        }, rvTypeMoreList);
        rvTypeMoreNum.setAdapter(detailsTypeMoreNumAdapter);
        rvTypeMoreList.setAdapter(detailsTypeMoreAdapter);
        //获取户型个数
        getNum(0);
        //获取户型列表
        getList(0);
    }


    /**
     * 获取户型个数
     */
    private void getNum(int tag) {
        showNoCancelDialog(R.string.get_date);
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_LISTING_TYPE_COUNT, params, new HttpCallBack() {
            @Override
            public void onSuccess(String jsonStr) {
                DetailsTypeMoreNumBean detailsTypeMoreNumBean = new Gson().fromJson(jsonStr, DetailsTypeMoreNumBean.class);
                if (detailsTypeMoreNumBean.getReturnCode().equals("100")) {
                    hideNoCancelDialog();
                    // Only tag 0 replaces the chip data; every caller here passes 0.
                    if (tag == 0) {
                        detailsTypeMoreNumAdapter.setNewData(detailsTypeMoreNumBean.getReturnData());
                    }

                    // The first chip is highlighted again after each successful load, which
                    // matches the cleared filter after a refresh.
                    detailsTypeMoreNumAdapter.setPosition(0);
                    // The chip click handler is set after each successful load. A tap stores the
                    // chip's string as roomValue and reloads page one with that filter, leaving
                    // the chips themselves unchanged.
                    detailsTypeMoreNumAdapter.clickItem(new IOnViewStringListener() {
                        @Override
                        public void clickView(View v, int position, String viewString) {
                            detailsTypeMoreNumAdapter.setPosition(position);
                            roomValue = viewString;
                            page = 1;
                            getList(0);
                        }
                    });
                } else {
                    hideNoCancelDialog();
                    Toast.makeText(HouseDetailsTypeActivity.this, "" + detailsTypeMoreNumBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                //请求失败
                detailsTypeMoreAdapter.setEnableLoadMore(true);
                srlDetailsTypeMoreRefresh.setRefreshing(false);
                detailsTypeMoreAdapter.loadMoreEnd();
                App.toast(R.string.service_err);
                LogUtils.w("获取个数失败：" + ex);
            }
        });
    }


    private void getList(int tag) {
        showNoCancelDialog(R.string.get_date);
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("pageNum", page + "");
        map.put("room", roomValue);
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_LISTING_TYPE_LIST, params, new HttpCallBack() {
            @Override
            public void onSuccess(String jsonStr) {
                LogUtils.w("获取户型列表成功:" + jsonStr);
                DetailsTypeMoreListBean detailsTypeMoreListBean = new Gson().fromJson(jsonStr, DetailsTypeMoreListBean.class);
                if (detailsTypeMoreListBean.getReturnCode().equals("100")) {
                    hideNoCancelDialog();
                    // Tag 0 is a full reload: rows are replaced, load more is turned back on and
                    // the spinner stops. Tag 1 only appends.
                    if (tag == 0) {
                        setData(true, detailsTypeMoreListBean.getReturnData().getList());
                        detailsTypeMoreAdapter.setEnableLoadMore(true);
                        srlDetailsTypeMoreRefresh.setRefreshing(false);
                    } else {
                        setData(false, detailsTypeMoreListBean.getReturnData().getList());
                    }
                } else {
                    hideNoCancelDialog();
                    detailsTypeMoreAdapter.setEnableLoadMore(true);
                    srlDetailsTypeMoreRefresh.setRefreshing(false);
                    // A code other than "100" marks the current load-more attempt as failed and
                    // leaves the rows unchanged.
                    detailsTypeMoreAdapter.loadMoreFail();
                    Toast.makeText(HouseDetailsTypeActivity.this, "" + detailsTypeMoreListBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                //请求失败，显示空布局
                detailsTypeMoreAdapter.setEmptyView(notDataView);
                detailsTypeMoreAdapter.setEnableLoadMore(true);
                srlDetailsTypeMoreRefresh.setRefreshing(false);
                detailsTypeMoreAdapter.loadMoreFail();
                App.toast(R.string.service_err);
                LogUtils.w("获取户型列表失败：" + ex);
            }
        });
    }


    /**
     * 给适配器赋值。
     *
     * @param isRefresh true-刷新（替换数据），false-加载更多（追加数据）
     * @param data      数据
     */
    private void setData(boolean isRefresh, List<DetailsTypeMoreListBean.ReturnDataBean.ListBean> data) {
        // page advances even when the reply is empty, so after page 1 loads, the next load more
        // asks for page 2.
        page++;
        // A null list counts as zero rows; on refresh, setNewData still receives that null list.
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            detailsTypeMoreAdapter.setNewData(data);
        } else {
            if (size > 0) {
                detailsTypeMoreAdapter.addData(data);
            }
        }
        // The page size is taken as 10. A reply of 7 rows ends load more, while exactly 10 rows
        // allows another request, which may then return 0 rows and end it.
        if (size < 10) {
            detailsTypeMoreAdapter.loadMoreEnd();//不足一页，没有更多数据
        } else {
            detailsTypeMoreAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.details_type_more_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_type_more_back:
                finish();
                break;
            default:
                break;
        }
    }
}
