/*
 * Shows one customer's purchase preferences: when the view is created it reads the customer id
 * from the fragment arguments, posts it to the customer-details endpoint, and fills fourteen text
 * views from a valid reply. Price and area bounds are shown as ranges. The coded fields are mapped
 * from string codes to Chinese labels: purpose, rooms, property type, hand-over, payment, floor,
 * orientation, decoration and household size. ButterKnife sets the text view fields when the view
 * is bound and clears them when the view is destroyed, so the reply handler checks that the view
 * still exists before writing to them.
 */
package com.miraLia.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miraLia.R;
import com.miraLia.base.BaseFragment;
import com.miraLia.util.LogUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.CustomerDetailsBean;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 购房意向
 */
public class PurchaseIntentionFragment extends BaseFragment {

    /**
     * Each view field below is assigned by the generated binding from its layout id, and is null
     * before binding and after unbind.
     */
    @BindView(R.id.tv_priceBudget_PurchaseIntentionFragment)
    BaseTextView tvPriceBudget;//价格段
    @BindView(R.id.tv_buyPosition_PurchaseIntentionFragment)
    BaseTextView tvBuyPosition;//购房区域
    @BindView(R.id.tv_purposeBuyingProperty_PurchaseIntentionFragment)
    BaseTextView tvPurposeBuyingProperty;//购房目的
    @BindView(R.id.tv_acreage_PurchaseIntentionFragment)
    BaseTextView tvAcreage;//面积
    @BindView(R.id.tv_livingRooms_PurchaseIntentionFragment)
    BaseTextView tvLivingRooms;//居室
    @BindView(R.id.tv_propertyType_PurchaseIntentionFragment)
    BaseTextView tvPropertyType;//房产类型
    @BindView(R.id.tv_handOverType_PurchaseIntentionFragment)
    BaseTextView tvHandOverType;//交房类型
    @BindView(R.id.tv_intentionProperty_PurchaseIntentionFragment)
    BaseTextView tvIntentionProperty;//意向楼盘
    @BindView(R.id.tv_intentionListing_PurchaseIntentionFragment)
    BaseTextView tvIntentionListing;//意向楼号
    @BindView(R.id.tv_paymentMethod_PurchaseIntentionFragment)
    BaseTextView tvPaymentMethod;//付款方式
    @BindView(R.id.tv_floor_PurchaseIntentionFragment)
    BaseTextView tvFloor;//楼层
    @BindView(R.id.tv_towards_PurchaseIntentionFragment)
    BaseTextView tvTowards;//朝向
    @BindView(R.id.tv_decoration_PurchaseIntentionFragment)
    BaseTextView tvDecoration;//装修
    @BindView(R.id.tv_livingPopulation_PurchaseIntentionFragment)
    BaseTextView tvLivingPopulation;//居住人口

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * throws.
     */
    Unbinder unbinder;

    /**
     * Root of the inflated layout, created without a parent and returned as the fragment's view;
     * the cast requires the layout's root to be a ScrollView.
     */
    private ScrollView loadLayout;

    /**
     * Id read from the arguments and sent as the id field of the details request.
     */
    private String customerId;

    /**
     * Stores the id under a key that ends in a space; initView reads it back with the same
     * literal, so both strings must change together.
     */
    public static PurchaseIntentionFragment newInstance(String customerId) {
        PurchaseIntentionFragment fragment = new PurchaseIntentionFragment();
        Bundle args = new Bundle();
        args.putString("CUSTOMER_ID ", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loadLayout = (ScrollView) inflater.inflate(R.layout.fragment_purchase_intention, null);
        // initView runs before binding, so it must not use the bound text views; only setMessage,
        // reached from the reply handler, writes to them.
        initView();
        unbinder = ButterKnife.bind(this, loadLayout);
        return loadLayout;
    }

    private void initView() {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance; a missing key yields a null id.
        customerId = getArguments().getString("CUSTOMER_ID ");
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", customerId);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_CUSTOMER_DETAILS, json, new GetCustomerDetails());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound text view field to null, which is why the reply handler
        // checks getView() before calling setMessage.
        unbinder.unbind();
    }

    /**
     * Fills all fourteen text views from one reply. Each switch maps a string code to a label and
     * leaves the label empty when no case matches. Each code must be non-null, because switching
     * on a null String throws NullPointerException.
     */
    private void setMessage(CustomerDetailsBean.ReturnDataBean returnData) {
        // Joins two bounds with a hyphen: price 100 and priceTall 150 show as 100-150, and a null
        // bound appears as the text null.
        tvPriceBudget.setText(returnData.price + "-" + returnData.priceTall);
        // Province, city and area names are joined with no separator.
        tvBuyPosition.setText(returnData.buyProvinceName + returnData.buyCityName + returnData.buyAreaName);
        String purposeBuyingProperty = "";
        switch (returnData.purpose) {
            case "0":
                purposeBuyingProperty = "自住改善";
                break;
            case "1":
                purposeBuyingProperty = "结婚";
                break;
            case "2":
                purposeBuyingProperty = "教育";
                break;
            case "3":
                purposeBuyingProperty = "投资";
                break;
            case "4":
                purposeBuyingProperty = "安置老人";
                break;
            case "5":
                purposeBuyingProperty = "工作";
                break;
        }
        tvPurposeBuyingProperty.setText(purposeBuyingProperty);
        tvAcreage.setText(returnData.area + "-" + returnData.areaTall);
        String livingRooms = "";
        // Codes are zero-based: code 0 shows 1居 and code 4 shows 5居, while code 5 means more than
        // five rooms.
        switch (returnData.room) {
            case "0":
                livingRooms = "1居";
                break;
            case "1":
                livingRooms = "2居";
                break;
            case "2":
                livingRooms = "3居";
                break;
            case "3":
                livingRooms = "4居";
                break;
            case "4":
                livingRooms = "5居";
                break;
            case "5":
                livingRooms = "5居以上";
                break;
        }
        tvLivingRooms.setText(livingRooms);
        String propertyType = "";
        switch (returnData.propertyType) {
            case "0":
                propertyType = "住宅";
                break;
            case "1":
                propertyType = "别墅";
                break;
            case "2":
                propertyType = "商铺";
                break;
            case "3":
                propertyType = "写字楼";
                break;
        }
        tvPropertyType.setText(propertyType);
        String handOverType = "";
        switch (returnData.handingHouse) {
            case "0":
                handOverType = "不限";
                break;
            case "1":
                handOverType = "期房";
                break;
            case "2":
                handOverType = "现房";
                break;
        }
        tvHandOverType.setText(handOverType);
        // Building and listing names are shown as received, without mapping.
        tvIntentionProperty.setText(returnData.intentionBuildingName);
        tvIntentionListing.setText(returnData.intentionBuilding2Name);
        String paymentMethod = "";
        switch (returnData.paymentMethod) {
            case "0":
                paymentMethod = "不限";
                break;
            case "1":
                paymentMethod = "全款";
                break;
            case "2":
                paymentMethod = "商业贷款";
                break;
        }
        tvPaymentMethod.setText(paymentMethod);
        String floor = "";
        // Code 0 means no preference, code 1 is the high floor band and code 3 the low band.
        switch (returnData.floor) {
            case "0":
                floor = "不限";
                break;
            case "1":
                floor = "高楼层";
                break;
            case "2":
                floor = "中楼层";
                break;
            case "3":
                floor = "低楼层";
                break;
        }
        tvFloor.setText(floor);
        String orientation = "";
        // Code 1 is a through north-south layout, and codes 2 to 9 go clockwise round the compass
        // from east to northeast.
        switch (returnData.orientation) {
            case "0":
                orientation = "不限";
                break;
            case "1":
                orientation = "南北通透";
                break;
            case "2":
                orientation = "东";
                break;
            case "3":
                orientation = "东南";
                break;
            case "4":
                orientation = "南";
                break;
            case "5":
                orientation = "西南";
                break;
            case "6":
                orientation = "西";
                break;
            case "7":
                orientation = "西北";
                break;
            case "8":
                orientation = "北";
                break;
            case "9":
                orientation = "东北";
                break;
        }
        tvTowards.setText(orientation);
        String changeHouse = "";
        switch (returnData.decoration) {
            case "0":
                changeHouse = "装修";
                break;
            case "1":
                changeHouse = "豪装";
                break;
            case "2":
                changeHouse = "精装";
                break;
            case "3":
                changeHouse = "中装";
                break;
            case "4":
                changeHouse = "简装";
                break;
            case "5":
                changeHouse = "毛坯";
                break;
        }
        tvDecoration.setText(changeHouse);

        String livingPopulation = "";
        // Up to code 4, code n stands for n+1 people; code 5 covers six or more.
        switch (returnData.numberPeople) {
            case "0":
                livingPopulation = "一人";
                break;
            case "1":
                livingPopulation = "两人";
                break;
            case "2":
                livingPopulation = "三人";
                break;
            case "3":
                livingPopulation = "四人";
                break;
            case "4":
                livingPopulation = "五人";
                break;
            case "5":
                livingPopulation = "六人及以上";
                break;
        }
        tvLivingPopulation.setText(livingPopulation);
    }

    private class GetCustomerDetails implements HttpCallBack {
        @Override
        public void onSuccess(String t) {
            LogUtils.d("获取客源详情成功" + t);
            Gson gson = new Gson();
            // The body is parsed before it is validated, so a body Gson cannot parse throws here
            // before checkResponse runs.
            CustomerDetailsBean javaBean = gson.fromJson(t, CustomerDetailsBean.class);
            if (!OkHttpUtils.checkResponse(t)) {
                return;
            }
            // The views are unbound once the view is destroyed, so a late reply is dropped.
            if (getView() == null) {
                return;
            }
            // returnData is passed on without a null check, so a reply that passes validation must
            // carry it.
            CustomerDetailsBean.ReturnDataBean returnData = javaBean.returnData;
            setMessage(returnData);
        }

        @Override
        public void onFailed(Throwable e) {
            // A failure is only logged, and the text views keep whatever the layout shows by
            // default.
            LogUtils.d("获取客源详情失败" + e);
        }
    }

}
