/*
 * Loads one list of take-look records for the type given in its arguments. The list is shown in a
 * RecyclerView inside a ListLoadLayout, which switches between loading, failure, empty and content
 * states. onCreateView inflates the layout and calls initView, which reads the type, wires the
 * refresh listeners and starts the first request. Swipe-to-refresh and the layout's retry click
 * both request the same type again. GetTakeLookList replaces the adapter data with each response,
 * and tapping the call icon in a row dials that row's report phone.
 */
package com.miraLia.work_plan.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.BaseFragment;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.bean.TakeLookBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.miraLia.work_plan.adapter.TakeLookAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TakeLookFragment extends BaseFragment {
    private TakeLookAdapter adapter;
    private RecyclerView rv;
    private ListLoadLayout loadLayout;
    private int type;
    private SwipeRefreshLayout srl;

    public static TakeLookFragment newInstance(int houseType) {
        Bundle bundle = new Bundle();
        // The type is kept in the arguments bundle under "TYPE", which initView reads back.
        bundle.putInt("TYPE", houseType);
        TakeLookFragment fragment = new TakeLookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the ListLoadLayout is the root returned; srl and rv must be
        // taken from it before initView uses them.
        loadLayout = (ListLoadLayout) inflater.inflate(R.layout.fragment_recycler_view, null);
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();
        initView();
        return loadLayout;
    }

    public void initView() {
        adapter = new TakeLookAdapter();
        // Arguments exist only when the fragment was built through newInstance.
        type = getArguments().getInt("TYPE");
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        loadLayout.showLoading(null);
        getData(type);
    }

    private void getData(int houseType) {
        Map map = new HashMap();
        // The type is sent as text, for example 2 becomes "2", and HttpParamUtil turns the map
        // into the body posted as JSON.
        map.put("houseType", houseType + "");
        postJson("http://www.housing-service.example/agentApp/workReminder/SELECT", HttpParamUtil.parseRequestBean(map), new GetTakeLookList());
    }

    //请求网络获得带看列表
    private class GetTakeLookList implements HttpCallBack {
        @Override
        public void onSuccess(String data) {
            LogUtils.d("带看列表成功：" + data);
            Gson gson = new Gson();

            TakeLookBean bean = gson.fromJson(data, TakeLookBean.class);

            // The loading state and refresh spinner are reset before the response check, so both
            // the failure path and the success path leave the swipe control idle and enabled.
            loadLayout.showLoadSuccess();
            loadLayout.getSrl().setRefreshing(false);
            loadLayout.getSrl().setEnabled(true);
            // If checkResponse rejects the raw response, the failure state is shown and the
            // adapter keeps its previous rows.
            if (!OkHttpUtils.checkResponse(data)) {
                loadLayout.showLoadFailed(null);
                return;
            }
            // An empty list shows the empty state, but setNewData below still runs and clears any
            // old rows.
            if (bean.returnData.size() == 0) {
                loadLayout.showNullData(null);
            }

            adapter.setNewData(bean.returnData);
            // The whole list arrives in one response, so paging is marked as finished right away.
            adapter.loadMoreEnd();
            adapter.setOnItemChildClickListener(new ItemClick());
        }

        @Override
        public void onFailed(Throwable ex) {
            // A network failure leaves the adapter's current rows untouched.
            loadLayout.showLoadFailed(null);
            loadLayout.getSrl().setRefreshing(false);
            LogUtils.d("带看列表失败：" + ex);
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data, so the phone belongs to the row whose
            // child was tapped.
            String phone = TakeLookFragment.this.adapter.getData().get(position).phoneReport;
            switch (view.getId()) {
                case R.id.iv_call_TakeLookItem:         //拨打电话
                    ActivityUtil.toCall(phone, getBaseActivity());

                    break;
            }
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is turned off so it cannot run alongside the pull-to-refresh request; the
            // swipe spinner already shows progress.
            adapter.setEnableLoadMore(false);
            getData(type);

        }

        @Override
        public void onRefreshClick() {
            // A retry click has no spinner, so the layout's own loading state is shown before the
            // request.
            loadLayout.showLoading(null);
            getData(type);
        }
    }
}
