/*
 * Shows one customer's basic profile. newInstance stores the customer id in the fragment
 * arguments; onCreateView inflates a ScrollView, reads that id, posts a details request and then
 * binds the text views. The GetCustomerDetails callback parses the reply into CustomerDetailsBean
 * and, when OkHttpUtils.checkResponse accepts it, setMessage fills each view, turning coded values
 * such as sex, marriage, retirement, number region and purchase qualification into display text.
 */
package com.miraLia.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
 * 说 明： 客源基础资料
 *
 */
public class DataMessageFragment extends BaseFragment {
    /**
     * These fields are assigned by DataMessageFragment_ViewBinding during ButterKnife.bind and set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_name_DataMessageFragment)
    BaseTextView tvName;
    @BindView(R.id.tv_numberAttribution_DataMessageFragment)
    BaseTextView tvNumberAttribution;
    @BindView(R.id.tv_phoneNumber_DataMessageFragment)
    BaseTextView tvPhoneNumber;
    @BindView(R.id.tv_sex_DataMessageFragment)
    BaseTextView tvSex;
    @BindView(R.id.tv_customerAge_DataMessageFragment)
    BaseTextView tvCustomerAge;
    @BindView(R.id.tv_maritalStatus_DataMessageFragment)
    BaseTextView tvMaritalStatus;
    @BindView(R.id.tv_whetherRetire_DataMessageFragment)
    BaseTextView tvWhetherRetire;
    @BindView(R.id.tv_resident_DataMessageFragment)
    BaseTextView tvResident;
    @BindView(R.id.tv_purchaseQualification_DataMessageFragment)
    BaseTextView tvPurchaseQualification;
    @BindView(R.id.tv_spareName_DataMessageFragment)
    BaseTextView tvSpareName;
    @BindView(R.id.tv_sparePhone_DataMessageFragment)
    BaseTextView tvSparePhone;
    @BindView(R.id.tv_note_DataMessageFragment)
    BaseTextView tvNote;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private ScrollView loadLayout;
    private String customerId;

    public static DataMessageFragment newInstance(String customerId) {
        DataMessageFragment fragment = new DataMessageFragment();
        Bundle bundle = new Bundle();
        // The key contains a trailing space; initView reads it with the identical string, so the
        // two must be kept in step.
        bundle.putString("CUSTOMER_ID ", customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cast to ScrollView, so the root of fragment_data_message must be a ScrollView.
        loadLayout = (ScrollView) inflater.inflate(R.layout.fragment_data_message, null);
        // The request is sent before bind, but bind below assigns the view fields synchronously
        // within this call, so the text views are already bound when the callback fills them.
        initView();
        unbinder = ButterKnife.bind(this, loadLayout);
        return loadLayout;
    }

    private void initView() {
        // getArguments is only populated when the fragment was created through newInstance.
        customerId = getArguments().getString("CUSTOMER_ID ");
        getData();
    }

    /**
     * 查询客源详情
     */

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", customerId);
        // The request body is the single entry "id" mapped to the customer id, serialized by
        // HttpParamUtil.
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_CUSTOMER_DETAILS, json, new GetCustomerDetails());
    }

    private class GetCustomerDetails implements HttpCallBack {
        @Override
        public void onSuccess(String response) {
            LogUtils.d("获取客源详情成功" + response);
            CustomerDetailsBean customerDetailsBean = new Gson().fromJson(response, CustomerDetailsBean.class);
            if (!OkHttpUtils.checkResponse(response)) {
                return;
            }
            // Reached only when checkResponse accepts the raw response string.
            setMessage(customerDetailsBean.returnData);

        }

        @Override
        public void onFailed(Throwable throwable) {
            // A failure is only logged, so the views keep whatever text the layout gives them.
            LogUtils.d("获取客源详情失败" + throwable);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that bind took in onCreateView.
        unbinder.unbind();
    }

    private void setMessage(CustomerDetailsBean.ReturnDataBean returnDataBean) {
        tvName.setText(returnDataBean.name);
        tvPhoneNumber.setText(returnDataBean.iphone);
        // TextUtils.equals is null-tolerant: "0" shows 女, while any other value, including null,
        // shows 男.
        tvSex.setText(TextUtils.equals(returnDataBean.sex, "0") ? "女" : "男");
        tvCustomerAge.setText(returnDataBean.age);
        // Same rule: only "0" shows 已婚; anything else, null included, shows 未婚.
        tvMaritalStatus.setText(TextUtils.equals(returnDataBean.marriage, "0") ? "已婚" : "未婚");
        tvWhetherRetire.setText(TextUtils.equals(returnDataBean.retire, "0") ? "退休" : "未退休");
        // Joins province, city and area, treating each null as empty; for example province "A",
        // city null and area "C" give "AC".
        tvResident.setText((returnDataBean.provinceName == null ? "" : returnDataBean.provinceName) + (returnDataBean.cityName == null ? "" : returnDataBean.cityName) + (returnDataBean.areaName == null ? "" : returnDataBean.areaName));
        String ascription = "";
        // A null code is turned into "" because switching on a null String throws; "" and any code
        // other than 0, 1 or 2 leave ascription empty.
        switch (returnDataBean.ascription == null ? "" : returnDataBean.ascription){
            case "0":
                ascription = "大陆";
                break;
            case "1":
                ascription = "港澳台";
                break;
            case "2":
                ascription = "海外";
                break;
        }
        tvNumberAttribution.setText(ascription);
        // Only "0" shows 不具备; every other value shows 具备.
        tvPurchaseQualification.setText(TextUtils.equals(returnDataBean.qualification, "0") ? "不具备" : "具备");
        tvSpareName.setText(returnDataBean.spareName);
        tvSparePhone.setText(returnDataBean.spareIphone);
        tvNote.setText(returnDataBean.remark);
    }
}
