/*
 * Shows a paged, filterable list of customers and reloads it from the server whenever a filter
 * changes. The filter state lives in string fields: status, star, orderBy, name and the six ids
 * returned by MoreActivity. getData packs these fields and the current page into a JSON request.
 * Its callback then shows the empty layout, replaces or appends rows through setData, or handles
 * an error code. setData advances page after each successful load, so every full reload first
 * resets page to 1; the three dropdown popups share setStyle for display and onDismiss for
 * restoring label colours.
 */
package com.miraLia.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.LoginActivity;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.customer.activity.CustomerDetailsShowActivity;
import com.miraLia.customer.activity.MoreActivity;
import com.miraLia.customer.adapter.CustomerAdapter;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.CustomerBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringThreeListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.pop.CustomerPop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFragment extends BaseFragment implements PopupWindow.OnDismissListener{
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.customer_status)
    LinearLayout customerStatus;
    @BindView(R.id.customer_status_text)
    TextView customerStatusText;
    @BindView(R.id.customer_intention)
    LinearLayout customerIntention;
    @BindView(R.id.customer_intention_text)
    TextView customerIntentionText;
    @BindView(R.id.customer_sort)
    LinearLayout customerSort;
    @BindView(R.id.customer_sort_text)
    TextView customerSortText;
    @BindView(R.id.customer_more)
    LinearLayout customerMore;
    @BindView(R.id.customer_more_text)
    TextView customerMoreText;
    @BindView(R.id.customer_recy)
    RecyclerView customerRecy;
    @BindView(R.id.customer_refresh)
    SwipeRefreshLayout customerRefresh;
    @BindView(R.id.iv_yin)
    ImageView ivYin;
    @BindView(R.id.ll_load_null)
    LinearLayout llCustomerLoadError;
    private TextView bule;
    /**
     * s is filled from the "curtomerBack" argument in onResume. getData declares its own local s,
     * so this field never reaches a request.
     */
    String s = "";
    /**
     * An empty string means the filter is not applied. status and star hold a popup position minus
     * one, and orderBy holds the raw sort position.
     */
    String name = "";
    String status = "";
    String star = "";
    String orderBy = "";
    private View notDataView;
    Unbinder unbinder;
    /**
     * page is the next page to request. It is 1 before a full reload, and setData increments it
     * after each successful load, so a load-more call asks for the page after the last one shown.
     */
    private int page = 1;
    List<String>statusList,intentionList,sortList;
    CustomerPop statusPop, intentionPop, sortPop;
    CustomerAdapter customerAdapter;
    /**
     * Filter ids from MoreActivity. They stay empty until the first OK result and are sent
     * unchanged in every request.
     */
    String areaId = "", roomId = "", propertyTypeId = "", servicingTimeId = "", purposeId = "", priceId = "";
    /**
     * The total page count from the last response that carried returnData. setData compares page
     * against it to decide whether loading can continue.
     */
    private int countPage;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, null);
        unbinder = ButterKnife.bind(this, view);
        MyUtils.setStatusBar_image(getBaseActivity());
        initList();
        initPop();
        // The spinner starts before any request; onResume starts the load, and both the success
        // path and the failure path stop the spinner.
        customerRefresh.setRefreshing(true);
        // Inflated against the list's parent so it gets matching layout params without being
        // attached. It becomes the adapter's empty view after an error code or a failed call, and
        // tapping it retries page 1.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) customerRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                customerRefresh.setRefreshing(true);
                // Load-more is switched off during a full reload so that scrolling to the bottom
                // cannot request another page while page 1 is loading; the success path switches
                // it back on.
                customerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        customerAdapter = new CustomerAdapter();
        customerRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        customerRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                customerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        //设置加载更多回调
        customerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes index 1 and does not touch page, so it requests whichever page
                // setData last advanced to.
                getData(1);
            }
        }, customerRecy);
        customerRecy.setAdapter(customerAdapter);
        return view;
    }

    //初始化下拉列表的内容
    private void initList() {
        statusList = new ArrayList<>();
        statusList.add("不限");
        statusList.add("初访");
        statusList.add("意向");
        statusList.add("成交");
        statusList.add("无效");
        statusList.add("备用");
        intentionList = new ArrayList<>();
        intentionList.add("不限");
        intentionList.add("暂不关注");
        intentionList.add("较弱");
        intentionList.add("一般");
        intentionList.add("强烈");
        sortList = new ArrayList<>();
        sortList.add("最近维护");
        sortList.add("首字母");
    }

    //初始化下拉列表的样式
    private void initPop() {
        statusPop = new CustomerPop(getBaseActivity(),statusList);
        statusPop.setOnDismissListener(this);
        intentionPop = new CustomerPop(getBaseActivity(),intentionList);
        intentionPop.setOnDismissListener(this);
        sortPop = new CustomerPop(getBaseActivity(),sortList);
        sortPop.setOnDismissListener(this);
    }

    //请求网络数据
    private void getData(final int index){
        // index 0 replaces the list starting from page 1, and index 1 appends the next page. Every
        // filter is sent on each call, as an empty string when unset, so the server always
        // receives the full current state.
        Map map = new HashMap();
        map.put("customerStatus",status);
        map.put("name",name);
        map.put("star",star);
        map.put("orderBy",orderBy);
        map.put("purpose",purposeId);
        map.put("area",areaId);
        map.put("room",roomId);
        map.put("price",priceId);
        map.put("propertyType",propertyTypeId);
        map.put("pageNum",""+page);
        map.put("servicingTime",servicingTimeId);
        map.put("reportStatus","");
        String s = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("参数："+s);
        postJson(UrlUtil.GET_CUSTOMER, s, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("获取客源成功："+result);
                CustomerBean bean = new Gson().fromJson(result,CustomerBean.class);
                // countPage changes only when returnData is present; otherwise the previous total
                // stays in effect.
                if (bean.returnData != null) countPage = bean.returnData.totalPage;
                //判断页面是否有数据，如果没有数据，显示空数据页面，使列表不可见
                if (bean.returnCode.equals("100") && bean.returnData.list.size() == 0 && index == 0){
                    llCustomerLoadError.setVisibility(View.VISIBLE);
                    customerRecy.setVisibility(View.GONE);
                    customerRefresh.setRefreshing(false);
                    customerAdapter.setEnableLoadMore(false);
                }else {
                    llCustomerLoadError.setVisibility(View.GONE);
                    customerRecy.setVisibility(View.VISIBLE);
                    if (bean.returnCode.equals("100")){
                        //设置数据
                        if (index == 0){
                            setData(true,bean.returnData.list);
                            customerRefresh.setRefreshing(false);
                            customerAdapter.setEnableLoadMore(true);
                        }else {
                            setData(false,bean.returnData.list);
                        }
                        //item点击事件
                        customerAdapter.clickItem(new IOnStringThreeListener() {
                            @Override
                            public void clickItem(String first, String two, String three) {
                                CustomerDetailsShowActivity.openActivity(getBaseActivity(),first);
                            }
                        });
                        //recycler里面的子view的点击事件
                        customerAdapter.setOnItemChildClickListener(new ItemCilck());
                    }else {
                        customerAdapter.setEmptyView(notDataView);
                        customerRefresh.setRefreshing(false);
                        customerAdapter.setEnableLoadMore(true);
                        customerAdapter.loadMoreEnd();
                        App.toast(bean.returnMsg);
                        if (bean.returnCode.equals("20011")) {
                            AndroidUtils.prefs.save("LOGIN_STATUS", "");
                            LoginActivity.openActivity(getBaseActivity());
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A network or parsing failure is handled like an error code, except that there is
                // no login redirect.
                App.toast(R.string.service_err);
                customerAdapter.setEmptyView(notDataView);
                customerRefresh.setRefreshing(false);
                customerAdapter.setEnableLoadMore(true);
                customerAdapter.loadMoreEnd();
                LogUtils.d("获取客源失败："+throwable);
            }
        });
    }

    //设置数据
    private void setData(boolean isDataNew, List<CustomerBean.ReturnDataBean.ListBean> newData) {
        // page is incremented even when newData is empty. Example with countPage 3: loading page 1
        // with 10 rows sets page to 2, and size 10 keeps loading open. After page 3 loads, page
        // becomes 4, which is more than 3, so loadMoreEnd stops further requests. A page with
        // fewer than 10 rows also ends loading.
        page++;
        final int size = newData == null ? 0 : newData.size();
        if (isDataNew) {
            customerAdapter.setNewData(newData);
        } else {
            // An empty page during append leaves the adapter's rows unchanged.
            if (size > 0) {
                customerAdapter.addData(newData);
            }
        }
        if (size < 10 || page > countPage) {
            customerAdapter.loadMoreEnd();
        } else {
            customerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each header tap turns its label blue before opening the choice. onDismiss turns the label
     * black again if the matching filter is still empty.
     */
    @OnClick({R.id.customer_status, R.id.customer_intention, R.id.customer_sort, R.id.customer_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_status:
                setBuleStyle(customerStatusText);
                //弹出状态弹框
                showStatusPop();
                break;
            case R.id.customer_intention:
                setBuleStyle(customerIntentionText);
                //弹出意向弹框
                showIntentionPop();
                break;
            case R.id.customer_sort:
                setBuleStyle(customerSortText);
                //弹出排序弹框
                showSortPop();
                break;
            case R.id.customer_more:
                setBuleStyle(customerMoreText);
                //弹出筛选页面
                startActivityForResult(new Intent(getBaseActivity(), MoreActivity.class), MoreActivity.GET_MORE);
                break;
        }
    }

    //弹出排序弹框
    private void showSortPop() {
        setStyle(sortPop);
        sortPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                setBuleStyle(customerSortText);
                // The sort filter uses the position directly, so the first option sends "0". Once
                // a sort is chosen, orderBy is never empty again and the sort label stays blue
                // after the popup closes.
                orderBy = "" + position;
                sortPop.dismiss();
                page = 1;
                customerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
    }

    //弹出意向弹框
    private void showIntentionPop() {
        setStyle(intentionPop);
        intentionPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                setBuleStyle(customerIntentionText);
                // Position 0 is the no-limit entry and clears the filter. Later entries shift down
                // by one, so position 2 sends star "1".
                if (position == 0){
                    star = "";
                }else {
                    star = position-1 + "";
                }
                intentionPop.dismiss();
                page = 1;
                customerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });

    }

    //弹出状态弹框
    private void showStatusPop() {
        setStyle(statusPop);
        statusPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                setBuleStyle(customerStatusText);
                // Uses the same mapping as intention: position 0 clears status, and position 3
                // sends status "2".
                if (position == 0){
                    status = "";
                }else {
                    status = position-1 + "";
                }
                statusPop.dismiss();
                page = 1;
                customerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
    }

    //设置下拉的显示形式
    private void setStyle(PopupWindow view) {
        ivYin.setVisibility(View.VISIBLE);
        // The popup spans the full display width and half its height and drops below the header
        // row. ivYin is shown while the popup is open and hidden again in onDismiss.
        view.setWidth(getBaseActivity().getWindowManager().getDefaultDisplay().getWidth());
        view.setHeight(getBaseActivity().getWindowManager().getDefaultDisplay().getHeight()/2);
        view.showAsDropDown(llHead);
    }

    @Override
    public void onDismiss() {
        // All three popups share this callback, so it checks every filter rather than only the one
        // whose popup closed.
        ivYin.setVisibility(View.GONE);
        // A filter counts as unset only when it is empty.
        if (status.equals(""))
            setBlackStyle(customerStatusText);
        if (star.equals(""))
            setBlackStyle(customerIntentionText);
        if (orderBy.equals(""))
            setBlackStyle(customerSortText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for an OK result from MoreActivity. Each extra replaces the stored id,
        // even when the new value is empty. No request is made here; the reload comes from
        // onResume.
        if (requestCode == MoreActivity.GET_MORE && resultCode == Activity.RESULT_OK) {
            areaId = data.getStringExtra("areaId");
            roomId = data.getStringExtra("roomId");
            propertyTypeId = data.getStringExtra("propertyTypeId");
            servicingTimeId = data.getStringExtra("servicingTimeId");
            purposeId = data.getStringExtra("purposeId");
            priceId = data.getStringExtra("priceId");
            LogUtils.d("面积："+areaId+
                    "**居室："+roomId+
                    "**物业类型："+propertyTypeId+
                    "**维护时间："+servicingTimeId+
                    "**置业目的："+purposeId+
                    "**价格："+priceId);
            // The More label turns black only when all six ids are empty or "0"; any other value
            // in any of them turns it blue. For example, areaId "0" with roomId "2" makes the
            // label blue.
            if (areaId.equals("")||areaId.equals("0")){//面积
                if (roomId.equals("")||roomId.equals("0"))//居室
                    if (propertyTypeId.equals("")||propertyTypeId.equals("0"))//物业类型
                        if (priceId.equals("")||priceId.equals("0"))//价格
                            if (servicingTimeId.equals("")||servicingTimeId.equals("0"))//维护时间
                                if (purposeId.equals("")||purposeId.equals("0")){//置业目的
                                    setBlackStyle(customerMoreText);
                                }else {
                                    setBuleStyle(customerMoreText);
                                }
                            else {
                                setBuleStyle(customerMoreText);
                            }
                        else {
                            setBuleStyle(customerMoreText);
                        }
                    else {
                        setBuleStyle(customerMoreText);
                    }
                else {
                    setBuleStyle(customerMoreText);
                }
            }else {
                setBuleStyle(customerMoreText);
            }
        }
    }

    
    @Override
    public void onResume() {
        super.onResume();
        // Every resume loads page 1; this is the only first load, so load-more goes on at page 2.
        // When arguments are present, the name filter is taken from "customerName".
        Bundle bundle = getArguments();
        if (bundle != null){
            s = bundle.getString("curtomerBack","");
            name = bundle.getString("customerName");
            page = 1;
            getData(0);
        }else {
            page = 1;
            getData(0);
        }    }
    
    //设置文字颜色
    public void setBuleStyle(TextView tableLayout) {
        // Blue marks a header whose filter is active or whose popup is open; setBlackStyle
        // restores the default colour.
        tableLayout.setTextColor(getResources().getColor(R.color.blue_02B7E6));
    }

    public void setBlackStyle(TextView tableLayout) {
        tableLayout.setTextColor(getResources().getColor(R.color.text_black));
    }

    //item的子view的点击事件
    private class ItemCilck implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data, so the number dialled comes from the
            // row's iphone field at the moment of the tap.
            ActivityUtil.toCall(customerAdapter.getData().get(position).iphone, getBaseActivity());
        }
    }
}
