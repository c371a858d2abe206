/*
 * Collects a second-hand house listing, validates it and posts it to the server, either as a new
 * record or as an edit of an existing one. When a house id arrives in the launch Intent, the form
 * is filled from a detail request through setMessage; otherwise the location fields come from the
 * launching extras. Choices made in the pick-list pops, the date picker and the photo uploads are
 * stored in activity fields. saveListing then combines those fields with the text of the input
 * rows into one request map. Server replies come back through inner HttpCallBack classes, which
 * update both the fields and the views; each pop uses this activity as its dismiss listener so the
 * dim overlay is hidden.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.InputTextLayout;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.PermissionUtils;
import com.miraLia.util.PhotoPickLayout;
import com.miraLia.util.PhotoPickUtil;
import com.miraLia.util.TTLayout;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.AreaBean;
import com.miraLia.util.bean.BuildingBean;
import com.miraLia.util.bean.CityBean;
import com.miraLia.util.bean.ImgBean;
import com.miraLia.util.bean.ProvinceBean;
import com.miraLia.util.bean.SecondHouseDetailsBean;
import com.miraLia.util.bean.UnitBean;
import com.miraLia.util.bean.VillageBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.datepicker.CustomDatePicker;
import com.miraLia.util.datepicker.DateFormatUtils;
import com.miraLia.util.dialog.PhotoPickMethodDialog;
import com.miraLia.util.glideutil.GlideUtils;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.pop.AreaPop;
import com.miraLia.util.pop.CityPop;
import com.miraLia.util.pop.MyPop;
import com.miraLia.util.pop.ProvincePop;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnDismissListener because every pop built here, in initPop and in the region
 * callbacks, registers this activity so onDismiss can remove the overlay that showYin put up when
 * the pop opened.
 */
public class EnterListingActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    /**
     * Views bound by ButterKnife in onCreate. TTLayout rows are filled with setRightContent and
     * read with getContent; InputTextLayout rows are filled with setContentText and read with
     * getContentText.
     */
    @BindView(R.id.tl_EnterListingActivity) TitleLayout tl;
    @BindView(R.id.it_mainTitle_EnterListingActivity) InputTextLayout itMainTitle;
    @BindView(R.id.it_subTitle_EnterListingActivity) InputTextLayout itSubTitle;
    @BindView(R.id.tt_province_EnterListingActivity)TTLayout ttProvince;
    @BindView(R.id.tt_city_EnterListingActivity) TTLayout ttCity;
    @BindView(R.id.tt_area_EnterListingActivity) TTLayout ttArea;
    /**
     * Despite its prefix this is a TTLayout row: GetVillage fills it from the community lookup,
     * and saveListing sends its text as housingEstate.
     */
    @BindView(R.id.it_communityName_EnterListingActivity) TTLayout itCommunityName;
    @BindView(R.id.tt_building)   TTLayout ttBuilding;
    @BindView(R.id.tt_unit)   TTLayout ttUnit;
    /**
     * Shows the floor value lc passed in or loaded; it is separate from ttFloor, which shows the
     * floor band chosen from floorPop.
     */
    @BindView(R.id.tt_floor)   TTLayout ttFloors;
    @BindView(R.id.house_number)   InputTextLayout houseNumber;
    @BindView(R.id.it_constructionArea_EnterListingActivity) InputTextLayout itConstructionArea;
    @BindView(R.id.it_innerArea_EnterListingActivity) InputTextLayout itInnerArea;
    @BindView(R.id.it_unitPrice_EnterListingActivity) InputTextLayout itUnitPrice;
    @BindView(R.id.it_price_EnterListingActivity) InputTextLayout itPrice;
    /**
     * A TTLayout row filled with the community address by GetVillage; its text is sent as address.
     */
    @BindView(R.id.it_projectAddress_EnterListingActivity) TTLayout itProjectAddress;
    @BindView(R.id.tt_lastTransaction_EnterListingActivity) TTLayout ttLastTransaction;
    @BindView(R.id.it_houseYears_EnterListingActivity) InputTextLayout itHouseYears;
    @BindView(R.id.it_apartmentStructure_EnterListingActivity)  InputTextLayout itApartmentStructure;
    @BindView(R.id.tt_listingTime_EnterListingActivity) TTLayout ttListingTime;
    @BindView(R.id.it_ladderRatio_EnterListingActivity) InputTextLayout itLadderRatio;
    @BindView(R.id.it_propertyYear_EnterListingActivity) InputTextLayout itPropertyYear;
    @BindView(R.id.it_propertyBelongs_EnterListingActivity) InputTextLayout itPropertyBelongs;
    @BindView(R.id.tt_decorationStandard_EnterListingActivity) TTLayout ttDecorationStandard;
    @BindView(R.id.tt_featuredTags_EnterListingActivity) TTLayout ttFeaturedTags;
    @BindView(R.id.tt_buildingType_EnterListingActivity) TTLayout ttBuildingType;
    @BindView(R.id.tt_housingPurposes_EnterListingActivity) TTLayout ttHousingPurposes;
    @BindView(R.id.tt_heatingType_EnterListingActivity) TTLayout ttHeatingType;
    @BindView(R.id.tt_bedroom_EnterListingActivity) TTLayout ttBedroom;
    @BindView(R.id.tt_living_room_EnterListingActivity) TTLayout ttLivingRoom;
    @BindView(R.id.tt_bathroom_EnterListingActivity) TTLayout ttBathroom;
    @BindView(R.id.tt_transactionOwnership_EnterListingActivity) TTLayout ttTransactionOwnership;
    @BindView(R.id.tt_elevator_EnterListingActivity) TTLayout ttElevator;
    @BindView(R.id.tt_floor_EnterListingActivity) TTLayout ttFloor;
    @BindView(R.id.it_buildingAge_EnterListingActivity) InputTextLayout itBuildingAge;
    @BindView(R.id.tt_decade_EnterListingActivity) TTLayout ttDecade;
    @BindView(R.id.tt_towards_EnterListingActivity) TTLayout ttTowards;
    @BindView(R.id.et_mortgage_information_EnterListingActivity) BaseEditText etMortgageInformation;
    @BindView(R.id.et_core_selling_point_EnterListingActivity) BaseEditText etCoreSellingPoint;
    @BindView(R.id.et_owner_mentality_EnterListingActivity) BaseEditText etOwnerMentality;
    @BindView(R.id.et_service_introduction_EnterListingActivity) BaseEditText etServiceIntroduction;
    @BindView(R.id.ppl_firstPicture_EnterListingActivity) PhotoPickLayout pplFirstPicture;
    @BindView(R.id.ppl_img1_EnterListingActivity) PhotoPickLayout pplImg1;
    @BindView(R.id.ppl_img2_EnterListingActivity) PhotoPickLayout pplImg2;
    @BindView(R.id.ppl_img3_EnterListingActivity) PhotoPickLayout pplImg3;
    @BindView(R.id.ppl_img4_EnterListingActivity) PhotoPickLayout pplImg4;
    @BindView(R.id.ppl_img5_EnterListingActivity) PhotoPickLayout pplImg5;
    @BindView(R.id.it_landlordName_EnterListingActivity) InputTextLayout itLandlordName;
    @BindView(R.id.it_landlordPhone_EnterListingActivity) InputTextLayout itLandlordPhone;
    /**
     * Root layout that every pop uses as the anchor when it is shown at the bottom of the screen.
     */
    @BindView(R.id.ll_main_EnterListingActivity) LinearLayout llMain;
    /**
     * initView makes this landlord section visible only when type is 0 or 1; Submit requires the
     * two landlord rows only in those same cases.
     */
    @BindView(R.id.ll_landlordMessage_EnterListingActivity) LinearLayout llLandlordMessage;
    /**
     * This row and the four after it are filled only from the first community record in
     * GetVillage; saveListing does not send them.
     */
    @BindView(R.id.tt_developers) TTLayout ttDevelopers;
    @BindView(R.id.tt_propertyCompany) TTLayout ttPropertyCompany;
    @BindView(R.id.tt_propertyCost) TTLayout ttPropertyCost;
    @BindView(R.id.tt_waterMethod) TTLayout ttWaterMethod;
    @BindView(R.id.tt_powerMethod) TTLayout ttPowerMethod;

    /**
     * Slot numbers, as strings "1" to "6", that have received an image; setMessage and each
     * successful upload append to it, and UploadImageCallback scans it to see whether a gallery
     * slot is being replaced.
     */
    private List<String> indexList= new ArrayList<>();
    /**
     * Gallery image URLs in the order they were added, with the main picture excluded; getImage
     * joins them into albumPics, and Submit refuses to save while the list is empty.
     */
    private List<String> imgList= new ArrayList<>();
    /**
     * Maps a gallery slot (2 to 6) to the URL last stored for it, so that a re-upload to the same
     * slot can remove the old URL from imgList.
     */
    private Map<Integer,String> imgUrlMap= new HashMap<>();
    /**
     * Read from the "TYPE" extra, defaulting to -1. Values 0 and 1 show the landlord section,
     * require landlord input, send isShi and pick the update URL and the success toast; any other
     * value is the general flow.
     */
    private int type;
    /**
     * A non-empty value means edit mode: initView loads the listing details and the province, city
     * and area rows respond to taps.
     */
    private String houseId;
    /**
     * Together with contactPhone, taken from the launch extras; when either is empty, saveListing
     * falls back to the landlord field text.
     */
    private String appellation;
    private String contactPhone;
    /**
     * URL of the main picture, taken from the details or from a slot 1 upload; Submit will not
     * save without it.
     */
    private String mainImagString;
    private PhotoPickMethodDialog photoPickMethodDialog;
    private PhotoPIckDialogListener photoPIckDialogListener;
    /**
     * File that the camera intent writes to; onActivityResult reads it for camera request codes
     * because the album path is the only one carried in the result data.
     */
    private File currentPhotoPath;
    private MyPop floorPop;
    private List<String> floorList;
    /**
     * Server code of the chosen floor band, "1" to "3", set by Click key 0 or by setMessage.
     */
    private String foolrString;
    private MyPop decadePop;
    private List<String> decadeList;
    /**
     * Holds the chosen year text itself rather than a position code; Submit checks it, but
     * saveListing sends the ttDecade row text instead.
     */
    private String decadeString;
    private MyPop towardsPop;
    private List<String> towardsList;
    /**
     * Orientation code "1" to "5", matching the order of towardsList.
     */
    private String towardsString;
    private List<String> decorationStandardList;
    private MyPop decorationStandardPop;
    private List<String> featuredTagsList;
    private MyPop featuredTagsPop;
    private List<String> buildingTypeList;
    private MyPop buildingTypePop;
    private List<String> housingPurposesList;
    private MyPop housingPurposesPop;
    private List<String> heatingTypeList;
    private MyPop heatingTypePop;
    private List<String> bedroomList;
    private MyPop bedroomPop;
    private List<String> livingRoomList;
    private MyPop livingRoomPop;
    private List<String> bathroomList;
    private MyPop bathroomPop;
    private List<String> transactionOwnershipList;
    private MyPop transactionOwnershipPop;
    private List<String> elevatorList;
    private MyPop elevatorPop;
    /**
     * These fields hold server codes written as list position plus one, set by Click or copied
     * from the details; Submit checks each one and saveListing sends it under its server key.
     */
    private String decorationStandardString;
    private String featuresTagsString;
    private String buildingTypeString;
    private String housingPurposesString;
    private String heatingTypeString;
    private String bedroomString;
    private String livingRoomString;
    private String bathroomString;
    private String transactionOwnershipString;
    private String elevatorString;
    private CustomDatePicker mTimerPicker;
    /**
     * Date strings for the last transaction and the listing time, taken from the picker or copied
     * whole from the server details; both are required by Submit.
     */
    private String lastTime;
    private String listTime;
    private ProvincePop provincePop;
    private CityPop cityPop;
    private AreaPop areaPop;
    /**
     * Region ids sent as provinceId, cityId and areaId; provinceString and cityString are also the
     * codes used to query the next level of regions.
     */
    private String provinceString;
    private String cityString;
    private String areaString;
    /**
     * Community id, used for the community lookup in GetVillage and sent as xqId.
     */
    private String xqId;
    private String ldId;//楼栋Id
    private String dyId;//单元Id
    private String lc;//楼层
    private String num;//门牌号
    private String waterMethod;//供水
    private String powerMethod;//供电

    /**
     * Starts a new listing. The name and phone become the default contact, and the bundle must
     * carry the location name and id keys read in initView, because this mode has no other source
     * for the location.
     */
    public static void openActivity(Activity activity, String appellation, String phone,Bundle bundle){
        Intent intent=new Intent(activity,EnterListingActivity.class);
        intent.putExtra("CUSTOMERNAME",appellation);
        intent.putExtra("CUSTOMERPHONE",phone);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens an existing listing for editing. type picks the 0 or 1 flow, and any other value means
     * a general edit.
     */
    public static void openActivity(Activity activity,String houseId,int type){
        Intent intent=new Intent(activity,EnterListingActivity.class);
        intent.putExtra("HOUSEID",houseId);
        intent.putExtra("TYPE",type);
        activity.startActivity(intent);
    }

    /**
     * The order of calls matters: initList must fill the option lists before initPop passes them
     * to MyPop, and initAddress starts the province request first so the province pop can be built
     * before the user taps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_listing);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initAddress();
        initView();
        initList();
        initPop();
    }

    /**
     * Sends a request with no parameters for the province list; GetProvince builds provincePop
     * from the reply but does not show it.
     */
    private void initAddress() {
        String params = HttpParamUtil.parseRequestBean();
        postJson(UrlUtil.PROVINCE, params, new GetProvince());
    }

    /**
     * Sets up the title bar save action, which runs Submit, then reads the launch extras to decide
     * between edit mode and new-listing mode.
     */
    private void initView() {
        tl.setRightText("保存");
        tl.getRightTv().setTextColorRes(R.color.black_333);
        tl.setRightListener(new Submit());
        Intent intent = getIntent();
        appellation = intent.getStringExtra("CUSTOMERNAME");
        contactPhone = intent.getStringExtra("CUSTOMERPHONE");
        houseId=intent.getStringExtra("HOUSEID");
        type=intent.getIntExtra("TYPE",-1);
        // In edit mode every field is filled later by getMessage and setMessage; here only the
        // request is sent.
        if (!TextUtils.isEmpty(houseId)){
            getMessage();
        }else {
            // In new-listing mode the location comes from the extras: names go to the rows and ids
            // go to the fields that saveListing sends. Only the community is looked up again;
            // building and unit names are shown as they were passed.
            Bundle bundle = getIntent().getExtras();
            ttProvince.setRightContent(bundle.getString("provinceNameString"));
            provinceString=bundle.getString("provinceString");
            cityString=bundle.getString("cityString");
            ttCity.setRightContent(bundle.getString("cityNameString"));
            areaString=bundle.getString("areaString");
            ttArea.setRightContent(bundle.getString("areaNameString"));
            xqId=bundle.getString("xqId");
            getVillage(xqId);
            ttBuilding.setRightContent(bundle.getString("ldName"));
            ldId=bundle.getString("ldId");
            ttUnit.setRightContent(bundle.getString("dyName"));
            dyId=bundle.getString("dyId");
            ttFloors.setRightContent(bundle.getString("lcName"));
            lc=bundle.getString("lc");
            houseNumber.setContentText(bundle.getString("num"));
            num=bundle.getString("num");
        }
        if (type == 0 || type == 1){
            //显示房东信息
            llLandlordMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries one community by id with state "1"; GetVillage uses only the first record returned.
     */
    private void getVillage(String xqId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", xqId);
        map.put("state", "1");
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.VILLAGE, params, new GetVillage());
    }

    /**
     * Queries one building by id with state "1"; this is called only from setMessage, and
     * GetBuilding shows the first record's number.
     */
    private void getBuilding(String ldId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", ldId);
        map.put("state", "1");
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.BUILDING, params, new GetBuilding());
    }

    /**
     * Requests the stored listing by houseId; GetHouseMessage parses the reply and passes
     * returnData to setMessage.
     */
    private void getMessage() {
        Map<String,String>map=new HashMap<>();
        map.put("houseId",houseId);
        String params = HttpParamUtil.parseRequestBean(map);
        postJson("http://www.realty-app.example/app/pubSecondhandInfo/QUERY_BY_ID",params,new GetHouseMessage());
    }

    /**
     * Builds one MyPop per option list and registers this activity for dismissal. The lists must
     * already exist, which is why onCreate calls initList first.
     */
    private void initPop() {
        floorPop=new MyPop(getBaseActivity(),floorList);
        floorPop.setOnDismissListener(this);
        decadePop=new MyPop(getBaseActivity(),decadeList);
        decadePop.setOnDismissListener(this);
        towardsPop=new MyPop(getBaseActivity(),towardsList);
        towardsPop.setOnDismissListener(this);
        decorationStandardPop=new MyPop(getBaseActivity(),decorationStandardList);
        decorationStandardPop.setOnDismissListener(this);
        featuredTagsPop=new MyPop(getBaseActivity(),featuredTagsList);
        featuredTagsPop.setOnDismissListener(this);
        buildingTypePop=new MyPop(getBaseActivity(),buildingTypeList);
        buildingTypePop.setOnDismissListener(this);
        housingPurposesPop=new MyPop(getBaseActivity(),housingPurposesList);
        housingPurposesPop.setOnDismissListener(this);
        heatingTypePop=new MyPop(getBaseActivity(),heatingTypeList);
        heatingTypePop.setOnDismissListener(this);
        bedroomPop=new MyPop(getBaseActivity(),bedroomList);
        bedroomPop.setOnDismissListener(this);
        livingRoomPop=new MyPop(getBaseActivity(),livingRoomList);
        livingRoomPop.setOnDismissListener(this);
        bathroomPop=new MyPop(getBaseActivity(),bathroomList);
        bathroomPop.setOnDismissListener(this);
        transactionOwnershipPop=new MyPop(getBaseActivity(),transactionOwnershipList);
        transactionOwnershipPop.setOnDismissListener(this);
        elevatorPop=new MyPop(getBaseActivity(),elevatorList);
        elevatorPop.setOnDismissListener(this);
    }

    /**
     * The position of each label is its server code: Click stores position plus one, and
     * setMessage maps the same codes back. For example, the third decoration label is sent and
     * read as "3", so the order here must stay in step with both.
     */
    private void initList() {
        floorList=new ArrayList<>();
        floorList.add("低楼层");
        floorList.add("中楼层");
        floorList.add("高楼层");

        // Years 1950 to 2020 inclusive, which gives 71 entries. Unlike the other lists, the chosen
        // text is stored instead of a position code.
        decadeList=new ArrayList<>();
        for (int i=1950;i<=2020;i++){
            decadeList.add(""+i);
        }

        towardsList=new ArrayList<>();
        towardsList.add("南北");
        towardsList.add("北");
        towardsList.add("西");
        towardsList.add("南");
        towardsList.add("东");

        decorationStandardList =new ArrayList<>();
        decorationStandardList.add("精装修");
        decorationStandardList.add("普通装修");
        decorationStandardList.add("毛坯房");

        featuredTagsList =new ArrayList<>();
        featuredTagsList.add("满五年");
        featuredTagsList.add("满两年");
        featuredTagsList.add("近地铁");
        featuredTagsList.add("7日新上");
        featuredTagsList.add("随时看房");

        buildingTypeList =new ArrayList<>();
        buildingTypeList.add("塔楼");
        buildingTypeList.add("板楼");
        buildingTypeList.add("板塔结合");

        housingPurposesList=new ArrayList<>();
        housingPurposesList.add("普通住宅");
        housingPurposesList.add("商业类");
        housingPurposesList.add("别墅");
        housingPurposesList.add("四合院");
        housingPurposesList.add("车位");
        housingPurposesList.add("其他");

        heatingTypeList=new ArrayList<>();
        heatingTypeList.add("集体供暖");
        heatingTypeList.add("自供暖");

        bedroomList=new ArrayList<>();
        bedroomList.add("一室");
        bedroomList.add("二室");
        bedroomList.add("三室");
        bedroomList.add("四室");
        bedroomList.add("五室");
        bedroomList.add("六室");

        livingRoomList=new ArrayList<>();
        livingRoomList.add("一厅");
        livingRoomList.add("二厅");
        livingRoomList.add("三厅");
        livingRoomList.add("四厅");
        livingRoomList.add("五厅");
        livingRoomList.add("六厅");

        bathroomList=new ArrayList<>();
        bathroomList.add("一卫");
        bathroomList.add("二卫");
        bathroomList.add("三卫");
        bathroomList.add("四卫");
        bathroomList.add("五卫");
        bathroomList.add("六卫");

        transactionOwnershipList=new ArrayList<>();
        transactionOwnershipList.add("商品房");
        transactionOwnershipList.add("公房");
        transactionOwnershipList.add("经适房");
        transactionOwnershipList.add("其他");

        elevatorList=new ArrayList<>();
        elevatorList.add("有");
        elevatorList.add("无");
    }

    /**
     * pickerType 0 drives the last transaction row and any other value drives the listing time
     * row. The picker is rebuilt on every tap so its callback captures the right target. An empty
     * row is first prefilled with today's date, so both the row and its field hold a value even if
     * the user closes without scrolling.
     */
    private void initTimerPicker(final int pickerType) {
        final String now = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        if (pickerType==0){
            if (TextUtils.isEmpty(ttLastTransaction.getContent())) {
                ttLastTransaction.setRightContent(now);
                lastTime=now;
            }
        }else if (TextUtils.isEmpty(ttListingTime.getContent())) {
            ttListingTime.setRightContent(now);
            listTime=now;
        }
        // Each selection is formatted without time and written to both the visible row and the
        // field that saveListing sends.
        mTimerPicker  = new CustomDatePicker(getBaseActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String time = DateFormatUtils.long2Str(timestamp, false);
                if (pickerType==0){
                    ttLastTransaction.setRightContent(time);
                    lastTime=time;
                }else {
                    ttListingTime.setRightContent(time);
                    listTime=time;
                }
            }
        }, "1980-01-01", "3018-12-29", false);
        mTimerPicker.setCancelable(true);
        //不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        //允许循环滚动
        mTimerPicker.setScrollLoop(true);
        //关闭滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * Routes taps to the pop or picker for each row. The number passed to showPop is the key that
     * Click switches on to decide which field and row to update.
     */
    @OnClick({R.id.tt_floor_EnterListingActivity, R.id.tt_decade_EnterListingActivity,
            R.id.tt_towards_EnterListingActivity,R.id.tt_decorationStandard_EnterListingActivity,
            R.id.tt_featuredTags_EnterListingActivity,R.id.tt_buildingType_EnterListingActivity,
            R.id.tt_housingPurposes_EnterListingActivity,R.id.tt_heatingType_EnterListingActivity,
            R.id.tt_bedroom_EnterListingActivity,R.id.tt_living_room_EnterListingActivity,
            R.id.tt_bathroom_EnterListingActivity,R.id.tt_transactionOwnership_EnterListingActivity,
            R.id.tt_elevator_EnterListingActivity,R.id.tt_lastTransaction_EnterListingActivity
    ,R.id.tt_listingTime_EnterListingActivity ,R.id.tt_province_EnterListingActivity,
            R.id.tt_city_EnterListingActivity,R.id.tt_area_EnterListingActivity})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tt_floor_EnterListingActivity:
                showPop(floorPop,0);
                break;

            case R.id.tt_decade_EnterListingActivity:
                showPop(decadePop,1);
                break;

            case R.id.tt_towards_EnterListingActivity:
                showPop(towardsPop,2);
                break;

            case R.id.tt_decorationStandard_EnterListingActivity:
                showPop(decorationStandardPop,8);
                break;

            case R.id.tt_featuredTags_EnterListingActivity:
                showPop(featuredTagsPop,9);
                break;

            case R.id.tt_buildingType_EnterListingActivity:
                showPop(buildingTypePop,10);
                break;

            case R.id.tt_housingPurposes_EnterListingActivity:
                showPop(housingPurposesPop,11);
                break;

            case R.id.tt_heatingType_EnterListingActivity:
                showPop(heatingTypePop,12);
                break;

            case R.id.tt_bedroom_EnterListingActivity:
                showPop(bedroomPop,13);
                break;

            case R.id.tt_living_room_EnterListingActivity:
                showPop(livingRoomPop,14);
                break;

            case R.id.tt_bathroom_EnterListingActivity:
                showPop(bathroomPop,15);
                break;

            case R.id.tt_transactionOwnership_EnterListingActivity:
                showPop(transactionOwnershipPop,16);
                break;

            case R.id.tt_elevator_EnterListingActivity:
                showPop(elevatorPop,17);
                break;

            // initTimerPicker has to run before show because it creates mTimerPicker; the row's
            // current text is passed so the picker opens on that date.
            case R.id.tt_lastTransaction_EnterListingActivity:
                initTimerPicker(0);
                mTimerPicker.show(ttLastTransaction.getContent());
                break;

            case R.id.tt_listingTime_EnterListingActivity:
                initTimerPicker(1);
                mTimerPicker.show(ttListingTime.getContent());
                break;

            // The region rows respond only in edit mode; in new-listing mode the location fixed by
            // the extras cannot be changed here.
            case R.id.tt_province_EnterListingActivity:
                if (!TextUtils.isEmpty(houseId)){
                    showProvincePop(provincePop);
                }
                break;

            // The city list is fetched again on each tap for the current province code, and
            // GetCity shows the pop once the reply arrives; with no province chosen, a toast is
            // shown instead.
            case R.id.tt_city_EnterListingActivity:
                if (!TextUtils.isEmpty(houseId)){
                    if (TextUtils.isEmpty(provinceString)){
                        App.toast(R.string.please_select_province);
                        return;
                    }
                    getCity(provinceString);
                }
                break;

            case R.id.tt_area_EnterListingActivity:
                if (!TextUtils.isEmpty(houseId)) {
                    if (TextUtils.isEmpty(cityString)) {
                        App.toast(R.string.please_select_city);
                        return;
                    }
                    getArea(cityString);
                }
                break;
        }
    }

    /**
     * Requests the areas of a city by its code_c code; GetArea builds and shows a new AreaPop from
     * the reply.
     */
    private void getArea(String cityString) {
        Map<String, String> map = new HashMap<>();
        map.put("code_c", cityString);
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.AREA, params, new GetArea());
    }

    /**
     * Requests the cities of a province by its code_p code; GetCity builds and shows a new CityPop
     * from the reply.
     */
    private void getCity(String provinceString) {
        Map<String, String> map = new HashMap<>();
        map.put("code_p", provinceString);
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.CITY, params, new GetCity());
    }

    /**
     * Shows the pop at half-screen height, then attaches the selection and close listeners;
     * showCityPop and showProvincePop follow the same steps.
     */
    private void showAreaPop(AreaPop areaPop) {
        setOtherStyle(areaPop);
        areaPop.clickItem(new ClickAreaItem());
        areaPop.clickClose(new Close());
    }

    private void showCityPop(CityPop cityPop) {
        setOtherStyle(cityPop);
        cityPop.clickItem(new ClickCityItem());
        cityPop.clickClose(new Close());
    }

    private void showProvincePop(ProvincePop provincePop) {
        setOtherStyle(provincePop);
        provincePop.clickItem(new ClickProvinceItem());
        provincePop.clickClose(new Close());
    }

    /**
     * Key 1, the decade list with its 71 entries, gets the half-screen sizing; every other list
     * opens at the bottom at its own size. A new Click carrying the key is attached each time the
     * pop is shown.
     */
    private void showPop(MyPop myPop,int i) {
        if (i==1){
            setOtherStyle(myPop);
        }else {
            setStyle(myPop);
        }
        myPop.clickItem(new Click(i));
        myPop.clickClose(new Close());
    }

    /**
     * Shows the pop at the bottom of llMain and dims the screen; onDismiss or Click later removes
     * the dimming.
     */
    private void setStyle(MyPop myPop){
        myPop.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        MyUtils.showYin(getBaseActivity());
    }
    /**
     * Width fills the screen and height is half the default display height, truncated to an int;
     * for example, a 1920 px display gives a 960 px pop.
     */
    private void setOtherStyle(PopupWindow popupWindow){
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int)(display.getHeight()*0.5));
        popupWindow.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        MyUtils.showYin(getBaseActivity());
    }

    /**
     * Called when any registered pop closes; removes the overlay that showYin added.
     */
    @Override
    public void onDismiss() {
        MyUtils.hideYin(this);
    }

    @OnClick({R.id.ppl_firstPicture_EnterListingActivity, R.id.ppl_img1_EnterListingActivity,
            R.id.ppl_img2_EnterListingActivity,R.id.ppl_img3_EnterListingActivity,
            R.id.ppl_img4_EnterListingActivity,R.id.ppl_img5_EnterListingActivity})
    public void onImageClick(View v) {
        checkPerm(v);
    }

    /**
     * An empty array from checkPhotoPickPerm means nothing is missing, so the method dialog opens
     * at once. Otherwise permissions are requested and this tap shows no dialog.
     */
    private void checkPerm(View v) {
        String[] perms = PermissionUtils.checkPhotoPickPerm();
        if (perms.length == 0) {
            showPickMethodDialog(v);
        } else {
            PermissionUtils.requestPerms(perms, this, PermissionUtils.REQUEST_CODE_PHOTO_PICK);
        }
    }

    /**
     * The dialog and its listener are reused, so the tapped view is set on the listener before
     * each show to steer the result to the right slot.
     */
    private void showPickMethodDialog(View v) {
        initPickMethodDialog();
        photoPIckDialogListener.setView(v);
        photoPickMethodDialog.show();
    }

    /**
     * Creates the dialog and its listener only once, on the first image tap.
     */
    private void initPickMethodDialog() {
        if (photoPickMethodDialog == null) {
            photoPIckDialogListener = new PhotoPIckDialogListener();
            photoPickMethodDialog = new PhotoPickMethodDialog(this, photoPIckDialogListener);
        }
    }

    /**
     * Maps each picker view to slot 1 to 6, with slot 1 being the main picture.
     * PhotoPIckDialogListener adds 500 or 1500 to form the request code, and -1 stops the pick.
     */
    private int getPhotoPickViewIndex(View v) {
        switch (v.getId()) {
            case R.id.ppl_firstPicture_EnterListingActivity:
                return 1;
            case R.id.ppl_img1_EnterListingActivity:
                return 2;
            case R.id.ppl_img2_EnterListingActivity:
                return 3;
            case R.id.ppl_img3_EnterListingActivity:
                return 4;
            case R.id.ppl_img4_EnterListingActivity:
                return 5;
            case R.id.ppl_img5_EnterListingActivity:
                return 6;
            default:
                return -1;
        }
    }

    /**
     * Builds the request from the stored codes, ids, image URLs and current field text. The URL
     * depends on type and on whether houseId is set, and SubmitListings handles the reply.
     */
    private void saveListing() {
        String url;
        Map<String,String> map=new HashMap<>();
        String albumPics=getImage(imgList);
        //房源信息
        map.put("xqId",xqId);
        map.put("ldId",ldId);
        map.put("dyId",dyId);
        map.put("lc",lc);
        map.put("num",num);
        map.put("houseId",houseId);
        map.put("url",mainImagString);
        map.put("albumPics",albumPics);

        // These launch values are put first; the blocks below replace them with the landlord field
        // text when the launch value is empty.
        map.put("appellation",appellation);
        map.put("contactPhone",contactPhone);
        map.put("title",itMainTitle.getContentText());
        map.put("subheading",itSubTitle.getContentText());
        map.put("provinceId",provinceString);
        map.put("cityId",cityString);
        map.put("areaId",areaString);
        // The unit price row is sent as price and the total price row as sellingPrice.
        map.put("price",itUnitPrice.getContentText());
        map.put("address",itProjectAddress.getContent());
        map.put("decorate",decorationStandardString);
        map.put("buildingArea",itConstructionArea.getContentText());
        map.put("featureLabel",featuresTagsString);
        map.put("heatingMethod",heatingTypeString);
        map.put("sellingPrice",itPrice.getContentText());
        map.put("hangShingle",listTime);
        map.put("orientation",towardsString);
        map.put("floor",foolrString);
        map.put("floorType",buildingTypeString);
        map.put("elevator",elevatorString);
        // Sends the decade row text rather than decadeString; setMessage and Click keep the two
        // equal.
        map.put("particularYear",ttDecade.getContent());
        map.put("purpose",housingPurposesString);
        map.put("ownership",transactionOwnershipString);
        map.put("housingEstate",itCommunityName.getContent());
        map.put("drawingRoom",livingRoomString);
        map.put("room",bedroomString);
        map.put("toilet",bathroomString);
        map.put("insidespace",itInnerArea.getContentText());
        map.put("familyStructure",itApartmentStructure.getContentText());
        map.put("householdProportion",itLadderRatio.getContentText());
        map.put("periodInt",itPropertyYear.getContentText());
        map.put("lastTransaction",lastTime);
        if (TextUtils.isEmpty(appellation)) {
            map.put("appellation",itLandlordName.getContentText());
        }
        if (TextUtils.isEmpty(contactPhone)) {
            map.put("contactPhone",itLandlordPhone.getContentText());
        }
        map.put("buildingAge",itHouseYears.getContentText());
        map.put("propertyRights",itPropertyBelongs.getContentText());
        map.put("coresellingpoint",etCoreSellingPoint.getTrimText());
        map.put("ownerMentality",etOwnerMentality.getTrimText());
        map.put("serviceIntroduction",etServiceIntroduction.getTrimText());
        map.put("mortgageInformation",etMortgageInformation.getTrimText());
        map.put("ageLimit",itBuildingAge.getContentText());
        // Types 0 and 1 always post to the update URL, with isShi "0" or "1".
        if (type==0){
            //实勘
            map.put("isShi","0");
            url="http://www.realty-app.example/agentApp/pubSecondhandInfo/UPDATE";
        }else if (type==1){
            map.put("isShi","1");
            url="http://www.realty-app.example/agentApp/pubSecondhandInfo/UPDATE";
        }else {
            // General flow: with no houseId the add URL creates a listing; otherwise the update
            // URL is used.
            if (TextUtils.isEmpty(houseId)){
                url="http://www.realty-app.example/agentApp/addAppPubSecondHandInfoAndUserSellingHouse";
            }else {
                url="http://www.realty-app.example/agentApp/pubSecondhandInfo/UPDATE";
            }
        }
        String params = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("请求路径："+url+"参数:"+params);
        postJson(url, params,new SubmitListings());
    }

    /**
     * Joins the entries with commas and no trailing comma: ["a","b"] gives "a,b", one entry gives
     * just that entry, and an empty list gives "".
     */
    public String getImage(List<String> imgList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < imgList.size(); i++) {
            if (i == imgList.size() - 1) {
                builder.append(imgList.get(i));
            } else {
                builder.append(imgList.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Decodes request codes built from slot plus 500 (album) or slot plus 1500 (camera). For
     * example, 1503 gives slot 3 from the camera and 501 gives slot 1 from the album. Any result
     * other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path;
        int realRequestCode;
        if (requestCode > 1500) {
            realRequestCode = requestCode - 1500;
        } else {
            realRequestCode = requestCode - 500;
        }
        // Album codes (below 1000) take the first path in SELECTED_PHOTOS; camera codes use the
        // file saved when the camera was opened and are dropped if that file is null.
        if (requestCode < 1000) {
            if (data == null) {
                App.toast(R.string.image_pick_failed);
                return;
            }
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            path = photos.get(0);
        } else if (currentPhotoPath == null) {
            return;
        } else {
            path = currentPhotoPath.toString();
        }
        postImage(path, realRequestCode);
    }

    /**
     * Uploads the local file and blocks the screen with a dialog that cannot be cancelled;
     * UploadImageCallback hides it on both success and failure.
     */
    private void postImage(String path, int index) {
        HashMap<String,String> params= HttpParamUtil.getPostImageMap(path);
        LogUtils.d("上传图片参数："+params);
        requestServerAync("http://www.realty-app.example/agentApp/FILE_UPLOAD","postImage",params,new UploadImageCallback(path, index));
        showNoCancelDialog(R.string.uploading_image);
    }

    /**
     * Loads a local path or URL into the view for the slot, falls back to the placeholder image,
     * and stores the path as the view's tag. Slot numbers outside 1 to 6 are ignored.
     */
    private void showPickedImage(String path, int index) {
        PhotoPickLayout v = null;
        switch (index) {
            case 1:
                v = pplFirstPicture;
                break;
            case 2:
                v = pplImg1;
                break;
            case 3:
                v = pplImg2;
                break;
            case 4:
                v = pplImg3;
                break;
            case 5:
                v = pplImg4;
                break;
            case 6:
                v = pplImg5;
                break;
            default:
                break;
        }
        if (v == null) {
            return;
        }
        GlideUtils.loadImage(getBaseActivity(), path, v.getIv(), R.mipmap.zanwutupian);
        v.setTag(path);
    }

    /**
     * Queries one unit by id with state "1"; GetUnit shows the first record's number in ttUnit.
     */
    private void getUnit(String dyId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", dyId);
        map.put("state", "1");
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.UNIT, params, new GetUnit());
    }

    /**
     * Copies the loaded listing into the rows and fields. The ids are stored before the community,
     * building and unit lookups start, and those lookups fill the matching names asynchronously.
     */
    private void setMessage(SecondHouseDetailsBean.ReturnDataBean data) {
        itMainTitle.setContentText(data.title);
        itSubTitle.setContentText(data.subheading);
        ttProvince.setRightContent(data.provinceName);
        provinceString=data.provinceId;
        ttCity.setRightContent(data.cityName);
        cityString=data.cityId;
        ttArea.setRightContent(data.areaName);
        areaString=data.areaId;
        xqId=data.xqId;
        ldId=data.ldId;
        dyId=data.dyId;
        lc=data.lc;
        num=data.num;
        getVillage(xqId);
        getBuilding(data.ldId);
        getUnit(data.dyId);
        ttFloors.setRightContent(data.lc);
        houseNumber.setContentText(data.num);
        itInnerArea.setContentText(data.insidespace);
        itConstructionArea.setContentText(data.buildingArea);
        itPrice.setContentText(data.sellingPrice);
        itUnitPrice.setContentText(data.price);
        // The row shows only the first ten characters while lastTime keeps the full server value,
        // which is sent back unchanged unless the picker replaces it.
        ttLastTransaction.setRightContent(data.lastTransaction.substring(0,10));
        lastTime=data.lastTransaction;
        itHouseYears.setContentText(data.buildingAge);
        itApartmentStructure.setContentText(data.familyStructure);
        ttListingTime.setRightContent(data.hangShingle.substring(0,10));
        listTime=data.hangShingle;
        itLadderRatio.setContentText(data.householdProportion);
        itPropertyYear.setContentText(data.periodInt);
        itPropertyBelongs.setContentText(data.propertyRights);
        // Server codes are turned back into the labels at the same list positions; a code outside
        // the cases leaves the row empty, but the raw code is still stored in the field.
        String decoration="";
        switch (data.decorate){
            case "1":
                decoration="精装修";
                break;
            case "2":
                decoration="普通装修";
                break;
            case "3":
                decoration="毛坯房";
                break;
        }
        ttDecorationStandard.setRightContent(decoration);
        decorationStandardString= data.decorate;

        // featureLabel holds comma-separated codes; for example, "1,3" becomes the first and third
        // tag labels joined by a comma, after the trailing comma is cut off below.
        List<String> temp = Arrays.asList(data.featureLabel.split(","));
        StringBuilder stringBuilder=new StringBuilder();
        String temp1="";
        for (int i=0;i<temp.size();i++){
            switch (temp.get(i)){
                case "1":
                    temp1="满五年";
                    break;
                case "2":
                    temp1="满两年";
                    break;
                case "3":
                    temp1="近地铁";
                    break;
                case "4":
                    temp1="7日新上";
                    break;
                case "5":
                    temp1="随时看房";
                    break;
            }
            stringBuilder.append(temp1);
            stringBuilder.append(",");
        }
        // With an empty featureLabel, split gives one empty item, the builder holds only "," and
        // the row is set to "".
        ttFeaturedTags.setRightContent(stringBuilder.toString().substring(0,stringBuilder.length()-1));
        featuresTagsString = data.featureLabel;

        String buildingType="";
        switch (data.floorType){
            case "1":
                buildingType="塔楼";
                break;
            case "2":
                buildingType="板楼";
                break;
            case "3":
                buildingType="板塔结合";
                break;
        }
        ttBuildingType.setRightContent(buildingType);
        buildingTypeString = data.floorType;

        String housingPurpose="";
        switch (data.purpose){
            case "1":
                housingPurpose="普通住宅";
                break;

            case "2":
                housingPurpose="商业类";
                break;

            case "3":
                housingPurpose="别墅";
                break;

            case "4":
                housingPurpose="四合院";
                break;

            case "5":
                housingPurpose="车位";
                break;

            case "6":
                housingPurpose="其他";
                break;
        }
        ttHousingPurposes.setRightContent(housingPurpose);
        housingPurposesString = data.purpose;

        // Only "1" shows the first heating label; any other value, including null, shows the
        // second one.
        String heatingType=TextUtils.equals(data.heatingMethod,"1") ? "集体供暖" : "自供暖";
        ttHeatingType.setRightContent(heatingType);
        heatingTypeString = data.heatingMethod;

        String bedroom="";
        switch (data.room){
            case "1":
                bedroom="一室";
                break;
            case "2":
                bedroom="二室";
                break;
            case "3":
                bedroom="三室";
                break;
            case "4":
                bedroom="四室";
                break;
            case "5":
                bedroom="五室";
                break;
            case "6":
                bedroom="六室";
                break;
        }
        ttBedroom.setRightContent(bedroom);
        bedroomString = data.room;

        String livingRoom="";
        switch (data.drawingRoom){
            case "1":
                livingRoom="一厅";
                break;
            case "2":
                livingRoom="二厅";
                break;
            case "3":
                livingRoom="三厅";
                break;
            case "4":
                livingRoom="四厅";
                break;
            case "5":
                livingRoom="五厅";
                break;
            case "6":
                livingRoom="六厅";
                break;
        }
        ttLivingRoom.setRightContent(livingRoom);
        livingRoomString = data.drawingRoom;

        String bathroom="";
        switch (data.toilet){
            case "1":
                bathroom="一卫";
                break;
            case "2":
                bathroom="二卫";
                break;
            case "3":
                bathroom="三卫";
                break;
            case "4":
                bathroom="四卫";
                break;
            case "5":
                bathroom="五卫";
                break;
            case "6":
                bathroom="六卫";
                break;
        }
        ttBathroom.setRightContent(bathroom);
        bathroomString = data.toilet;

        String ownership="";
        switch (data.ownership){
            case "1":
                ownership="商品房";
                break;
            case "2":
                ownership="公房";
                break;
            case "3":
                ownership="经适房";
                break;
            case "4":
                ownership="其他";
                break;
        }
        ttTransactionOwnership.setRightContent(ownership);
        transactionOwnershipString = data.ownership;

        // "1" shows the first elevator label; any other value shows the second.
        ttElevator.setRightContent(TextUtils.equals(data.elevator,"1") ? "有" : "无");
        elevatorString = data.elevator;

        String floor="";
        switch (data.floor){
            case "1":
                floor="低楼层";
                break;
            case "2":
                floor="中楼层";
                break;
            case "3":
                floor="高楼层";
                break;
        }
        ttFloor.setRightContent(floor);
        foolrString = data.floor;

        itBuildingAge.setContentText(data.ageLimit);
        // The year is shown and stored as the text received, matching how Click key 1 stores it.
        ttDecade.setRightContent(data.particularYear);
        decadeString = data.particularYear;
        String towards="";
        switch (data.orientation){
            case "1":
                towards="南北";
                break;
            case "2":
                towards="北";
                break;
            case "3":
                towards="西";
                break;
            case "4":
                towards="南";
                break;
            case "5":
                towards="东";
                break;
        }
        ttTowards.setRightContent(towards);
        towardsString = data.orientation;

        etMortgageInformation.setText(data.mortgageInformation);
        etCoreSellingPoint.setText(data.coresellingpoint);
        etOwnerMentality.setText(data.ownerMentality);
        etServiceIntroduction.setText(data.serviceIntroduction);

        //主图
        mainImagString=data.url;
        // Marks slot 1 as filled so that a later upload can tell it is replacing the main picture
        // rather than adding one.
        showPickedImage(data.url,1);
        indexList.add("1");
        //轮播图
        imgList.addAll(data.albumPicsList);
        // Gallery entry i goes to slot i + 2, so three URLs fill slots 2, 3 and 4. Indexes above 6
        // have no view and are not displayed, but they stay in imgList, imgUrlMap and indexList.
        for (int i=0;i<imgList.size();i++){
            String img = imgList.get(i);
            showPickedImage(img,i+2);
            imgUrlMap.put(i+2, img);
            indexList.add(""+(i+2));
        }
        itLandlordName.setContentText(data.appellation);
        itLandlordPhone.setContentText(data.contactPhone);
    }

    /**
     * Shows the number of the first unit returned; an empty list produces a toast instead.
     */
    private class GetUnit implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取单元数据："+s);
            UnitBean unitBean=new Gson().fromJson(s,UnitBean.class);
            if (unitBean.returnData.list.size()>0){
                UnitBean.ReturnDataBean.ListBean listBean = unitBean.returnData.list.get(0);
                ttUnit.setRightContent(listBean.number);
            }else {
                App.toast(R.string.toast_unit_fail);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.get_unit_fail);
            LogUtils.d("获取单元数据失败："+throwable);
        }
    }

    /**
     * Carries the local path and the slot of one upload so the reply can be applied to the right
     * view and list.
     */
    private class UploadImageCallback implements HttpCallBack {
        private String path;
        private int index;

        public UploadImageCallback(String path, int index) {
            this.index = index;
            this.path = path;
        }

        @Override
        public void onSuccess(String s) {
            hideNoCancelDialog();
            LogUtils.w("上传图片结果成功："+s);
            ImgBean imgBean = new Gson().fromJson(s, ImgBean.class);
            // Return code "100" means the upload was accepted; any other code shows the server
            // message, and the lists stay unchanged.
            if (TextUtils.equals(imgBean.returnCode,"100")){
                // The view shows the local file, while the URL returned by the server is what gets
                // stored for submission.
                showPickedImage(path, index);
                // If the slot is a gallery slot that already holds an image, its old URL is
                // removed from imgList; remove(Object) drops the first equal entry. The new URL is
                // then appended, so imgList follows upload order rather than slot order.
                for (int i=0;i<indexList.size();i++){
                    if (indexList.get(i).equals(""+index) && index>1){
                            imgList.remove(imgUrlMap.get(index));
                    }
                }
                indexList.add(""+index);
                // Slot 1 only replaces mainImagString; gallery slots add the URL to imgList and
                // record it in imgUrlMap for a later replacement.
                if (index==1){
                    mainImagString=imgBean.returnData.url;
                }else {
                    imgList.add(imgBean.returnData.url);
                    imgUrlMap.put(index, imgBean.returnData.url);
                }
            }else {
                App.toast(imgBean.returnMsg);
                return;
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            LogUtils.d("上传图片结果失败"+throwable);
            App.toast(R.string.image_upload_failed);
        }
    }

    /**
     * Close listener that does nothing; the overlay is removed through onDismiss when the pop
     * closes.
     */
    private class Close implements IOnStringListener {
        @Override
        public void clickItem(String content) {
        }
    }

    /**
     * key tells which field a selection belongs to, and uses the same numbers that onClick passes
     * to showPop.
     */
    private class Click implements IOnClickItemListener {
        int key;
        public Click(int key) {
            this.key=key;
        }
        @Override
        public void clickItem(int index,String content) {
            // Evaluated left to right as (index + 1) + "", so the first entry (index 0) gives "1",
            // which matches the codes used by setMessage.
            String temp=index+1+"";
            switch (key){
                //楼层
                case 0:
                    foolrString = temp;
                    ttFloor.setRightContent(content);
                    break;
                //年代
                case 1:
                    decadeString = content;
                    ttDecade.setRightContent(content);
                    break;
                //朝向
                case 2:
                    towardsString = temp;
                    ttTowards.setRightContent(content);
                    break;
                //装修标准
                case 8:
                    decorationStandardString = temp;
                    ttDecorationStandard.setRightContent(content);
                    break;
                //特色标签
                case 9:
                    featuresTagsString = temp;
                    ttFeaturedTags.setRightContent(content);
                    break;
                //楼栋类型
                case 10:
                    buildingTypeString = temp;
                    ttBuildingType.setRightContent(content);
                    break;
                //房屋用途
                case 11:
                    housingPurposesString = temp;
                    ttHousingPurposes.setRightContent(content);
                    break;
                //采暖类型
                case 12:
                    heatingTypeString = temp;
                    ttHeatingType.setRightContent(content);
                    break;
                //卧室
                case 13:
                    bedroomString = temp;
                    ttBedroom.setRightContent(content);
                    break;
                //客厅
                case 14:
                    livingRoomString = temp;
                    ttLivingRoom.setRightContent(content);
                    break;
                //卫生间
                case 15:
                    bathroomString = temp;
                    ttBathroom.setRightContent(content);
                    break;
                //交易权属
                case 16:
                    transactionOwnershipString = temp;
                    ttTransactionOwnership.setRightContent(content);
                    break;
                //电梯
                case 17:
                    elevatorString = temp;
                    ttElevator.setRightContent(content);
                    break;
                default:
                    break;
            }
            // Hides the overlay after each selection, in addition to the hide done by onDismiss.
            MyUtils.hideYin(getBaseActivity());
        }
    }

    /**
     * Checks the required inputs in a fixed order, shows a toast for the first one missing and
     * stops; saveListing runs only when every check passes. Landlord fields are required only for
     * type 0 or 1, and the images are checked last.
     */
    private class Submit implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(itMainTitle.getContentText())){
                App.toast(R.string.please_input_main_title);
                return;
            }
            if (TextUtils.isEmpty(itSubTitle.getContentText())){
                App.toast(R.string.please_input_sub_title);
                return;
            }
            if (TextUtils.isEmpty(provinceString)){
                App.toast(R.string.please_select_province);
                return;
            }
            if (TextUtils.isEmpty(cityString)){
                App.toast(R.string.please_select_city);
                return;
            }
            if (TextUtils.isEmpty(areaString)){
                App.toast(R.string.please_select_area);
                return;
            }
            if (TextUtils.isEmpty(itInnerArea.getContentText())){
                App.toast(R.string.please_input_inner_area);
                return;
            }
            if (TextUtils.isEmpty(itConstructionArea.getContentText())){
                App.toast(R.string.please_input_construction_area);
                return;
            }
            if (TextUtils.isEmpty(itPrice.getContentText())){
                App.toast(R.string.please_input_price);
                return;
            }
            if (TextUtils.isEmpty(itUnitPrice.getContentText())){
                App.toast(R.string.please_input_unit_price);
                return;
            }
            if (TextUtils.isEmpty(lastTime)){
                App.toast(R.string.please_select_last_transaction);
                return;
            }
            if (TextUtils.isEmpty(itHouseYears.getContentText())){
                App.toast(R.string.please_input_house_years);
                return;
            }
            if (TextUtils.isEmpty(itApartmentStructure.getContentText())){
                App.toast(R.string.please_input_apartment_structure);
                return;
            }
            if (TextUtils.isEmpty(listTime)){
                App.toast(R.string.please_select_listing_time);
                return;
            }
            if (TextUtils.isEmpty(itLadderRatio.getContentText())){
                App.toast(R.string.please_input_ladder_ratio);
                return;
            }
            if (TextUtils.isEmpty(itPropertyYear.getContentText())){
                App.toast(R.string.please_input_property_year);
                return;
            }
            if (TextUtils.isEmpty(itPropertyBelongs.getContentText())){
                App.toast(R.string.please_input_property_belongs);
                return;
            }
            if (TextUtils.isEmpty(decorationStandardString)){
                App.toast(R.string.please_select_decoration_standard);
                return;
            }
            if (TextUtils.isEmpty(featuresTagsString)){
                App.toast(R.string.please_select_featured_tags);
                return;
            }
            if (TextUtils.isEmpty(buildingTypeString)){
                App.toast(R.string.please_select_building_type);
                return;
            }
            if (TextUtils.isEmpty(housingPurposesString)){
                App.toast(R.string.please_select_housing_purposes);
                return;
            }
            if (TextUtils.isEmpty(heatingTypeString)){
                App.toast(R.string.please_select_heating_type);
                return;
            }
            if (TextUtils.isEmpty(bedroomString)){
                App.toast(R.string.please_select_bedroom);
                return;
            }
            if (TextUtils.isEmpty(livingRoomString)){
                App.toast(R.string.please_select_living_room);
                return;
            }
            if (TextUtils.isEmpty(bathroomString)){
                App.toast(R.string.please_select_bathroom);
                return;
            }
            if (TextUtils.isEmpty(transactionOwnershipString)){
                App.toast(R.string.please_select_transaction_ownership);
                return;
            }
            if (TextUtils.isEmpty(elevatorString)){
                App.toast(R.string.please_select_elevator);
                return;
            }
            if (TextUtils.isEmpty(foolrString)){
                App.toast(R.string.please_select_floor);
                return;
            }
            if (TextUtils.isEmpty(itBuildingAge.getContentText())){
                App.toast(R.string.please_input_building_age);
                return;
            }
            if (TextUtils.isEmpty(decadeString)){
                App.toast(R.string.please_select_decade);
                return;
            }
            if (TextUtils.isEmpty(towardsString)){
                App.toast(R.string.please_select_towards);
                return;
            }
            if (TextUtils.isEmpty(etMortgageInformation.getTrimText())){
                App.toast(R.string.please_input_mortgage_information);
                return;
            }
            if (TextUtils.isEmpty(etCoreSellingPoint.getTrimText())){
                App.toast(R.string.please_input_core_selling);
                return;
            }
            if (TextUtils.isEmpty(etOwnerMentality.getTrimText())){
                App.toast(R.string.please_input_owner_mentality);
                return;
            }
            if (TextUtils.isEmpty(etServiceIntroduction.getTrimText())){
                App.toast(R.string.please_input_service_introduction);
                return;
            }
            if (type == 0 || type == 1) {
                if (TextUtils.isEmpty(itLandlordName.getContentText())){
                    App.toast(R.string.please_input_landlord_name);
                    return;
                }
                if (TextUtils.isEmpty(itLandlordPhone.getContentText())){
                    App.toast(R.string.please_input_landlord_phone);
                    return;
                }
            }
            if (TextUtils.isEmpty(mainImagString)){
                App.toast(R.string.please_select_main_img);
                return;
            }
            if (imgList.size() == 0) {
                App.toast(R.string.please_select_lun_img);
                return;
            }
            saveListing();
        }
    }

    /**
     * If checkResponse rejects the reply, nothing more happens here. Otherwise a toast matching
     * type is shown and the activity closes.
     */
    private class SubmitListings implements HttpCallBack{
        @Override
        public void onSuccess(String s) {
            LogUtils.d("发布房源成功："+s);
            if (!OkHttpUtils.checkResponse(s)) return;
            if (type==0){
                App.toast(R.string.field_survey_success);
            }else if (type==1){
                App.toast(R.string.collar_keyId_success);
            }else {
                App.toast(R.string.enter_listing_succes);
            }
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            LogUtils.d("发布房源失败："+throwable);
            App.toast(R.string.service_err);
        }
    }

    /**
     * Parses the listing details and fills the form. A failed request leaves the form empty and
     * shows no message.
     */
    private class GetHouseMessage implements HttpCallBack{
        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取二手房详情成功："+s);
            if (!OkHttpUtils.checkResponse(s)) return;
            SecondHouseDetailsBean secondHouseDetailsBean=new Gson().fromJson(s,SecondHouseDetailsBean.class);
            setMessage(secondHouseDetailsBean.returnData);
        }
        @Override
        public void onFailed(Throwable throwable) {
        }
    }

    /**
     * Keeps the last tapped image view so that either pick method can turn it into a slot number.
     */
    private class PhotoPIckDialogListener implements PhotoPickMethodDialog.OnPhotoPickMethodPickedListener {

        private View v;

        public void setView(View v) {
            this.v = v;
        }

        @Override
        public void fromCamera() {
            int viewIndex = getPhotoPickViewIndex(v);
            if (viewIndex == -1) {
                return;
            }
            // Request code is the slot plus 1500 (1501 to 1506); the returned file is kept so
            // onActivityResult can upload it.
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), viewIndex + 1500);
        }

        @Override
        public void fromAlbum() {
            int viewIndex = getPhotoPickViewIndex(v);
            if (viewIndex == -1) {
                return;
            }
            // Asks for one album photo with the slot plus 500 (501 to 506) as the request code;
            // the chosen path comes back in SELECTED_PHOTOS.
            PhotoPickUtil.photoPick(getBaseActivity(), 1, viewIndex + 500);
        }
    }

    //获取省
    private class GetProvince implements HttpCallBack{
        /**
         * Builds the province pop without showing it; the pop exists only after this reply, and
         * onClick shows it in edit mode.
         */
        @Override
        public void onSuccess(String s) {
            ProvinceBean provinceBean=new Gson().fromJson(s,ProvinceBean.class);
            provincePop =new ProvincePop(getBaseActivity(),provinceBean.getReturnData().getList());
            provincePop.setOnDismissListener(EnterListingActivity.this);
        }
        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.get_province_fail);
            LogUtils.d("获取所属省份失败："+throwable);
        }
    }

    //获取城市
    private class GetCity implements HttpCallBack{

        /**
         * A new CityPop is created for each reply and shown at once, so the list always matches
         * the province current at the time of the request.
         */
        @Override
        public void onSuccess(String s) {
            CityBean cityBean=new Gson().fromJson(s,CityBean.class);
            cityPop =new CityPop(getBaseActivity(),cityBean.getReturnData().getList());
            cityPop.setOnDismissListener(EnterListingActivity.this);
            showCityPop(cityPop);
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.get_city_fail);
            LogUtils.d("获取城市失败："+throwable);
        }
    }

    //获取地区
    private class GetArea implements HttpCallBack{
        /**
         * A new AreaPop is created for each reply and shown at once, listing the areas of the
         * current city.
         */
        @Override
        public void onSuccess(String s) {
            AreaBean areaBean=new Gson().fromJson(s,AreaBean.class);
            areaPop =new AreaPop(getBaseActivity(),areaBean.getReturnData().getList());
            areaPop.setOnDismissListener(EnterListingActivity.this);
            showAreaPop(areaPop);
        }
        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.get_area_fail);
            LogUtils.d("获取区域失败："+throwable);
        }
    }

    /**
     * Stores the picked area id for submission and shows its name.
     */
    private class ClickAreaItem implements AreaPop.IOnCityItemListener {
        @Override
        public void clickItem(String id,String name) {
            areaString =id;
            ttArea.setRightContent(name);
        }
    }
    /**
     * Stores the picked city id, which getArea then uses, and shows its name; the area already
     * chosen is kept.
     */
    private class ClickCityItem implements CityPop.IOnCityItemListener {
        @Override
        public void clickItem(String id,String name) {
            cityString =id;
            ttCity.setRightContent(name);
        }
    }
    private class ClickProvinceItem implements ProvincePop.IOnProvinceItemListener {
        @Override
        public void clickItem(String id,String name) {
            // Picking a different province clears the city and area ids and rows, so Submit asks
            // for them again. Picking the same province keeps them.
            if (!TextUtils.equals(provinceString, id)) {
                cityString = null;
                areaString = null;
                ttCity.setRightContent("");
                ttArea.setRightContent("");
            }
            provinceString =id;
            ttProvince.setRightContent(name);
        }
    }

    /**
     * Fills the community name, address, developer, property company, cost and water and power
     * rows from the first community returned.
     */
    private class GetVillage implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取小区数据：" + s);
            VillageBean villageBean = new Gson().fromJson(s, VillageBean.class);
            if (villageBean.returnData.list.size() > 0) {
                VillageBean.ReturnDataBean.ListBean listBean = villageBean.returnData.list.get(0);
                itCommunityName.setRightContent(listBean.name);
                itProjectAddress.setRightContent(listBean.address);
                ttDevelopers.setRightContent(listBean.developers);
                ttPropertyCompany.setRightContent(listBean.propertyCompany);
                ttPropertyCost.setRightContent(listBean.propertyCost);
                waterMethod = listBean.waterMethod;
                // "0" shows the first label and any other value the second; the water and power
                // checks below work the same way.
                if (waterMethod.equals("0")) {
                    ttWaterMethod.setRightContent("家用");
                } else {
                    ttWaterMethod.setRightContent("商用");
                }
                powerMethod = listBean.powerMethod;
                if (powerMethod.equals("0")) {
                    ttPowerMethod.setRightContent("家用");
                } else {
                    ttPowerMethod.setRightContent("商用");
                }
            } else {
                App.toast(R.string.toast_village_fail);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.get_village_fail);
            LogUtils.d("获取小区失败：" + throwable);
        }
    }

    /**
     * Shows the number of the first building returned in ttBuilding; an empty list produces a
     * toast.
     */
    private class GetBuilding implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取楼栋数据：" + s);
            BuildingBean buildingBean = new Gson().fromJson(s, BuildingBean.class);
            if (buildingBean.returnData.list.size() > 0) {
                BuildingBean.ReturnDataBean.ListBean listBean = buildingBean.returnData.list.get(0);
                ttBuilding.setRightContent(listBean.number);
            } else {
                App.toast(R.string.toast_building_fail);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.get_building_fail);
            LogUtils.d("获取楼栋数据失败：" + throwable);
        }
    }
}
