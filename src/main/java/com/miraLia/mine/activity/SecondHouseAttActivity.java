/*
 * Shows the user's followed second-hand houses in a paged, pull-to-refresh list and lets the user
 * unfollow several at once. Every page request goes through getData; its callback passes the
 * result to RecyclerViewUtil and then points data at the adapter's list. In edit mode, row taps,
 * select-all and clear-all all edit the same shared state: the per-row flag in data and the id
 * list selectDatas. ifSubmit derives from the size of that list whether submit is enabled.
 * Submitting posts the joined ids and, once the server accepts, reloads page one.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.listing.activity.SecondHouseDetailsActivity;
import com.miraLia.mine.adapter.SecondHouseAttAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.AttentionSecondHouseBean;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.bean.NullBodyResponseBean;
import com.miraLia.util.connector.IOnView2StringListener;
import com.miraLia.util.connector.IOnViewStringListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondHouseAttActivity extends BaseActivity {

    /**
     * Set from the stored user info in initView and sent with every list and unfollow request.
     */
    private String userId;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    @BindView(R.id.load_SecondHouseAttActivity)
    ListLoadLayout loadLayout;
    @BindView(R.id.iv_mine_select)
    ImageView ivMineSelect;
    @BindView(R.id.ll_mine_select)
    LinearLayout llMineSelect;
    @BindView(R.id.tv_mine_new_house_submit)
    TextView tvMineNewHouseSubmit;
    @BindView(R.id.iv_mine_new_house_edit)
    TextView ivMineNewHouseEdit;
    @BindView(R.id.rl_show_all)
    RelativeLayout rlShowAll;
    @BindView(R.id.tv_mine_new_house_cancle)
    TextView tvMineNewHouseCancle;

    /**
     * Holds the value RecyclerViewUtil.onSuccess returns after each load; getData asks for the
     * page after it.
     */
    private int countPage;//表单集合页码
    private SecondHouseAttAdapter adapter;
    /**
     * After each load this is the adapter's own list, so the selection flags set here are what the
     * rows draw.
     */
    private List<AttentionSecondHouseBean.ReturnDataBean.ListBean> data;
    /**
     * House ids chosen for unfollowing; it can hold ids from several loaded pages.
     */
    private List<String> selectDatas = new ArrayList<>();

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SecondHouseAttActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_house_att);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Without stored user info nothing below runs, so no list is set up or requested.
        LoginBean userInfo = MyUtils.getUserInfo();
        if (userInfo == null) {
            return;
        }
        userId = userInfo.returnData.userId;
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();
        adapter = new SecondHouseAttAdapter();
        rv.setAdapter(adapter);
        // Pulling down and tapping the load layout's retry both reload page one.
        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        adapter.gotoDetails(new GotoDetailsListener());
        //第一次进来请求数据
        loadLayout.showLoading(null);
        getData(0);
    }

    /**
     * 加载数据
     *
     * @param mode 0为刷新 1为下一页
     */
    private void getData(int mode) {
        // Mode 0 always asks for page 1; otherwise the next page is requested, e.g. countPage 2
        // gives page 3. The page number is passed to the callback along with the mode.
        int pageNum = mode == 0 ? 1 : 1 + countPage;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("followUserId", userId);
        String param = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("关注二手房列表查询" + param);
        postJson("http://www.house-service.example/app/pubSecondFollow/SELECT_Second_FOLLOW", param, new GetSecondAttListing(mode, pageNum));
    }

    @OnClick({R.id.iv_mine_new_house_back, R.id.iv_mine_new_house_edit, R.id.ll_mine_select, R.id.tv_mine_new_house_cancle, R.id.tv_mine_new_house_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_new_house_back:
                finish();
                break;
            case R.id.iv_mine_new_house_edit:
                // Edit mode swaps the edit button for cancel, tells the adapter to show selection,
                // and shows the select-all bar.
                tvMineNewHouseCancle.setVisibility(View.VISIBLE);
                ivMineNewHouseEdit.setVisibility(View.GONE);
                adapter.setBoolean(true);
                rlShowAll.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_mine_select:
                if (isAllSelect) {
                    select_um();
                } else {
                    // select adds every row's id, so the list is cleared first to avoid duplicates
                    // left by earlier row taps.
                    selectDatas.clear();
                    select();
                }
                break;
            case R.id.tv_mine_new_house_cancle:
                // Leaving edit mode hides the controls but leaves selectDatas and the row flags as
                // they are.
                tvMineNewHouseCancle.setVisibility(View.GONE);
                ivMineNewHouseEdit.setVisibility(View.VISIBLE);
                adapter.setBoolean(false);
                rlShowAll.setVisibility(View.GONE);
                break;
            case R.id.tv_mine_new_house_submit:
                // isSubmit is true only while ifSubmit last saw a non-empty selection.
                if (isSubmit) {
                    unsubscribe();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the selected ids with commas and strips the last comma, e.g. [a, b] becomes "a,b";
     * this needs at least one id, which the isSubmit check before the call provides. The ids are
     * also copied into index so the callback removes exactly the ones that were sent.
     */
    private void unsubscribe() {
        List<String> index = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectDatas.size(); i++) {
            builder.append(selectDatas.get(i));
            builder.append(",");
            index.add(selectDatas.get(i));
        }
        String selectHouses = builder.substring(0, builder.length() - 1).toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("followType", "1");
        map.put("houseId", selectHouses);
        String param = HttpParamUtil.parseRequestBean(map);
        postJson("http://www.house-service.example/app/pubSecondFollow/SECOND_FOLLOW_ADD", param, new UnAtt(index));
    }

    /**
     * Both flags are set by the selection methods; isAllSelect decides whether the select control
     * clears the selection or selects every row.
     */
    private boolean isAllSelect = false;//是否全选
    private boolean isSubmit = false;//是否可以提交
    /**
     * Clears the flag on every flagged row and drops that row's id, then resets the icon and the
     * submit state.
     */
    private void select_um() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getB()) {
                data.get(i).setB(false);
                selectDatas.remove(data.get(i).houseId);
            }
            adapter.notifyDataSetChanged();
        }
        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
        isAllSelect = false;
        ifSubmit();
    }

    private void select() {
        // data stays null until the first page has loaded.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setB(true);
            selectDatas.add(data.get(i).houseId);
            adapter.notifyDataSetChanged();
        }
        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select));
        isAllSelect = true;
        ifSubmit();
    }

    /**
     * Keeps isSubmit and the submit button's background in step with the selection size.
     */
    private void ifSubmit() {
        if (selectDatas.size() > 0) {
            tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            isSubmit = true;
        } else {
            tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_a5d2fd);
            isSubmit = false;
        }
    }



    private class UnAtt implements HttpCallBack {
        List<String> index;

        public UnAtt(List<String> index) {
            this.index = index;
        }

        @Override
        public void onSuccess(String s) {
            LogUtils.d("取消二手房关注成功：" + s);
            NullBodyResponseBean bean = new Gson().fromJson(s, NullBodyResponseBean.class);
            // Only returnCode "100" counts as success; any other code shows the server's message
            // and keeps the selection.
            if (bean.returnCode.equals("100")) {
                for (int i = 0; i < index.size(); i++) {
                    selectDatas.remove(index.get(i));
                }
                isAllSelect = false;
                // Reloading page one replaces the list, so the unfollowed houses disappear from
                // it.
                getData(0);
                ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
                tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_a5d2fd);
                ifSubmit();
            } else {
                App.toast(bean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.w("取消关注失败：" + e);
            App.toast(R.string.service_err);
        }
    }


    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is switched off during a pull refresh so a next-page request does not run
            // alongside the page-one request.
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
            // Likewise, pull-to-refresh is disabled while the next page loads.
            srl.setEnabled(false);
            getData(1);
        }
    }

    private class GetSecondAttListing implements HttpCallBack {
        int loadMode;
        int pageNum;

        public GetSecondAttListing(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String s) {
            LogUtils.d("二手房关注列表成功：" + s);
            AttentionSecondHouseBean bean = new Gson().fromJson(s, AttentionSecondHouseBean.class);
            // A rejected response goes through onFailed, the same handling as a network error for
            // this load mode.
            if (!OkHttpUtils.checkResponse(s)) {
                onFailed(null);
                return;
            }
            data = bean.returnData.list;
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, data, loadMode, pageNum);
            // Pointing data at the adapter's list makes select-all and row taps cover every loaded
            // row, and ItemClick is rebuilt with that list after each load.
            data = adapter.getData();
            adapter.clickSelect(new ItemClick(data));
        }

        @Override
        public void onFailed(Throwable e) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("二手房关注列表失败：" + e);
        }
    }

    private class GotoDetailsListener implements IOnView2StringListener {
        @Override
        public void clickView(View v, int index, String houseId) {
            // The title comes from the adapter's current row at the tapped index.
            SecondHouseDetailsActivity.openActivity(SecondHouseAttActivity.this, houseId, adapter.getData().get(index).title);
        }
    }

    private class ItemClick implements IOnViewStringListener {
        List<AttentionSecondHouseBean.ReturnDataBean.ListBean> data;

        public ItemClick(List<AttentionSecondHouseBean.ReturnDataBean.ListBean> data) {
            this.data = data;
        }

        /**
         * Toggles the row's flag and adds or removes the string the adapter passes. The icon shows
         * all-selected only when the selection count reaches the row count; for example, 3 of 5
         * selected keeps the unselected icon.
         */
        @Override
        public void clickView(View v, int index, String name) {
            if (!data.get(index).getB()) {
                data.get(index).setB(true);
                selectDatas.add(name);
            } else {
                data.get(index).setB(false);
                selectDatas.remove(name);
            }
            adapter.notifyDataSetChanged();
            if (selectDatas.size() < data.size()) {
                ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
            } else {
                ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select));
            }
            ifSubmit();
        }
    }
}
