/*
 * Shows a paged, filterable list of housing listings with pull-to-refresh, load-more, and popup
 * filters for area, price, room count, extra criteria and sort order. Filter choices are held in
 * fields. Each popup's callback writes its fields, resets page to 1 and calls getData(0), which
 * posts all filters at once and hands the result to setData. The area popup exists only after
 * getCity has succeeded. Every popup shares onDismiss, which turns a header label back to dark
 * when its filter holds no value.
 */
package com.miraLia.listing;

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
import com.miraLia.listing.activity.HouseDetailsActivity;
import com.miraLia.listing.adapter.ListingAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyDividerItemDecoration;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.AreaBean;
import com.miraLia.util.bean.ListingBean;
import com.miraLia.util.connector.IOnFiveStringListener;
import com.miraLia.util.connector.IOnIntStringsListener;
import com.miraLia.util.connector.IOnIntsStringListener;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.connector.IOnStringThreeListener;
import com.miraLia.util.connector.IOnStringsListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.pop.MorePopWindow;
import com.miraLia.util.pop.PlacePopWindow;
import com.miraLia.util.pop.PricePopWindow;
import com.miraLia.util.pop.SequencePopWindow;
import com.miraLia.util.pop.TypePopWindow;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class ListingFragment extends BaseFragment implements PopupWindow.OnDismissListener {


    /**
     * Views bound by ButterKnife in onCreateView; they are usable only between that bind and
     * unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.listing_place)
    LinearLayout listingPlace;
    @BindView(R.id.listing_price)
    LinearLayout listingPrice;
    @BindView(R.id.listing_type)
    LinearLayout listingType;
    @BindView(R.id.listing_more)
    LinearLayout listingMore;
    @BindView(R.id.listing_recy)
    RecyclerView listingRecy;
    @BindView(R.id.listing_refresh)
    SwipeRefreshLayout listingRefresh;
    @BindView(R.id.listing_place_text)
    TextView listingPlaceText;
    @BindView(R.id.listing_price_text)
    TextView listingPriceText;
    @BindView(R.id.listing_type_text)
    TextView listingTypeText;
    @BindView(R.id.listing_more_text)
    TextView listingMoreText;
    @BindView(R.id.iv_yin)
    ImageView ivYin;
    @BindView(R.id.ll_listing_head)
    LinearLayout llListingHead;
    @BindView(R.id.tv_listing_sequence_text)
    TextView tvListingSequenceText;
    @BindView(R.id.ll_listing_sequence)
    LinearLayout llListingSequence;
    @BindView(R.id.ll_listing_load_error)
    LinearLayout llListingLoadError;
    Unbinder unbinder;
    /**
     * Stays null until getCity receives return code "100"; showPlacePop checks isGet before
     * touching it.
     */
    PlacePopWindow placePopWindow;
    PricePopWindow pricePopWindow;
    TypePopWindow typePopWindow;
    MorePopWindow morePopWindow;
    SequencePopWindow sequencePopWindow;
    /**
     * An empty string means the filter is not applied. getData sends these values as they are,
     * except that price and unitPrice of "0" are also sent as empty.
     */
    String areaId = "";//区域 String
    String title = "";//搜索  String
    String price = "";//总价
    String unitPrice = "";//单价
    String lowPrice = "";//自定义开始
    String heightPrice = "";//自定义结束
    String areaString = "";

    /**
     * Set as the adapter's empty view after a failed or rejected load; tapping it reloads from
     * page 1.
     */
    private View notDataView;
    ListingAdapter listingAdapter;

    String typeString = "";
    String salesString = "";
    String labelString = "";
    String timeString = "";
    /**
     * Next page number to request. setData increments it after each successful load, so after the
     * first page it is 2. Every fresh search sets it back to 1 before calling getData(0).
     */
    int page = 1;
    /**
     * Total page count from the latest non-empty response; setData compares page against it to
     * decide whether more pages remain.
     */
    private int countPage;
    /**
     * For room and orderBy, 0 means no choice; getData sends an empty string for 0 and the number
     * otherwise.
     */
    int room = 0;//居室
    int orderBy = 0;//排序
    /**
     * Set only when the area request succeeds; until then the area tab opens nothing.
     */
    boolean isGet = false;//是否获取区域成功

    public ListingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment's container does not constrain the root layout
        // parameters here.
        View view = inflater.inflate(R.layout.fragment_listing, null);
        unbinder = ButterKnife.bind(this, view);
        MyUtils.setStatusBar_image(getBaseActivity());
        initPop();
        listingAdapter = new ListingAdapter();
        listingRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        listingRecy.addItemDecoration(new MyDividerItemDecoration(getBaseActivity(), 1));

        // The spinner shows before the first load; getData's callbacks stop it on a first-page
        // result or on failure.
        listingRefresh.setRefreshing(true);
        notDataView = getActivity().getLayoutInflater().inflate(
                R.layout.item_view, (ViewGroup) listingRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                // Load-more is switched off while page 1 reloads, so a scroll cannot start an
                // append request at the same moment; the getData(0) callbacks switch it back on.
                listingAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });

        listingRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                listingAdapter.setEnableLoadMore(false);
                getData(0);
            }
        });
        // Passes 1 so the result is appended; page is not reset, so it requests the page after the
        // last one loaded.
        listingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, listingRecy);
        listingRecy.setAdapter(listingAdapter);
        // The area request and the first listing request run independently; either response may
        // arrive first.
        getCity();
        getData(0);
        return view;
    }

    /**
     * Posts a fixed code_c value. Only return code "100" builds the place popup and sets isGet. A
     * failure is ignored, which leaves the area tab without a popup.
     */
    private void getCity() {
        Map<String, String> params = new HashMap<>();
        params.put("code_c", "130100");
        String json = HttpParamUtil.parseRequestBean(params);
        postJson(UrlUtil.AREA, json, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.w("获取区域：" + response);
                AreaBean areaBean = new Gson().fromJson(response, AreaBean.class);
                if (areaBean.getReturnCode().equals("100")) {
                    isGet = true;
                    placePopWindow = new PlacePopWindow(getBaseActivity(), areaBean);
                    placePopWindow.setOnDismissListener(ListingFragment.this);
                }

            }

            @Override
            public void onFailed(Throwable ex) {
            }
        });

    }


    private void initPop() {
        typePopWindow = new TypePopWindow(getBaseActivity());
        typePopWindow.setOnDismissListener(ListingFragment.this);
        pricePopWindow = new PricePopWindow(getBaseActivity(), 0);
        pricePopWindow.setOnDismissListener(ListingFragment.this);
        morePopWindow = new MorePopWindow(getBaseActivity(), "0");
        morePopWindow.setOnDismissListener(this);
        sequencePopWindow = new SequencePopWindow(getBaseActivity());
        sequencePopWindow.setOnDismissListener(this);
    }

    /**
     * Mode i = 0 replaces the list and manages the refresh spinner; any other value appends a
     * page. Every filter field goes into one request. For example, room 3 and orderBy 0 send room
     * "3" and orderBy "".
     */
    private void getData(final int i) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", "" + page);
        // pageRow is sent empty, so the page size is left to the server; setData treats fewer than
        // 10 items as the last page.
        hashMap.put("pageRow", "");
        hashMap.put("areaId", areaId);
        hashMap.put("priceCondition", price.equals("0") ? "" : price); //总价
        hashMap.put("unitPriceCondition", unitPrice.equals("0") ? "" : unitPrice);//单价
        hashMap.put("lowestPrice", lowPrice);//开始
        hashMap.put("highestPrice", heightPrice);//结束
        hashMap.put("room", room == 0 ? "" : "" + room); //居室
        hashMap.put("buildingAreaCondition", areaString);//面积
        hashMap.put("type", typeString);//类型
        hashMap.put("salesStatus", salesString);//销售状态
        hashMap.put("featureLabel", labelString);//特色标签
        hashMap.put("openTimeCondition", timeString);//开盘时间
        hashMap.put("orderBy", orderBy == 0 ? "" : "" + orderBy);//排序
        hashMap.put("title", title);
        String json = HttpParamUtil.parseRequestBean(hashMap);
        LogUtils.d("要上传的值：" + json);
        postJson(UrlUtil.GET_LISTING, json, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("获取房源成功：" + response);
                ListingBean listingBean = new Gson().fromJson(response, ListingBean.class);
                // An empty first page hides the list and shows the load-error layout
                // whatever the return code says.
                if (listingBean.getReturnData().getList().size() == 0 && i == 0) {
                    llListingLoadError.setVisibility(View.VISIBLE);
                    listingRecy.setVisibility(View.GONE);
                    listingAdapter.setEnableLoadMore(true);
                    listingRefresh.setRefreshing(false);
                } else {
                    llListingLoadError.setVisibility(View.GONE);
                    listingRecy.setVisibility(View.VISIBLE);
                    // countPage is updated before the return code is checked.
                    countPage = listingBean.getReturnData().getTotalPage();
                    if (listingBean.getReturnCode().equals("100")) {
                        if (i == 0) {
                            setData(true, listingBean.getReturnData().getList());
                            listingAdapter.setEnableLoadMore(true);
                            listingRefresh.setRefreshing(false);
                        } else {
                            setData(false, listingBean.getReturnData().getList());
                        }
                        // The item click listener is registered again on each successful response.
                        // It opens the detail screen with the clicked houseId.
                        listingAdapter.clickItem(new IOnStringsListener() {
                            @Override
                            public void clickItem(String houseId, String extra) {
                                HouseDetailsActivity.openHouseDetailsActivity(getBaseActivity(), houseId);
                            }
                        });
                    } else {
                        // For any code other than "100", the empty view is shown, load-more ends
                        // and the server message is toasted. Code "20011" also clears the saved
                        // LOGIN_STATUS and opens the login screen.
                        listingAdapter.setEmptyView(notDataView);
                        listingAdapter.setEnableLoadMore(true);
                        listingRefresh.setRefreshing(false);
                        listingAdapter.loadMoreEnd();
                        App.toast(listingBean.getReturnMsg());
                        if (listingBean.getReturnCode().equals("20011")) {
                            AndroidUtils.prefs.save("LOGIN_STATUS", "");
                            LoginActivity.openActivity(getBaseActivity());
                        }
                    }

                }
            }

            @Override
            public void onFailed(Throwable ex) {
                // A network or parse failure is handled visually like a rejected response, but
                // with a generic error toast.
                listingAdapter.setEmptyView(notDataView);
                listingAdapter.setEnableLoadMore(true);
                listingRefresh.setRefreshing(false);
                listingAdapter.loadMoreEnd();
                App.toast(R.string.service_err);
                LogUtils.d("获取房源失败：" + ex);
            }
        });

    }

    /**
     * Increments page before the checks below. A page with fewer than 10 items ends load-more.
     * With a full page, for example 10 items with page going from 1 to 2 and countPage 1, 2 > 1
     * ends it; with countPage 3 more loading is allowed. A null list counts as size 0.
     */
    private void setData(boolean isRefresh, List<ListingBean.ReturnDataBean.ListBean> list) {
        page++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            listingAdapter.setNewData(list);
        } else {
            if (size > 0) {
                listingAdapter.addData(list);
            }
        }
        if (size < 10) {
            listingAdapter.loadMoreEnd();
        } else {
            if (page > countPage) {
                listingAdapter.loadMoreEnd();
            } else {
                listingAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder.unbind();
    }

    /**
     * Each tab highlights its label before its popup opens. The shared onDismiss turns the label
     * dark again if the tab's filter is still empty.
     */
    @OnClick({R.id.listing_place, R.id.listing_price, R.id.listing_more, R.id.listing_type, R.id.ll_listing_sequence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.listing_place:
                setBuleColor(listingPlaceText);
                showPlacePop();
                break;
            case R.id.listing_price:
                setBuleColor(listingPriceText);
                showPricePop();
                break;
            case R.id.listing_type:
                setBuleColor(listingTypeText);
                showTypePop();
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
     * 排序
     */
    private void showSequencePop() {
        // The selection listener is set again on every opening. A non-empty label stores its
        // position as orderBy and reloads from page 1; an empty label just closes the popup.
        setStyle(sequencePopWindow);
        sequencePopWindow.selectItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String string) {
                if (!TextUtils.isEmpty(string)) {
                    setBuleColor(tvListingSequenceText);
                    orderBy = position;
                    page = 1;
                    getData(0);
                    dissPop(sequencePopWindow);
                } else {
                    dissPop(sequencePopWindow);
                }

            }
        });


    }

    private void setBuleColor(TextView textView) {
        // Blue marks a tab whose popup is open or whose filter is set; setBlackStyle restores the
        // fixed dark color.
        textView.setTextColor(getResources().getColor(R.color.blue_02B7E6));
    }

    private void setBlackStyle(TextView textView) {
        textView.setTextColor(0XFF333333);
    }

    /**
     * 更多
     */
    private void showMorePop() {
        setStyle(morePopWindow);
        // The five values map as area, type, label, sales status and opening time. The third and
        // fourth parameters feed labelString and salesString, in that order. The popup is
        // dismissed before the fields change, so onDismiss judges the old values, and the label is
        // made blue again afterwards.
        morePopWindow.clickDetermine(new IOnFiveStringListener() {
            @Override
            public void clickStrings(String String1, String String2, String String3, String String4, String String5) {

                dissPop(morePopWindow);
                setBuleColor(listingMoreText);

                areaString = String1;
                typeString = String2;
                salesString = String4;
                labelString = String3;
                timeString = String5;
                page = 1;
                getData(0);
            }
        });
        morePopWindow.clickClean(new IOnItemClickListener() {
            @Override
            public void Click(int position, String string) {


            }
        });

    }

    /**
     * 居室
     */
    private void showTypePop() {
        // The chosen position becomes room, so position 0 clears the room filter in getData.
        setStyle(typePopWindow);

        typePopWindow.selectType(new IOnItemClickListener() {
            @Override
            public void Click(int position, String string) {
                if (!TextUtils.isEmpty(string)) {
                    setBuleColor(listingTypeText);
                    room = position;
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

        // Set up inline rather than through setStyle. This popup takes a third of the screen
        // height, for example 640 of 1920 pixels, where the others take half.
        ivYin.setVisibility(View.VISIBLE);
        pricePopWindow.setWidth(llListingHead.getWidth());
        DisplayMetrics dm = new DisplayMetrics();
        getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        pricePopWindow.setHeight(screenHeight / 3);
        pricePopWindow.showAsDropDown(llListingHead);
        // int1 picks total (0) or unit price (any other value), and int2 is the option value. int2
        // 0 clears every price field. For example, int1 = 1 and int2 = 3 give unitPrice "3" and
        // clear the total and custom range.
        pricePopWindow.clickTwo(new IOnIntsStringListener() {
            @Override
            public void clickItem(int int1, int int2, String string) {


                if (!TextUtils.isEmpty(string)) {
                    setBuleColor(listingPriceText);
                    if (int2 == 0) {
                        price = "";
                        unitPrice = "";
                        lowPrice = "";
                        heightPrice = "";
                    } else {
                        if (int1 == 0) {
                            price = "" + int2;
                            unitPrice = "";
                            lowPrice = "";
                            heightPrice = "";
                        } else {
                            price = "";
                            unitPrice = "" + int2;
                            lowPrice = "";
                            heightPrice = "";
                        }
                    }
                    page = 1;
                    getData(0);
                    dissPop(pricePopWindow);
                } else {
                    //没有选择任何内容
                    dissPop(pricePopWindow);
                }

            }
        });


        // Both bounds must parse as integers, since Integer.valueOf throws otherwise. Only 0 and 0
        // reset the label. price and unitPrice are left as they were, so a custom range is sent
        // alongside any earlier total or unit choice.
        pricePopWindow.clickDetermine(new IOnStringThreeListener() {
            @Override
            public void clickItem(String string, String minprice, String maxprice) {
                if (!TextUtils.isEmpty(string)) {
                    LogUtils.w("这是自定义的价格：" + string);
                    dissPop(pricePopWindow);
                    if (Integer.valueOf(minprice) == 0 && Integer.valueOf(maxprice) == 0) {
                        //清空
                        setBlackStyle(listingPriceText);
                    }
                    lowPrice = minprice;
                    heightPrice = maxprice;
                    page = 1;
                    getData(0);
                } else {
                    //没有输入自定义内容
                    dissPop(pricePopWindow);
                }
            }
        });

    }


    /**
     * 区域
     */
    private void showPlacePop() {
        // Before the areas arrive, onDismiss runs directly to undo the highlight set by
        // onViewClicked, and no popup is shown.
        if (!isGet) {
            onDismiss();
            return;
        }
        setStyle(placePopWindow);

        // Position 0 clears the area filter; any other position uses the second argument as the
        // area id.
        placePopWindow.clickButton(new IOnIntStringsListener() {
            @Override
            public void clickString(int position, String string, String string2) {
                if (!TextUtils.isEmpty(position + "")) {
                    setBuleColor(listingPlaceText);
                    if (position == 0) {
                        areaId = "";//区域
                    } else {
                        areaId = string;
                    }
                    page = 1;
                    getData(0);
                    dissPop(placePopWindow);
                } else {
                    //没有选择任何内容
                    dissPop(placePopWindow);
                }
            }
        });


    }


    /**
     * The popup takes the header's width and half the screen height, for example 960 of 1920
     * pixels. It drops below the header, and the ivYin overlay is shown.
     */
    private void setStyle(PopupWindow popupWindow) {
        popupWindow.setWidth(llListingHead.getWidth());
        DisplayMetrics dm = new DisplayMetrics();
        getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        popupWindow.setHeight(screenHeight / 2);
        popupWindow.showAsDropDown(llListingHead);
        ivYin.setVisibility(View.VISIBLE);
    }

    private void dissPop(PopupWindow popupWindow) {
        // dismiss also fires the OnDismissListener registered on each popup, so onDismiss runs
        // after this call as well.
        popupWindow.dismiss();
        ivYin.setVisibility(View.GONE);
    }


    /**
     * Runs whenever any popup closes and checks every tab, not just the one that closed. A label
     * stays blue only while its filter holds a value. A custom price range alone does not keep the
     * price label blue.
     */
    @Override
    public void onDismiss() {
        ivYin.setVisibility(View.GONE);
        if (areaId.equals("")) {
            setBlackStyle(listingPlaceText);
        }
        if (price.equals("") && unitPrice.equals("")) {
            setBlackStyle(listingPriceText);
        }
        if (room == 0) {
            setBlackStyle(listingTypeText);
        }
        if (TextUtils.isEmpty(areaString) && TextUtils.isEmpty(typeString) && TextUtils.isEmpty(salesString)
                && TextUtils.isEmpty(labelString) && TextUtils.isEmpty(timeString)) {
            setBlackStyle(listingMoreText);
        }
        if (orderBy == 0) {
            setBlackStyle(tvListingSequenceText);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no arguments nothing reloads here. With arguments, both branches reload page 1, so
        // every resume refetches in addition to the load started in onCreateView. title becomes
        // null when the TITLE key is absent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("TITLE");
            LogUtils.d("拿到搜索的值：" + title);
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
