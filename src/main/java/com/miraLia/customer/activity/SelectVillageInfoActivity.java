/*
 * Walks the user through a cascading address choice (province, city, area, residential quarter,
 * building, unit and floor), plus a typed house number, and then hands everything to
 * EnterListingActivity. Each list is fetched with postJson when its row is tapped, and only if the
 * level above already has a code. The callback builds a popup and shows it at the bottom of the
 * screen. Picking an item stores its code and name and, when the code changed, wipes every lower
 * level through clearBelow. Floors are not fetched; they are counted from the chosen unit's
 * floorNumber in the unit list kept from the last unit response.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.InputTextLayout;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.TTLayout;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.AreaBean;
import com.miraLia.util.bean.BuildingBean;
import com.miraLia.util.bean.CityBean;
import com.miraLia.util.bean.ProvinceBean;
import com.miraLia.util.bean.UnitBean;
import com.miraLia.util.bean.VillageBean;
import com.miraLia.util.connector.IOnStringListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.pop.AreaPop;
import com.miraLia.util.pop.BuildingPop;
import com.miraLia.util.pop.CityPop;
import com.miraLia.util.pop.FloorPop;
import com.miraLia.util.pop.ProvincePop;
import com.miraLia.util.pop.UnitPop;
import com.miraLia.util.pop.VillagePop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @Desc 选择物业信息
 */
public class SelectVillageInfoActivity extends BaseActivity implements PopupWindow.OnDismissListener {


    /**
     * Bound by ButterKnife.bind in onCreate; llMain is also the anchor view that setOtherStyle
     * shows every popup against.
     */
    @BindView(R.id.ll_main_EnterListingActivity)
    LinearLayout llMain;
    @BindView(R.id.tt_province_EnterListingActivity)
    TTLayout ttProvince;
    @BindView(R.id.tt_city_EnterListingActivity)
    TTLayout ttCity;
    @BindView(R.id.tt_area_EnterListingActivity)
    TTLayout ttArea;
    @BindView(R.id.tt_village)
    TTLayout ttVillage;
    @BindView(R.id.tt_building)
    TTLayout ttBuilding;
    @BindView(R.id.tt_unit)
    TTLayout ttUnit;
    @BindView(R.id.tt_floor)
    TTLayout ttFloor;
    @BindView(R.id.house_number)
    InputTextLayout houseNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    //定义Province弹窗
    private ProvincePop provincePop;
    //定义City弹窗
    private CityPop cityPop;
    //定义Area弹窗
    private AreaPop areaPop;
    //定义记录省份的string
    private String provinceString;
    //定义记录省份名的string
    private String provinceNameString;
    //定义记录城市的string
    private String cityString;
    //定义记录城市名的string
    private String cityNameString;
    //定义记录区域的string
    private String areaString;
    //定义记录区域名的string
    private String areaNameString;
    //定义小区弹窗
    private VillagePop villagePop;
    //定义楼栋弹窗
    private BuildingPop buildingPop;
    //定义单元弹窗
    private UnitPop unitPop;
    //定义楼层弹窗
    private FloorPop floorPop;
    //定义记录小区的string
    private String villageString;
    //定义记录小区名称的string
    private String villageNameString;
    //定义记录楼栋的string
    private String buildingString;
    //定义记录楼栋名称的string
    private String buildingNameString;
    //定义记录单元的string
    private String unitString;
    //定义记录单元名称的string
    private String unitNameString;
    //定义记录楼层的string
    private String floorString;
    //定义记录楼层名称的string
    private String floorNameString;
    //定义记录客户名的string
    private String appellation;
    //定义记录客户电话的string
    private String contactPhone;
    //接收单元数据的集合
    private List<UnitBean.ReturnDataBean.ListBean> unitList = new ArrayList<>();
    //楼层数据的集合
    private List householdList = new ArrayList();

    /**
     * The province request starts here so that provincePop is usually built before the first tap
     * on the province row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_village_info);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // anything touching the TTLayout fields before this would hit null.
        ButterKnife.bind(this);
        //修改状态栏文字颜色
        MyUtils.setStatusBar_text(this);
        //请求所属省份数据
        initAddress();
        Intent intent = getIntent();
        appellation = intent.getStringExtra("CUSTOMERNAME");
        // Kept only to be forwarded on submit; getStringExtra yields null when openActivity was
        // bypassed and the extra is absent.
        contactPhone = intent.getStringExtra("CUSTOMERPHONE");
    }

    /**
     * 请求所属省份数据
     */
    private void initAddress() {
        // The request carries no parameters. GetProvince only builds the popup; it is shown later
        // by a tap on the province row.
        String requestBean = HttpParamUtil.parseRequestBean();
        postJson(UrlUtil.PROVINCE,requestBean, new GetProvince());
    }

    /**
     * Each row except province checks that the parent level's code is set and otherwise toasts the
     * prompt for that parent. Each tap sends a fresh request, so the list always reflects the
     * server at tap time.
     */
    @OnClick({R.id.tt_province_EnterListingActivity, R.id.tt_city_EnterListingActivity, R.id.tt_area_EnterListingActivity, R.id.tv_submit,R.id.tt_village,R.id.tt_building,R.id.tt_unit,R.id.tt_floor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_province_EnterListingActivity:
                //选择省份所属
                showProvincePop(provincePop);
                break;
            case R.id.tt_city_EnterListingActivity:
                //选择所属城市
                if (!TextUtils.isEmpty(provinceString)) {
                    // The request is asynchronous; the city popup appears later from
                    // GetCity.onSuccess, not here.
                    getCity(provinceString);
                } else {
                    App.toast(R.string.please_select_province);
                }
                break;
            case R.id.tt_area_EnterListingActivity:
                //选择所属区域
                if (!TextUtils.isEmpty(cityString)) {
                    getArea(cityString);
                } else {
                    App.toast(R.string.please_select_city);
                }
                break;
            case R.id.tt_village:
                //选择所属小区
                if (!TextUtils.isEmpty(areaString)) {
                    getVillage(areaString);
                } else {
                    App.toast(R.string.please_select_area);
                }
                break;
            case R.id.tt_building:
                //选择所属楼栋
                if (!TextUtils.isEmpty(villageString)) {
                    getBuilding(villageString);
                } else {
                    App.toast(R.string.village_hint);
                }
                break;
            case R.id.tt_unit:
                //选择所属单元
                if (!TextUtils.isEmpty(buildingString)) {
                    getUnit(buildingString);
                } else {
                    App.toast(R.string.building_hint);
                }
                break;
            case R.id.tt_floor:
                //选择楼层
                if (!TextUtils.isEmpty(unitString)) {
                    // No request is made for floors; getFloor derives them from unitList, filled
                    // by the last successful unit response.
                    getFloor();
                } else {
                    App.toast(R.string.unit_hint);
                }
                break;
            case R.id.tv_submit:

                // A floor is not among the required fields, so lc and lcName can travel as null.
                if (verificationField()){
                    // Codes and display names go under separate keys, so the receiver gets both
                    // the ids and the text shown to the user.
                    Bundle bundle = new Bundle();
                    bundle.putString("provinceString",provinceString);
                    bundle.putString("cityString",cityString);
                    bundle.putString("areaString",areaString);
                    bundle.putString("provinceNameString",provinceNameString);
                    bundle.putString("cityNameString",cityNameString);
                    bundle.putString("areaNameString",areaNameString);
                    bundle.putString("xqId",villageString);
                    bundle.putString("ldId",buildingString);
                    bundle.putString("dyId",unitString);
                    bundle.putString("lc",floorString);
                    bundle.putString("xqName",villageNameString);
                    bundle.putString("ldName",buildingNameString);
                    bundle.putString("dyName",unitNameString);
                    bundle.putString("lcName",floorNameString);
                    bundle.putString("num",houseNumber.getContentText());
                    EnterListingActivity.openActivity(getBaseActivity(),appellation,contactPhone,bundle);
                    // finish removes this screen from the back stack, so going back from the next
                    // screen does not return to this half-filled form.
                    finish();
                }
                break;
        }
    }

    /**
     * 选择信息情况
     */
    private boolean verificationField() {
        // Checks run top-down and stop at the first gap. Example: province and city set but area
        // empty gives the please_select_area toast and false, even if lower levels are also empty.
        if (TextUtils.isEmpty(provinceString)) {
            App.toast(R.string.please_select_province);
            return false;
        }
        if (TextUtils.isEmpty(cityString)) {
            App.toast(R.string.please_select_city);
            return false;
        }
        if (TextUtils.isEmpty(areaString)) {
            App.toast(R.string.please_select_area);
            return false;
        }

        if (TextUtils.isEmpty(villageString)) {
            App.toast(R.string.village_hint);
            return false;
        }
        if (TextUtils.isEmpty(buildingString)) {
            App.toast(R.string.building_hint);
            return false;
        }
        if (TextUtils.isEmpty(unitString)) {
            App.toast(R.string.unit_hint);
            return false;
        }
        // The house number is the only typed field and is read at check time, not stored in a
        // field.
        if (TextUtils.isEmpty(houseNumber.getContentText())) {
            App.toast(R.string.house_number_hint);
            return false;
        }
        return true;
    }

    @Override
    public void onDismiss() {
        // Every popup registers this activity as its dismiss listener, so closing any of them
        // undoes the shade that setOtherStyle turned on with showYin.
        MyUtils.hideYin(this);
    }

    /**
     * 清空指定层级以下的选择 (0 省份以下 ... 5 楼层)
     */
    private void clearBelow(int level) {
        // The cases have no break, so control falls through to every later case. Example: level 2
        // clears village, building, unit and floor, while level 5 clears only floor. Level 0
        // leaves the province itself alone, and a value outside 0 to 5 clears nothing.
        switch (level) {
            case 0: cityString = null; cityNameString = null; ttCity.setRightContent("");
            case 1: areaString = null; areaNameString = null; ttArea.setRightContent("");
            case 2: villageString = null; villageNameString = null; ttVillage.setRightContent("");
            case 3: buildingString = null; buildingNameString = null; ttBuilding.setRightContent("");
            case 4: unitString = null; unitNameString = null; ttUnit.setRightContent("");
            case 5: floorString = null; floorNameString = null; ttFloor.setRightContent("");
        }
    }

    /**
     * 获取省份选项pop
     *
     * @param provincePop
     */
    private void showProvincePop(ProvincePop provincePop) {
        // provincePop is only assigned when the province request succeeds, so until then the
        // request is sent again and the pop is not shown.
        if (provincePop == null) {
            initAddress();
            return;
        }
        // The popup is shown first and then given new item and close listeners, so each show
        // replaces the listener objects from the previous one.
        setOtherStyle(provincePop);
        provincePop.clickItem(new ClickProvinceItem());
        provincePop.clickClose(new Close());
    }

    /**
     * =========================1.获取城市=========================================
     */
    /**
     * 获取所属城市
     *
     * @param provinceCode 获取省份代码
     */
    private void getCity(String provinceCode) {
        // The province code goes under code_p; HttpParamUtil turns the map into the request string
        // posted to UrlUtil.CITY.
        Map<String, String> map = new HashMap<>();
        map.put("code_p", provinceCode);
        String regionBean = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.CITY,regionBean, new GetCity());
    }


    /**
     * 获取城市选项pop
     *
     * @param cityPop
     */
    private void showCityPop(CityPop cityPop) {
        // Unlike the province popup, the city popup is rebuilt per response and shown right away
        // by GetCity.
        setOtherStyle(cityPop);
        cityPop.clickItem(new ClickCityItem());
        cityPop.clickClose(new Close());
    }

    /**
     * =========================2.获取区域================================
     */
    /**
     * 获取所属区域
     *
     * @param cityCode 获取城市代码
     */
    private void getArea(String cityCode) {
        // Same pattern as getCity, with the city code under code_c.
        Map<String, String> map = new HashMap<>();
        map.put("code_c", cityCode);
        String regionBean = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.AREA,regionBean, new GetArea());
    }

    /**
     * 获取区域选项pop
     *
     * @param areaPop 区域弹窗
     */
    private void showAreaPop(AreaPop areaPop) {
        setOtherStyle(areaPop);
        areaPop.clickItem(new ClickAreaItem());
        areaPop.clickClose(new Close());
    }

    /**
     * 设置PopWindow的style
     *
     * @param popupWindow 弹窗对象
     */
    private void setOtherStyle(PopupWindow popupWindow) {
        // The width fills the screen and the height is half the display height, e.g. a 1920 px
        // tall display gives 960 px, truncated by the int cast. The popup is anchored to the
        // bottom of llMain before the shade is shown.
        Display display = getWindowManager().getDefaultDisplay();
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int) (display.getHeight() * 0.5));
        popupWindow.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        MyUtils.showYin(getBaseActivity());
    }

    /**
     * Static entry point; the two extra keys must match those read in onCreate.
     */
    public static void openActivity(Activity activity, String customerName, String customerPhone) {
        Intent intent = new Intent(activity,SelectVillageInfoActivity.class);
        intent.putExtra("CUSTOMERNAME",customerName);
        intent.putExtra("CUSTOMERPHONE",customerPhone);
        activity.startActivity(intent);
    }

    /**
     * ===================3.小区===========================================
     */
    /**
     * 获取小区
     *
     * @param areaCode 获取区域代码
     */
    private void getVillage(String areaCode) {
        // The area code goes under areaId, and state is sent as "1"; the building and unit
        // requests send the same state value.
        Map<String, String> map = new HashMap<>();
        map.put("areaId", areaCode);
        map.put("state", "1");
        String regionBean = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.VILLAGE,regionBean, new GetVillage());
    }

    /**
     * 获取小区pop
     *
     * @param villagePop 小区弹窗
     */
    private void showVillagePop(VillagePop villagePop) {
        setOtherStyle(villagePop);
        villagePop.clickItem(new ClickVillageItem());
        villagePop.clickClose(new Close());
    }

    /**
     * ===========================4.楼栋=============================================
     */
    /**
     * 获取楼栋
     *
     * @param villageCode 获取小区代码
     */
    private void getBuilding(String villageCode) {
        // The quarter code is sent as residentialQuartersId, with the same state value as the
        // other property requests.
        Map<String, String> map = new HashMap<>();
        map.put("residentialQuartersId", villageCode);
        map.put("state", "1");
        String regionBean = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.BUILDING,regionBean, new GetBuilding());
    }

    /**
     * 获取楼栋pop
     *
     * @param buildingPop 楼栋弹窗
     */
    private void showBuildingPop(BuildingPop buildingPop) {
        setOtherStyle(buildingPop);
        buildingPop.clickItem(new ClickBuildingItem());
        buildingPop.clickClose(new Close());
    }

    /**
     * =============================5.单元=====================================
     */
    /**
     * 获取单元
     *
     * @param buildingCode 获取楼栋代码
     */
    private void getUnit(String buildingCode) {
        // The building code is sent as storiedBuildingId; GetUnit keeps the returned list for
        // getFloor.
        Map<String, String> map = new HashMap<>();
        map.put("storiedBuildingId", buildingCode);
        map.put("state", "1");
        String regionBean = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.UNIT,regionBean, new GetUnit());
    }

    /**
     * 获取单元pop
     *
     * @param unitPop 单元弹窗
     */
    private void showUnitPop(UnitPop unitPop) {
        setOtherStyle(unitPop);
        unitPop.clickItem(new ClickUnitItem());
        unitPop.clickClose(new Close());
    }

    /**
     * =========================6.楼层===================================================
     */
    /**
     * 获取楼层
     */
    private void getFloor() {
        // Scans unitList for the entry whose id equals unitString and takes its floorNumber; if
        // ids repeat, the last match wins. Example: floorNumber "6" gives the list 1, 2, 3, 4, 5,
        // 6. With no match maxFloor stays 0 and the list ends empty. A non-numeric floorNumber
        // makes Integer.parseInt throw NumberFormatException.
        if (unitList.size() > 0) {
            int maxFloor = 0;    //楼层的最大数定义为0

            for (int i = 0; i < unitList.size(); i++) {
                if (Objects.equals(unitList.get(i).id, unitString)) {
                    maxFloor = Integer.parseInt(unitList.get(i).floorNumber);
                }
            }
            // Clearing first keeps another unit's floors from being appended to this one's.
            householdList.clear();  //清空集合数据
            //开始循环
            for (int i = 0; i < maxFloor; i++) {
                //将数据加入楼层集合中去
                householdList.add(i + 1);
            }
        }

        // A new FloorPop is built on every tap from the current list; an empty list gets a toast
        // instead of an empty popup.
        if (householdList.size() > 0) {
            //实例化楼层弹窗
            floorPop = new FloorPop(getBaseActivity(), householdList);
            floorPop.setOnDismissListener(this);
            showFloorPop(floorPop);
        } else {
            //楼层数据为空
            App.toast(R.string.toast_floor_fail);
        }
    }

    /**
     * 获取楼层pop
     * @param floorPop
     */
    private void showFloorPop(FloorPop floorPop) {
        setOtherStyle(floorPop);
        floorPop.clickItem(new ClickFloorItem());
        floorPop.clickClose(new Close());
    }


    /**
     * Close does no work of its own; it is handed to every popup as its close listener.
     */
    private class Close implements IOnStringListener {

        @Override
        public void clickItem(String item) {

        }
    }

    /**
     * The code is compared before it is overwritten, so picking the same province again keeps the
     * lower choices. On the first pick provinceString is null, the comparison fails and
     * clearBelow(0) runs over levels that are still empty.
     */
    private class ClickProvinceItem implements ProvincePop.IOnProvinceItemListener {
        @Override
        public void clickItem(String code, String item) {
            if (!Objects.equals(provinceString, code)) clearBelow(0);
            provinceString = code;
            provinceNameString = item;
            ttProvince.setRightContent(item);
        }
    }

    private class ClickCityItem implements CityPop.IOnCityItemListener {
        @Override
        public void clickItem(String code, String item) {
            if (!Objects.equals(cityString, code)) clearBelow(1);
            cityString = code;
            cityNameString = item;
            ttCity.setRightContent(item);
        }
    }


    /**
     * ================================请求数据类============================================================
     */
    /**
     * 获取省份数据
     */
    private class GetProvince implements HttpCallBack {

        /**
         * Gson parses the response into ProvinceBean. The popup is kept and reused for every later
         * tap on the province row, and it is not shown here.
         */
        @Override
        public void onSuccess(String data) {
            ProvinceBean provinceBean = new Gson().fromJson(data, ProvinceBean.class);
            provincePop = new ProvincePop(getBaseActivity(), provinceBean.getReturnData().getList());
            provincePop.setOnDismissListener(SelectVillageInfoActivity.this);
        }

        @Override
        public void onFailed(Throwable e) {
            // provincePop stays null after a failure, so the next tap on the province row sends
            // the request again through showProvincePop.
            App.toast(R.string.get_province_fail);
            LogUtils.d("获取所属省份失败：" + e);
        }
    }

    /**
     * 获取城市信息
     */
    private class GetCity implements HttpCallBack {
        @Override
        public void onSuccess(String data) {
            // A new CityPop replaces any earlier one each time, and it is shown as soon as it is
            // built.
            CityBean cityBean = new Gson().fromJson(data, CityBean.class);
            cityPop = new CityPop(getBaseActivity(), cityBean.getReturnData().getList());
            cityPop.setOnDismissListener(SelectVillageInfoActivity.this);
            showCityPop(cityPop);
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.get_city_fail);
            LogUtils.d("获取城市失败：" + e);
        }
    }

    private class ClickAreaItem implements AreaPop.IOnCityItemListener {

        @Override
        public void clickItem(String code, String item) {
            // A changed area clears the quarter, building, unit and floor, since their lists were
            // fetched for the old area.
            if (!Objects.equals(areaString, code)) clearBelow(2);
            areaString = code;
            areaNameString = item;
            ttArea.setRightContent(item);
        }
    }

    /**
     * 获取区域信息
     */
    private class GetArea implements HttpCallBack {
        @Override
        public void onSuccess(String data) {
            // Same build-and-show step as GetCity. There is no empty-list check here, unlike the
            // quarter, building and unit handlers.
            AreaBean areaBean = new Gson().fromJson(data, AreaBean.class);
            areaPop = new AreaPop(getBaseActivity(), areaBean.getReturnData().getList());
            areaPop.setOnDismissListener(SelectVillageInfoActivity.this);
            showAreaPop(areaPop);
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.get_area_fail);
            LogUtils.d("获取区域失败：" + e);
        }
    }


    private class ClickVillageItem implements VillagePop.IOnCityItemListener {

        @Override
        public void clickItem(String code, String item) {
            // A changed quarter clears building, unit and floor.
            if (!Objects.equals(villageString, code)) clearBelow(3);
            villageString = code;
            villageNameString = item;
            ttVillage.setRightContent(item);
        }
    }

    /**
     * 获取小区信息
     */
    private class GetVillage implements HttpCallBack {
        @Override
        public void onSuccess(String data) {
            LogUtils.d("获取小区数据：" + data);
            VillageBean villageBean = new Gson().fromJson(data, VillageBean.class);
            // An empty list gets a toast instead of an empty popup, and the earlier villagePop
            // field is left as it was.
            if (villageBean.returnData.list.size() > 0) {
                villagePop = new VillagePop(getBaseActivity(), villageBean.returnData.list);
                villagePop.setOnDismissListener(SelectVillageInfoActivity.this);
                showVillagePop(villagePop);
            } else {
                //返回数据为空
                App.toast(R.string.toast_village_fail);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.get_village_fail);
            LogUtils.d("获取小区失败：" + e);
        }
    }

    private class ClickBuildingItem implements BuildingPop.IOnCityItemListener {

        @Override
        public void clickItem(String code, String item) {
            // A changed building clears unit and floor.
            if (!Objects.equals(buildingString, code)) clearBelow(4);
            buildingString = code;
            buildingNameString = item;
            ttBuilding.setRightContent(item);
        }
    }

    /**
     * 获取楼栋信息
     */
    private class GetBuilding implements HttpCallBack {
        @Override
        public void onSuccess(String data) {
            LogUtils.d("获取楼栋数据：" + data);
            BuildingBean buildingBean = new Gson().fromJson(data, BuildingBean.class);
            // Same empty-list rule as GetVillage: the popup is built only when the list has
            // entries.
            if (buildingBean.returnData.list.size() > 0) {
                buildingPop = new BuildingPop(getBaseActivity(), buildingBean.returnData.list);
                buildingPop.setOnDismissListener(SelectVillageInfoActivity.this);
                showBuildingPop(buildingPop);
            } else {
                App.toast(R.string.toast_building_fail);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.get_building_fail);
            LogUtils.d("获取楼栋数据失败：" + e);
        }
    }


    private class ClickUnitItem implements UnitPop.IOnCityItemListener {

        @Override
        public void clickItem(String code, String item) {
            // Only the floor is cleared, because floors are counted per unit and would otherwise
            // belong to the old unit.
            if (!Objects.equals(unitString, code)) clearBelow(5);
            unitString = code;
            unitNameString = item;
            ttUnit.setRightContent(item);
        }
    }

    /**
     * 获取单元信息
     */
    private class GetUnit implements HttpCallBack {
        @Override
        public void onSuccess(String data) {
            LogUtils.d("获取单元数据：" + data);
            UnitBean unitBean = new Gson().fromJson(data, UnitBean.class);
            if (unitBean.returnData.list.size() > 0) {
                // unitList is replaced only by a non-empty response, so after an empty one
                // getFloor still reads the earlier list.
                unitList = unitBean.returnData.list;
                unitPop = new UnitPop(getBaseActivity(), unitList);
                unitPop.setOnDismissListener(SelectVillageInfoActivity.this);
                showUnitPop(unitPop);
            } else {
                App.toast(R.string.toast_unit_fail);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.get_unit_fail);
            LogUtils.d("获取单元数据失败：" + e);
        }
    }

    private class ClickFloorItem implements FloorPop.IOnCityItemListener {

        @Override
        public void clickItem(String code, String item) {
            // No clearBelow call, since floor is the last level. Both values come from FloorPop,
            // which was built from the numbered floor list.
            floorString = code;
            floorNameString = item;
            ttFloor.setRightContent(item);
        }
    }
}
