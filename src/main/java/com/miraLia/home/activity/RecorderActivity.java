/*
 * Collects a customer's profile and purchase preferences in a form and sends it to the server,
 * either as a new entry or as an edit of an existing customer. When launched with a customer id,
 * it first fetches that customer's details and fills the fields and the matching code strings from
 * them; otherwise the form starts empty. List choices open bottom popups whose clicked position
 * becomes a string code, while place and property pickers run in other activities and report back
 * through onActivityResult. The submit button checks required fields before posting a JSON map,
 * and a switch masks the middle of the phone number while the unmasked number is kept in
 * submitPhone and a "phone" preference.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.StarBarView;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.CustomerDetailsBean;
import com.miraLia.util.bean.RecorderBean;
import com.miraLia.util.bean.RecorderBean2;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.pop.AgePop;
import com.miraLia.util.pop.MyPop;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the dismiss listener for every popup it creates, so closing any of them hides the dim
 * overlay, and as the value-change callback for the number picker used to choose an age; AgePop is
 * handed this activity when built.
 */
public class RecorderActivity extends BaseActivity implements PopupWindow.OnDismissListener, NumberPicker.OnValueChangeListener {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R.id.iv_recorder_back)
    ImageView ivRecorderBack;
    /**
     * Tapping either sex row sets sex and swaps which indicator image is filled.
     */
    @BindView(R.id.ll_recorder_man)
    LinearLayout llRecorderMan;
    @BindView(R.id.ll_recorder_woman)
    LinearLayout llRecorderWoman;
    /**
     * Set up in onCreate to show three stars; its changes are copied into star as a whole number.
     */
    @BindView(R.id.sb_recorder)
    XLHRatingBar sbRecorder;
    /**
     * Each selectable row below opens a popup or another activity, and its paired text view shows
     * the chosen label while the matching code is kept in a String field.
     */
    @BindView(R.id.rl_recorder_age_select)
    RelativeLayout rlRecorderAgeSelect;
    @BindView(R.id.tv_recorder_age_text)
    TextView tvRecorderAgeText;
    @BindView(R.id.rl_recorder_marriage_select)
    RelativeLayout rlRecorderMarriageSelect;
    @BindView(R.id.tv_recorder_marriage_text)
    TextView tvRecorderMarriageText;
    @BindView(R.id.rl_recorder_resident_select)
    RelativeLayout rlRecorderResidentSelect;
    @BindView(R.id.tv_recorder_resident_text)
    TextView tvRecorderResidentText;
    @BindView(R.id.rl_recorder_intention_select)
    RelativeLayout rlRecorderIntentionSelect;
    @BindView(R.id.tv_recorder_intention_text)
    TextView tvRecorderIntentionText;
    /**
     * Shows the second-hand listing chosen through SecondAddProjectActivity; its row is handled in
     * onViewClicked by id only and has no field of its own.
     */
    @BindView(R.id.tv_listings_intention_text)
    TextView tvListingsIntentionText;
    @BindView(R.id.rl_recorder_qualification_select)
    RelativeLayout rlRecorderQualificationSelect;
    @BindView(R.id.tv_recorder_qualification_text)
    TextView tvRecorderQualificationText;
    @BindView(R.id.rl_recorder_propertyType_select)
    RelativeLayout rlRecorderPropertyTypeSelect;
    @BindView(R.id.tv_recorder_propertyType_text)
    TextView tvRecorderPropertyTypeText;
    @BindView(R.id.rl_recorder_retire_select)
    RelativeLayout rlRecorderRetireSelect;
    @BindView(R.id.tv_recorder_retire_text)
    TextView tvRecorderRetireText;
    @BindView(R.id.rl_recorder_buyPlace_select)
    RelativeLayout rlRecorderBuyPlaceSelect;
    @BindView(R.id.tv_recorder_buyPlace_text)
    TextView tvRecorderBuyPlaceText;
    @BindView(R.id.rl_recorder_paymentMethod_select)
    RelativeLayout rlRecorderPaymentMethodSelect;
    @BindView(R.id.tv_recorder_paymentMethod_text)
    TextView tvRecorderPaymentMethodText;
    @BindView(R.id.rl_recorder_room_select)
    RelativeLayout rlRecorderRoomSelect;
    @BindView(R.id.tv_recorder_room_text)
    TextView tvRecorderRoomText;
    @BindView(R.id.rl_recorder_purpose_select)
    RelativeLayout rlRecorderPurposeSelect;
    @BindView(R.id.tv_recorder_purpose_text)
    TextView tvRecorderPurposeText;
    @BindView(R.id.rl_recorder_floor_select)
    RelativeLayout rlRecorderFloorSelect;
    @BindView(R.id.tv_recorder_floor_text)
    TextView tvRecorderFloorText;
    @BindView(R.id.rl_recorder_handing_house_select)
    RelativeLayout rlRecorderHandingHouseSelect;
    @BindView(R.id.tv_recorder_handing_house_text)
    TextView tvRecorderHandingHouseText;
    @BindView(R.id.rl_recorder_orientation_select)
    RelativeLayout rlRecorderOrientationSelect;
    @BindView(R.id.tv_recorder_orientation_text)
    TextView tvRecorderOrientationText;
    @BindView(R.id.rl_recorder_decoration_select)
    RelativeLayout rlRecorderDecorationSelect;
    @BindView(R.id.tv_recorder_decoration_text)
    TextView tvRecorderDecorationText;
    @BindView(R.id.rl_recorder_numberPeople_select)
    RelativeLayout rlRecorderNumberPeopleSelect;
    @BindView(R.id.tv_recorder_numberPeople_text)
    TextView tvRecorderNumberPeopleText;
    @BindView(R.id.rl_recorder_attribution_select)
    RelativeLayout rlRecorderAttributionSelect;
    @BindView(R.id.tv_recorder_attribution_text)
    TextView tvRecorderAttributionText;

    /**
     * Free-text inputs are read at submit time and trimmed, except the main phone field, whose raw
     * text may be replaced by submitPhone when it holds a mask.
     */
    @BindView(R.id.et_recorder_name)
    EditText etRecorderName;
    @BindView(R.id.et_recorder_phone)
    EditText etRecorderPhone;
    @BindView(R.id.et_recorder_spareName)
    EditText etRecorderSpareName;
    @BindView(R.id.et_recorder_sparePhone)
    EditText etRecorderSparePhone;
    /**
     * Price and area ranges are sent as typed strings under separate low and high keys.
     */
    @BindView(R.id.et_recorder_priceLow)
    EditText etRecorderPriceLow;
    @BindView(R.id.et_recorder_priceHeigh)
    EditText etRecorderPriceHeigh;
    @BindView(R.id.et_recorder_areaLow)
    EditText etRecorderAreaLow;
    @BindView(R.id.et_recorder_areaHeigh)
    EditText etRecorderAreaHeigh;
    @BindView(R.id.et_recorder_tradingArea)
    EditText etRecorderTradingArea;
    /**
     * Its text is sent under the remark key.
     */
    @BindView(R.id.et_recorder_edit)
    EditText etRecorderEdit;

    /**
     * Indicator images for the two sex rows; the filled drawable marks the current choice.
     */
    @BindView(R.id.iv_recorder_man)
    ImageView ivRecorderMan;
    @BindView(R.id.iv_recorder_woman)
    ImageView ivRecorderWoman;
    /**
     * Toggling this switch masks or restores the phone field through ItemClick and sets isYin,
     * which is sent as firstThreeAfterFour.
     */
    @BindView(R.id.swb_recorder)
    SwitchButton swbRecorder;
    @BindView(R.id.tv_recorder_submit)
    TextView tvRecorderSubmit;


    /**
     * One popup per list field, each built in initPop from the list of the same topic; myPop is
     * the payment method popup.
     */
    MyPop marriagePop, retirePop, qualificationPop, propertyTypePop, myPop, floorPop, purposePop, roomPop, numberPeoplePop, orientationPop,
            decorationPop, attributionPop, handingHousePop;
    /**
     * Age is chosen through a number picker rather than a list, and the value reaches this
     * activity through onValueChange.
     */
    AgePop agePop;
    /**
     * Option labels in fixed order. A popup reports the clicked position, which is stored as the
     * code, and the details callback maps codes back to labels in the same order, so reordering an
     * entry needs both places changed.
     */
    List<String> marriageList, retireList, qualificationList, propertyTypeList, paymentMethodList, floorList, purposeList, roomList,
            numberPeopleList, handingHouseList, orientationList, decorationList, attributionList;
    /**
     * An empty string means not chosen yet and is sent as such. isYin is "0" or "1" for the phone
     * mask; submitPhone holds the unmasked number, phone the last text shown, and show the number
     * read back from preferences at the latest toggle. houseId may hold several ids joined by "@";
     * p_id, c_id and a_id belong to the resident place, the b_ ones to the buy place.
     */
    String age = "", star = "", sex = "", marriage = "", retire = "", qualification = "", propertyType = "", houseId = "", secondId = "", p_id = "",
            c_id = "", a_id = "", submitPhone = "", phone = "", b_p_id = "", b_c_id = "", b_a_id = "", show = "", isYin = "0";
    private boolean checked;
    /**
     * Labels and display text for choices; changzhu, yixiang and yixiangListings also drive the
     * submit checks, since an empty resident place, or both intentions empty, blocks submission.
     */
    String buyPlace = "", paymentMethod = "", floor = "", purpose = "", room = "", numberPeople = "", handingHouse = "", orientation = "",
            decoration = "", attribution = "", changzhu = "", yixiang = "", yixiangListings = "";

    /**
     * A null value puts the screen in create mode; any other value makes it load that customer and
     * submit through the update request.
     */
    private String userId;//这是客源id

    /**
     * Starts the screen with the given id as the "userId" extra; passing null opens an empty form
     * that creates a new customer.
     */
    public static void openRecorderActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, RecorderActivity.class);
        intent.putExtra("userId", id);
        activity.startActivity(intent);
    }

    /**
     * Order matters here: views are bound before any field use, the details request is sent early
     * but answered later through its callback, and initData must run before initPop because each
     * popup is built from a list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        userId = getIntent().getStringExtra("userId");
        // The request is asynchronous, so the form is set up first and the loaded values overwrite
        // it when the details arrive.
        if (userId != null) {
            getDetails();
        }
        LogUtils.d("有没有数据：" + userId);
        initData();
        initPop();
        // Installed as the default listener; the details callback replaces it when it sets the
        // switch from the stored customer.
        swbRecorder.setOnCheckedChangeListener(new ItemClick(false));
        sbRecorder.setNumStars(3);
        sbRecorder.setRatingView(new StarBarView());
        // The callback gives a float count; star keeps only its whole part through the int cast,
        // so 2.0 becomes "2".
        sbRecorder.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(float ratingCount, int position) {
                sbRecorder.setRating(ratingCount);
                star = (int) (ratingCount) + "";
            }
        });
    }

    /**
     * Posts a JSON body holding only the customer id to the details address;
     * GetCustomerDetailsCallBack applies the answer to the form.
     */
    private void getDetails() {
        Map map = new HashMap();
        map.put("id", userId);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_CUSTOMER_DETAILS, json, new GetCustomerDetailsCallBack());
    }

    /**
     * Fills the option lists, whose index order defines the codes sent to the server; for example
     * the third floor entry has position 2 and is sent as "2", which the details callback turns
     * back into the same label.
     */
    private void initData() {
        marriageList = new ArrayList<>();
        marriageList.add("已婚");
        marriageList.add("未婚");

        retireList = new ArrayList<>();
        retireList.add("退休");
        retireList.add("未退休");

        qualificationList = new ArrayList<>();
        qualificationList.add("不具备");
        qualificationList.add("具备");

        propertyTypeList = new ArrayList<>();
        propertyTypeList.add("住宅");
        propertyTypeList.add("别墅");
        propertyTypeList.add("商铺");
        propertyTypeList.add("写字楼");

        // Backs the popup held in myPop.
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("不限");
        paymentMethodList.add("全款");
        paymentMethodList.add("商业贷款");

        floorList = new ArrayList<>();
        floorList.add("不限");
        floorList.add("高楼层");
        floorList.add("中楼层");
        floorList.add("低楼层");

        purposeList = new ArrayList<>();
        purposeList.add("自主改善");
        purposeList.add("结婚");
        purposeList.add("教育");
        purposeList.add("投资");
        purposeList.add("安置老人");
        purposeList.add("工作");

        roomList = new ArrayList<>();
        roomList.add("1居");
        roomList.add("2居");
        roomList.add("3居");
        roomList.add("4居");
        roomList.add("5居");
        roomList.add("5居以上");

        numberPeopleList = new ArrayList<>();
        numberPeopleList.add("1人");
        numberPeopleList.add("2人");
        numberPeopleList.add("3人");
        numberPeopleList.add("4人");
        numberPeopleList.add("5人");
        numberPeopleList.add("6人及以上");

        handingHouseList = new ArrayList<>();
        handingHouseList.add("不限");
        handingHouseList.add("期房");
        handingHouseList.add("现房");

        orientationList = new ArrayList<>();
        orientationList.add("不限");
        orientationList.add("南北通透");
        orientationList.add("东");
        orientationList.add("东南");
        orientationList.add("南");
        orientationList.add("西南");
        orientationList.add("西");
        orientationList.add("西北");
        orientationList.add("北");
        orientationList.add("东北");

        decorationList = new ArrayList<>();
        decorationList.add("装修");
        decorationList.add("豪装");
        decorationList.add("精装");
        decorationList.add("中装");
        decorationList.add("简装");
        decorationList.add("毛坯");

        attributionList = new ArrayList<>();
        attributionList.add("大陆");
        attributionList.add("港澳台");
        attributionList.add("海外");

    }

    /**
     * Builds one popup per list and registers this activity as each popup's dismiss listener, so
     * the overlay shown by setStyle is hidden however the popup closes.
     */
    private void initPop() {
        marriagePop = new MyPop(this, marriageList);
        marriagePop.setOnDismissListener(this);

        retirePop = new MyPop(this, retireList);
        retirePop.setOnDismissListener(this);

        qualificationPop = new MyPop(this, qualificationList);
        qualificationPop.setOnDismissListener(this);

        propertyTypePop = new MyPop(this, propertyTypeList);
        propertyTypePop.setOnDismissListener(this);

        myPop = new MyPop(this, paymentMethodList);
        myPop.setOnDismissListener(this);

        floorPop = new MyPop(this, floorList);
        floorPop.setOnDismissListener(this);

        purposePop = new MyPop(this, purposeList);
        purposePop.setOnDismissListener(this);

        roomPop = new MyPop(this, roomList);
        roomPop.setOnDismissListener(this);

        numberPeoplePop = new MyPop(this, numberPeopleList);
        numberPeoplePop.setOnDismissListener(this);

        handingHousePop = new MyPop(this, handingHouseList);
        handingHousePop.setOnDismissListener(this);

        orientationPop = new MyPop(this, orientationList);
        orientationPop.setOnDismissListener(this);

        decorationPop = new MyPop(this, decorationList);
        decorationPop.setOnDismissListener(this);

        attributionPop = new MyPop(this, attributionList);
        attributionPop.setOnDismissListener(this);

        agePop = new AgePop(this);
        agePop.setOnDismissListener(this);
    }

    /**
     * Runs for every popup this activity created, covering item choice, the close button and any
     * other way the popup is dismissed.
     */
    @Override
    public void onDismiss() {
        MyUtils.hideYin(this);
    }

    /**
     * Dispatches every bound click by view id; choice rows open a popup or another activity, and
     * the submit row validates and then creates or updates.
     */
    @OnClick({R.id.iv_recorder_back, R.id.ll_recorder_man, R.id.ll_recorder_woman, R.id.rl_recorder_age_select, R.id.rl_recorder_marriage_select, R.id.rl_recorder_resident_select, R.id.rl_recorder_intention_select,
            R.id.rl_listings_intention_select, R.id.rl_recorder_qualification_select, R.id.rl_recorder_propertyType_select, R.id.rl_recorder_retire_select, R.id.rl_recorder_buyPlace_select,
            R.id.rl_recorder_paymentMethod_select, R.id.rl_recorder_room_select, R.id.rl_recorder_purpose_select, R.id.rl_recorder_floor_select, R.id.rl_recorder_handing_house_select, R.id.rl_recorder_orientation_select,
            R.id.rl_recorder_decoration_select, R.id.rl_recorder_numberPeople_select, R.id.tv_recorder_submit, R.id.rl_recorder_attribution_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_recorder_back://返回
                finish();
                break;
            case R.id.ll_recorder_man://选择男
                // "1" for the man row and "0" for the woman row are the codes sent and read back
                // by the details callback.
                sex = "1";
                ivRecorderMan.setImageResource(R.drawable.bg_1f8ffb);
                ivRecorderWoman.setImageResource(R.drawable.stroke_cbcbcb);
                break;
            case R.id.ll_recorder_woman://选择女
                sex = "0";
                ivRecorderMan.setImageResource(R.drawable.stroke_cbcbcb);
                ivRecorderWoman.setImageResource(R.drawable.bg_1f8ffb);
                break;
            case R.id.rl_recorder_age_select://选择年龄
                showAge();
                break;
            case R.id.rl_recorder_attribution_select://选择归属地
                showAttribution();
                break;
            case R.id.rl_recorder_marriage_select://选择婚姻状况
                showMarriage();
                break;
            case R.id.rl_recorder_resident_select://选择常驻地
                // Opens the place picker with GET_PLACE as its request code; the result is applied
                // in onActivityResult.
                ResidentActivity.openResidentActivity(this, ResidentActivity.GET_PLACE);
                break;
            case R.id.rl_recorder_intention_select://新房意向楼盘
                // The chosen building ids and titles return in onActivityResult under
                // GET_INTENTION.
                AddProjectActivity.openAddProjectActivity(this, AddProjectActivity.GET_INTENTION, 1);
                break;
            case R.id.rl_listings_intention_select://二手房意向房源
                // Returns under GET_SECOND_INTENTION and launches from getBaseActivity() rather
                // than this.
                SecondAddProjectActivity.opActivity(getBaseActivity(), SecondAddProjectActivity.GET_SECOND_INTENTION, 1);
                break;
            case R.id.rl_recorder_qualification_select://选择资质
                showQualification();
                break;
            case R.id.rl_recorder_propertyType_select://选择物业类型
                showPropertyType();
                break;
            case R.id.rl_recorder_retire_select://选择是否退休
                showRetire();
                break;
            case R.id.rl_recorder_buyPlace_select://选择购买地
                // Same picker as for the resident place but with BUY_PLACE, so the result fills
                // the b_ ids instead.
                ResidentActivity.openResidentActivity(this, ResidentActivity.BUY_PLACE);
                break;
            case R.id.rl_recorder_paymentMethod_select://选择付款方式
                showPaymentMethod();
                break;
            case R.id.rl_recorder_room_select://选择居室
                showRoom();
                break;
            case R.id.rl_recorder_purpose_select://选择购买目的
                showPurpose();
                break;
            case R.id.rl_recorder_floor_select://选择楼层
                showFloor();
                break;
            case R.id.rl_recorder_handing_house_select://选择交房时间
                showHandingHouse();
                break;
            case R.id.rl_recorder_orientation_select://选择朝向
                showOrientation();
                break;
            case R.id.rl_recorder_decoration_select://选择装修
                showDecoration();
                break;
            case R.id.rl_recorder_numberPeople_select://选择居住人数
                showNumberPeople();
                break;

            // Checks run in order and only the first missing item is reported: name, resident
            // place, sex, at least one intended building or listing, then phone. Either intention
            // alone is enough. Every other field is optional and goes out as an empty string when
            // unset.
            case R.id.tv_recorder_submit://提交
                LogUtils.d("提交的手机号：" + show + "----" + submitPhone);
                if (TextUtils.isEmpty(etRecorderName.getText().toString())) {//没有客源名字
                    App.toast("请输入姓名");
                } else if (TextUtils.isEmpty(changzhu)) {//没有选择常住地
                    App.toast("请选择常驻地");
                } else if (TextUtils.isEmpty(sex)) {//没有选择性别
                    App.toast("请选择性别");
                } else if (TextUtils.isEmpty(yixiang) && TextUtils.isEmpty(yixiangListings)) {//没有选择意向楼盘/房源
                    App.toast("请选择意向楼盘/房源");
                } else if (TextUtils.isEmpty(etRecorderPhone.getText().toString())) {//没有填写手机号
                    App.toast("请输入手机号");
                } else {
                    // userId from the launch intent picks the update request over the create
                    // request.
                    if (userId != null) {//有数据则是编辑
                        LogUtils.d("手机号：" + etRecorderPhone.getText().toString() + "show：" + show);
                        upDataSubmit();
                    } else {
                        LogUtils.d("手机号：" + etRecorderPhone.getText().toString());
                        submit();//提交
                    }

                }

                break;
        }
    }

    /**
     * Sends the same fields as submit plus the customer id; the non-cancelable dialog stays up
     * until UpdateRecorder hides it in either callback.
     */
    private void upDataSubmit() {

        showNoCancelDialog(R.string.submit);
        LogUtils.d("提交时的手机号：" + etRecorderPhone.getText().toString() + "show：" + show);
        Map map = new HashMap<>();
        map.put("id", userId);
        map.put("name", etRecorderName.getText().toString().trim());
        map.put("ascription", attribution);
        LogUtils.d("提交时的手机号:" + show.equals(etRecorderEdit.getText().toString().trim()));
        // A masked field such as 138****5678 holds no usable number, so the unmasked submitPhone
        // is sent instead; any other text is sent untrimmed as typed.
        if (etRecorderPhone.getText().toString().contains("*")) {//如果有星号
            map.put("iphone", submitPhone);
        } else {
            map.put("iphone", etRecorderPhone.getText().toString());
        }
        map.put("sex", sex);
        map.put("star", star + "");
        map.put("age", age);
        map.put("marriage", marriage);
        map.put("retire", retire);
        map.put("provinceId", p_id);
        map.put("cityId", c_id);
        map.put("areaId", a_id);
        map.put("buyProvinceId", b_p_id);
        map.put("buyCityId", b_c_id);
        map.put("buyAreaId", b_a_id);
        // isYin tells the server whether the phone should be shown masked.
        map.put("firstThreeAfterFour", isYin);
        map.put("qualification", qualification);
        map.put("price", etRecorderPriceLow.getText().toString().trim());
        map.put("priceTall", etRecorderPriceHeigh.getText().toString().trim());
        map.put("purpose", purpose);
        map.put("area", etRecorderAreaLow.getText().toString().trim());
        map.put("areaTall", etRecorderAreaHeigh.getText().toString().trim());
        map.put("room", room);
        map.put("propertyType", propertyType);
        // houseId may hold several building ids joined by "@", as built in the details callback.
        map.put("intentionBuilding", houseId);
        map.put("intentionBuilding2", secondId);
        map.put("paymentMethod", paymentMethod);
        map.put("floor", floor);
        map.put("orientation", orientation);
        map.put("decoration", decoration);
        map.put("numberPeople", numberPeople);
        map.put("spareName", etRecorderSpareName.getText().toString().trim());
        map.put("spareIphone", etRecorderSparePhone.getText().toString().trim());
        map.put("remark", etRecorderEdit.getText().toString().trim());
        map.put("tradingArea", etRecorderTradingArea.getText().toString().trim());
        map.put("handing_house", handingHouse);
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("修改的参数：" + json);
        // The answer is handled by UpdateRecorder.
        postJson("https://www.service-host.example/agentApp/UPDATE_CUSTOMER_MESSAGE", json, new UpdateRecorder());
    }

    /**
     * Only shows the age popup; the chosen age is committed in onValueChange.
     */
    private void showAge() {
        setStyle(agePop);
    }

    /**
     * Each call registers a fresh item listener that replaces the earlier one; the clicked
     * position becomes the code, so the second entry is stored as "1".
     */
    private void showAttribution() {
        setStyle(attributionPop);
        attributionPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                // Dismissing also fires onDismiss, which hides the overlay as well.
                attributionPop.dismiss();
                attribution = position + "";
                tvRecorderAttributionText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
    }

    /**
     * Create-mode counterpart of upDataSubmit: the same fields without an id, posted to the entry
     * address.
     */
    private void submit() {
        showNoCancelDialog(R.string.submit);

        Map map = new HashMap<>();
        map.put("name", etRecorderName.getText().toString().trim());
        map.put("ascription", attribution);
        // Same mask rule as in upDataSubmit.
        if (etRecorderPhone.getText().toString().contains("*")) {//如果有星号
            map.put("iphone", submitPhone);
        } else {
            map.put("iphone", etRecorderPhone.getText().toString());
        }
        map.put("sex", sex);
        map.put("star", star + "");
        map.put("age", age);
        map.put("marriage", marriage);
        map.put("retire", retire);
        map.put("provinceId", p_id);
        map.put("cityId", c_id);
        map.put("areaId", a_id);
        map.put("firstThreeAfterFour", isYin);
        map.put("buyProvinceId", b_p_id);
        map.put("buyCityId", b_c_id);
        map.put("buyAreaId", b_a_id);
        map.put("qualification", qualification);
        map.put("price", etRecorderPriceLow.getText().toString().trim());
        map.put("priceTall", etRecorderPriceHeigh.getText().toString().trim());
        map.put("purpose", purpose);
        map.put("area", etRecorderAreaLow.getText().toString().trim());
        map.put("areaTall", etRecorderAreaHeigh.getText().toString().trim());
        map.put("room", room);
        map.put("propertyType", propertyType);
        map.put("intentionBuilding", houseId);
        map.put("intentionBuilding2", secondId);
        map.put("paymentMethod", paymentMethod);
        map.put("floor", floor);
        map.put("orientation", orientation);
        map.put("decoration", decoration);
        map.put("numberPeople", numberPeople);
        map.put("spareName", etRecorderSpareName.getText().toString().trim());
        map.put("spareIphone", etRecorderSparePhone.getText().toString().trim());
        map.put("remark", etRecorderEdit.getText().toString().trim());
        map.put("tradingArea", etRecorderTradingArea.getText().toString().trim());
        map.put("handing_house", handingHouse);
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("录入客源上传的数据:" + json);
        // A returnCode of "100" means success and closes the screen; any other code shows the
        // server message and keeps the form for another try. On a network failure only the dialog
        // is hidden and the error logged.
        postJson(UrlUtil.ENTRY_CUSTOMER, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                hideNoCancelDialog();
                LogUtils.d("录入：" + result);
                // The create answer is parsed as RecorderBean2, while the update answer uses
                // RecorderBean; both expose the return code and message read here.
                RecorderBean2 b = new Gson().fromJson(result, RecorderBean2.class);
                if (b.getReturnCode().equals("100")) {//成功
                    App.toast(b.getReturnMsg());
                    finish();
                } else {
                    App.toast(b.getReturnMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                LogUtils.d("录入失败：" + ex);
            }
        });
    }

    /**
     * Same pattern as the other list popups: show at the bottom with the overlay, store the
     * clicked position as the code and show its label, while the close button only dismisses and
     * leaves the previous choice in place.
     */
    private void showDecoration() {
        setStyle(decorationPop);
        decorationPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                decorationPop.dismiss();
                decoration = position + "";
                tvRecorderDecorationText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        decorationPop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                decorationPop.dismiss();
            }
        });
    }

    /**
     * Orientation has ten options, so codes run from "0" to "9"; clicking the fifth entry stores
     * "4".
     */
    private void showOrientation() {
        setStyle(orientationPop);
        orientationPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                orientationPop.dismiss();
                orientation = position + "";
                tvRecorderOrientationText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        orientationPop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                orientationPop.dismiss();
            }
        });
    }

    /**
     * Codes "0" to "2" follow handingHouseList; the value is sent under handing_house.
     */
    private void showHandingHouse() {
        setStyle(handingHousePop);
        handingHousePop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                handingHousePop.dismiss();
                handingHouse = position + "";
                tvRecorderHandingHouseText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        handingHousePop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                handingHousePop.dismiss();
            }
        });
    }

    /**
     * Position 5 is the last entry, so numberPeople "5" is the open-ended top choice.
     */
    private void showNumberPeople() {
        setStyle(numberPeoplePop);
        numberPeoplePop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                numberPeoplePop.dismiss();
                numberPeople = position + "";
                tvRecorderNumberPeopleText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        numberPeoplePop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                numberPeoplePop.dismiss();
            }
        });
    }

    /**
     * For the first five entries the code is one less than the room count, so 3 rooms at position
     * 2 is stored as "2".
     */
    private void showRoom() {
        setStyle(roomPop);
        roomPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                roomPop.dismiss();
                room = position + "";
                tvRecorderRoomText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        roomPop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                roomPop.dismiss();
            }
        });
    }

    /**
     * Purpose codes "0" to "5" follow purposeList order.
     */
    private void showPurpose() {
        setStyle(purposePop);
        purposePop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                purposePop.dismiss();
                purpose = position + "";
                tvRecorderPurposeText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        purposePop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                purposePop.dismiss();
            }
        });
    }

    /**
     * Floor codes "0" to "3" follow floorList, with "0" as the first entry.
     */
    private void showFloor() {
        setStyle(floorPop);
        floorPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                floorPop.dismiss();
                floor = position + "";
                tvRecorderFloorText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        floorPop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                floorPop.dismiss();
            }
        });
    }

    /**
     * Uses myPop, the popup built from paymentMethodList, and stores codes "0" to "2".
     */
    private void showPaymentMethod() {
        setStyle(myPop);
        myPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                myPop.dismiss();
                paymentMethod = position + "";
                tvRecorderPaymentMethodText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        myPop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                myPop.dismiss();
            }
        });
    }

    /**
     * Codes "0" to "3" follow propertyTypeList.
     */
    private void showPropertyType() {
        setStyle(propertyTypePop);
        propertyTypePop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                propertyTypePop.dismiss();
                propertyType = position + "";
                tvRecorderPropertyTypeText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        propertyTypePop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                propertyTypePop.dismiss();
            }
        });
    }

    /**
     * Two entries, so qualification is "0" or "1".
     */
    private void showQualification() {
        setStyle(qualificationPop);
        qualificationPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                qualificationPop.dismiss();
                qualification = position + "";
                tvRecorderQualificationText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        qualificationPop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                qualificationPop.dismiss();
            }
        });
    }

    /**
     * Marriage is "0" or "1" in marriageList order.
     */
    private void showMarriage() {
        setStyle(marriagePop);
        marriagePop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                marriagePop.dismiss();
                marriage = position + "";
                tvRecorderMarriageText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        marriagePop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                marriagePop.dismiss();
            }
        });
    }

    /**
     * 在页面底部显示弹窗并显示遮罩
     */
    private void setStyle(PopupWindow popupWindow) {
        // Full width and content height, anchored at the bottom of the root view recorder_main, so
        // it needs the layout set in onCreate; the overlay shown here is hidden by the item
        // handlers and by onDismiss.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation((View) findViewById(R.id.recorder_main), Gravity.BOTTOM, 0, 0);
        MyUtils.showYin(this);
    }


    /**
     * Retire is "0" or "1" in retireList order.
     */
    private void showRetire() {
        setStyle(retirePop);
        retirePop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String content) {
                retirePop.dismiss();
                retire = position + "";
                tvRecorderRetireText.setText(content);
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
        retirePop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String content) {
                retirePop.dismiss();
            }
        });

    }

    /**
     * Commits nothing while the picker scrolls: each change replaces the picker's click listener
     * with one holding the newest value, and a tap on the picker then closes the popup and stores
     * that value. For example, scrolling from 30 to 31 to 32 and tapping sets age to "32".
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, final int newVal) {
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agePop.dismiss();
                tvRecorderAgeText.setText(newVal + "");
                age = newVal + "";
                MyUtils.hideYin(RecorderActivity.this);
            }
        });
    }

    /**
     * Handles the four picker activities by request code and ignores any result that is not
     * RESULT_OK, so backing out keeps earlier choices.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获得常驻地
        if (requestCode == ResidentActivity.GET_PLACE && resultCode == RESULT_OK) {
            // The picker returns the display text under "place" and the three ids under p_id, c_id
            // and a_id.
            String place = data.getStringExtra("place");
            // An empty place leaves the previous place and ids untouched.
            if (!TextUtils.isEmpty(place)) {
                changzhu = place;
                tvRecorderResidentText.setText(place);
                p_id = data.getStringExtra("p_id");//省id
                c_id = data.getStringExtra("c_id");//市id
                a_id = data.getStringExtra("a_id");//区县id
            }
        }

        //购买地
        if (requestCode == ResidentActivity.BUY_PLACE && resultCode == RESULT_OK) {
            String place = data.getStringExtra("place");
            if (!TextUtils.isEmpty(place)) {
                buyPlace = place;
                tvRecorderBuyPlaceText.setText(place);
                b_p_id = data.getStringExtra("p_id");//省id
                b_c_id = data.getStringExtra("c_id");//市id
                b_a_id = data.getStringExtra("a_id");//区县id
            }
        }

        //意向楼盘
        if (requestCode == AddProjectActivity.GET_INTENTION && resultCode == RESULT_OK) {
            // Replaced whole, even when an extra is missing; a null text then counts as empty in
            // the submit check.
            houseId = data.getStringExtra("houseId");
            yixiang = data.getStringExtra("houseText");
            tvRecorderIntentionText.setText(yixiang);
        }
        //意向房源（二手房）
        if (requestCode == SecondAddProjectActivity.GET_SECOND_INTENTION && resultCode == RESULT_OK) {
            // Comes back with the same extra keys as the building picker but fills secondId and
            // yixiangListings.
            secondId = data.getStringExtra("houseId");
            yixiangListings = data.getStringExtra("houseText");
            tvListingsIntentionText.setText(yixiangListings);
        }

    }


    /**
     * Handles the update answer: returnCode "100" closes the screen after showing the server
     * message, other codes show the message and keep the form, and a failure shows the generic
     * service error.
     */
    private class UpdateRecorder implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            hideNoCancelDialog();
            LogUtils.d("修改成功：" + result);
            RecorderBean b = new Gson().fromJson(result, RecorderBean.class);
            if (b.getReturnCode().equals("100")) {
                App.toast(b.getReturnMsg());
                finish();
            } else {
                App.toast(b.getReturnMsg());
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            hideNoCancelDialog();
            App.toast(R.string.service_err);
            LogUtils.d("修改失败：" + ex);
        }
    }

    /**
     * Applies a fetched customer to the form. Each coded field is copied into its String code and
     * mapped to the label at the same position in its option list; an empty code shows a hint
     * instead, and a code not covered by a case leaves the label as it was.
     */
    private class GetCustomerDetailsCallBack implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取客源详情成功：" + result);
            CustomerDetailsBean b = new Gson().fromJson(result, CustomerDetailsBean.class);
            // Any return code other than "100" leaves the form as set up in onCreate.
            if (b.returnCode.equals("100")) {//成功
                CustomerDetailsBean.ReturnDataBean returnData = b.returnData;
                LogUtils.d("是否是启用：" + returnData.firstThreeAfterFour + ",手机号：" + returnData.iphone);
                // The raw number is stored in preferences so ItemClick can read it back as show
                // when the mask is turned off.
                AndroidUtils.prefs.save("phone", returnData.iphone);
                etRecorderPhone.setText(returnData.iphone);
                // submitPhone keeps the unmasked number, which the submit code sends whenever the
                // field shows a mask.
                submitPhone = returnData.iphone;
                // "1" means the phone is stored masked: the listener is swapped to
                // ItemClick(true), the switch is turned on and the field shows the first three
                // digits, four asterisks and the last four, so 13812345678 becomes 138****5678.
                if (TextUtils.equals(returnData.firstThreeAfterFour, "1")) {//隐藏
                    swbRecorder.setOnCheckedChangeListener(new ItemClick(true));
                    isYin = "1";
                    swbRecorder.setChecked(true);
                    swbRecorder.setThumbColorRes(R.color.gray_EEEEEE);
                    swbRecorder.setBackColorRes(R.color.blue_02B7E6);
                    phone = returnData.iphone.substring(0, 3) + "****" + returnData.iphone.substring(returnData.iphone.length() - 4,
                            returnData.iphone.length());
                    etRecorderPhone.setText(phone);
                } else {
                    // "0" or any other value leaves the phone unmasked with the switch off.
                    swbRecorder.setOnCheckedChangeListener(new ItemClick(false));
                    isYin = "0";
                    swbRecorder.setChecked(false);
                    swbRecorder.setThumbColorRes(R.color.gray_EEEEEE);
                    swbRecorder.setBackColorRes(R.color.gray_DFDFDF);
                }
                etRecorderName.setText(returnData.name);
                // Codes "0" to "2" follow attributionList order.
                attribution = returnData.ascription.equals("") ? "" : returnData.ascription;
                switch (returnData.ascription) {
                    case "0":
                        tvRecorderAttributionText.setText("大陆");
                        break;
                    case "1":
                        tvRecorderAttributionText.setText("港澳台");
                        break;
                    case "2":
                        tvRecorderAttributionText.setText("海外");
                        break;
                    case "":
                        tvRecorderAttributionText.setHint("请选择");
                        break;
                }
                // Same codes as the sex rows, "1" for man and "0" for woman; other values leave
                // the indicators unchanged.
                sex = returnData.sex.equals("") ? "" : returnData.sex;
                //设置性别
                switch (sex) {
                    case "0":
                        ivRecorderMan.setImageResource(R.drawable.stroke_cbcbcb);
                        ivRecorderWoman.setImageResource(R.drawable.bg_1f8ffb);
                        break;
                    case "1":
                        ivRecorderMan.setImageResource(R.drawable.bg_1f8ffb);
                        ivRecorderWoman.setImageResource(R.drawable.stroke_cbcbcb);
                        break;

                }

                // The rating is parsed as a float, so "2" sets two stars; an empty value leaves
                // the bar as it was.
                star = returnData.star.equals("") ? "" : returnData.star;
                if (!star.equals("")) {
                    sbRecorder.setRating(Float.valueOf(star));
                }
                // Age is shown as returned, with no picker involved.
                age = returnData.age.equals("") ? "" : returnData.age;
                if (age.equals("")) {
                    tvRecorderAgeText.setHint("请选择");
                } else {
                    tvRecorderAgeText.setText(age);
                }
                marriage = returnData.marriage.equals("") ? "" : returnData.marriage;
                switch (marriage) {
                    case "0":
                        tvRecorderMarriageText.setText("已婚");
                        break;
                    case "1":
                        tvRecorderMarriageText.setText("未婚");
                        break;
                    case "":
                        tvRecorderMarriageText.setHint("请选择");
                        break;
                }
                retire = returnData.retire.equals("") ? "" : returnData.retire;
                switch (retire) {
                    case "0":
                        tvRecorderRetireText.setText("退休");
                        break;
                    case "1":
                        tvRecorderRetireText.setText("未退休");
                        break;
                    case "":
                        tvRecorderRetireText.setHint("请选择");
                        break;
                }

                // A non-empty province name means a resident place exists; its three names are
                // joined with "-" into changzhu, which lets the submit check pass, and the numeric
                // ids become strings.
                if (!returnData.provinceName.equals("")) {
                    changzhu = returnData.provinceName + "-" + returnData.cityName + "-" + returnData.areaName;
                    tvRecorderResidentText.setText(returnData.provinceName + "-" + returnData.cityName + "-" + returnData.areaName);
                    p_id = returnData.provinceId + "";//省id
                    a_id = returnData.areaId + "";//区县id
                    c_id = returnData.cityId + "";//市id
                } else {
                    tvRecorderResidentText.setHint("请选择");
                    p_id = "";//省id
                    a_id = "";//区县id
                    c_id = "";//市id
                }

                // The buy place follows the same rule with the b_ ids; an empty province clears
                // them.
                if (!returnData.buyProvinceName.equals("")) {
                    buyPlace = returnData.buyProvinceName + "-" + returnData.buyCityName + "-" + returnData.buyAreaName;
                    tvRecorderBuyPlaceText.setText(returnData.buyProvinceName + "-" + returnData.buyCityName + "-" + returnData.buyAreaName);
                    b_p_id = returnData.buyProvinceId + "";
                    b_c_id = returnData.buyCityId + "";
                    b_a_id = returnData.buyAreaId + "";
                } else {
                    b_p_id = "";
                    b_c_id = "";
                    b_a_id = "";
                    tvRecorderBuyPlaceText.setHint("请选择");
                }


                // Joins all building ids with "@" and titles with "-", then drops the trailing
                // separator; ids 12 and 34 give "12@34", titles A and B give "A-B". An empty list
                // clears houseId and leaves yixiang empty.
                StringBuffer sId = new StringBuffer();
                StringBuffer sTitle = new StringBuffer();
                if (returnData.pubHouseInfo.size() == 0) {//没有数据
                    tvRecorderIntentionText.setHint("请选择");
                    houseId = "";
                } else {
                    for (int i = 0; i < returnData.pubHouseInfo.size(); i++) {
                        sId.append(returnData.pubHouseInfo.get(i).houseId);
                        sId.append("@");

                        sTitle.append(returnData.pubHouseInfo.get(i).title);
                        sTitle.append("-");
                    }
                    houseId = sId.substring(0, sId.length() - 1).toString();
                    tvRecorderIntentionText.setText(sTitle.substring(0, sTitle.length() - 1).toString());
                    yixiang = sTitle.substring(0, sTitle.length() - 1).toString();
                }
                //意向房源
                LogUtils.d("意向房源：" + returnData.intentionBuilding2Name + "id：" + returnData.intentionBuilding2);
                // The second-hand listing name and id are copied as returned, with no empty check.
                tvListingsIntentionText.setText(returnData.intentionBuilding2Name);
                yixiangListings = returnData.intentionBuilding2Name;
                secondId = returnData.intentionBuilding2;

                // Qualification is "0" or "1" in qualificationList order.
                qualification = returnData.qualification.equals("") ? "" : returnData.qualification;
                switch (qualification) {
                    case "0":
                        tvRecorderQualificationText.setText("不具备");
                        break;
                    case "1":
                        tvRecorderQualificationText.setText("具备");
                        break;
                    case "":
                        tvRecorderQualificationText.setHint("请选择");
                        break;
                }
                // An empty stored value shows the hint; otherwise the value is put in the field so
                // it is submitted again unchanged.
                if (returnData.price.equals("")) {//购买价格
                    etRecorderPriceLow.setHint("最小");
                } else {
                    etRecorderPriceLow.setText(returnData.price);
                }
                if (returnData.priceTall.equals("")) {
                    etRecorderPriceHeigh.setHint("最大");
                } else {
                    etRecorderPriceHeigh.setText(returnData.priceTall);
                }
                if (returnData.tradingArea.equals("")) {//商圈
                    etRecorderTradingArea.setHint("附近的商圈");
                } else {
                    etRecorderTradingArea.setText(returnData.tradingArea);
                }
                // Purpose codes map to purposeList positions 0 to 5.
                purpose = returnData.purpose.equals("") ? "" : returnData.purpose;
                switch (purpose) {
                    case "0":
                        tvRecorderPurposeText.setText("自主改善");
                        break;
                    case "1":
                        tvRecorderPurposeText.setText("结婚");
                        break;
                    case "2":
                        tvRecorderPurposeText.setText("教育");
                        break;
                    case "3":
                        tvRecorderPurposeText.setText("投资");
                        break;
                    case "4":
                        tvRecorderPurposeText.setText("安置老人");
                        break;
                    case "5":
                        tvRecorderPurposeText.setText("工作");
                        break;
                    case "":
                        tvRecorderPurposeText.setHint("请选择");
                        break;
                }
                // The area range follows the same hint-or-text rule as the price range.
                if (returnData.area.equals("")) {
                    etRecorderAreaLow.setHint("最小");
                } else {
                    etRecorderAreaLow.setText(returnData.area);
                }
                if (returnData.areaTall.equals("")) {
                    etRecorderAreaHeigh.setHint("最大");
                } else {
                    etRecorderAreaHeigh.setText(returnData.areaTall);
                }
                // Room codes map to roomList positions 0 to 5.
                room = returnData.room.equals("") ? "" : returnData.room;
                switch (room) {
                    case "0":
                        tvRecorderRoomText.setText("1居");
                        break;
                    case "1":
                        tvRecorderRoomText.setText("2居");
                        break;
                    case "2":
                        tvRecorderRoomText.setText("3居");
                        break;
                    case "3":
                        tvRecorderRoomText.setText("4居");
                        break;
                    case "4":
                        tvRecorderRoomText.setText("5居");
                        break;
                    case "5":
                        tvRecorderRoomText.setText("5居以上");
                        break;
                    case "":
                        tvRecorderRoomText.setHint("请选择");
                        break;

                }
                // Property type codes map to propertyTypeList positions 0 to 3.
                propertyType = returnData.propertyType.equals("") ? "" : returnData.propertyType;
                switch (propertyType) {
                    case "0":
                        tvRecorderPropertyTypeText.setText("住宅");
                        break;
                    case "1":
                        tvRecorderPropertyTypeText.setText("别墅");
                        break;
                    case "2":
                        tvRecorderPropertyTypeText.setText("商铺");
                        break;
                    case "3":
                        tvRecorderPropertyTypeText.setText("写字楼");
                        break;
                    case "":
                        tvRecorderPropertyTypeText.setHint("请选择");
                        break;
                }

                // The response field is handingHouse while the request key is handing_house.
                handingHouse = returnData.handingHouse.equals("") ? "" : returnData.handingHouse;
                switch (handingHouse) {
                    case "0":
                        tvRecorderHandingHouseText.setText("不限");
                        break;
                    case "1":
                        tvRecorderHandingHouseText.setText("期房");
                        break;
                    case "2":
                        tvRecorderHandingHouseText.setText("现房");
                        break;
                    case "":
                        tvRecorderHandingHouseText.setHint("请选择");
                        break;
                }
                // Payment codes map to paymentMethodList positions 0 to 2.
                paymentMethod = returnData.paymentMethod.equals("") ? "" : returnData.paymentMethod;
                switch (paymentMethod) {
                    case "0":
                        tvRecorderPaymentMethodText.setText("不限");
                        break;
                    case "1":
                        tvRecorderPaymentMethodText.setText("全款");
                        break;
                    case "2":
                        tvRecorderPaymentMethodText.setText("商业贷款");
                        break;
                    case "":
                        tvRecorderPaymentMethodText.setHint("请选择");
                        break;

                }
                // Floor codes map to floorList positions 0 to 3.
                floor = returnData.floor.equals("") ? "" : returnData.floor;
                switch (floor) {
                    case "0":
                        tvRecorderFloorText.setText("不限");
                        break;
                    case "1":
                        tvRecorderFloorText.setText("高楼层");
                        break;
                    case "2":
                        tvRecorderFloorText.setText("中楼层");
                        break;
                    case "3":
                        tvRecorderFloorText.setText("低楼层");
                        break;
                    case "":
                        tvRecorderFloorText.setHint("请选择");
                        break;

                }
                // Orientation codes map to the ten orientationList positions, "0" to "9".
                orientation = returnData.orientation.equals("") ? "" : returnData.orientation;
                switch (orientation) {
                    case "0":
                        tvRecorderOrientationText.setText("不限");
                        break;
                    case "1":
                        tvRecorderOrientationText.setText("南北通透");
                        break;
                    case "2":
                        tvRecorderOrientationText.setText("东");
                        break;
                    case "3":
                        tvRecorderOrientationText.setText("东南");
                        break;
                    case "4":
                        tvRecorderOrientationText.setText("南");
                        break;
                    case "5":
                        tvRecorderOrientationText.setText("西南");
                        break;
                    case "6":
                        tvRecorderOrientationText.setText("西");
                        break;
                    case "7":
                        tvRecorderOrientationText.setText("西北");
                        break;
                    case "8":
                        tvRecorderOrientationText.setText("北");
                        break;
                    case "9":
                        tvRecorderOrientationText.setText("东北");
                        break;
                    case "":
                        tvRecorderOrientationText.setHint("请选择");
                        break;

                }
                // Decoration codes map to decorationList positions 0 to 5.
                decoration = returnData.decoration.equals("") ? "" : returnData.decoration;
                switch (decoration) {
                    case "0":
                        tvRecorderDecorationText.setText("装修");
                        break;
                    case "1":
                        tvRecorderDecorationText.setText("豪装");
                        break;
                    case "2":
                        tvRecorderDecorationText.setText("精装");
                        break;
                    case "3":
                        tvRecorderDecorationText.setText("中装");
                        break;
                    case "4":
                        tvRecorderDecorationText.setText("简装");
                        break;
                    case "5":
                        tvRecorderDecorationText.setText("毛坯");
                        break;
                    case "":
                        tvRecorderDecorationText.setHint("请选择");
                        break;

                }
                // People-count codes map to numberPeopleList positions 0 to 5.
                numberPeople = returnData.numberPeople.equals("") ? "" : returnData.numberPeople;
                switch (numberPeople) {
                    case "0":
                        tvRecorderNumberPeopleText.setText("1人");
                        break;
                    case "1":
                        tvRecorderNumberPeopleText.setText("2人");
                        break;
                    case "2":
                        tvRecorderNumberPeopleText.setText("3人");
                        break;
                    case "3":
                        tvRecorderNumberPeopleText.setText("4人");
                        break;
                    case "4":
                        tvRecorderNumberPeopleText.setText("5人");
                        break;
                    case "5":
                        tvRecorderNumberPeopleText.setText("6人及以上");
                        break;
                    case "":
                        tvRecorderNumberPeopleText.setHint("请选择");
                        break;
                }
                // Empty spare fields and remark show a hint rather than text; only typed text is
                // submitted.
                if (returnData.spareName.equals("")) {
                    etRecorderSpareName.setHint("请选择");
                } else {
                    etRecorderSpareName.setText(returnData.spareName);
                }
                if (returnData.spareIphone.equals("")) {
                    etRecorderSparePhone.setHint("请选择");
                } else {
                    etRecorderSparePhone.setText(returnData.spareIphone);
                }
                if (returnData.remark.equals("")) {
                    etRecorderEdit.setHint("请选择");
                } else {
                    etRecorderEdit.setText(returnData.remark);
                }
            }
        }

        /**
         * Without details the edit cannot go on, so the screen shows a service error and closes.
         */
        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("获取客源详情失败：" + ex);
            App.toast(R.string.service_err);
            finish();
        }
    }

    /**
     * Switch listener that masks or restores the phone field and keeps submitPhone and the "phone"
     * preference in step; the details callback installs a new instance when it sets the switch.
     */
    private class ItemClick implements CompoundButton.OnCheckedChangeListener {
        boolean initialChecked;

        public ItemClick(boolean initialChecked) {
            this.initialChecked = initialChecked;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            LogUtils.d("滑动：" + b);
            // The text before the toggle; in the masked state this is the asterisk form.
            String etPhone = etRecorderPhone.getText().toString().trim();
            //切换前获取
            //没有 * 时才赋值
            if (!TextUtils.equals(etPhone, "*")) {
                submitPhone = etPhone;
            }
            // Reads the value saved at the previous toggle, then saves the current text. Trace:
            // with the field at 13812345678, turning on saves it and masks the field to
            // 138****5678; turning off reads 13812345678 as show, saves the masked form and
            // restores the field to show.
            show = AndroidUtils.prefs.getString("phone", "");
            phone = etPhone;
            LogUtils.d("要存入的手机号：" + show);
            AndroidUtils.prefs.save("phone", etPhone);
            // Masking needs at least four characters for the last-four slice, so a shorter entry
            // shows a prompt and turns the switch back off.
            if (b && etPhone.length() < 4) {
                App.toast("请输入手机号");
                compoundButton.setChecked(false);
                return;
            }
            if (b) {//隐藏
                isYin = "1";
                swbRecorder.setThumbColorRes(R.color.gray_EEEEEE);
                swbRecorder.setBackColorRes(R.color.blue_02B7E6);
                // Keeps the first three and last four characters around four asterisks.
                phone = etPhone.substring(0, 3) + "****" + etPhone.substring(etPhone.length() - 4, etPhone.length());
                etRecorderPhone.setText(phone);
            } else {
                // Unmasking puts back the number read into show rather than reversing the mask.
                isYin = "0";
                etRecorderPhone.setText(show);
                swbRecorder.setThumbColorRes(R.color.gray_EEEEEE);
                swbRecorder.setBackColorRes(R.color.gray_DFDFDF);
            }
        }
    }


}
