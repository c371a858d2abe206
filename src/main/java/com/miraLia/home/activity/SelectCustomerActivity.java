/*
 * Shows a paged, filterable customer list and returns the tapped customer's id, name and phone to
 * the caller. The status, intention and sort popups and the MoreActivity screen write into the
 * filter fields, set page back to 1 and call getData(0). Swipe-refresh and a tap on the empty view
 * do the same, while scrolling to the end of the list calls getData(1). getData posts every filter
 * with pageNum, and setData fills the adapter, advances page and uses countPage to decide whether
 * load-more ends. A filter label turns blue when its tab is tapped, and onDismiss turns it back to
 * black when no value was chosen.
 */
package com.miraLia.home.activity;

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
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.activity.MoreActivity;
import com.miraLia.customer.adapter.CustomerAdapter;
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

/**
 * Acts as the dismiss listener of all three popups, so one onDismiss both hides the shade and
 * restores the label colours.
 */
public class SelectCustomerActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.iv_select_customer_back)
    ImageView ivSelectCustomerBack;
    Unbinder unbinder;
    @BindView(R.id.customer_status_text)
    TextView customerStatusText;
    @BindView(R.id.customer_status)
    LinearLayout customerStatus;
    @BindView(R.id.customer_intention_text)
    TextView customerIntentionText;
    @BindView(R.id.customer_intention)
    LinearLayout customerIntention;
    @BindView(R.id.customer_sort_text)
    TextView customerSortText;
    @BindView(R.id.customer_sort)
    LinearLayout customerSort;
    @BindView(R.id.customer_more_text)
    TextView customerMoreText;
    @BindView(R.id.customer_more)
    LinearLayout customerMore;
    @BindView(R.id.customer_recy)
    RecyclerView customerRecy;
    @BindView(R.id.customer_refresh)
    SwipeRefreshLayout customerRefresh;
    @BindView(R.id.iv_yin)
    ImageView ivYin;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_load_null)
    LinearLayout llCustomerLoadError;
    /**
     * Entries of the three popups; the position tapped in each list, not its text, becomes the
     * filter value.
     */
    List<String> statusList;
    List<String> intentionList;
    List<String> sortList;
    /**
     * Built once in initPop and reused on every tap; each show registers a new item listener.
     */
    CustomerPop statusPop, intentionPop, sortPop;
    CustomerAdapter customerAdapter;


    /*筛选属性*/
    String s = "";
    /**
     * Filter values sent by getData, where an empty string sends the field blank. status and star
     * hold popup positions, orderBy holds the sort position, and the last five come from
     * MoreActivity.
     */
    String status = "";
    String star = "";
    String orderBy = "";
    String areaId = "";
    String roomId = "";
    String propertyTypeId = "";
    String servicingTimeId = "";
    String purposeId = "";
    /**
     * Empty view handed to the adapter after a failed or rejected request; tapping it reloads page
     * 1.
     */
    private View notDataView;
    /**
     * Next page to request. Every filter change, refresh or empty-view tap sets it to 1 before
     * getData(0), and setData increments it after each successful page.
     */
    private int page=1;
    /**
     * totalPage from the last successful response, compared with page in setData.
     */
    private int countPage;

    public static int GET_CUSTOMER = 0X129;

    /**
     * Starts this screen for a result; on a pick, the caller's onActivityResult receives code with
     * the extras customerId, customerName and customerPhone.
     */
    public static void openSelectCustomerActivity(Activity context, int code) {
        context.startActivityForResult(new Intent(context, SelectCustomerActivity.class), code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_customer);
        // Binding has to come after setContentView and before initPop and the listener setup
        // below, which use the bound views; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initList();
        initPop();
        // Shows the spinner for the first load; getData's callbacks turn it off.
        customerRefresh.setRefreshing(true);
        // Inflated against the RecyclerView's parent without attaching it, so it can later be
        // handed to the adapter as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) customerRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page=1;
                customerRefresh.setRefreshing(true);
                // Load-more is switched off during a reload so a scroll cannot fire getData(1) at
                // the same time; the code-0 success path switches it back on.
                customerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        customerAdapter = new CustomerAdapter();
        customerRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        customerRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                customerAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        // Called when the list is scrolled to its end while load-more is enabled; page already
        // points at the next page.
        customerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, customerRecy);
        customerRecy.setAdapter(customerAdapter);
        // First load, with page at its default of 1 and every filter blank.
        getData(0);
    }

    /**
     * Positions here matter: status position 0 means no filter, intention position 0 is sent as a
     * blank star, and sort positions 0 and 1 are sent as orderBy.
     */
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

    /**
     * All three popups share this activity as their dismiss listener.
     */
    private void initPop() {
        statusPop = new CustomerPop(getBaseActivity(), statusList);
        statusPop.setOnDismissListener(this);
        intentionPop = new CustomerPop(getBaseActivity(), intentionList);
        intentionPop.setOnDismissListener(this);
        sortPop = new CustomerPop(getBaseActivity(), sortList);
        sortPop.setOnDismissListener(this);
    }

    /**
     * code 0 replaces the list with the current page, and any other value appends to it. The
     * intention index goes as "star", the sort index as "orderBy" and the purpose from
     * MoreActivity as "purpose".
     */
    private void getData(int code) {
        // Every key is always sent, so filters that are not in use go as empty strings, and
        // reportStatus is always blank.
        Map map = new HashMap<>();
        map.put("customerStatus", status);
        // Intention position 0 is sent as an empty star, the same as no selection.
        map.put("star", star.equals("0") ? "" : star);
        map.put("orderBy", orderBy);
        map.put("purpose", purposeId);
        map.put("area", areaId);
        map.put("room", roomId);
        map.put("propertyType", propertyTypeId);
        map.put("pageNum", page+"");
        map.put("servicingTime", servicingTimeId);
        map.put("reportStatus", "");
        String param = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("参数：" + param);
        postJson(UrlUtil.GET_CUSTOMER, param, new HttpCallBack() {
            @Override
            public void onSuccess(String success) {
                LogUtils.d("获取客源成功：" + success);
                // Stops the spinner on every response, before parsing and whatever the return
                // code.
                customerRefresh.setRefreshing(false);
                CustomerBean customerBean = new Gson().fromJson(success, CustomerBean.class);
                // A successful response with an empty list, load-more included, only shows the
                // empty layout. Other return codes reach the toast and re-login below.
                if(customerBean.returnCode.equals("100") && customerBean.returnData.list.size()==0){
                    llCustomerLoadError.setVisibility(View.VISIBLE);
                    customerRecy.setVisibility(View.GONE);
                }else {
                    llCustomerLoadError.setVisibility(View.GONE);
                    customerRecy.setVisibility(View.VISIBLE);
                    if(customerBean.returnCode.equals("100")){
                        // countPage is refreshed on each successful page, so after a filter change
                        // that yields fewer pages, load-more ends sooner.
                        countPage=customerBean.returnData.totalPage;
                        if(code==0){
                            setData(true,customerBean.returnData.list);
                            // Re-enables load-more, which the refresh or empty-view tap that
                            // started this reload had disabled.
                            customerAdapter.setEnableLoadMore(true);
                            // The pick listener is registered on each first-page load. Tapping a
                            // row returns its id, name and phone with result -1, which is
                            // RESULT_OK, and closes the screen.
                            customerAdapter.clickItem(new IOnStringThreeListener() {
                                @Override
                                public void clickItem(String id, String name,String phone) {
                                    Intent intent=new Intent();
                                    intent.putExtra("customerPhone",phone);
                                    intent.putExtra("customerName",name);
                                    intent.putExtra("customerId",id);
                                    setResult(-1,intent);
                                    getBaseActivity().finish();
                                }
                            });
                        }else {
                            setData(false, customerBean.returnData.list);
                        }
                    }else {
                        // A rejected response shows the tappable empty view and ends load-more, so
                        // scrolling cannot repeat the request before a refresh.
                        customerAdapter.setEmptyView(notDataView);
                        customerRefresh.setRefreshing(false);
                        customerAdapter.setEnableLoadMore(true);
                        customerAdapter.loadMoreEnd();
                        App.toast(customerBean.returnMsg);
                        // After the toast, return code 20011 clears the saved LOGIN_STATUS and
                        // opens the login screen.
                        if(customerBean.returnCode.equals("20011")){
                            AndroidUtils.prefs.save("LOGIN_STATUS","");
                            LoginActivity.openActivity(getBaseActivity());
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A failed request takes the same path as a rejected response, but shows a generic
                // service message.
                App.toast(R.string.service_err);
                customerAdapter.setEmptyView(notDataView);
                customerRefresh.setRefreshing(false);
                customerAdapter.setEnableLoadMore(true);
                customerAdapter.loadMoreEnd();
                LogUtils.d("获取客源失败：" + e);
            }
        });
    }

    /**
     * b true replaces the adapter data, and false appends. page is advanced after every successful
     * page. For example, the first load sends pageNum 1 and leaves page at 2. With countPage 1 and
     * 8 rows, 2 > 1 ends load-more. A page of more than 10 rows keeps load-more open whatever
     * countPage is.
     */
    private void setData(boolean b, List<CustomerBean.ReturnDataBean.ListBean> cust) {
        page++;
        // A null list counts as size 0; with b true it is still passed to setNewData.
        int size=cust==null ? 0 : cust.size();
        if(b){
            customerAdapter.setNewData(cust);
        }else if (size>0){
            customerAdapter.addData(cust);
        }
        // With countPage 3, loading page 3 leaves page at 4, and 4 > 3 ends load-more. After page
        // 2, page is 3, so the adapter completes and waits for more.
        if(size <= 10 && page>countPage){
            customerAdapter.loadMoreEnd();
        }else {
            customerAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners that ButterKnife.bind set up.
        unbinder.unbind();
    }

    @Override
    public void onDismiss() {
        ivYin.setVisibility(View.GONE);
        if (status.equals("") || status.equals("0"))
            setBlackStyle(customerStatusText);
        if (star.equals("") || star.equals("0"))
            setBlackStyle(customerIntentionText);
        if (orderBy.equals(""))
            setBlackStyle(customerSortText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filters change only on a RESULT_OK from MoreActivity; in any other case the current
        // values stay.
        if (requestCode == MoreActivity.GET_MORE && resultCode == RESULT_OK) {
            areaId = data.getStringExtra("areaId");
            roomId = data.getStringExtra("roomId");
            propertyTypeId = data.getStringExtra("propertyTypeId");
            servicingTimeId = data.getStringExtra("servicingTimeId");
            purposeId = data.getStringExtra("purposeId");
            // The More label goes back to black only when all five returned values are empty;
            // otherwise it keeps the blue it got when tapped.
            if (areaId.equals("") && roomId.equals("") && propertyTypeId.equals("")
                    && servicingTimeId.equals("") && purposeId.equals(""))
                setBlackStyle(customerMoreText);
            // A new set of filters restarts at page 1 and replaces the list.
            page=1;
            getData(0);
        }
    }

    @OnClick({R.id.iv_select_customer_back, R.id.customer_status, R.id.customer_intention, R.id.customer_sort, R.id.customer_more})
    public void onViewClicked(View view) {
        // Each filter tab turns its label blue before it opens; onDismiss or onActivityResult then
        // decides whether the label stays blue.
        switch (view.getId()) {
            case R.id.iv_select_customer_back:
                finish();
                break;
            case R.id.customer_status:
                setBuleStyle(customerStatusText);
                showStatusPop();
                break;
            case R.id.customer_intention:
                setBuleStyle(customerIntentionText);
                showIntentionPop();
                break;
            case R.id.customer_sort:
                setBuleStyle(customerSortText);
                showSortPop();
                break;
            case R.id.customer_more:
                setBuleStyle(customerMoreText);
                // Opens the more-filters screen; its values arrive in onActivityResult under
                // MoreActivity.GET_MORE.
                startActivityForResult(new Intent(getBaseActivity(), MoreActivity.class), MoreActivity.GET_MORE);
                break;
        }
    }

    private void showSortPop() {
        setStyle(sortPop);
        // A pick stores the position as orderBy, so the second entry gives "1", and then reloads
        // page 1.
        sortPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String text) {
                setBuleStyle(customerSortText);
                orderBy = position + "";
                sortPop.dismiss();
                page=1;
                getData(0);
            }
        });
    }

    private void showIntentionPop() {
        setStyle(intentionPop);
        intentionPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String text) {
                setBuleStyle(customerIntentionText);
                // The position is stored as star; getData sends position 0 as blank.
                star = position + "";
                intentionPop.dismiss();
                page=1;
                getData(0);
            }
        });
    }

    private void showStatusPop() {
        setStyle(statusPop);
        statusPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String text) {
                setBuleStyle(customerStatusText);
                // Position 0 clears the status filter; the third entry, position 2, is sent as
                // customerStatus "2".
                if(position==0){
                    status="";
                }else {
                    status = position + "";
                }
                statusPop.dismiss();
                page=1;
                getData(0);
            }
        });
    }

    /**
     * Shows the ivYin shade, sizes the popup to the full display width and half the display
     * height, and anchors it below the llHead bar.
     */
    private void setStyle(PopupWindow pop) {
        ivYin.setVisibility(View.VISIBLE);
        pop.setWidth(getBaseActivity().getWindowManager().getDefaultDisplay().getWidth());
        pop.setHeight(getBaseActivity().getWindowManager().getDefaultDisplay().getHeight() / 2);
        pop.showAsDropDown(llHead);
    }

    /**
     * Blue marks a tab label that is open or has an active filter; setBlackStyle restores the
     * plain colour.
     */
    public void setBuleStyle(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.blue_02B7E6));
    }

    public void setBlackStyle(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.text_black));
    }
}
