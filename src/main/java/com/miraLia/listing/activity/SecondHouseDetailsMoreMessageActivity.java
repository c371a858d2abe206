/*
 * Shows the extended attributes of one second-hand house. openActivity passes the house id in the
 * intent extra "HOUSEID". onCreate sets the layout and status bar, then initView binds the views,
 * reads that id and calls getData, which posts the id as a JSON request. GetHouseMoerBase parses
 * the reply with Gson and hands returnData to setMessage, which fills the fifteen text views and
 * turns coded fields into display labels. For heating, "1" gives the collective-heating label and
 * any other value, null included, gives the self-heating label.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.SecondHouseDetailsBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 二手房详情更多信息
 */
public class SecondHouseDetailsMoreMessageActivity extends BaseActivity {
    /**
     * Set in initView from the intent and read by getData; it is null if the activity was started
     * without the extra.
     */
    private String houseId;
    @BindView(R.id.tv_type_SecondHouseDetailsMoreMessageActivity)
    TextView tvType;
    @BindView(R.id.tv_coveredArea_SecondHouseDetailsMoreMessageActivity)
    TextView tvCoveredArea;
    @BindView(R.id.tv_insideSpace_SecondHouseDetailsMoreMessageActivity)
    TextView tvInsideSpace;
    @BindView(R.id.tv_familyStructure_SecondHouseDetailsMoreMessageActivity)
    TextView tvFamilyStructure;
    @BindView(R.id.tv_scale_SecondHouseDetailsMoreMessageActivity)
    TextView tvScale;
    @BindView(R.id.tv_heating_SecondHouseDetailsMoreMessageActivity)
    TextView tvHeating;
    @BindView(R.id.tv_equitiesTerm_SecondHouseDetailsMoreMessageActivity)
    TextView tvEquitiesTerm;
    @BindView(R.id.tv_lastDeal_SecondHouseDetailsMoreMessageActivity)
    TextView tvLastDeal;
    @BindView(R.id.tv_houseTerm_SecondHouseDetailsMoreMessageActivity)
    TextView tvHouseTerm;
    @BindView(R.id.tv_houseUse_SecondHouseDetailsMoreMessageActivity)
    TextView tvHouseUse;
    @BindView(R.id.tv_dealOwnership_SecondHouseDetailsMoreMessageActivity)
    TextView tvDealOwnership;
    @BindView(R.id.tv_equitiesTheir_SecondHouseDetailsMoreMessageActivity)
    TextView tvEquitiesTheir;
    @BindView(R.id.tv_pledgeMessage_SecondHouseDetailsMoreMessageActivity)
    TextView tvPledgeMessage;
    @BindView(R.id.tv_Permit_SecondHouseDetailsMoreMessageActivity)
    TextView tvPermit;
    @BindView(R.id.tv_land_SecondHouseDetailsMoreMessageActivity)
    TextView tvLand;

    /**
     * @param activity Activity
     * @param houseId  房源id
     */
    public static void openActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, SecondHouseDetailsMoreMessageActivity.class);
        // The key must match the one initView reads back.
        intent.putExtra("HOUSEID", houseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_house_details_more_message);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        // Binding has to happen before getData so that the views exist when the response reaches
        // setMessage.
        ButterKnife.bind(this);
        houseId = getIntent().getStringExtra("HOUSEID");
        getData();
    }

    private void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        // The request is asynchronous; its result arrives in GetHouseMoerBase, not as a return
        // value of this method.
        postJson("http://www.api-host.example/app/pubSecondhandInfo/QUERY_BY_ID", HttpParamUtil.parseRequestBean(param), new GetHouseMoerBase());
    }

    /**
     * 填写数据
     */
    private void setMessage(SecondHouseDetailsBean.ReturnDataBean bean) {
        //户型
        tvType.setText(bean.room + "室" + bean.drawingRoom + "厅" + bean.toilet + "卫");
        //建筑面积
        tvCoveredArea.setText(bean.buildingArea + "平米");
        //套内面积
        tvInsideSpace.setText(bean.insidespace + "平米");
        //家庭结构
        tvFamilyStructure.setText(bean.familyStructure);
        //户型比例
        tvScale.setText(bean.householdProportion);
        //供暖
        tvHeating.setText(TextUtils.equals(bean.heatingMethod, "1") ? "集体供暖" : "自供暖");
        //产权期限
        tvEquitiesTerm.setText(bean.periodInt);
        //上次交易时间
        tvLastDeal.setText(bean.lastTransaction);
        //房龄
        tvHouseTerm.setText(bean.buildingAge);
        //房屋用途
        String s = "";
        // A switch on a null String throws NullPointerException, so null is first mapped to "",
        // which matches no case and leaves the label empty.
        String purpose = bean.purpose == null ? "" : bean.purpose;
        // Codes "1" to "6" each select one label; for example "3" yields the villa label, and any
        // other code leaves s as the empty string.
        switch (purpose) {
            case "1":
                s = "普通住宅";
                break;
            case "2":
                s = "商业类";
                break;
            case "3":
                s = "别墅";
                break;
            case "4":
                s = "四合院";
                break;
            case "5":
                s = "车位";
                break;
            case "6":
                s = "其他";
                break;
        }
        tvHouseUse.setText(s);
        //交易权属
        String s1 = "";
        // Null is replaced by "" for the same reason as purpose above.
        String ownership = bean.ownership == null ? "" : bean.ownership;
        // Stays -1 when ownership is none of "1" to "4", so the second switch matches nothing and
        // an empty label is shown.
        int flag = -1;
        switch (ownership) {
            case "1":
                flag = 0;
                break;
            case "2":
                flag = 1;
                break;
            case "3":
                flag = 2;
                break;
            case "4":
                flag = 3;
                break;
        }
        // Turns the index into a label: for ownership "2", flag is 1 and the public-housing label
        // is chosen.
        switch (flag) {
            case 0:
                s1 = "商品房";
                break;
            case 1:
                s1 = "公房";
                break;
            case 2:
                s1 = "经适房";
                break;
            case 3:
                s1 = "其他";
                break;
        }
        tvDealOwnership.setText(s1);
        //房屋权益人
        tvEquitiesTheir.setText(bean.propertyRights);
        //抵押信息
        tvPledgeMessage.setText(bean.mortgageInformation);
        // These two rows ignore the response and always show fixed guidance text.
        tvPermit.setText("详情请咨询经纪人");
        tvLand.setText("详见业主土地证明材料或相关政府部门登记材料");
    }

    private class GetHouseMoerBase implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取二手房更多成功：" + s);
            // If checkResponse rejects the reply, nothing is filled in and the views keep their
            // current text.
            if (!OkHttpUtils.checkResponse(s)) return;
            SecondHouseDetailsBean houseBean = new Gson().fromJson(s, SecondHouseDetailsBean.class);
            // setMessage reads returnData directly, so it must be present in any reply that passes
            // checkResponse.
            setMessage(houseBean.returnData);
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("获取二手房更多失败：" + e);
            // A failure only logs and shows a toast; no retry is made and the fields stay
            // unfilled.
            App.toast(R.string.service_err);
        }
    }
}
