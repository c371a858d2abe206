/*
 * Shows the signed-in user's followed houses in a paged, pull-to-refresh list, and lets the user
 * select entries and unfollow them in one request. Each onResume runs init, which wires the
 * adapter, swipe refresh and load-more, then calls getData(0) for page 1. getData posts userId and
 * page; its callback hands the rows to setData, which advances page and decides whether more pages
 * remain. Row taps, select and select_um keep each row's getB flag, the selectDatas id list and
 * isAllSelect in step. ifSubmit enables submit only while some id is selected, and unsubscribe
 * sends those ids and then reloads from page 1.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.listing.activity.HouseDetailsActivity;
import com.miraLia.mine.adapter.FragmentPropertyAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.AttentionNewHouseBean;
import com.miraLia.util.bean.NullBodyResponseBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnViewStringListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineNewHouseActivity extends BaseActivity {
    @BindView(R.id.iv_mine_new_house_back)
    ImageView ivMineNewHouseBack;
    @BindView(R.id.iv_mine_new_house_edit)
    TextView ivMineNewHouseEdit;
    @BindView(R.id.rv_att_new_house_recy)
    RecyclerView rvAttNewHouseRecy;
    @BindView(R.id.tv_mine_new_house_num)
    TextView tvMineNewHouseNum;
    @BindView(R.id.tv_mine_new_house_cancle)
    TextView tvMineNewHouseCancle;
    @BindView(R.id.tv_mine_new_house_submit)
    TextView tvMineNewHouseSubmit;
    @BindView(R.id.rl_show_all)
    RelativeLayout rlShowAll;
    @BindView(R.id.ll_load_null)
    LinearLayout llLoadNull;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.iv_mine_select)
    ImageView ivMineSelect;
    @BindView(R.id.ll_mine_select)
    LinearLayout llMineSelect;
    @BindView(R.id.srl_mine_new_house_refresh)
    SwipeRefreshLayout srlMineNewHouseRefresh;
    FragmentPropertyAdapter fragmentPropertyAdapter;
    /**
     * True only after select() has run; select_um and a successful page-1 load set it back to
     * false, and the select-all bar reads it to choose between select and select_um.
     */
    boolean isAllSelect = false;
    /**
     * Mirrors whether selectDatas is non-empty and is written only by ifSubmit; the submit click
     * does nothing while it is false.
     */
    boolean isSubmit = false;
    /**
     * Next page number to request: reset to 1 before every reload, and increased by setData after
     * each successful load that returned rows.
     */
    private int page = 1;
    private View notDataView;
    /**
     * Total page count from the latest successful response; setData compares page against it.
     */
    private int countPage;
    /**
     * Read once in onCreate with an empty default; while it is empty getData sends no request and
     * shows the error toast instead.
     */
    String userId;
    /**
     * Passed to the adapter after each successful load, so tapping a row opens the detail screen
     * for that row's houseId.
     */
    private class GotoDetailsListener implements IOnClickItemListener{
        @Override
        public void clickItem(int position, String houseId) {
            HouseDetailsActivity.openHouseDetailsActivity(MineNewHouseActivity.this,houseId);
        }
    }

    /**
     * Entry point for other screens; it needs no extras because the user id comes from
     * preferences.
     */
    public static void openMineNewHouseActivity(Activity context){
        context.startActivity(new Intent(context,MineNewHouseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_new_house);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
    }


    /**
     * Builds the retry view, adapter, refresh and load-more wiring, then requests page 1. It runs
     * from onResume, so every return to this screen rebuilds the adapter and reloads.
     */
    private void init() {
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it as the empty view after a failed load, and tapping it retries page 1.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvAttNewHouseRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData(0);
            }
        });
        fragmentPropertyAdapter = new FragmentPropertyAdapter();
        rvAttNewHouseRecy.setLayoutManager(new LinearLayoutManager(this));
        // The spinner shows until a getData callback, or the missing-userId branch, turns it off.
        srlMineNewHouseRefresh.setRefreshing(true);
        srlMineNewHouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more stays off during a pull refresh so an append cannot run alongside the
                // reload; it is switched back on after a successful page-1 load or in either
                // failure path.
                fragmentPropertyAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        fragmentPropertyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Tag 1 appends, using the page number setData already advanced after the previous
                // load.
                getData(1);
            }
        }, rvAttNewHouseRecy);
        rvAttNewHouseRecy.setAdapter(fragmentPropertyAdapter);
        page = 1;
        getData(0);
    }

    AttentionNewHouseBean bean;
    /**
     * The tag chooses the mode: 0 replaces the list and resets the selection, and 1 appends the
     * next page. Callers set page before calling.
     */
    private void getData(int tag) {
        if (!TextUtils.isEmpty(userId)) {
            LogUtils.w("这是userId:"+userId);
            showNoCancelDialog(R.string.get_date);
            Map<String, String> map = new HashMap<>();
            map.put("followUserId",userId);
            map.put("pageNum",page+"");
            String json = HttpParamUtil.parseRequestBean(map);
            postJson(UrlUtil.FIND_ATT_HOUSE, json, new HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    LogUtils.w("获取关注房源成功："+response);
                    hideNoCancelDialog();
                    srlMineNewHouseRefresh.setRefreshing(false);
                    bean = new Gson().fromJson(response, AttentionNewHouseBean.class);
                    // Only a returnCode of "100" counts as success; any other code falls through
                    // to the retry branch below.
                    if (bean.getReturnCode().equals("100")) {
                        // Stored before setData runs, so its page check uses this response's
                        // total.
                        countPage = bean.getReturnData().getTotalPage();
                        if (bean.getReturnData().getList()!=null&&bean.getReturnData().getList().size() != 0){
                            llLoadNull.setVisibility(View.GONE);
                            llData.setVisibility(View.VISIBLE);
                            // A fresh first page clears the selection. The select-all icon and
                            // submit state are reset before the new rows replace the old ones, so
                            // no id from the previous list stays selected.
                            if (tag==0){
                                selectDatas.clear();
                                isAllSelect = false;
                                ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
                                ifSubmit();
                                setData(true, bean.getReturnData().getList());
                                fragmentPropertyAdapter.setEnableLoadMore(true);
                            }else {
                                setData(false, bean.getReturnData().getList());
                            }
                            tvMineNewHouseNum.setText("您关注的楼盘 共"+bean.getReturnData().getList().size()+"个");
                            // Positions index into every loaded row, the adapter's data.
                            // The all-selected icon shows only once selectDatas is at least
                            // as large as that list.
                            fragmentPropertyAdapter.clickSelect(new IOnViewStringListener() {
                                @Override
                                public void clickView(View view, final int position, String string) {
                                    // The row's own flag decides the direction: a selected row is
                                    // cleared and its id removed, and an unselected one is set and
                                    // its id added.
                                    if (fragmentPropertyAdapter.getData().get(position).getB()){
                                        fragmentPropertyAdapter.getData().get(position).setB(false);
                                        selectDatas.remove(string);
                                    }else {
                                        fragmentPropertyAdapter.getData().get(position).setB(true);
                                        selectDatas.add(string);
                                    }
                                    fragmentPropertyAdapter.notifyDataSetChanged();
                                    if (selectDatas.size() < fragmentPropertyAdapter.getData().size()){
                                        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
                                    } else {
                                        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select));
                                    }

                                    ifSubmit();
                                }
                            });
                            // The click listeners are registered again after every successful
                            // load, replacing the earlier ones.
                            fragmentPropertyAdapter.gotoDetails(new GotoDetailsListener());
                        }else if (tag==0){
                            llLoadNull.setVisibility(View.VISIBLE);
                            llData.setVisibility(View.GONE);
                        }else {
                            fragmentPropertyAdapter.loadMoreEnd();
                        }
                    } else {
                        // For a non-success code, the retry view becomes the empty view and
                        // load-more is re-enabled but marked failed, so scrolling can retry. The
                        // server's message is shown.
                        fragmentPropertyAdapter.setEmptyView(notDataView);
                        fragmentPropertyAdapter.setEnableLoadMore(true);
                        srlMineNewHouseRefresh.setRefreshing(false);
                        fragmentPropertyAdapter.loadMoreFail();
                        Toast.makeText(MineNewHouseActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailed(Throwable ex) {
                    // A network or parse failure gets the same recovery as a non-success code,
                    // plus a generic error toast.
                    hideNoCancelDialog();
                    fragmentPropertyAdapter.setEmptyView(notDataView);
                    fragmentPropertyAdapter.setEnableLoadMore(true);
                    srlMineNewHouseRefresh.setRefreshing(false);
                    fragmentPropertyAdapter.loadMoreFail();
                    Toast.makeText(MineNewHouseActivity.this, R.string.service_err, Toast.LENGTH_SHORT).show();
                    LogUtils.w("获取关注房源失败："+ex);
                }
            });
        }else {
            // Clears the spinner init started, since no callback will arrive to clear it.
            hideNoCancelDialog();
            srlMineNewHouseRefresh.setRefreshing(false);
            Toast.makeText(this, R.string.service_err, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Advances page, then puts the rows into the adapter, replacing them on refresh and appending
     * them otherwise. Fewer than 10 rows counts as the last page. With countPage 3, a full first
     * page leaves page at 2, and since 2 > 3 is false, load-more stays open. After the third full
     * page, page is 4 > 3, so loadMoreEnd is called.
     */
    private void setData(boolean isRefresh, List<AttentionNewHouseBean.ReturnDataBean.ListBean> data) {
        page++;
        // Null data counts as zero rows, so it never reaches addData and always ends loading.
        final int size = data == null ? 0 : data.size();
        LogUtils.w("这是加载一次得到的个数："+size);
        if (isRefresh) {
            fragmentPropertyAdapter.setNewData(data);
        } else {
            if (size > 0) {
                fragmentPropertyAdapter.addData(data);
            }
        }
        if (size < 10) {
            fragmentPropertyAdapter.loadMoreEnd();
        } else {
            if (page > countPage){
                fragmentPropertyAdapter.loadMoreEnd();
            }else {
                fragmentPropertyAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Edit and cancel swap each other's visibility, show or hide the select-all bar, and pass the
     * matching flag to the adapter's setBoolean. Cancel leaves selectDatas and the row flags as
     * they are.
     */
    @OnClick({R.id.iv_mine_new_house_back, R.id.iv_mine_new_house_edit, R.id.tv_mine_new_house_cancle, R.id.tv_mine_new_house_submit, R.id.ll_mine_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_new_house_back:
                finish();
                break;
            case R.id.iv_mine_new_house_edit:
                tvMineNewHouseCancle.setVisibility(View.VISIBLE);
                ivMineNewHouseEdit.setVisibility(View.GONE);
                fragmentPropertyAdapter.setBoolean(true);
                rlShowAll.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mine_new_house_cancle:
                tvMineNewHouseCancle.setVisibility(View.GONE);
                ivMineNewHouseEdit.setVisibility(View.VISIBLE);
                fragmentPropertyAdapter.setBoolean(false);
                rlShowAll.setVisibility(View.GONE);
                break;
            case R.id.tv_mine_new_house_submit:
                // isSubmit guarantees at least one id, which unsubscribe needs to build its id
                // string.
                if (isSubmit){
                    unsubscribe();
                }
                break;
            case R.id.ll_mine_select:
                if (isAllSelect) {
                    select_um();
                } else {
                    // Clearing first keeps each id once, because select adds the id of every
                    // loaded row, including rows already picked by hand.
                    selectDatas.clear();
                    select();
                }

                break;
        }
    }

    /**
     * Unfollows every selected house in one request. The precondition of a non-empty selectDatas
     * is ensured by the isSubmit check in onViewClicked.
     */
    private void unsubscribe(){
        showNoCancelDialog(R.string.submit);
        // This snapshot of the ids sent is what gets removed from selectDatas once the server
        // reports success.
        final List<String> index = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i=0 ;i<selectDatas.size();i++){
            sb.append(selectDatas.get(i));
            sb.append(",");
            index.add(selectDatas.get(i));
        }
        // Drops the trailing comma, so ids ["a","b"] become "a,b".
        String houseId = sb.substring(0,sb.length()-1).toString();
        LogUtils.w("这个是要取消关注的房屋id:"+houseId);
        Map<String, String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("followType","1");
        map.put("houseId",houseId);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.HOUSE_DETAILS_ATTENTION, json, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                hideNoCancelDialog();
                LogUtils.w("取消关注成功："+response);
                NullBodyResponseBean bean = new Gson().fromJson(response, NullBodyResponseBean.class);
                // On success the ids sent are removed, the list reloads from page 1, and the
                // select-all icon and submit button go back to their unselected look.
                if (bean.returnCode.equals("100")){
                    for (int j =0;j<index.size();j++){
                        selectDatas.remove(index.get(j));
                    }
                    page = 1;
                    getData(0);
                    ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
                    tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_a5d2fd);
                    ifSubmit();
                }else {
                    App.toast(bean.returnMsg);
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                // On failure the selection stays, so the user can submit again.
                hideNoCancelDialog();
                LogUtils.w("取消关注失败："+ex);
                App.toast(R.string.service_err);
            }
        });
    }

    /**
     * Reached only while isAllSelect is true. It clears each item's flag and keeps selectDatas in
     * step, then marks the screen as not all-selected.
     */
    private void select_um() {
        for (int i = 0; i < fragmentPropertyAdapter.getData().size(); i++) {
            if (fragmentPropertyAdapter.getData().get(i).getB()) {
                fragmentPropertyAdapter.getData().get(i).setB(false);
                selectDatas.remove(fragmentPropertyAdapter.getData().get(i).getHouseId());
            }
            fragmentPropertyAdapter.notifyDataSetChanged();
        }
        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
        isAllSelect = false;
        ifSubmit();
    }

    /**
     * House ids chosen for unfollowing, in the order picked; unsubscribe sends them in this order.
     */
    List<String> selectDatas = new ArrayList<>();

    /**
     * Marks every loaded item as selected and adds its id. The caller clears
     * selectDatas beforehand.
     */
    private void select() {
        for (int i = 0; i < fragmentPropertyAdapter.getData().size(); i++) {
            fragmentPropertyAdapter.getData().get(i).setB(true);
            selectDatas.add(fragmentPropertyAdapter.getData().get(i).getHouseId());
            fragmentPropertyAdapter.notifyDataSetChanged();
        }
        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select));
        isAllSelect = true;
        ifSubmit();
    }

    /**
     * The one place that derives isSubmit and the submit button's background from selectDatas. It
     * is called after every change to the selection.
     */
    private void ifSubmit(){
        if (selectDatas.size()>0){
            tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            isSubmit = true;
        }else {
            tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_a5d2fd);
            isSubmit = false;
        }
    }

    /**
     * Calling init here means that coming back from the detail screen reloads page 1 and clears
     * the selection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init();
    }
}
