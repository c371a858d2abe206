/*
 * Shows the extended facts for one property listing. openHouseDetailsMoreActivity starts the
 * screen with the listing id in the "houseId" extra. onCreate binds the views, reads that id back
 * and calls getData. getData shows a dialog the user cannot dismiss, posts the id as JSON, and on
 * returnCode "100" fills the text views from the parsed reply, turning numeric codes into labels
 * and adding unit suffixes. Any other code toasts the server message, a failed request toasts a
 * generic error, and the dialog is hidden on both callback paths.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.ListingDetailsMoreBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HouseDetailsMoreActivity extends BaseActivity {
    @BindView(R.id.iv_details_more_back)
    ImageView ivDetailsMoreBack;
    @BindView(R.id.tv_details_more_title)
    TextView tvDetailsMoreTitle;
    @BindView(R.id.tv_details_more_developer)
    TextView tvDetailsMoreDeveloper;
    @BindView(R.id.tv_details_more_status)
    TextView tvDetailsMoreStatus;
    @BindView(R.id.tv_details_more_price)
    TextView tvDetailsMorePrice;
    @BindView(R.id.tv_details_more_open)
    TextView tvDetailsMoreOpen;
    @BindView(R.id.tv_details_more_handing)
    TextView tvDetailsMoreHanding;
    @BindView(R.id.tv_details_more_address)
    TextView tvDetailsMoreAddress;
    @BindView(R.id.tv_details_more_position)
    TextView tvDetailsMorePosition;
    @BindView(R.id.tv_details_more_sales_position)
    TextView tvDetailsMoreSalesPosition;
    @BindView(R.id.tv_details_more_type)
    TextView tvDetailsMoreType;
    @BindView(R.id.tv_details_more_decorate)
    TextView tvDetailsMoreDecorate;
    @BindView(R.id.tv_details_more_year)
    TextView tvDetailsMoreYear;
    @BindView(R.id.tv_details_more_volume)
    TextView tvDetailsMoreVolume;
    @BindView(R.id.tv_details_more_green)
    TextView tvDetailsMoreGreen;
    @BindView(R.id.tv_details_more_number)
    TextView tvDetailsMoreNumber;
    @BindView(R.id.tv_details_more_park)
    TextView tvDetailsMorePark;
    @BindView(R.id.tv_details_more_types_properties)
    TextView tvDetailsMoreTypesProperties;
    @BindView(R.id.tv_details_more_property_company)
    TextView tvDetailsMorePropertyCompany;
    @BindView(R.id.tv_details_more_property_costs)
    TextView tvDetailsMorePropertyCosts;
    @BindView(R.id.tv_details_more_heating_method)
    TextView tvDetailsMoreHeatingMethod;
    @BindView(R.id.tv_details_more_hydroelectric_gas)
    TextView tvDetailsMoreHydroelectricGas;

    /**
     * The listing id from the launching intent. It is null if the extra was absent, and getData
     * sends whatever value is stored here.
     */
    String houseId;

    /**
     * A static launcher, so callers pass the id under the same "houseId" key that onCreate reads.
     */
    public static void openHouseDetailsMoreActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, HouseDetailsMoreActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_details_more);
        // Must come after setContentView, because binding looks up views in the content that was
        // just set.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        houseId = getIntent().getStringExtra("houseId");

        // Runs once per creation, so a recreated activity fetches the data again.
        getData();
    }

    private void getData() {
        // The user cannot dismiss this dialog; both callback paths hide it.
        showNoCancelDialog(R.string.get_date);
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        // The request body is the single houseId entry, converted by HttpParamUtil into the JSON
        // string that postJson sends.
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_LISTING_DETAILS_MORE, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("获取详情更多：" + result);
                HouseDetailsMoreActivity.this.hideNoCancelDialog();
                ListingDetailsMoreBean listingDetailsMoreBean = new Gson().fromJson(result, ListingDetailsMoreBean.class);
                // Only returnCode "100" counts as success. Any other code shows the server's
                // returnMsg and leaves the views as the layout defined them.
                if (listingDetailsMoreBean.getReturnCode().equals("100")) {
                    ListingDetailsMoreBean.ReturnDataBean returnDataBean = listingDetailsMoreBean.getReturnData();
                    tvDetailsMoreTitle.setText(returnDataBean.getTitle());
                    tvDetailsMoreDeveloper.setText(returnDataBean.getDevelopers());
                    // Sales status codes: "0" is on sale (在售), "1" is presale (预售) and "2" is sold
                    // out (售罄). Any other code blanks the field.
                    String sStatus = returnDataBean.getSalesStatus();
                    switch (sStatus) {
                        case "0":
                            tvDetailsMoreStatus.setText("在售");
                            break;
                        case "1":
                            tvDetailsMoreStatus.setText("预售");
                            break;
                        case "2":
                            tvDetailsMoreStatus.setText("售罄");
                            break;
                        default:
                            tvDetailsMoreStatus.setText("");
                            break;
                    }
                    // Price is shown in yuan per square metre, so a price of 12000 appears as
                    // "12000元/㎡".
                    tvDetailsMorePrice.setText(returnDataBean.getPrice() + "元/㎡");
                    // An empty open time shows "时间暂定" (time to be decided). Otherwise only the
                    // first 10 characters are shown, so a non-empty value must be at least that
                    // long. The handover time on the next line follows the same rule.
                    tvDetailsMoreOpen.setText(returnDataBean.getOpenTime().equals("") ? "时间暂定" : returnDataBean.getOpenTime().substring(0, 10));
                    tvDetailsMoreHanding.setText(returnDataBean.getHandoverRoomTime().equals("") ? "时间暂定" : returnDataBean.getHandoverRoomTime().substring(0, 10));
                    tvDetailsMoreAddress.setText(returnDataBean.getAreaName());
                    tvDetailsMorePosition.setText(returnDataBean.getAddress());
                    tvDetailsMoreSalesPosition.setText(returnDataBean.getSalesAddress());
                    tvDetailsMoreType.setText(returnDataBean.getBuildingType());
                    // Units are added as suffixes: "年" after the property-rights years, "%" after
                    // greening and "户" after the household count. Plot ratio and parking spaces
                    // are shown as received.
                    tvDetailsMoreYear.setText(returnDataBean.getPropertyRights() + "年");
                    tvDetailsMoreVolume.setText(returnDataBean.getPlotRatio());
                    tvDetailsMoreGreen.setText(returnDataBean.getGreening() + "%");
                    tvDetailsMoreNumber.setText(returnDataBean.getPlanningUser() + "户");
                    tvDetailsMorePark.setText(returnDataBean.getParkingSpaceNum());
                    String d = returnDataBean.getDecorate();
                    // There is no default case, so an unrecognised code leaves the decorate row
                    // empty.
                    switch (d) {
                        case "0":
                            tvDetailsMoreDecorate.setText("毛坯");
                            break;
                        case "1":
                            tvDetailsMoreDecorate.setText("简装");
                            break;
                        case "2":
                            tvDetailsMoreDecorate.setText("套装");
                            break;
                    }
                    // Property cost is shown in yuan per square metre per month, for example
                    // "3元/㎡/月".
                    tvDetailsMoreTypesProperties.setText(returnDataBean.getType());
                    tvDetailsMorePropertyCompany.setText(returnDataBean.getPropertyCompany());
                    tvDetailsMorePropertyCosts.setText(returnDataBean.getPropertyCost() + "元/㎡/月");
                    // Heating code "0" gives 家用 (household) and "1" gives 商用 (commercial); any
                    // other code blanks the field.
                    switch (returnDataBean.getHeatingMethod()) {
                        case "0":
                            tvDetailsMoreHeatingMethod.setText("家用");
                            break;
                        case "1":
                            tvDetailsMoreHeatingMethod.setText("商用");
                            break;
                        default:
                            tvDetailsMoreHeatingMethod.setText("");
                            break;
                    }
                    // Power and water methods are shown together, separated by a tab
                    String s = "";
                    // The power code sets the first half of the text. This switch has no default,
                    // so an unknown power code leaves s empty and the final text starts with the
                    // tab.
                    switch (returnDataBean.getPowerMethod()) {
                        case "0":
                            s = "家用";
                            break;
                        case "1":
                            s = "商用";
                            break;
                    }
                    // The water part always adds a tab, even for an unknown code. Power "1" with
                    // water "0" gives "商用\t家用", while power "1" with an unrecognised water code
                    // gives "商用\t".
                    switch (returnDataBean.getWaterMethod()) {
                        case "0":
                            s = s + "\t" + "家用";
                            break;
                        case "1":
                            s = s + "\t" + "商用";
                            break;
                        default:
                            s = s + "\t";
                            break;
                    }
                    tvDetailsMoreHydroelectricGas.setText(s);
                } else {
                    // On a non-success reply the dialog is already hidden, and only the server's
                    // message is shown.
                    App.toast(listingDetailsMoreBean.getReturnMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                // The failure path also hides the dialog so the screen is not left blocked, then
                // shows the generic service error and logs the exception.
                HouseDetailsMoreActivity.this.hideNoCancelDialog();
                App.toast(R.string.service_err);
                LogUtils.d("获取详情更多失败：" + ex);
            }
        });
    }

    /**
     * Bound only to the back icon, which finishes this activity and returns to the screen that
     * started it.
     */
    @OnClick(R.id.iv_details_more_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_details_more_back:
                finish();
                break;
        }
    }
}
