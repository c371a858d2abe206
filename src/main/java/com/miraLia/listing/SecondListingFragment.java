/*
 * Shows a paged, filterable list of second-hand house listings: a row of status tabs, five filter
 * popups (area, room type, price, more, sort) and a swipe-refreshable RecyclerView. Every filter
 * change writes into the fragment's fields, sets page back to 1 and calls getData(0), which packs
 * all filter fields into one JSON request. GetSecondList then either shows the empty layout or
 * hands the rows to setData, which replaces or appends them, advances page and decides whether
 * load-more may continue. The area popup only exists after getCity succeeds. All popups share the
 * ivYin overlay and the onDismiss callback, which turns each header label black again while its
 * filter is empty.
 */
package com.miraLia.listing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.miraLia.listing.activity.SecondHouseDetailsActivity;
import com.miraLia.listing.adapter.SecondListingAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyDividerItemDecoration;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.AreaBean;
import com.miraLia.util.bean.SecondListingBean;
import com.miraLia.util.connector.IOnIntStringsListener;
import com.miraLia.util.connector.IOnIntsStringListener;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.connector.IOnStringThreeListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.pop.PlacePopWindow;
import com.miraLia.util.pop.PricePopWindow;
import com.miraLia.util.pop.SecondMorePopWindow;
import com.miraLia.util.pop.SequencePopWindow;
import com.miraLia.util.pop.TypePopWindow;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnDismissListener so that every popup can register this fragment and run the same
 * header recolouring when it closes.
 */
public class SecondListingFragment extends BaseFragment implements PopupWindow.OnDismissListener {
    @BindView(R.id.ll_group_MyListingActivity)
    LinearLayout llGroup;
    /**
     * Overlay shown while any popup is open. setStyle and showPricePop show it; dissPop and
     * onDismiss hide it.
     */
    @BindView(R.id.iv_yin)
    ImageView ivYin;
    /**
     * Stays null until getCity receives return code 100. The other four popups are built in
     * initPop.
     */
    PlacePopWindow placePopWindow;
    TypePopWindow typePopWindow;
    PricePopWindow pricePopWindow;
    SecondMorePopWindow morePopWindow;
    SequencePopWindow sequencePopWindow;
    @BindView(R.id.listing_place_text)
    TextView listingPlaceText;
    @BindView(R.id.listing_place)
    LinearLayout listingPlace;
    @BindView(R.id.listing_type_text)
    TextView listingTypeText;
    @BindView(R.id.listing_type)
    LinearLayout listingType;
    @BindView(R.id.listing_price_text)
    TextView listingPriceText;
    @BindView(R.id.listing_price)
    LinearLayout listingPrice;
    @BindView(R.id.listing_more_text)
    TextView listingMoreText;
    @BindView(R.id.listing_more)
    LinearLayout listingMore;
    @BindView(R.id.ll_listing_head)
    LinearLayout llListingHead;
    @BindView(R.id.listing_refresh)
    SwipeRefreshLayout listingRefresh;
    @BindView(R.id.rv_SecondListingFragment)
    RecyclerView listingRecy;
    SecondListingAdapter listingAdapter;
    private View notDataView;
    /**
     * Total page count from the last successful response. setData compares page against it to
     * decide whether more pages can load.
     */
    private int countPage;
    @BindView(R.id.ll_listing_load_error)
    LinearLayout llListingLoadError;
    @BindView(R.id.tv_listing_sequence_text)
    TextView tvListingSequenceText;
    @BindView(R.id.ll_listing_sequence)
    LinearLayout llListingSequence;

    Unbinder unbinder;

    /**
     * getData sends these filter fields unchanged, and onDismiss treats an empty value as an unset
     * filter when it colours the headers.
     */
    String areaId = "" ;//区域的id
    String title = "";//标题值
    String price = "" ;//价格区间
    String unitPrice = "" ;//单价
    String lowPrice = "" ;//最低价
    String heightPrice = "";//最高价
    String areaString = "";//面积
    String typeString = "";//类型
    String labelString = "";//标签
    String timeString = "";//时间
    String status = "";//状态
    String orientationString = "";//朝向
    String floorString = "";//楼层
    String houseYearString = "";//建造年代
    String fitmentString = "";//装修
    String useString = "";//用途
    String liftString = "";//电梯
    String heatingString = "";//供暖
    String ownershipString = "";//产权

    /**
     * Holds the next page to request. Refresh paths set it to 1 before getData(0), and setData
     * increments it after each handled response.
     */
    int page = 1 ;//页码
    /**
     * A value of 0 means no room filter, and getData then sends an empty string. orderBy follows
     * the same rule.
     */
    int room = 0 ;//户型
    int orderBy = 0;//排序
    boolean isGet = false ;//是否获取区域了

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_listing, null);
        // Views must be bound here before initChildTitleListener and setTitleSelected read
        // llGroup.
        unbinder = ButterKnife.bind(this, view);
        MyUtils.setStatusBar_image(getBaseActivity());
        initPop();
        initChildTitleListener();
        // setTitleSelected resets page and sends the first refresh. Its response uses
        // listingAdapter, which is assigned just below.
        setTitleSelected(0);
        listingAdapter = new SecondListingAdapter();
        listingRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        listingRecy.addItemDecoration(new MyDividerItemDecoration(getBaseActivity(), 1));
        // Shows the spinner for the first request. GetSecondList stops it when the refresh
        // answers, whether it succeeds or fails.
        listingRefresh.setRefreshing(true);

        // Inflated against the list's parent for layout params but not attached. On a failed or
        // rejected request it becomes the adapter's empty view, and tapping it retries a refresh.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.item_view,
                (ViewGroup) listingRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1 ;
                // Turns off load-more while a refresh runs, so reaching the bottom cannot send
                // getData(1) with a page that was just reset. GetSecondList turns it back on.
                listingAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        listingRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1 ;
                listingAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        // The adapter calls this when the list nears its end. getData(1) then requests whatever
        // page setData advanced to.
        listingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, listingRecy);
        listingRecy.setAdapter(listingAdapter);
        // Loads the areas for the place popup alongside the first listing request.
        getCity();//获取城市
        return view;
    }

    /**
     * 给标题加点击监听
     */
    private void initChildTitleListener() {
        // Each child of llGroup is a status tab, and its index selects the status value in
        // setTitleSelected.
        for (int i = 0; i < llGroup.getChildCount(); i++) {
            llGroup.getChildAt(i).setOnClickListener(new ChildTitleClickListener());
        }
    }
    /**
     * 标题点击切换的监听器
     *
     */
    private class ChildTitleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The child's index, from 0 to 3 for the shown tabs, selects both the highlighted tab
            // and the status filter.
            int i = llGroup.indexOfChild(view);
            setTitleSelected(i);
        }
    }
    private void setTitleSelected(int position) {
        // Only the tapped tab is marked selected, and all others are cleared.
        for (int i = 0; i < llGroup.getChildCount(); i++) {
            llGroup.getChildAt(i).setSelected(position == i);
        }
        // Index 0 clears the status filter. Indexes 1 to 3 map to "3", "4" and "5", and any other
        // index leaves status unchanged. For example, tapping the third tab sends status "4" from
        // page 1.
        switch (position) {
            case 0:
                status = "";
                break;
            case 1:
                status = "3";
                break;
            case 2:
                status = "4";
                break;
            case 3:
                status = "5";
                break;
        }
        page = 1 ;
        getData(0) ;
    }

    /**
     * 获取区域
     *
     */
    private void getCity() {
        Map<String, String> param = new HashMap<>();
        // The request always sends the same fixed code_c value.
        param.put("code_c", "130100");
        String json = HttpParamUtil.parseRequestBean(param);
        postJson(UrlUtil.AREA, json, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                LogUtils.w("获取区域：" + s);
                AreaBean fromJson = new Gson().fromJson(s, AreaBean.class);
                // Only return code "100" builds the popup. Any other code, or a failed request,
                // leaves placePopWindow null, so showPlacePop asks again on the next tap.
                if (fromJson.getReturnCode().equals("100")) {
                    isGet = true;
                    placePopWindow = new PlacePopWindow(getBaseActivity(), fromJson);
                    placePopWindow.setOnDismissListener(SecondListingFragment.this);
                }
            }
            @Override
            public void onFailed(Throwable e) {
                LogUtils.d("获取区域失败：" + e);
            }
        });
    }
    /**
     * 初始化pop
     */
    private void initPop() {
        // The four popups are built once and reused on every show. Their listeners are set again
        // each time they open.
        typePopWindow = new TypePopWindow(getBaseActivity());
        typePopWindow.setOnDismissListener(this);
        pricePopWindow = new PricePopWindow(getBaseActivity(), 1);
        pricePopWindow.setOnDismissListener(this);
        morePopWindow = new SecondMorePopWindow(getBaseActivity());
        morePopWindow.setOnDismissListener(this);
        sequencePopWindow = new SequencePopWindow(getBaseActivity());
        sequencePopWindow.setOnDismissListener(this);
    }
    /**
     * 获取房源数据
     *
     * @param loadType 0 为刷新，1 为加载更多
     */
    private void getData(int loadType) {
        Map<String, String> param = new HashMap<>();
        // The page is sent as it stands, so every refresh caller sets page to 1 before calling.
        param.put("pageNum", page + "");
        param.put("status", status);
        param.put("deleteStatus", "1");
        param.put("pageRow", "");
        param.put("areaId", areaId);
        // A price condition of "0" is sent as empty. For example, price "0" is sent as "" and
        // price "2" is sent as "2". unitPrice follows the same rule.
        param.put("priceCondition", price.equals("0") ? "" : price);
        param.put("unitPriceCondition", unitPrice.equals("0") ? "" : unitPrice);
        param.put("lowestPrice", lowPrice);
        param.put("highestPrice", heightPrice);
        param.put("room", room == 0 ? "" : (room + ""));
        param.put("buildingAreaCondition", areaString);
        param.put("type", typeString);
        param.put("featureLabel", labelString);
        param.put("orientation", orientationString);
        param.put("floor", floorString);
        param.put("ageLimit", houseYearString);
        param.put("decorate", fitmentString);
        param.put("purpose", useString);
        param.put("elevator", liftString);
        param.put("heatingMethod", heatingString);
        param.put("ownership", ownershipString);
        // orderBy 0 sends "" and orderBy 2 sends "2", matching the room rule above.
        param.put("orderBy", orderBy == 0 ? "" : orderBy + "");
        param.put("title",title);
        String json = HttpParamUtil.parseRequestBean(param);
        LogUtils.d("要上传的值：" + json);
        // The callback keeps loadType so the response knows whether to replace or append rows.
        postJson("https://www.listing-service.example/agentApp/pubSecondhandInfo/SELECT_ALL", json, new GetSecondList(loadType));
    }

    /**
     * A new instance is made for each request and carries that request's loadType.
     */
    private class GetSecondList implements HttpCallBack {
        int loadType;

        public GetSecondList(int loadType) {
            this.loadType = loadType;
        }

        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取二手房房源成功：" + s);
            SecondListingBean meListingBean = new Gson().fromJson(s, SecondListingBean.class);
            // Only a successful refresh with an empty list shows the error layout. Other return
            // codes reach the toast and login handling below, and an empty load-more page ends it.
            if (meListingBean.returnCode.equals("100") && loadType == 0 && meListingBean.returnData.list.size() == 0) {
                llListingLoadError.setVisibility(View.VISIBLE);
                listingRecy.setVisibility(View.GONE);
                // Re-enables load-more after the refresh that disabled it, even though the list is
                // now hidden behind the error layout.
                listingAdapter.setEnableLoadMore(true);
                listingRefresh.setRefreshing(false);
            } else {
                llListingLoadError.setVisibility(View.GONE);
                listingRecy.setVisibility(View.VISIBLE);
                if (meListingBean.returnCode.equals("100")) {
                    // countPage must be set before setData, which compares page against it.
                    countPage = meListingBean.returnData.totalPage;
                    if (loadType == 0) {
                        setData(true, meListingBean.returnData.list);

                        listingAdapter.setEnableLoadMore(true);
                        listingRefresh.setRefreshing(false);
                    } else {
                        setData(false, meListingBean.returnData.list);
                    }
                    // The item listener is set again after every successful page.
                    listingAdapter.setOnItemChildClickListener(new HouseItemClick());
                } else {
                    // For any code other than "100", the empty view only shows when the adapter
                    // holds no rows, and loadMoreEnd stops further paging.
                    listingAdapter.setEmptyView(notDataView);

                    listingAdapter.setEnableLoadMore(true);
                    listingRefresh.setRefreshing(false);

                    listingAdapter.loadMoreEnd();

                    App.toast(meListingBean.returnMsg);
                    // Return code "20011" clears the saved LOGIN_STATUS and opens the login
                    // screen, after the toast.
                    if (meListingBean.returnCode.equals("20011")) {
                        AndroidUtils.prefs.save("LOGIN_STATUS", "");
                        LoginActivity.openActivity(getBaseActivity());
                    }
                }
            }

        }

        @Override
        public void onFailed(Throwable e) {
            // A failed request gets the same list state as a rejected one but no login handling.
            // page is left unchanged.
            listingAdapter.setEmptyView(notDataView);

            listingAdapter.setEnableLoadMore(true);
            listingRefresh.setRefreshing(false);

            listingAdapter.loadMoreEnd();
            App.toast(R.string.service_err);
            LogUtils.d("获取房源失败：" + e);
        }
    }

    /**
     * 设置列表的数据
     *
     * @param isNewData 是否替换现有数据
     * @param list 房源列表
     */
    private void setData(boolean isNewData, List<SecondListingBean.ReturnDataBean.ListBean> list) {
        // page is incremented before the check, so it now names the next page. For example, a
        // refresh of page 1 returns 10 rows with totalPage 3: page becomes 2, and since 10 >= 10
        // and 2 <= 3, loadMoreComplete runs. Loading page 3 makes page 4, which is more than 3, so
        // loadMoreEnd runs.
        page++;
        // A null list counts as size 0. On a refresh it is still passed to setNewData as given.
        int size = list == null ? 0 : list.size();
        if (isNewData) {
            listingAdapter.setNewData(list);
        } else {
            if (size > 0) {
                listingAdapter.addData(list);
            }
        }
        // A page with fewer than 10 rows ends paging, whatever countPage says.
        if (size >= 10 && page <= countPage) {
            listingAdapter.loadMoreComplete();
        } else {
            listingAdapter.loadMoreEnd();
        }
    }

    /**
     * Only a child view with id ll_houseItem_ListingAdapter opens the details screen, with that
     * row's houseId and title.
     */
    private class HouseItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data, which includes appended pages.
            List<SecondListingBean.ReturnDataBean.ListBean> data = listingAdapter.getData();

            String houseId = data.get(position).houseId;
            String title = data.get(position).title;
            switch (view.getId()) {
                case R.id.ll_houseItem_ListingAdapter:
                    SecondHouseDetailsActivity.openActivity(getBaseActivity(), houseId, title);
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }


    @OnClick({R.id.listing_place, R.id.listing_type, R.id.listing_price, R.id.listing_more, R.id.ll_listing_sequence})
    public void onViewClicked(View view) {
        // Each header tap colours its label blue before opening its popup. If that filter is still
        // empty when the popup closes, onDismiss turns the label black again.
        switch (view.getId()) {
            case R.id.listing_place:
                setBuleColor(listingPlaceText);
                showPlacePop();
                break;
            case R.id.listing_type:
                setBuleColor(listingTypeText);
                showTypePop();
                break;
            case R.id.listing_price:
                setBuleColor(listingPriceText);
                showPricePop();
                break;
            case R.id.listing_more:
                setBuleColor(listingMoreText);
                showMorePop();
                break;
            case R.id.ll_listing_sequence:
                setBuleColor(tvListingSequenceText);
                showSequencePop();
                break;
        }
    }

    /**
     * 排序选项
     */
    private void showSequencePop() {
        setStyle(sequencePopWindow);
        sequencePopWindow.selectItem(new IOnItemClickListener() {
            @Override
            public void Click(int t, String s) {
                // An empty s closes the popup with no change. Otherwise orderBy takes t and the
                // list refreshes. For example, t=2 sends orderBy "2".
                if (!TextUtils.isEmpty(s)) {
                    setBuleColor(tvListingSequenceText);
                    orderBy = t;
                    page = 1;
                    getData(0);
                    // The popup is dismissed after orderBy is set, so onDismiss sees the new value
                    // and keeps the label blue unless t was 0.
                    dissPop(sequencePopWindow);
                } else {
                    dissPop(sequencePopWindow);
                }
            }
        });
    }

    private void setBuleColor(TextView view) {
        view.setTextColor(getResources().getColor(R.color.blue_02B7E6));
    }

    private void setBlackStyle(TextView view) {
        // Opaque dark grey in ARGB, used for headers with no active filter.
        view.setTextColor(0xff333333);
    }

    /**
     * 更多选项
     */
    private void showMorePop() {
        // Opens at full screen width and half the screen height, below the header row.
        setStyle(morePopWindow);
        morePopWindow.ClickDetermine(new SecondMorePopWindow.IOnDetermineListener() {
            @Override
            public void Determine(String areaString1,
                                  String typeString1,
                                  String labelString1,
                                  String orientationString1,
                                  String floorString1,
                                  String houseYearString1,
                                  String fitmentString1,
                                  String useString1,
                                  String liftString1,
                                  String heatingString1,
                                  String ownershipString1) {
                // dismiss() runs onDismiss at once, so it is called after the fields are updated
                // and onDismiss then sets the header from the new values.
                setBuleColor(listingMoreText);

                areaString = areaString1;
                typeString = typeString1;
                labelString = labelString1;
                orientationString = orientationString1;
                floorString = floorString1;
                houseYearString = houseYearString1;
                fitmentString = fitmentString1;
                useString = useString1;
                liftString = liftString1;
                heatingString = heatingString1;
                ownershipString = ownershipString1;
                dissPop(morePopWindow);
                page = 1;
                getData(0);
            }
        });
        morePopWindow.ClickReset(new SecondMorePopWindow.IOnResetListener() {
            @Override
            public void Reset() {

            }
        });
    }

    /**
     * 户型
     */
    private void showTypePop() {
        setStyle(typePopWindow);
        typePopWindow.selectType(new IOnItemClickListener() {
            @Override
            public void Click(int t, String s) {
                // Setting room to t=0 clears the room filter, since getData then sends "" and
                // onDismiss turns the label black.
                if (!TextUtils.isEmpty(s)) {
                    setBuleColor(listingTypeText);
                    room = t;
                    page = 1;
                    getData(0);
                    dissPop(typePopWindow);
                } else {
                    dissPop(typePopWindow);
                }
            }
        });
    }

    /**
     * 价格
     */
    private void showPricePop() {
        // Unlike setStyle, this popup is as wide as the header row and one third of the screen
        // tall. It shows the overlay itself.
        pricePopWindow.setWidth(llListingHead.getWidth());
        DisplayMetrics outMetrics = new DisplayMetrics();
        getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        pricePopWindow.setHeight(outMetrics.heightPixels / 3);
        pricePopWindow.showAsDropDown(llListingHead);
        ivYin.setVisibility(View.VISIBLE);
        pricePopWindow.clickTwo(new IOnIntsStringListener() {
            @Override
            public void clickItem(int type, int positions, String s) {
                if (!TextUtils.isEmpty(s)) {
                    setBuleColor(listingPriceText);
                    // Position 0 clears all four price fields. Otherwise type 0 sets price and any
                    // other type sets unitPrice, clearing the rest. For example, type=1 with
                    // positions=3 gives unitPrice "3" and an empty price, lowPrice and
                    // heightPrice.
                    if (positions == 0) {
                        price = "";
                        unitPrice = "";
                        lowPrice = "";
                        heightPrice = "";
                    } else {
                        if (type == 0) {
                            price = positions + "";
                            unitPrice = "";
                            lowPrice = "";
                            heightPrice = "";
                        } else {
                            price = "";
                            unitPrice = positions + "";
                            lowPrice = "";
                            heightPrice = "";
                        }
                    }
                    page = 1;
                    getData(0);

                    dissPop(pricePopWindow);
                } else {
                    dissPop(pricePopWindow);
                }
            }
        });
        // This listener receives a custom range: msp is the low bound and mep the high bound. It
        // leaves price and unitPrice untouched.
        pricePopWindow.clickDetermine(new IOnStringThreeListener() {
            @Override
            public void clickItem(String s, String msp, String mep) {
                if (!TextUtils.isEmpty(s)) {
                    LogUtils.w("这是自定义的价格：" + s);
                    // Dismissing first runs onDismiss, which only checks price and unitPrice,
                    // before the new range is stored below.
                    dissPop(pricePopWindow);
                    // msp and mep must be integer strings, or Integer.valueOf throws
                    // NumberFormatException. A range of 0 to 0 turns the label black.
                    if (Integer.valueOf(msp) == 0 && Integer.valueOf(mep) == 0) {
                        setBlackStyle(listingPriceText);
                    }

                    lowPrice = msp;
                    heightPrice = mep;
                    page = 1;
                    getData(0);
                } else {
                    dissPop(pricePopWindow);
                }
            }
        });
    }

    /**
     * 区域
     */
    private void showPlacePop() {
        // placePopWindow stays null until getCity gets return code 100. Until then a tap requests
        // the areas again.
        if (placePopWindow == null) {
            setBlackStyle(listingPlaceText);
            getCity();
            return;
        }
        // Full width and half height, shown below the header row.
        setStyle(placePopWindow);
        placePopWindow.clickButton(new IOnIntStringsListener() {
            @Override
            public void clickString(int t, String id, String s) {
                if (!TextUtils.isEmpty(t + "")) {
                    setBuleColor(listingPlaceText);
                    page = 1;
                    // Area index 0 clears the area filter. Any other choice stores the chosen
                    // area's id.
                    if (t == 0) {
                        areaId = "";
                    } else {
                        areaId = id;
                    }
                    getData(0);
                    dissPop(placePopWindow);
                } else {
                    dissPop(placePopWindow);

                }
            }
        });
    }
    /**
     * 设置pop的style
     */
    private void setStyle(PopupWindow pop) {
        // Takes screen size from the default display: full width and half height, anchored below
        // llListingHead.
        ivYin.setVisibility(View.VISIBLE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        pop.setWidth(outMetrics.widthPixels);
        pop.setHeight(outMetrics.heightPixels / 2);
        pop.showAsDropDown(llListingHead);
    }
    /**
     * 消失pop
     */
    private void dissPop(PopupWindow pop) {
        // PopupWindow.dismiss calls the registered OnDismissListener, so onDismiss runs before the
        // overlay is hidden here.
        pop.dismiss();
        ivYin.setVisibility(View.GONE);

    }

    /**
     * pop消失回调
     */
    @Override
    public void onDismiss() {
        // Runs after any popup closes and resets each header label that has no active filter. A
        // blue label with a filter set stays as it is.
        ivYin.setVisibility(View.GONE);
        if (areaId.equals("") ) {
            setBlackStyle(listingPlaceText);
        }
        if (price.equals("") && unitPrice.equals("") ) {
            setBlackStyle(listingPriceText);
        }

        if (room == 0) {
            setBlackStyle(listingTypeText);
        }

        // The more label turns blue if any one of the eleven more-filter fields is non-empty, and
        // black only when all are empty.
        if (TextUtils.equals(areaString, "") &&
                TextUtils.equals(typeString, "")
                && TextUtils.equals(labelString, "")
                && TextUtils.equals(orientationString, "")
                && TextUtils.equals(floorString, "")
                && TextUtils.equals(houseYearString, "")
                && TextUtils.equals(fitmentString, "")
                && TextUtils.equals(useString, "")
                && TextUtils.equals(liftString, "")
                && TextUtils.equals(heatingString, "")
                && TextUtils.equals(ownershipString, "")) {
            setBlackStyle(listingMoreText);
        } else {
            setBuleColor(listingMoreText);
        }

        if (orderBy==0) {
            setBlackStyle(tvListingSequenceText);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("走这了吗？");
        // Only request code 327 with RESULT_OK is handled. The returned title replaces the title
        // filter and the list refreshes from page 1.
        if (requestCode == 327 && resultCode == Activity.RESULT_OK) {
            title = data.getStringExtra("title");
            LogUtils.d("拿到值了吗："+title);
            page = 1;

            getData(0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Whenever arguments exist, each resume overwrites title with the TITLE argument and
        // refreshes from page 1. Both branches do the same work.
        Bundle arguments = getArguments();
        if (arguments!=null) {
            title = arguments.getString("TITLE");

            LogUtils.d("拿到搜索的值："+title);
            if (!TextUtils.isEmpty(title)) {
                page = 1;
                getData(0);
            } else {
                page = 1;
                getData(0);
            }
        }

    }
}
