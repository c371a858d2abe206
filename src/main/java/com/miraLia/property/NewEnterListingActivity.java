/*
 * Loads one property listing from the server into an edit form, lets the user change text fields,
 * dates, feature tag, sales status and up to six photos, and posts the result back when the title
 * bar's right-hand "保存" text is tapped. onCreate binds views, requests the province list, reads
 * intent extras, builds the option lists and then the popups over them, and finally requests the
 * listing; HouseInfo passes the reply to setMessage, which fills views and the shared state
 * strings. A photo tap runs through the permission check, a camera-or-album dialog and
 * onActivityResult to postImage, whose UploadImageCallback keeps mainImagString, imgList and
 * indexList in step. saveListing reads those state strings and view contents into one request, and
 * SubmitListings closes the screen when the server accepts it.
 */
package com.miraLia.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.miraLia.util.bean.CityBean;
import com.miraLia.util.bean.HouseInfoBean;
import com.miraLia.util.bean.ImgBean;
import com.miraLia.util.bean.ProvinceBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PopupWindow.OnDismissListener so every popup built here can register this activity
 * and have onDismiss undo the MyUtils.showYin call made when it opened.
 */
public class NewEnterListingActivity extends BaseActivity implements PopupWindow.OnDismissListener {


    @BindView(R.id.tl_EnterListingActivity)
    TitleLayout tl;

    //基本信息

    //项目策划责任人
    @BindView(R.id.planning_user)
    InputTextLayout planningUser;
    //主推板块区域
    @BindView(R.id.main_pushing_area)
    InputTextLayout mainPushingArea;
    //售楼地址
    @BindView(R.id.sales_address)
    InputTextLayout salesAddress;
    //工程进度
    @BindView(R.id.engineering_progress)
    InputTextLayout engineeringProgress;
    //绿化率
    @BindView(R.id.greening)
    InputTextLayout greening;
    //容积率
    @BindView(R.id.plot_ratio)
    InputTextLayout plotRatio;
    //物业费
    @BindView(R.id.property_cost)
    InputTextLayout propertyCost;
    //停车位数
    @BindView(R.id.parking_space_num)
    InputTextLayout parkingSpaceNum;
    //别墅总层数
    @BindView(R.id.villa_floor_condition)
    InputTextLayout villaFloorCondition;
    //洋房总层数
    @BindView(R.id.bungalow_floor_condition)
    InputTextLayout bungalowFloorCondition;
    //高层总层数
    @BindView(R.id.highLevel_floor_condition)
    InputTextLayout highLevelFloorCondition;


    //售卖面积
    //在售
    @BindView(R.id.for_sale_handover_roomTime)
    TTLayout forSaleHandoverRoomTime;
    @BindView(R.id.for_sale)
    InputTextLayout forSale;
    //待售
    @BindView(R.id.in_stock_handover_roomTime)
    TTLayout inStockHandoverRoomTime;
    @BindView(R.id.in_stock)
    InputTextLayout inStock;
    //售罄
    @BindView(R.id.sold_outHandover_roomTime)
    TTLayout soldOutHandoverRoomTime;
    @BindView(R.id.sold_out)
    InputTextLayout soldOut;
    //配图
    @BindView(R.id.ppl_firstPicture_EnterListingActivity)
    PhotoPickLayout pplFirstPicture;
    @BindView(R.id.ppl_img1_EnterListingActivity)
    PhotoPickLayout pplImg1;
    @BindView(R.id.ppl_img2_EnterListingActivity)
    PhotoPickLayout pplImg2;
    @BindView(R.id.ppl_img3_EnterListingActivity)
    PhotoPickLayout pplImg3;
    @BindView(R.id.ppl_img4_EnterListingActivity)
    PhotoPickLayout pplImg4;
    @BindView(R.id.ppl_img5_EnterListingActivity)
    PhotoPickLayout pplImg5;

    //特色标签
    @BindView(R.id.tt_featuredTags_EnterListingActivity)
    TTLayout ttFeaturedTags;

    //售卖状态
    @BindView(R.id.sales_status)
    TTLayout salesStatus;
    /**
     * Zero-based sales status code, "0", "1" or "2", matching both the position stored by Click
     * case 10 and the codes setMessage maps to 在售, 预售 and 售罄; sent as salesStatus.
     */
    private String salesStatusString;
    //销售单价
    @BindView(R.id.it_unitPrice_EnterListingActivity)
    InputTextLayout itUnitPrice;

    //参考单价
    @BindView(R.id.reference_price)
    EditText referencePrice;
    @BindView(R.id.reference_price_end)
    EditText referencePriceEnd;

    @BindView(R.id.ll_main_EnterListingActivity)
    LinearLayout llMain;


    //城市
    private String provinceString;
    /**
     * Province, city and area hold the display names picked in their popups; the codes the popups
     * also report are not kept.
     */
    private String cityString;
    private String areaString;
    //楼层
    private String foolrString;
    //开盘时间
    @BindView(R.id.open_time)
    TTLayout openTime;
    /**
     * Date text shown in openTime; set by the date picker or, on load, from the first ten
     * characters of the server value, and sent as openTime.
     */
    private String openTimeString;
    //使用年代
    private String decadeString;
    //朝向
    private String towardsString;
    //装修标准
    private String decorationStandardString;
    //特色标签
    private String featuresTagsString;


    //户型
    private String bedroomString;//卧室
    private String livingRoomString;//客厅
    private String bathroomString;//卫生间
    //交易权属
    private String transactionOwnershipString;


    //电梯
    private String elevatorString;
    //供暖类型
    private String heatingTypeString;


    /**
     * Built only in GetCity.onSuccess, from the city list the server returns, so it stays null
     * until a city request succeeds.
     */
    private CityPop cityPop;
    private AreaPop areaPop;
    private ProvincePop provincePop;
    /**
     * One MyPop per option list, each created in initPop over the matching list built by initList.
     */
    private MyPop floorPop;
    private MyPop decadePop;
    private MyPop towardsPop;
    private MyPop decorationStandardPop;
    private MyPop featuredTagsPop;
    private MyPop salesStatusPop;
    private MyPop housingPurposesPop;
    private MyPop bedroomPop;
    private MyPop livingRoomPop;
    private MyPop bathroomPop;
    private MyPop transactionOwnershipPop;
    private MyPop elevatorPop;
    private MyPop heatingTypePop;

    /**
     * Replaced by a new picker on every tap of a date field, so its callback always writes to the
     * field that was tapped.
     */
    private CustomDatePicker mTimerPicker;

    /**
     * File the camera writes to, set in fromCamera and read back by onActivityResult when a camera
     * request code returns.
     */
    private File currentPhotoPath;
    private PhotoPickMethodDialog photoPickMethodDialog;

    //产权信息
    private String housingPurposesString;

    private String appellation;//称呼
    private String contactPhone;
    /**
     * -1 when the starting intent carries no TYPE extra, as with an intent built by openActivity.
     */
    private int type;
    private String houseId;
    private String title;
    private String listTime;
    private String lastTime;
    /**
     * URL of the slot-1 (main) picture, sent as url; set from the loaded listing and replaced
     * after each accepted slot-1 upload.
     */
    private String mainImagString;//第一张图片

    /**
     * Album picture URLs in upload order, joined by getImage into albumPics; slot 1 is never
     * stored here.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Slot numbers, as strings "1" to "6", that hold an image; every entry other than "1"
     * corresponds by order to one URL in imgList.
     */
    private List<String> indexList = new ArrayList<>();
    /**
     * Handover dates for the for-sale, in-stock and sold-out areas, each written together with its
     * TTLayout by initTimerPicker or setMessage.
     */
    private String forSaleHandoverRoomTimeString;
    private String inStockHandoverRoomTimeString;
    private String soldOutHandoverRoomTimeString;


    /**
     * Starts this screen with only TITLE and HOUSEID extras; houseId selects the listing to load
     * and the title is shown in the title bar.
     */
    public static void openActivity(Activity activity, String title, String houseId) {
        Intent intent = new Intent(activity, NewEnterListingActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("HOUSEID", houseId);

        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_enter_listing);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        // Province list is requested first; the reply only builds provincePop and does not open
        // it.
        initAddress();
        initView();
        // initList must run before initPop, because each MyPop is constructed over one of these
        // lists and they are null until initList fills them.
        initList();
        initPop();
        // Runs last, so the reply lands in views that are already bound and in state the earlier
        // steps set up.
        getHouseInfo();
    }

    private void initAddress() {
        // Sends a request bean without parameters; GetProvince turns the reply into provincePop.
        String requestBean = HttpParamUtil.parseRequestBean();
        postJson(UrlUtil.PROVINCE, requestBean, new GetProvince());


    }

    private void initView() {
        // Title bar right text acts as the save button; Submit calls saveListing.
        tl.setRightText("保存");
        tl.getRightTv().setTextColorRes(R.color.black_333);
        tl.setRightListener(new Submit());
        Intent intent = getIntent();
        appellation = intent.getStringExtra("CUSTOMERNAME");
        contactPhone = intent.getStringExtra("CUSTOMERPHONE");
        houseId = intent.getStringExtra("HOUSEID");
        // Missing string extras read as null and a missing TYPE reads as -1.
        type = intent.getIntExtra("TYPE", -1);
        title = intent.getStringExtra("TITLE");
        tl.setTitleText(title);

    }

    private void initPop() {
        // Every popup gets this activity as dismiss listener so the overlay opened by showYin is
        // removed however the popup closes.
        floorPop = new MyPop(getBaseActivity(), floorList);
        floorPop.setOnDismissListener(this);

        decadePop = new MyPop(getBaseActivity(), decadeList);
        decadePop.setOnDismissListener(this);

        towardsPop = new MyPop(getBaseActivity(), towardsList);
        towardsPop.setOnDismissListener(this);

        decorationStandardPop = new MyPop(getBaseActivity(), decorationStandardList);
        decorationStandardPop.setOnDismissListener(this);

        featuredTagsPop = new MyPop(getBaseActivity(), featuredTagsList);
        featuredTagsPop.setOnDismissListener(this);

        salesStatusPop = new MyPop(getBaseActivity(), salesStatusList);
        salesStatusPop.setOnDismissListener(this);

        housingPurposesPop = new MyPop(getBaseActivity(), housingPurposesList);
        housingPurposesPop.setOnDismissListener(this);

        heatingTypePop = new MyPop(getBaseActivity(), heatingTypeList);
        heatingTypePop.setOnDismissListener(this);

        bedroomPop = new MyPop(getBaseActivity(), bedroomList);
        bedroomPop.setOnDismissListener(this);

        livingRoomPop = new MyPop(getBaseActivity(), livingRoomList);
        livingRoomPop.setOnDismissListener(this);

        bathroomPop = new MyPop(getBaseActivity(), bathroomList);
        bathroomPop.setOnDismissListener(this);

        transactionOwnershipPop = new MyPop(getBaseActivity(), transactionOwnershipList);
        transactionOwnershipPop.setOnDismissListener(this);

        elevatorPop = new MyPop(getBaseActivity(), elevatorList);
        elevatorPop.setOnDismissListener(this);

    }

    private void initList() {
        //楼层
        floorList = new ArrayList<>();
        floorList.add("低楼层");
        floorList.add("中楼层");
        floorList.add("高楼层");
        decadeList = new ArrayList<>();
        // Years 1950 to 2020 inclusive, 71 entries, stored as text; Click case 1 keeps the picked
        // text itself.
        for (int i = 1950; i <= 2020; i++) {
            decadeList.add(i + "");
        }
        //朝向
        towardsList = new ArrayList<>();
        towardsList.add("南北");
        towardsList.add("北");
        towardsList.add("西");
        towardsList.add("南");
        towardsList.add("东");
        //装修
        decorationStandardList = new ArrayList<>();
        decorationStandardList.add("精装修");
        decorationStandardList.add("普通装修");
        decorationStandardList.add("毛坯房");
        //特色标签
        featuredTagsList = new ArrayList<>();
        featuredTagsList.add("免费专车");
        featuredTagsList.add("优惠楼盘");
        featuredTagsList.add("品牌房企");
        featuredTagsList.add("地铁沿线");
        featuredTagsList.add("小户型");
        featuredTagsList.add("现房");
        featuredTagsList.add("低密度");
        featuredTagsList.add("车位充足");

        //售卖状态
        salesStatusList = new ArrayList<>();
        salesStatusList.add("在售");
        salesStatusList.add("预售");
        salesStatusList.add("售罄");

        //房屋用途
        housingPurposesList = new ArrayList<>();
        housingPurposesList.add("普通住宅");
        housingPurposesList.add("商业类");
        housingPurposesList.add("别墅");
        housingPurposesList.add("四合院");
        housingPurposesList.add("车位");
        housingPurposesList.add("其他");

        //供暖类型
        heatingTypeList = new ArrayList<>();
        heatingTypeList.add("集体供暖");
        heatingTypeList.add("自供暖");

        //卧室个数
        bedroomList = new ArrayList<>();
        bedroomList.add("一室");
        bedroomList.add("二室");
        bedroomList.add("三室");
        bedroomList.add("四室");
        bedroomList.add("五室");
        bedroomList.add("六室");

        //客厅个数
        livingRoomList = new ArrayList<>();
        livingRoomList.add("一厅");
        livingRoomList.add("二厅");
        livingRoomList.add("三厅");
        livingRoomList.add("四厅");
        livingRoomList.add("五厅");
        livingRoomList.add("六厅");

        //卫生间个数
        bathroomList = new ArrayList<>();
        bathroomList.add("一卫");
        bathroomList.add("二卫");
        bathroomList.add("三卫");
        bathroomList.add("四卫");
        bathroomList.add("五卫");
        bathroomList.add("六卫");

        //交易权属
        transactionOwnershipList = new ArrayList<>();
        transactionOwnershipList.add("商品房");
        transactionOwnershipList.add("公房");
        transactionOwnershipList.add("经适房");
        transactionOwnershipList.add("其他");

        //电梯
        elevatorList = new ArrayList<>();
        elevatorList.add("有");
        elevatorList.add("无");


    }

    /**
     * index selects the target field: 0 for-sale handover, 1 opening time, 2 in-stock handover, 3
     * sold-out handover; the same index is captured by the picker callback below.
     */
    private void initTimerPicker(final int index) {
        //字段为空时先填入当天日期
        String s = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        // Writing today's date into an empty field also sets its state string, so the date is kept
        // and later sent even if the picker is then cancelled.
        if (index == 0 && TextUtils.isEmpty(forSaleHandoverRoomTime.getContent())) {
            forSaleHandoverRoomTime.setRightContent(s);
            forSaleHandoverRoomTimeString = s;
        } else if (index == 1 && TextUtils.isEmpty(openTime.getContent())) {
            openTime.setRightContent(s);
            openTimeString = s;
        } else if (index == 2 && TextUtils.isEmpty(inStockHandoverRoomTime.getContent())) {
            inStockHandoverRoomTime.setRightContent(s);
            inStockHandoverRoomTimeString = s;
        } else if (index == 3 && TextUtils.isEmpty(soldOutHandoverRoomTime.getContent())) {
            soldOutHandoverRoomTime.setRightContent(s);
            soldOutHandoverRoomTimeString = s;
        }

        // The picker accepts dates between the two bounds given below; the selected timestamp is
        // formatted the same way as the prefill and written to both the view and the state string.
        mTimerPicker = new CustomDatePicker(getBaseActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String s1 = DateFormatUtils.long2Str(timestamp, false);
                if (index == 0) {
                    forSaleHandoverRoomTime.setRightContent(s1);
                    forSaleHandoverRoomTimeString = s1;
                } else if (index == 1) {
                    openTime.setRightContent(s1);
                    openTimeString = s1;
                } else if (index == 2) {
                    inStockHandoverRoomTime.setRightContent(s1);
                    inStockHandoverRoomTimeString = s1;
                } else if (index == 3) {
                    soldOutHandoverRoomTime.setRightContent(s1);
                    soldOutHandoverRoomTimeString = s1;
                }
            }
        }, "1980-01-01", "3018-12-29", false);
        // Cancelable, no time part, looping wheels and no animation; these settings apply to each
        // newly created picker.
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(false);
    }


    @OnClick({R.id.for_sale_handover_roomTime, R.id.in_stock_handover_roomTime, R.id.sold_outHandover_roomTime
            , R.id.open_time
            , R.id.tt_featuredTags_EnterListingActivity
            , R.id.sales_status
    })
    public void onClick(View view) {
        // Each date case builds a fresh picker and opens it at the field's current content, which
        // initTimerPicker may just have set to today; the other two cases open popups whose picks
        // Click handles by type 9 and 10.
        switch (view.getId()) {
            case R.id.for_sale_handover_roomTime:
                initTimerPicker(0);
                mTimerPicker.show(forSaleHandoverRoomTime.getContent());
                break;
            case R.id.open_time:
                initTimerPicker(1);
                mTimerPicker.show(openTime.getContent());
                break;
            case R.id.in_stock_handover_roomTime:
                initTimerPicker(2);
                mTimerPicker.show(inStockHandoverRoomTime.getContent());
                break;
            case R.id.sold_outHandover_roomTime:
                initTimerPicker(3);
                mTimerPicker.show(soldOutHandoverRoomTime.getContent());
                break;
            // Type 9 and 10 are not 1, so these popups open from the bottom at their own size
            // through setStyle.
            case R.id.tt_featuredTags_EnterListingActivity:
                showPop(featuredTagsPop, 9);
                break;
            case R.id.sales_status:
                showPop(salesStatusPop, 10);
                break;

        }
    }


    /**
     * Option texts for the popups; built in initList, in the order whose positions Click turns
     * into stored codes.
     */
    private List<String> floorList;
    private List<String> decadeList;
    private List<String> towardsList;
    private List<String> decorationStandardList;
    private List<String> featuredTagsList;
    private List<String> salesStatusList;
    private List<String> housingPurposesList;
    private List<String> heatingTypeList;
    private List<String> bedroomList;
    private List<String> livingRoomList;
    private List<String> bathroomList;
    private List<String> transactionOwnershipList;
    private List<String> elevatorList;


    /**
     * Sends the argument as code_p; GetCity builds and opens the city popup from the reply.
     */
    private void getCity(String provinceString) {
        Map<String, String> param = new HashMap<>();
        param.put("code_p", provinceString);
        String requestBean = HttpParamUtil.parseRequestBean(param);
        postJson(UrlUtil.CITY, requestBean, new GetCity());
    }

    /**
     * Sends the argument as code_c; GetArea builds and opens the area popup from the reply.
     */
    private void getArea(String cityString) {
        Map<String, String> param = new HashMap<>();
        param.put("code_c", cityString);
        String requestBean = HttpParamUtil.parseRequestBean(param);
        postJson(UrlUtil.AREA, requestBean, new GetArea());
    }


    /**
     * Opens the area popup at half screen height and registers the item and close handlers.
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
     * 显示pop
     *
     * @param pop
     * @param type 为 1 时以半屏高度显示，其余直接从底部弹出
     */
    private void showPop(MyPop pop, int type) {
        // type is also handed to Click, which uses it to decide which state string the picked item
        // sets.
        if (type == 1) {
            setOtherStyle(pop);
        } else {
            setStyle(pop);
        }
        pop.clickItem(new Click(type));
        pop.clickClose(new Close());

    }


    private void setStyle(MyPop pop) {
        // Anchored at the bottom of llMain with no offset; the popup keeps the size MyPop gives
        // it.
        pop.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        MyUtils.showYin(getBaseActivity());
    }

    private void setOtherStyle(PopupWindow areaPop) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        areaPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the display height, truncated to int: a 1920-pixel-high display gives 960.
        areaPop.setHeight((int) (defaultDisplay.getHeight() * 0.5));
        areaPop.showAtLocation(llMain, Gravity.BOTTOM, 0, 0);
        MyUtils.showYin(getBaseActivity());
    }

    @Override
    public void onDismiss() {
        // Called for every popup registered in initPop, GetCity, GetArea and GetProvince.
        MyUtils.hideYin(NewEnterListingActivity.this);
    }


    @OnClick({R.id.ppl_firstPicture_EnterListingActivity, R.id.ppl_img1_EnterListingActivity,
            R.id.ppl_img2_EnterListingActivity, R.id.ppl_img3_EnterListingActivity,
            R.id.ppl_img4_EnterListingActivity, R.id.ppl_img5_EnterListingActivity})
    public void onImageClick(View view) {
        // All six photo slots share this handler; the tapped view decides the slot later through
        // getPhotoPickViewIndex.
        checkPerm(view);

    }


    private void checkPerm(View view) {
        // An empty array leads straight to the pick dialog; otherwise only the permission request
        // is made and no dialog opens on this tap.
        String[] perms = PermissionUtils.checkPhotoPickPerm();
        if (perms.length == 0) {
            showPickMethodDialog(view);
        } else {
            PermissionUtils.requestPerms(perms, this, PermissionUtils.REQUEST_CODE_PHOTO_PICK);
        }
    }


    private void showPickMethodDialog(View view) {
        // The dialog and its listener are shared by all slots, so the tapped view must be stored
        // on the listener before the dialog shows.
        initPickMethodDialog();
        photoPIckDialogListener.setView(view);
        photoPickMethodDialog.show();
    }

    private PhotoPIckDialogListener photoPIckDialogListener;

    private void initPickMethodDialog() {
        // Created once and reused, so only the view passed to setView changes between taps.
        if (photoPickMethodDialog == null) {
            photoPIckDialogListener = new PhotoPIckDialogListener();
            photoPickMethodDialog = new PhotoPickMethodDialog(this, photoPIckDialogListener);
        }
    }

    /**
     * Turns the user's camera or album choice into a request whose code carries the slot number,
     * so onActivityResult can find the slot again.
     */
    private class PhotoPIckDialogListener implements PhotoPickMethodDialog.OnPhotoPickMethodPickedListener {

        private View view;

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void fromCamera() {
            // Slot 1..6 from the tapped view; camera codes become 1501..1506 and album codes
            // 501..506, e.g. slot 3 gives 1503 or 503.
            int index = getPhotoPickViewIndex(view);
            if (index == -1) {
                return;
            }
            //拍照的请求码 = 1500 + 图片位置
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), index + 1500);
        }

        @Override
        public void fromAlbum() {
            int index = getPhotoPickViewIndex(view);
            if (index == -1) {
                return;
            }
            //相册的请求码 = 500 + 图片位置
            PhotoPickUtil.photoPick(getBaseActivity(), 1, index + 500);
        }
    }

    /**
     * Slot 1 is the main picture and slots 2..6 the album pictures; the same numbers are used by
     * showPickedImage, UploadImageCallback and setMessage.
     */
    private int getPhotoPickViewIndex(View view) {
        switch (view.getId()) {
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



    //提交

    private void saveListing() {

        // Album URLs are sent as one comma-joined string in imgList order; the main picture is
        // sent separately as url.
        String image = getImage(imgList);
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        param.put("url", mainImagString);
        param.put("albumPics", image);
        param.put("openTime", openTimeString);


        // Text fields are read from the views at save time, so edits made after the listing loaded
        // are included.
        param.put("planningUser", planningUser.getContentText());
        param.put("mainPushingArea", mainPushingArea.getContentText());
        param.put("salesAddress", salesAddress.getContentText());
        param.put("engineeringProgress", engineeringProgress.getContentText());
        param.put("greening", greening.getContentText());
        param.put("plotRatio", plotRatio.getContentText());
        param.put("propertyCost", propertyCost.getContentText());
        param.put("parkingSpaceNum", parkingSpaceNum.getContentText());
        param.put("villaFloorCondition", villaFloorCondition.getContentText());
        param.put("bungalowFloorCondition", bungalowFloorCondition.getContentText());
        param.put("highLevelFloorCondition", highLevelFloorCondition.getContentText());

        // Feature tag and sales status are sent as the codes held in state, not as the texts shown
        // in their TTLayouts.
        param.put("featureLabel", featuresTagsString);
        param.put("salesStatus", salesStatusString);
        param.put("price", itUnitPrice.getContentText());

        // Reference price bounds come from plain EditTexts and are trimmed before sending.
        param.put("referencePrice", referencePrice.getText().toString().trim());
        param.put("referencePriceEnd", referencePriceEnd.getText().toString().trim());


        // Each handover date is sent from its state string, which may still be null if the field
        // was never loaded or picked.
        param.put("forSaleHandoverRoomTime", forSaleHandoverRoomTimeString);
        param.put("forSale", forSale.getContentText());

        param.put("inStockHandoverRoomTime", inStockHandoverRoomTimeString);
        param.put("inStock", inStock.getContentText());

        param.put("soldOutHandoverRoomTime", soldOutHandoverRoomTimeString);
        param.put("soldOut", soldOut.getContentText());


        // The map is turned into the request body; SubmitListings handles the reply.
        String requestBean = HttpParamUtil.parseRequestBean(param);
        LogUtils.d("请求路径：http://www.agent-portal.example/agentApp/appUpdateHouseInfo参数:" + requestBean);
        postJson("http://www.agent-portal.example/agentApp/appUpdateHouseInfo", requestBean, new SubmitListings());
    }


    /**
     * Title bar click handler; each tap sends a fresh save request.
     */
    private class Submit implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            saveListing();
        }
    }


    /**
     * Stores only the province name; the code argument is ignored.
     */
    private class ClickProvinceItem implements ProvincePop.IOnProvinceItemListener {

        @Override
        public void clickItem(String string, String code) {
            provinceString = string;
        }
    }


    private class ClickCityItem implements CityPop.IOnCityItemListener {
        @Override
        public void clickItem(String string, String code) {
            cityString = string;
        }
    }


    private class ClickAreaItem implements AreaPop.IOnCityItemListener {
        @Override
        public void clickItem(String string, String code) {
            areaString = string;
        }
    }

    /**
     * Shared item handler for the MyPop popups; the type given by showPop picks the branch, and
     * types not listed change nothing.
     */
    private class Click implements IOnClickItemListener {

        int type;

        public Click(int type) {
            this.type = type;
        }

        @Override
        public void clickItem(int position, String situation) {
            // Most choices are stored as the one-based position of the picked item, so the second
            // entry becomes "2". Case 1 stores the item text instead, which is a year. Feature tag
            // and sales status (9, 10) store the zero-based codes that setMessage reads back.
            String s = (position + 1) + "";
            // Types 3 to 7 and 12 have no branch, so a pick for them only runs the code after the
            // switch.
            switch (type) {
                //楼层
                case 0:
                    foolrString = (position + 1) + "";
                    break;
                //使用年代
                case 1:
                    decadeString = situation;
                    break;
                //朝向
                case 2:
                    towardsString = (position + 1) + "";
                    break;
                //装修标准
                case 8:
                    decorationStandardString = (position + 1) + "";
                    break;
                //特色标签
                case 9:
                    // A pick replaces the whole feature label with one code and one tag name:
                    // choosing 地铁沿线 at position 3 stores "3", which setMessage maps back to 地铁沿线.
                    featuresTagsString = position + "";
                    ttFeaturedTags.setRightContent(situation);
                    break;
                //售卖状态
                case 10:
                    // Position 1 stores "1", which setMessage shows as 预售.
                    salesStatusString = position + "";
                    salesStatus.setRightContent(situation);
                    break;
                //房屋用途
                case 11:
                    housingPurposesString = (position + 1) + "";
                    break;
                //卧室个数
                case 13:
                    bedroomString = s;
                    break;
                //客厅个数
                case 14:
                    livingRoomString = s;
                    break;
                //卫生间个数
                case 15:
                    bathroomString = s;
                    break;
                //交易权属
                case 16:
                    transactionOwnershipString = s;
                    break;
                //电梯
                case 17:
                    elevatorString = s;
                    break;
            }

            // Runs after every pick, matched or not, and undoes the showYin call made when the
            // popup opened.
            MyUtils.hideYin(NewEnterListingActivity.this.getBaseActivity());

        }
    }


    /**
     * Close-button callback; its body is empty, so closing changes no state here.
     */
    private class Close implements IOnStringListener {
        @Override
        public void clickItem(String situation) {

        }
    }

    /**
     * Parses the city reply, builds cityPop over its list, registers the dismiss listener and
     * opens it at half screen height.
     */
    private class GetCity implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            Gson gson = new Gson();
            CityBean beans = gson.fromJson(result, CityBean.class);
            cityPop = new CityPop(getBaseActivity(), beans.getReturnData().getList());
            cityPop.setOnDismissListener(NewEnterListingActivity.this);
            showCityPop(cityPop);
        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.get_city_fail);
            LogUtils.d("获取城市失败：" + ex);
        }
    }

    /**
     * Same flow as GetCity for the area reply, storing the popup in areaPop.
     */
    private class GetArea implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            Gson gson = new Gson();
            AreaBean beans = gson.fromJson(result, AreaBean.class);
            areaPop = new AreaPop(getBaseActivity(), beans.getReturnData().getList());
            areaPop.setOnDismissListener(NewEnterListingActivity.this);
            showAreaPop(areaPop);
        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.get_area_fail);
            LogUtils.d("获取区域失败：" + ex);
        }
    }

    /**
     * Builds provincePop from the reply and registers the dismiss listener; unlike GetCity and
     * GetArea it does not call a show method.
     */
    private class GetProvince implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            Gson gson = new Gson();
            ProvinceBean beans = gson.fromJson(result, ProvinceBean.class);
            provincePop = new ProvincePop(getBaseActivity(), beans.getReturnData().getList());
            provincePop.setOnDismissListener(NewEnterListingActivity.this);

        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.get_province_fail);
            LogUtils.d("获取所属省份失败：" + ex);
        }
    }


    /**
     * Save reply handler: the screen closes only after checkResponse accepts the reply.
     */
    private class SubmitListings implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("发布房源成功：" + result);
            // When checkResponse rejects the reply the screen stays open with the user's edits.
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast(R.string.saved_successfully);
            finish();
        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("发布房源失败：" + ex);
            App.toast(R.string.service_err);
        }
    }


    /**
     * Carries the local path and slot of one upload so the reply can be shown in the right
     * PhotoPickLayout and recorded in the right list.
     */
    private class UploadImageCallback implements HttpCallBack {

        private int index;
        private String path;

        public UploadImageCallback(String path, int index) {
            this.index = index;
            this.path = path;
        }

        @Override
        public void onSuccess(String result) {
            // The blocking dialog opened by postImage is closed before the reply is examined, on
            // both success and failure.
            hideNoCancelDialog();
            LogUtils.w("上传图片结果成功：" + result);
            Gson gson = new Gson();
            ImgBean imgBean = gson.fromJson(result, ImgBean.class);
            // Only a returnCode equal to the value compared here counts as accepted; any other
            // code shows returnMsg and leaves the image state untouched.
            if (TextUtils.equals(imgBean.returnCode, "100")) {
                showPickedImage(path, index);
                // An earlier image of the same slot is replaced. Album slots in indexList (all but
                // "1") are in the order of their URLs in imgList.
                for (int i = 0, album = 0; i < indexList.size(); i++) {
                    // Trace with indexList ["1","2","3"] and imgList [u2,u3], replacing slot 3:
                    // "1" skips the counter, "2" raises it to 1, "3" matches, so indexList drops
                    // "3" and imgList drops u3 at position 1.
                    if (indexList.get(i).equals(index + "")) {
                        indexList.remove(i);
                        if (index > 1) {
                            imgList.remove(album);
                        }
                        break;
                    }
                    if (!indexList.get(i).equals("1")) {
                        album++;
                    }
                }
                // The slot goes to the end of indexList and its URL to the end of imgList, so a
                // replaced album picture moves to the last place in albumPics while the two lists
                // stay paired.
                indexList.add(index + "");
                if (index == 1) {
                    mainImagString = imgBean.returnData.url;
                } else {
                    imgList.add(imgBean.returnData.url);
                }

            } else {
                App.toast(imgBean.returnMsg);
            }

        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            LogUtils.d("上传图片结果失败" + ex);
            App.toast(R.string.image_upload_failed);
        }
    }


    /**
     * Joins the list with commas and no trailing comma, e.g. [a, b] gives "a,b"; an empty list
     * gives "".
     */
    public String getImage(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i));
                sb.append(",");
            }
        }
        return sb.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped without a message.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        int pickedIndex = requestCode;
        // Camera codes are above 1500 and album codes below it: 1503 gives slot 3 and 502 gives
        // slot 2.
        if (requestCode > 1500) {
            pickedIndex = requestCode - 1500;
        } else {
            pickedIndex = requestCode - 500;
        }
        String path;
        // Codes under 1000 are album picks, whose path is the first entry of the SELECTED_PHOTOS
        // extra; the rest are camera results read from currentPhotoPath.
        if (requestCode < 1000) {
            if (data == null) {
                App.toast(R.string.image_pick_failed);
                return;
            }
            List<String> selected = data.getStringArrayListExtra("SELECTED_PHOTOS");
            path = selected.get(0);
        } else {
            if (currentPhotoPath == null) {
                return;
            }
            path = currentPhotoPath.toString();
        }
        // The image is shown in its slot only after the upload is accepted, inside
        // UploadImageCallback.
        postImage(path, pickedIndex);
    }

    /**
     * Builds the upload parameters from the path, sends them with an upload callback that
     * remembers the slot, and shows a dialog the user cannot cancel until the callback closes it.
     */
    private void postImage(String path, int index) {
        HashMap map = HttpParamUtil.getPostImageMap(path);
        LogUtils.d("上传图片参数：" + map);
        requestServerAync("http://www.agent-portal.example/agentApp/FILE_UPLOAD", "postImage", map, new NewEnterListingActivity.UploadImageCallback(path, index));
        showNoCancelDialog(R.string.uploading_image);
    }


    /**
     * Slots 1..6 map to the main picture and the five album layouts; any other number leaves the
     * views as they are.
     */
    private void showPickedImage(String path, int index) {
        PhotoPickLayout pplPickedImage = null;
        switch (index) {
            case 1:
                pplPickedImage = pplFirstPicture;
                break;
            case 2:
                pplPickedImage = pplImg1;
                break;
            case 3:
                pplPickedImage = pplImg2;
                break;
            case 4:
                pplPickedImage = pplImg3;
                break;
            case 5:
                pplPickedImage = pplImg4;
                break;
            case 6:
                pplPickedImage = pplImg5;
                break;
        }
        if (pplPickedImage == null) {
            return;
        }
        GlideUtils.loadImage(getBaseActivity(), path,
                pplPickedImage.getIv(), R.mipmap.zanwutupian);
        // The layout keeps the path or URL it shows as its tag.
        pplPickedImage.setTag(path);
    }


    /**
     * Asks for the listing named by houseId; the details endpoint is used only when houseId has
     * text, otherwise postJson gets an empty string.
     */
    private void getHouseInfo() {
        String url = "";
        if (!TextUtils.isEmpty(houseId)) {
            url = UrlUtil.GET_LISTING_DETAILS;
        }
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        String requestBean = HttpParamUtil.parseRequestBean(param);

        LogUtils.d("请求路径：" + url + "参数:" + requestBean);
        postJson(url, requestBean, new HouseInfo());
    }


    /**
     * Copies the loaded listing into views and into the state strings saveListing sends, so an
     * unchanged form is sent back with the loaded values.
     */
    private void setMessage(HouseInfoBean.ReturnDataBean returnDataBean) {

        referencePrice.setText(returnDataBean.referencePrice);
        referencePriceEnd.setText(returnDataBean.referencePriceEnd);
        itUnitPrice.setContentText(returnDataBean.price);
        // Date values from the server are cut to their first ten characters, the yyyy-MM-dd part,
        // so any non-empty value must be at least ten characters long.
        if (!TextUtils.isEmpty(returnDataBean.openTime)) {
            openTimeString = returnDataBean.openTime.substring(0, 10);
            openTime.setRightContent(openTimeString);
        }

        planningUser.setContentText(returnDataBean.planningUser);
        mainPushingArea.setContentText(returnDataBean.mainPushingArea);
        salesAddress.setContentText(returnDataBean.salesAddress);
        engineeringProgress.setContentText(returnDataBean.engineeringProgress);
        greening.setContentText(returnDataBean.greening);
        plotRatio.setContentText(returnDataBean.plotRatio);
        propertyCost.setContentText(returnDataBean.propertyCost);
        parkingSpaceNum.setContentText(returnDataBean.parkingSpaceNum);

        villaFloorCondition.setContentText(returnDataBean.villaFloorCondition);
        bungalowFloorCondition.setContentText(returnDataBean.bungalowFloorCondition);
        highLevelFloorCondition.setContentText(returnDataBean.highLevelFloorCondition);

        forSale.setContentText(returnDataBean.forSale);
        if (!TextUtils.isEmpty(returnDataBean.forSaleHandoverRoomTime)) {
            forSaleHandoverRoomTimeString = returnDataBean.forSaleHandoverRoomTime.substring(0, 10);
            forSaleHandoverRoomTime.setRightContent(forSaleHandoverRoomTimeString);
        }
        inStock.setContentText(returnDataBean.inStock);
        if (!TextUtils.isEmpty(returnDataBean.inStockHandoverRoomTime)) {
            inStockHandoverRoomTimeString = returnDataBean.inStockHandoverRoomTime.substring(0, 10);
            inStockHandoverRoomTime.setRightContent(inStockHandoverRoomTimeString);
        }
        soldOut.setContentText(returnDataBean.soldOut);
        if (!TextUtils.isEmpty(returnDataBean.soldOutHandoverRoomTime)) {
            soldOutHandoverRoomTimeString = returnDataBean.soldOutHandoverRoomTime.substring(0, 10);
            soldOutHandoverRoomTime.setRightContent(soldOutHandoverRoomTimeString);
        }



        //1:精装修，2:普通装修，3:毛坯房
        switch (returnDataBean.decorate) {
            case "1":

                break;
            case "2":

                break;
            case "3":

                break;
        }
        // The decorate code is kept as loaded; the switch above leaves the views unchanged.
        decorationStandardString = returnDataBean.decorate;

        // Comma-separated codes are turned into tag names: "0,3" becomes "免费专车,地铁沿线"; an empty
        // label splits to one empty item and gives an empty display text.
        List<String> items = Arrays.asList(returnDataBean.featureLabel.split(","));
        StringBuilder builder = new StringBuilder();
        //未识别的编号沿用上一个标签名
        String rightConta = "";
        for (int i = 0; i < items.size(); i++) {
            //0：免费专车，1：优惠楼盘，2：品牌房企，3：地铁沿线，4：小户型，5：现房，6：低密度，7：车位充足
            switch (items.get(i)) {
                case "0":
                    rightConta = "免费专车";
                    break;
                case "1":
                    rightConta = "优惠楼盘";
                    break;
                case "2":
                    rightConta = "品牌房企";
                    break;
                case "3":
                    rightConta = "地铁沿线";
                    break;
                case "4":
                    rightConta = "小户型";
                    break;
                case "5":
                    rightConta = "现房";
                    break;
                case "6":
                    rightConta = "低密度";
                    break;
                case "7":
                    rightConta = "车位充足";
                    break;
            }
            // A comma follows each name, including the last; the substring below cuts that final
            // comma.
            builder.append(rightConta);
            builder.append(",");

        }
        ttFeaturedTags.setRightContent(builder.toString().substring(0, builder.length() - 1));
        // The loaded code list is kept as is, so it is sent back unchanged unless a popup pick
        // replaces it with a single code.
        featuresTagsString = returnDataBean.featureLabel;


        //销售状态
        String rightCont = "";
        //0在售 1预售 2售罄
        switch (returnDataBean.salesStatus) {
            case "0":
                rightCont = "在售";
                break;
            case "1":
                rightCont = "预售";
                break;
            case "2":
                rightCont = "售罄";
                break;

        }
        // Codes other than "0", "1" and "2" leave the status text empty while salesStatusString
        // still keeps the raw code.
        salesStatus.setRightContent(rightCont);
        salesStatusString = returnDataBean.salesStatus;


        switch (returnDataBean.room) {
            case "1":

                break;
            case "2":

                break;
            case "3":

                break;
            case "4":

                break;
            case "5":

                break;
            case "6":

                break;
        }
        // The room code is stored unchanged; the switch above has no effect on the views.
        bedroomString = returnDataBean.room;


        // The main picture always occupies slot 1 after loading, so "1" is recorded in indexList
        // even if the URL is empty.
        mainImagString = returnDataBean.url;
        showPickedImage(returnDataBean.url, 1);
        indexList.add("1");

        // Album URLs are appended to imgList in server order; an empty albumPics adds nothing.
        if (!TextUtils.isEmpty(returnDataBean.albumPics)) {
            Collections.addAll(imgList, returnDataBean.albumPics.split(","));
        }

        // The i-th album URL goes to slot i + 2, so "a,b" fills slots 2 and 3 and indexList
        // becomes ["1","2","3"], the pairing UploadImageCallback relies on.
        for (int i = 0; i < imgList.size(); i++) {
            showPickedImage(imgList.get(i), (i + 2));
            indexList.add((i + 2) + "");
        }

    }


    /**
     * Reply handler for getHouseInfo; a reply rejected by checkResponse, or one without
     * returnData, leaves the form empty.
     */
    private class HouseInfo implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取房源数据成功：" + result);
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }

            Gson gson = new Gson();
            HouseInfoBean infoBean = gson.fromJson(result, HouseInfoBean.class);
            // A null bean or missing returnData stops here, so setMessage only ever receives a
            // non-null returnData.
            if (infoBean == null || infoBean.returnData == null) {
                return;
            }
            setMessage(infoBean.returnData);

        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("获取房源失败数据：" + ex);
            App.toast(R.string.service_err);
        }
    }


}
