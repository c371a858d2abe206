/*
 * Shows a list for one house in a ListLoadLayout, fetched by a JSON POST that sends the house id
 * openActivity put into the intent. onCreate binds the views, styles the status bar and calls
 * initView. initView reads the id, wires the adapter and both refresh paths, shows the loading
 * state and issues the first request. Swipe refresh and the layout's retry click both call
 * getData(0). Each callback keeps its request's load mode so that failures can be handed on with
 * it.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.listing.adapter.SecondBrokerTakeLookAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

//经纪人带看更多的activity
public class SecondHouseDetailsBrokerTakeLookMoreActivity extends BaseActivity {

    @BindView(R.id.iv_avatar_SecondHouseDetailsBrokerTakeLookMoreActivity)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name_SecondHouseDetailsBrokerTakeLookMoreActivity)
    BaseTextView tvName;
    @BindView(R.id.tv_maintain_SecondHouseDetailsBrokerTakeLookMoreActivity)
    BaseTextView tvMaintain;
    @BindView(R.id.tv_data_SecondHouseDetailsBrokerTakeLookMoreActivity)
    BaseTextView tvData;
    @BindView(R.id.load_SecondHouseDetailsBrokerTakeLookMoreActivity)
    ListLoadLayout load;

    private SecondBrokerTakeLookAdapter adapter;
    private String houseId;

    /**
     * The "HOUSEID" key must match the one initView reads. A null houseId is passed through
     * unchanged and ends up in the request body.
     */
    public static void openActivity(Activity context, String houseId) {
        Intent intent = new Intent(context, SecondHouseDetailsBrokerTakeLookMoreActivity.class);
        intent.putExtra("HOUSEID", houseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_house_details_broker_take_look_more);
        ButterKnife.bind(this);

        MyUtils.setStatusBar_text(this);

        initView();
    }

    private void initView() {
        // If the extra is absent, houseId is null, and the request map sends houseId with a null
        // value.
        houseId = getIntent().getStringExtra("HOUSEID");

        adapter = new SecondBrokerTakeLookAdapter();
        // One refresh listener type serves both the swipe gesture and the retry click, so both end
        // in the same getData(0) request.
        load.getSrl().setOnRefreshListener(new RefreshListener());
        load.setOnRefreshClickListener(new RefreshListener());
        load.getRv().setAdapter(adapter);

        // Shows the loading state before the first request so the list area is not shown empty
        // while waiting.
        load.showLoading(null);
        getData(0);
    }

    /**
     * i is the load mode carried into the callback; every caller in this class passes 0. The body
     * is built by HttpParamUtil from a map with the single key houseId.
     */
    private void getData(int i) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        String data = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("获取经纪人带看更多上传数据：" + data);
        postJson("http://www.listings.example/app/pubSecondhandInfo/HOUSEINFO_DETAIL_DYNAMIC", data,
                new GetBrokerTakeLookMoreList(i));
    }

    /**
     * One instance per request, so the load mode seen by the callback is the one that request was
     * made with, even when refreshes overlap.
     */
    private class GetBrokerTakeLookMoreList implements HttpCallBack {
        int loadMode;

        public GetBrokerTakeLookMoreList(int loadMode) {
            this.loadMode = loadMode;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取经纪人带看更多成功：" + result);
            if (!OkHttpUtils.checkResponse(result)) return;
        }

        @Override
        public void onFailed(Throwable throwable) {
            // Passes the layout, the adapter and this request's load mode to the shared failure
            // handler, which decides how the list reflects the error.
            RecyclerViewUtil.onFailed(load, adapter, loadMode);
            LogUtils.d("获取经纪人带看更多失败：" + throwable);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is turned off before the list is reloaded in mode 0.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            // Unlike a swipe refresh, a retry click first puts the layout back into its loading
            // state and then requests again.
            load.showLoading(null);
            getData(0);
        }
    }

}
