/*
 * Lists reservation records page by page in a RecyclerView with pull-to-refresh and load-more, and
 * lets the agent reserve a listed customer. On each onResume the fragment reads an optional search
 * term from the arguments and runs init. init wires the empty-state view, the refresh and
 * load-more listeners and the adapter, then requests page 1. On each reply, getData either
 * replaces the list (type 0) or appends to it, and setData advances the shared page counter.
 * Tapping an item posts a reservation for that id with the stored agent id, and a successful reply
 * reloads page 1.
 */
package com.miraLia.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.customer.adapter.ReservationAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.RecorderBean;
import com.miraLia.util.bean.ReservationBean;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservationFragment extends BaseFragment {

    @BindView(R.id.ll_reservation_data_null)
    LinearLayout llReservationDataNull;
    @BindView(R.id.rv_reservation)
    RecyclerView rvReservation;
    @BindView(R.id.srl_reservation)
    SwipeRefreshLayout srlReservation;

    /**
     * Created in each onCreateView; init attaches it to the RecyclerView, and each page reply
     * feeds it.
     */
    ReservationAdapter reservationAdapter;
    Unbinder unbinder;

    /**
     * Next page number to request. It is reset to 1 before each reload and incremented by setData
     * after each non-empty page.
     */
    int page = 1;
    private View notDataView;
    /**
     * Search term from the arguments, sent as both userName and userPhone; it stays null when no
     * arguments are set.
     */
    String select;
    /**
     * Current user's id from preferences, or an empty string when none is stored; it is sent with
     * each reservation request.
     */
    String agentId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation, null);
        unbinder = ButterKnife.bind(this, view);
        reservationAdapter = new ReservationAdapter();
        agentId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        return view;
    }

    /**
     * Runs on every onResume, so each resume rebuilds the empty-state view, re-registers the
     * listeners and reloads page 1.
     */
    private void init() {
        // Becomes the adapter's empty view after a failed or rejected request; tapping it retries
        // page 1.
        notDataView = getActivity().getLayoutInflater().inflate(
                R.layout.item_view, (ViewGroup) rvReservation.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srlReservation.setRefreshing(true);
                // Load-more is switched off during the reload and turned back on once a first-page
                // reply with data arrives.
                reservationAdapter.setEnableLoadMore(false);
                page = 1;
                getData(0);
            }
        });
        rvReservation.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        srlReservation.setRefreshing(true);
        srlReservation.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(0);
            }
        });
        reservationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page holds now, which setData has already moved one past the
                // last page shown.
                getData(1);
            }
        }, rvReservation);
        rvReservation.setAdapter(reservationAdapter);
        page = 1;
        getData(0);

    }

    /**
     * type 0 is a first-page load that replaces the list, and any other value appends. The page
     * number comes from the shared field, so callers set page before calling.
     */
    private void getData(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        // The same term fills both name and phone; a null term is put into the map as null.
        map.put("userName", select);
        map.put("userPhone", select);
        map.put("pageRow", "10");
        // This request type is always 0, whatever the method's type parameter; the reservation
        // action sends 1.
        map.put("type", "0");
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_RESERVATION, json, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                srlReservation.setRefreshing(false);
                LogUtils.d("预约列表成功：" + t);
                Gson gson = new Gson();
                ReservationBean javaBean = gson.fromJson(t, ReservationBean.class);
                // A reply rejected here has already stopped the spinner. The parse above runs
                // first, so malformed JSON throws before this check.
                if (!OkHttpUtils.checkResponse(t, getBaseActivity())) {
                    return;
                }
                ReservationBean.ReturnDataBean returnData = javaBean.returnData;
                // Only returnCode 100 counts as success; any other code shows returnMsg and ends
                // load-more.
                if (javaBean.returnCode.equals("100")) {
                    if (returnData.list == null || returnData.list.size() == 0) {
                        // An empty page during load-more only ends paging and keeps the rows
                        // already shown; an empty first page swaps the list for the no-data
                        // layout.
                        if (type != 0) {
                            reservationAdapter.loadMoreEnd();
                            return;
                        }
                        llReservationDataNull.setVisibility(View.VISIBLE);
                        rvReservation.setVisibility(View.GONE);
                    } else {
                        llReservationDataNull.setVisibility(View.GONE);
                        rvReservation.setVisibility(View.VISIBLE);
                        // Load-more is enabled only after a first page arrives, matching the retry
                        // path that disables it.
                        if (type == 0) {
                            setData(true, returnData.list);
                            reservationAdapter.setEnableLoadMore(true);
                        } else {
                            setData(false, returnData.list);
                        }
                        // The item click listener is set again on every non-empty reply.
                        reservationAdapter.clickItem(new GotoReservation());
                    }
                } else {
                    App.toast(javaBean.returnMsg);
                    // The retry view becomes the empty view, and load-more is switched on and
                    // marked finished so no further pages are requested.
                    reservationAdapter.setEmptyView(notDataView);
                    reservationAdapter.setEnableLoadMore(true);
                    reservationAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A failed request is handled like a rejected one, except that no toast is shown.
                srlReservation.setRefreshing(false);
                reservationAdapter.setEmptyView(notDataView);
                reservationAdapter.setEnableLoadMore(true);
                reservationAdapter.loadMoreEnd();
                LogUtils.d("预约列表失败：" + e);
            }
        });
    }

    /**
     * getData calls this only with non-empty lists. Example: page 1 with 10 rows sets page to 2
     * and keeps load-more open. A following page with 4 rows appends them, sets page to 3 and ends
     * load-more.
     */
    private void setData(boolean isRefresh, List<ReservationBean.ReturnDataBean.ListBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            reservationAdapter.setNewData(data);
        } else {
            if (size > 0) {
                reservationAdapter.addData(data);
            }
        }
        // a full page (pageRow is 10) means more may follow
        if (size >= 10) {
            reservationAdapter.loadMoreComplete();
        } else {
            reservationAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arguments are read on every resume, so a search term placed in them takes effect at
        // the next reload.
        Bundle args = getArguments();
        if (args != null) {
            select = args.getString("select");
            LogUtils.d("三次拿到的值：" + select);
        }
        init();
    }


    private class GotoReservation implements IOnItemClickListener {

        @Override
        public void Click(int position, String id) {
            // position is not used; the item id and the stored agent id go to the reservation
            // endpoint with type 1.
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("agentId", agentId);
            map.put("type", "1");
            String json = HttpParamUtil.parseRequestBean(map);
            postJson(UrlUtil.TO_RESERVATION, json, new ToReservationCallBack());
        }
    }

    private class ToReservationCallBack implements HttpCallBack {

        @Override
        public void onSuccess(String t) {
            LogUtils.d("预约客户成功：" + t);
            Gson gson = new Gson();
            RecorderBean javaBean = gson.fromJson(t, RecorderBean.class);
            // Any code other than 100 shows nothing and skips the reload.
            if (javaBean.getReturnCode().equals("100")) {
                // returnData 1 means the reservation was made; any other value shows the
                // already-reserved message.
                if (javaBean.getReturnData() == 1) {
                    App.toast("预约成功");
                } else {
                    App.toast("用户已被其他经纪人预约");
                }
                // Page 1 is reloaded after either outcome so the list shows the new reservation
                // state.
                page = 1;
                getData(0);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A failure is only logged, and the list is not reloaded.
            LogUtils.d("预约客户失败：" + e);
        }
    }


}
