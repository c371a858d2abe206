/*
 * Shows a pageable, searchable list of housing projects from the listing endpoint and lets the
 * caller mark rows, then returns the checked ids and titles as the activity result. getListing
 * builds the request for the current page and title. DataCallback replaces or appends rows and
 * passes them to setData, which advances the page counter and decides whether more can load. A
 * generation counter shared by getListing and DataCallback drops replies made stale by a newer
 * refresh. Row taps reach onItemClick only when the launch request code equals GET_INTENTION, and
 * the save button joins every checked row into the result.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.miraLia.home.adapter.AddProjectAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.ListingBean;
import com.miraLia.util.connector.IOnStringsListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加项目
 */

public class AddProjectActivity extends BaseActivity {
    @BindView(R.id.add_project_back)
    ImageView addProjectBack;
    @BindView(R.id.add_project_search)
    LinearLayout addProjectSearch;
    @BindView(R.id.add_project_recy)
    RecyclerView addProjectRecy;
    @BindView(R.id.srl_add_project)
    SwipeRefreshLayout srlAddProject;
    /**
     * Created in onCreate before the refresh and empty-view handlers that use it can fire.
     */
    AddProjectAdapter addProjectAdapter;
    @BindView(R.id.tv_addproject_save)
    TextView tvAddprojectSave;
    @BindView(R.id.rv_intention_recy)
    RelativeLayout rvIntentionRecy;
    @BindView(R.id.et_selectTitle)
    EditText etSelectTitle;
    /**
     * Filled only by the save button, just before they go into the result Intent.
     */
    String houseId = "";
    String houseText = "";
    /**
     * Search text sent as the "title" filter; set from the search box on Enter and kept for later
     * refreshes and load-more pages.
     */
    String title = "";
    /**
     * Next page number to request; reset to 1 before every fresh load and incremented by setData
     * after each successful reply.
     */
    int page = 1;
    /**
     * Total page count from the last successful reply, compared with page to stop load-more.
     */
    private int countPage;
    /**
     * Launch mode from the "type" extra; 0 hides the save button, and any other value, including
     * the -1 default, shows it.
     */
    int type;
    private View notDataView;
    public static int GET_INTENTION = 292;
    /**
     * Static so the code given to openAddProjectActivity is still known if the extra is absent;
     * onCreate prefers the Intent extra and falls back to this value.
     */
    private static int codeValue;
    /**
     * Bumped by each page-1 load; a DataCallback whose captured value no longer matches ignores
     * its reply, so a slow earlier response can't overwrite a newer list.
     */
    private int listingGeneration;

    /**
     * Stores the request code both statically and as an extra so row-tap handling can compare it
     * with GET_INTENTION.
     */
    public static void openAddProjectActivity(Activity activity, int requestCode, int type) {
        codeValue = requestCode;
        Intent intent = new Intent(activity, AddProjectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        type = getIntent().getIntExtra("type", -1);
        codeValue = getIntent().getIntExtra("requestCode", codeValue);
        if (type == 0) {
            tvAddprojectSave.setVisibility(View.GONE);
        } else {
            tvAddprojectSave.setVisibility(View.VISIBLE);
        }
        selectTitle();
        // Empty view shown after a failed or rejected request; tapping it retries from page 1 with
        // load-more off, like pull-to-refresh.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) addProjectRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                // Load-more is off during a fresh load so a scroll can't request the next page
                // while page 1 is pending; DataCallback turns it back on.
                addProjectAdapter.setEnableLoadMore(false);
                getListing(0);
            }
        });
        addProjectAdapter = new AddProjectAdapter();
        addProjectRecy.setLayoutManager(new LinearLayoutManager(this));
        // Shows the spinner for the initial getListing(0) below; DataCallback clears it on success
        // or failure.
        srlAddProject.setRefreshing(true);
        srlAddProject.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                addProjectAdapter.setEnableLoadMore(false);
                getListing(0);
            }
        });
        // Requests the current value of page, which setData has already moved past the last page
        // received.
        addProjectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListing(1);
            }
        }, addProjectRecy);

        addProjectRecy.setAdapter(addProjectAdapter);
        getListing(0);

    }

    /**
     * 搜索
     */
    private void selectTitle() {
        etSelectTitle.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only Enter key-down triggers a search, so the matching key-up does not run it
                // twice.
                if (i == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//设置监听的按键以及行为
                    InputMethodManager imm = (InputMethodManager) AddProjectActivity.this.
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    //关闭软键盘 再次点击输入框可见
                    imm.hideSoftInputFromWindow(AddProjectActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String title = etSelectTitle.getText().toString();
                    LogUtils.w("根据回车键 得到房屋标题：" + title);
                    // A search restarts from page 1 and stores the text in the field so later
                    // refreshes and load-more pages keep the filter.
                    page = 1;
                    AddProjectActivity.this.title = title;
                    type = 1;
                    addProjectAdapter.setEnableLoadMore(false);
                    getListing(0);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;

            }
        });
    }

    /**
     * 获取意向楼盘
     *
     * @param type 0加载默认和下拉刷新查询  1加载更多
     */
    private void getListing(int type) {
        // Every other filter is sent empty; pageRow 10 must match setData, which treats a page of
        // fewer than 10 rows as the last.
        String url = UrlUtil.GET_LISTING;
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageRow", "10");
        map.put("title", title);
        map.put("areaId", "");
        map.put("priceCondition", "");
        map.put("buildingAreaCondition", "");
        map.put("orderBy", "");
        map.put("type", "");
        map.put("room", "");
        map.put("highestUnitPrice", "");
        map.put("openTimeCondition", "");
        map.put("unitPriceCondition", "");
        map.put("salesStatus", "");
        map.put("featureLabel", "");
        map.put("lowestUnitPrice", "");
        map.put("lowestPrice", "");
        map.put("highestPrice", "");
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("获取意向楼盘：" + json);
        // Only fresh loads open a new generation; a load-more keeps the current one, so it is
        // discarded if a refresh starts before it replies.
        if (type == 0) listingGeneration++;
        postJson(url, json, new DataCallback(type));
    }

    private class DataCallback implements HttpCallBack {
        private int type;
        /**
         * Initialised when the callback is built, after getListing has bumped listingGeneration,
         * so it holds the generation of its own request.
         */
        private final int generation = listingGeneration;

        public DataCallback(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(String data) {
            if (generation != listingGeneration) return;
            srlAddProject.setRefreshing(false);
            LogUtils.d("获取项目名称成功:" + data);
            Gson gson = new Gson();
            ListingBean listingBean = gson.fromJson(data, ListingBean.class);
            // Return code "100" is the only success; any other shows the server message and the
            // empty view.
            if (listingBean.getReturnCode().equals("100")) {
                countPage = listingBean.getReturnData().getTotalPage();
                if (type == 0) {
                    setData(true, listingBean.getReturnData().getList());
                    addProjectAdapter.setEnableLoadMore(true);
                    // Re-registered on every fresh load; taps go to onItemClick only when the
                    // screen was opened with GET_INTENTION.
                    addProjectAdapter.clickItem(new IOnStringsListener() {
                        @Override
                        public void clickItem(String houseId, String houseText) {
                            if (codeValue == GET_INTENTION) {
                                onItemClick(houseId);
                            }
                        }
                    });
                } else {
                    setData(false, listingBean.getReturnData().getList());
                }
            } else {
                addProjectAdapter.setEmptyView(notDataView);
                addProjectAdapter.setEnableLoadMore(true);
                srlAddProject.setRefreshing(false);
                addProjectAdapter.loadMoreEnd();
                App.toast(listingBean.getReturnMsg());
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (generation != listingGeneration) return;
            addProjectAdapter.setEmptyView(notDataView);
            addProjectAdapter.setEnableLoadMore(true);
            srlAddProject.setRefreshing(false);
            addProjectAdapter.loadMoreEnd();
            LogUtils.d("获取房源失败：" + throwable);
        }
    }

    /**
     * Scans every row: isCheck becomes true if a checked row already has this houseId, j ends as
     * the index of the last checked row (0 when none), and returnDataBeans is the last row with
     * that id. Example: checked rows at 0 and 1 and a new id give j = 1, which passes the j > 1
     * test, so the copy is inserted at index 1; a checked row at index 2 gives j = 2 and the tap
     * is refused.
     */
    private void onItemClick(String houseId) {
        List<ListingBean.ReturnDataBean.ListBean> data = addProjectAdapter.getData();
        ListingBean.ReturnDataBean.ListBean returnDataBeans = null;
        boolean isCheck = false;
        int j = 0;
        for (int i = 0; i < data.size(); i++) {
            ListingBean.ReturnDataBean.ListBean listBean = data.get(i);
            if (listBean.checkItem) {
                if (TextUtils.equals(listBean.getHouseId(), houseId)) {
                    isCheck = true;
                    j = i;
                } else {
                    j = i;
                }
            }
            if (TextUtils.equals(listBean.getHouseId(), houseId)) {
                returnDataBeans = listBean;
            }
        }
        if (isCheck) {
            App.toast("此项目已经选中");
            return;
        } else {
            if (j > 1) {
                App.toast("最多只能选择3个");
                return;
            }
        }
        if (returnDataBeans == null) {
            App.toast("数据错误，请刷新页面");
            return;
        }
        // A new bean is built rather than flagging the tapped one, so the original row stays as it
        // was and only the copy carries checkItem.
        ListingBean.ReturnDataBean.ListBean listBean = new ListingBean.ReturnDataBean.ListBean();
        listBean.setArea(returnDataBeans.getArea());
        listBean.setAreaName(returnDataBeans.getAreaName());
        listBean.setFeatureLabel(returnDataBeans.getFeatureLabel());
        listBean.setFeatureLabels(returnDataBeans.getFeatureLabels());
        listBean.setHall(returnDataBeans.getHall());
        listBean.setHighestBuildingArea(returnDataBeans.getHighestBuildingArea());
        listBean.setHouseId(returnDataBeans.getHouseId());
        listBean.setLowestBuildingArea(returnDataBeans.getLowestBuildingArea());
        listBean.setHall(returnDataBeans.getHall());
        listBean.setOpenTime(returnDataBeans.getOpenTime());
        listBean.setPrice(returnDataBeans.getPrice());
        listBean.setRoom(returnDataBeans.getRoom());
        listBean.setSalesStatus(returnDataBeans.getSalesStatus());
        listBean.setSubheading(returnDataBeans.getSubheading());
        listBean.setSurroundingBuildings(returnDataBeans.getSurroundingBuildings());
        listBean.setType(returnDataBeans.getType());
        listBean.setUrl(returnDataBeans.getUrl());
        listBean.setTitle(returnDataBeans.getTitle());
        listBean.checkItem = true;
        data.add(j, listBean);
        addProjectAdapter.checkLastCheckedItem();
        // Redraws the whole list because the insert shifts every row after j.
        addProjectAdapter.notifyDataSetChanged();
    }

    /**
     * 加载物业数据
     *
     * @param isResh 是否是新的数据
     * @param list   物业数据
     */
    private void setData(boolean isResh, List<ListingBean.ReturnDataBean.ListBean> list) {
        // Advances page on every successful reply. Example with countPage 3 and full pages: page 1
        // leaves page 2 and completes, page 2 leaves 3 and completes, page 3 leaves 4, which
        // exceeds 3, so loadMoreEnd.
        page++;
        // A null list counts as zero rows and ends load-more.
        int size = (list == null ? 0 : list.size());
        if (isResh) {
            addProjectAdapter.setNewData(list);
        } else {
            if (size > 0) addProjectAdapter.addData(list);
        }
        if (size >= 10 && page <= countPage) {
            addProjectAdapter.loadMoreComplete();
        } else {
            addProjectAdapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.add_project_back, R.id.add_project_search, R.id.tv_addproject_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_project_back:
                finish();
                break;
            case R.id.add_project_search:
                break;
            case R.id.tv_addproject_save:
                // Collects checked rows in list order, joining ids with "@" and titles with "-";
                // ids 5 and 8 titled A and B give "5@8" and "A-B" after the trailing separator is
                // cut off.
                StringBuffer houseIdBuffer = new StringBuffer();
                StringBuffer houseTextBuffer = new StringBuffer();
                for (int i = 0; i < addProjectAdapter.getData().size(); i++) {
                    if (addProjectAdapter.getData().get(i).checkItem) {
                        houseIdBuffer.append(addProjectAdapter.getData().get(i).getHouseId());
                        houseIdBuffer.append("@");
                        houseTextBuffer.append(addProjectAdapter.getData().get(i).getTitle());
                        houseTextBuffer.append("-");
                    }
                }
                // No checked row means nothing was appended, so a toast is shown and no result is
                // set.
                if (TextUtils.isEmpty(houseIdBuffer)) {
                    App.toast(R.string.please_select_project);
                    return;
                }

                houseId = houseIdBuffer.substring(0, houseIdBuffer.length() - 1).toString();
                houseText = houseTextBuffer.substring(0, houseTextBuffer.length() - 1).toString();
                Intent intent = new Intent();
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseText", houseText);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
