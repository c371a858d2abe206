/*
 * Fetches reservation records page by page from the GET_RESERVATION endpoint for the user id kept
 * in preferences, and lists them in a RecyclerView with pull-to-refresh, load-more and a tappable
 * empty view. init wires the refresh, load-more and empty-view handlers. Each of them calls
 * getData with loadType 0 to replace the list or 1 to append the next page. The shared page field
 * is reset to 1 before every reload, sent as pageNum, and advanced by setData after a non-empty
 * page arrives. Each non-empty response also registers the adapter's call and report callbacks,
 * which hand off to ActivityUtil.toCall or NewReportActivity.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.adapter.MyReservationAdapter;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.Interface;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.ReservationBean;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.connector.IOnSixStringListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReservationActivity extends BaseActivity {

    /**
     * Read once in onCreate; when the preference is absent it is the empty string, which is still
     * sent as agentId.
     */
    String userId;
    /**
     * Next page number to request, starting at 1. Every reload path and onResume reset it to 1,
     * and setData increments it once per non-empty response.
     */
    int page = 1;

    MyReservationAdapter myReservationAdapter;
    @BindView(R.id.iv_my_reservation_back)
    ImageView ivMyReservationBack;
    @BindView(R.id.rv_my_reservation)
    RecyclerView rvMyReservation;
    @BindView(R.id.srl_myReservation)
    SwipeRefreshLayout srlMyReservation;
    @BindView(R.id.ll_myReservation_null)
    LinearLayout llMyReservationNull;

    /**
     * Starts the screen with no extras; everything it shows is loaded from the network using the
     * stored user id.
     */
    public static void openMyReservationActivity(Activity activity) {
        Intent intent = new Intent(activity, MyReservationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reservation);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);

        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");

        // The adapter must exist before init, which attaches listeners to it and sets it on the
        // RecyclerView.
        myReservationAdapter = new MyReservationAdapter();
        init();
    }

    /**
     * Empty view installed on the adapter after a non-100 return code or a failed request; tapping
     * it retries from page 1.
     */
    private View notDataView;
    private void init() {

        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvMyReservation.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                // Load-more is switched off during the retry so that a scroll cannot request a
                // further page while page 1 reloads; a successful full reload turns it back on.
                myReservationAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });

        rvMyReservation.setLayoutManager(new LinearLayoutManager(this));
        // Shows the spinner for the first load started at the end of init; both getData callbacks
        // turn it off.
        srlMyReservation.setRefreshing(true);
        srlMyReservation.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(0);
            }
        });
        // Passing the RecyclerView lets the adapter fire this when the list is scrolled to its
        // end; loadType 1 appends instead of replacing.
        myReservationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, rvMyReservation);

        rvMyReservation.setAdapter(myReservationAdapter);

        // First load; onResume, which runs after onCreate, starts another page-1 load as well.
        getData(0);
    }
    private void getData(final int loadType) {
        Map<String, String> map = new HashMap<>();
        map.put("agentId", userId);
        map.put("type", "1");
        map.put("pageNum", page + "");
        // Captured when the request is sent, so the success handler works from the page this
        // response answers even if a refresh or onResume changed page in the meantime.
        final int requestPage = page;
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.GET_RESERVATION, params, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlMyReservation.setRefreshing(false);
                LogUtils.d("预约列表成功：" + result);
                ReservationBean reservationBean = new Gson().fromJson(result, ReservationBean.class);
                // Only returnCode "100" counts as success; any other code installs the retry empty
                // view and ends load-more.
                if (reservationBean.returnCode.equals("100")) {
                    // On a full reload a null or empty list hides the RecyclerView; an empty
                    // load-more page ends load-more. Page is not advanced, so a retry asks for the
                    // same page.
                    if (reservationBean.returnData.list == null || reservationBean.returnData.list.size() == 0) {
                        if (loadType != 0) {
                            myReservationAdapter.loadMoreEnd();
                        } else {
                            llMyReservationNull.setVisibility(View.VISIBLE);
                            rvMyReservation.setVisibility(View.GONE);
                        }
                    } else {
                        llMyReservationNull.setVisibility(View.GONE);
                        rvMyReservation.setVisibility(View.VISIBLE);
                        // Restores page to the requested number before setData increments it; for
                        // example, a response to pageNum 2 leaves page at 3 for the next
                        // load-more.
                        page = requestPage;

                        if (loadType == 0) {
                            setData(true, reservationBean.returnData.list);
                            // Re-enables load-more after a full reload, because the empty-view
                            // retry disables it before reloading.
                            myReservationAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, reservationBean.returnData.list);
                        }
                        // The call and report callbacks are registered only once the list has
                        // data.
                        myReservationAdapter.toCall(new ToCallCallBack());
                        myReservationAdapter.toReport(new ToReportCallBack());
                    }
                } else {
                    myReservationAdapter.setEmptyView(notDataView);
                    myReservationAdapter.setEnableLoadMore(true);
                    myReservationAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onFailed(Throwable ex) {
                srlMyReservation.setRefreshing(false);
                myReservationAdapter.setEmptyView(notDataView);
                myReservationAdapter.setEnableLoadMore(true);
                // A failed page load marks the load-more footer as failed, while a failed full
                // reload just ends load-more.
                if (loadType != 0) {
                    myReservationAdapter.loadMoreFail();
                } else {
                    myReservationAdapter.loadMoreEnd();
                }
                LogUtils.d("预约列表失败：" + ex);
            }
        });

    }
    /**
     * Advances page, then either replaces the adapter data on refresh or appends it when
     * non-empty, with a null list counting as size 0. More than 10 items keeps load-more open and
     * 10 or fewer ends it: for example, 12 items give loadMoreComplete and 10 give loadMoreEnd.
     */
    private void setData(boolean isRefresh, List<ReservationBean.ReturnDataBean.ListBean> data) {
        this.page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            myReservationAdapter.setNewData(data);
        } else {
            if (size > 0) {
                myReservationAdapter.addData(data);
            }
        }
        if (size > 10) {
            myReservationAdapter.loadMoreComplete();
        } else {
            myReservationAdapter.loadMoreEnd();
        }
    }

    /**
     * Receives six strings from the adapter's report action and passes them unchanged, in the same
     * order, to NewReportActivity.openNewReportActivity.
     */
    private class ToReportCallBack implements IOnSixStringListener {

        @Override
        public void clickStrings(String type, String phoneText, String buildingName, String buildingId, String roomEntire, String userId01) {
            NewReportActivity.openNewReportActivity(MyReservationActivity.this, type,phoneText, buildingName, buildingId, roomEntire, userId01);
        }
    }

    /**
     * Ignores the position and passes the number string to ActivityUtil.toCall.
     */
    private class ToCallCallBack implements IOnItemClickListener {

        @Override
        public void Click(int poistion, String num) {
            ActivityUtil.toCall(num, MyReservationActivity.this);
        }
    }

    /**
     * Bound to the back icon; the switch has a single case, which closes the screen.
     */
    @OnClick(R.id.iv_my_reservation_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_reservation_back:
                finish();
                break;
        }
    }

    /**
     * Reloads from page 1 each time the screen comes to the foreground, so the list matches the
     * server after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData(0);
    }
}
