/*
 * Shows one second-hand house listing and lets the user act on it. The listing id and name arrive
 * as intent extras, and each onResume binds the views, reads the extras and measures the section
 * heights. It then posts three JSON requests whose callback classes fill the page: the details
 * (with banner, brokers and follow state), the latest landlord follow-up, and recommended houses.
 * The measured heights drive onScrollChanged, which fades the status bar and tab bar in over the
 * banner and highlights the tab of the section in view; the same height sums are the scroll
 * targets of the tabs. Clicks open related screens, dial a phone, toggle following through a
 * request, or share to WeChat after fetching the cover image off the main thread.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.LoginActivity;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.activity.EnterListingActivity;
import com.miraLia.listing.adapter.SecondHouseBrokerAdapter;
import com.miraLia.listing.adapter.SecondHouseDetailsListAdapter;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.mine.activity.SecondHouseAttActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.WXShareManager;
import com.miraLia.util.bean.BitmapBean;
import com.miraLia.util.bean.LandlordBean;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.bean.SecondHouseDetailsBean;
import com.miraLia.util.bean.SecondHouseDetailsListBean;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.glideutil.GlideUtils;
import com.miraLia.util.http_utils.BitmapCallback;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.immersive.GradationScrollView;
import com.miraLia.util.immersive.StatusBarHeightView;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the scroll listener so that the measured section offsets can restyle the title bar as
 * the page scrolls. The listener is registered only from the layout callbacks, after at least one
 * height is known.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements GradationScrollView.ScrollViewListener{
    @BindView(R.id.sb_SecondHouseDetailsActivity)
    StatusBarHeightView sb;
    @BindView(R.id.cb_SecondHouseDetailsActivity)
    ConvenientBanner cb;
    @BindView(R.id.iv_back_SecondHouseDetailsActivity)
    ImageView ivBack;
    @BindView(R.id.iv_share_SecondHouseDetailsActivity)
    ImageView ivShare;
    @BindView(R.id.iv_attention_SecondHouseDetailsActivity)
    ImageView ivAttention;
    /**
     * Album image URLs from the details response, one per banner page. CBView reads this list by
     * position, so it must be set before the banner receives its pages.
     */
    private List<String> img_lists;
    /**
     * Read from the HOUSEID extra. It is sent with the listing-specific requests and passed to the
     * screens opened from here.
     */
    private String houseId;
    private String houseName;
    @BindView(R.id.tv_title_SecondHouseDetailsActivity)
    TextView tvTitle;
    @BindView(R.id.tv_price_SecondHouseDetailsActivity)
    TextView tvPrice;
    @BindView(R.id.tv_type_SecondHouseDetailsActivity)
    TextView tvType;
    @BindView(R.id.tv_area_SecondHouseDetailsActivity)
    TextView tvArea;
    @BindView(R.id.tv_priceBase_SecondHouseDetailsActivity)
    TextView tvPriceBase;
    @BindView(R.id.tv_listingBase_SecondHouseDetailsActivity)
    TextView tvListingBase;
    @BindView(R.id.tv_orientationBase_SecondHouseDetailsActivity)
    TextView tvOrientationBase;
    @BindView(R.id.tv_floorBase_SecondHouseDetailsActivity)
    TextView tvFloorBase;
    @BindView(R.id.tv_floorTypeBase_SecondHouseDetailsActivity)
    TextView tvFloorTypeBase;
    @BindView(R.id.tv_liftBase_SecondHouseDetailsActivity)
    TextView tvLiftBase;
    @BindView(R.id.tv_fitmentBase_SecondHouseDetailsActivity)
    TextView tvFitmentBase;
    @BindView(R.id.tv_timeBase_SecondHouseDetailsActivity)
    TextView tvTimeBase;
    @BindView(R.id.tv_useBase_SecondHouseDetailsActivity)
    TextView tvUseBase;
    @BindView(R.id.tv_ownershipBase_SecondHouseDetailsActivity)
    TextView tvOwnershipBase;
    @BindView(R.id.tv_plotBase_SecondHouseDetailsActivity)
    TextView tvPlotBase;
    @BindView(R.id.tv_coresellingpoint_SecondHouseDetailsActivity)
    TextView tvCoresellingpoint;
    @BindView(R.id.tv_ownerMentality_SecondHouseDetailsActivity)
    TextView tvOwnerMentality;
    @BindView(R.id.tv_serviceIntroduction_SecondHouseDetailsActivity)
    TextView tvServiceIntroduction;
    @BindView(R.id.tv_nearly7_SecondHouseDetailsActivity)
    TextView tvNearly7;
    @BindView(R.id.tv_nearly30_SecondHouseDetailsActivity)
    TextView tvNearly30;
    @BindView(R.id.tv_attPeople_SecondHouseDetailsActivity)
    TextView tvAttPeople;
    @BindView(R.id.ll_moreMassage_SecondHouseDetailsActivity)
    RelativeLayout llMoreMassageSecondHouseDetailsActivity;
    @BindView(R.id.civ_agentAvatar_SecondHouseDetailsActivity)
    CircleImageView civAgentAvatar;
    @BindView(R.id.tv_agentName_SecondHouseDetailsActivity)
    TextView tvAgentName;
    @BindView(R.id.tv_agentContent_SecondHouseDetailsActivity)
    TextView tvAgentContent;
    @BindView(R.id.rl_takeLook_SecondHouseDetailsActivity)
    RelativeLayout rlTakeLookSecondHouseDetailsActivity;
    @BindView(R.id.ll_recommendHouse_SecondHouseDetailsActivity)
    LinearLayout llRecommend;
    @BindView(R.id.iv_landlordAvatar_SecondHouseDetailsActivity)
    CircleImageView ivLandlordAvatar;
    @BindView(R.id.tv_landlordName_SecondHouseDetailsActivity)
    TextView tvLandlordName;
    @BindView(R.id.tv_landlordBelongs_SecondHouseDetailsActivity)
    TextView tvLandlordBelongs;
    @BindView(R.id.tv_landlordTime_SecondHouseDetailsActivity)
    TextView tvLandlordTime;
    @BindView(R.id.tv_landlordContent_SecondHouseDetailsActivity)
    BaseTextView tvLandlordContent;
    @BindView(R.id.tv_message_SecondHouseDetailsActivity)
    TextView tvMessage;
    @BindView(R.id.tv_basic_SecondHouseDetailsActivity)
    TextView tvBasic;
    @BindView(R.id.tv_handler_SecondHouseDetailsActivity)
    TextView tvHandler;
    @BindView(R.id.gs_SecondHouseDetailsActivity)
    GradationScrollView gs;
    @BindView(R.id.ll_base_SecondHouseDetailsActivity)
    LinearLayout llBase;
    @BindView(R.id.ll_showTitle_SecondHouseDetailsActivity)
    LinearLayout llShow;
    @BindView(R.id.ll_message_SecondHouseDetailsActivity)
    LinearLayout llMessage;
    @BindView(R.id.ll_handler_SecondHouseDetailsActivity)
    LinearLayout llHandler;
    @BindView(R.id.rv_handler_SecondHouseDetailsActivity)
    RecyclerView rvHandler;
    @BindView(R.id.rv_recommendHouse_SecondHouseDetailsActivity)
    RecyclerView rvRecommend;
    @BindView(R.id.iv_att_SecondHouseDetailsActivity)
    ImageView ivAtt;
    /**
     * Follow state as the server spells it: "0" means not followed and "1" means followed. It is
     * set from isFollow on each details load, sent unchanged as followType, and flipped only after
     * the server accepts the request.
     */
    private String att = "0";
    private String userId;
    /**
     * Pixel heights filled by the one-shot layout listeners. Each stays 0 until its view has been
     * laid out.
     */
    private float handlerHeight;
    private float messageHeight;
    private float baseHeight;
    private float showHeight;
    /**
     * Holds half the banner's height, not the whole. The fade ends, and the first tab section
     * begins, once the page has scrolled this far.
     */
    private float bannerHeight;
    /**
     * Contact phone and appellation from the details. They are used to dial the owner and are
     * passed to the landlord follow-up screen, so both are null until the details arrive.
     */
    private String phone;
    private String messageInfo;
    /**
     * Cover image URL and description text used when sharing the listing page.
     */
    private String shareImgUrl;
    private String shareText;
    private String name;
    /**
     * Ids of an existing key collection and field survey. Null or empty means the step is still
     * open, and the matching button starts it.
     */
    private String collarKeyId;
    private String realExplorationId;

    /**
     * Stores the id and name under the HOUSEID and HOUSE_NAME keys that initView reads back.
     * Either may be null; nothing here checks them.
     */
    public static void openActivity(Activity activity,String houseId,String houseName){
        Intent intent=new Intent(activity,SecondHouseDetailsActivity.class);
        intent.putExtra("HOUSEID",houseId);
        intent.putExtra("HOUSE_NAME",houseName);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyUtils.setStatusBar_image(this);
        setContentView(R.layout.activity_second_house_details);
    }

    /**
     * Runs on every resume. It binds views, reads the extras, and takes the user id when a login
     * is stored (otherwise userId keeps its old value). It then registers the height measurements
     * and issues the landlord, details and recommendation requests, whose answers may arrive in
     * any order.
     */
    private void initView() {
        ButterKnife.bind(this);
        Intent intent=getIntent();
        houseId=intent.getStringExtra("HOUSEID");
        houseName=intent.getStringExtra("HOUSE_NAME");
        LoginBean loginBean = MyUtils.getUserInfo();
        if (loginBean!=null){
            userId = loginBean.returnData.userId;
        }
        getHeight();
        getLandlord();
        getData();
        getLike();
    }

    /**
     * Asks for page 1 with one row, so the follow-up shown is the first one the server returns for
     * this house.
     */
    private void getLandlord() {
        Map<String,String> params=new HashMap<>();
        params.put("secondhouseId",houseId);
        params.put("pageNum","1");
        params.put("pageRow","1");
        postJson("http://www.listing-service.example/agentApp/AppSelectByHouseFollowUp",HttpParamUtil.parseRequestBean(params),new GetLandlord());
    }

    /**
     * Registers one layout listener per measured section: the banner, the show block, base info,
     * message and handler. The values are read later, once layout has run.
     */
    private void getHeight() {
        getHeadHeight();
        getBaseHeight();
        getShowHeight();
        getMessageHeight();
        getHandlerHeight();
    }

    private void getHandlerHeight() {
        final ViewTreeObserver vto = llHandler.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A ViewTreeObserver can be replaced while the view is attached, and calling
                // methods on a dead one throws IllegalStateException, so removal checks isAlive
                // first. Removing the listener keeps this a one-shot measurement.
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                handlerHeight = llHandler.getHeight();
                // Each of the five measurements passes this same activity as the scroll listener.
                // Whichever layout callback runs first enables scroll handling, possibly while
                // other heights are still 0.
                gs.setScrollViewListener(SecondHouseDetailsActivity.this);
            }
        });
    }

    private void getMessageHeight() {
        final ViewTreeObserver vto = llMessage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                messageHeight = llMessage.getHeight();
                gs.setScrollViewListener(SecondHouseDetailsActivity.this);
            }
        });
    }

    private void getShowHeight() {
        final ViewTreeObserver vto = llShow.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                showHeight = llShow.getHeight();
                gs.setScrollViewListener(SecondHouseDetailsActivity.this);
            }
        });
    }

    private void getBaseHeight() {
        final ViewTreeObserver vto = llBase.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                baseHeight = llBase.getHeight();
                gs.setScrollViewListener(SecondHouseDetailsActivity.this);
            }
        });
    }

    private void getHeadHeight() {
        final ViewTreeObserver vto = cb.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                // Only half the banner counts. For example, a 600 px banner gives 300, so the bar
                // is fully opaque halfway down the banner.
                bannerHeight = cb.getHeight()*0.5F;
                gs.setScrollViewListener(SecondHouseDetailsActivity.this);
            }
        });
    }

    /**
     * Details request. GetHouseDetails fills the page, broker list, banner and follow state from
     * the answer.
     */
    private void getData() {
        Map<String,String> params=new HashMap<>();
        params.put("houseId",houseId);
        postJson("http://www.listing-service.example/app/pubSecondhandInfo/QUERY_BY_ID",HttpParamUtil.parseRequestBean(params),new GetHouseDetails());
    }

    /**
     * Copies the details into the fields used later for calling, sharing and the key and survey
     * buttons, then fills the text views. Coded fields are mapped to display words by switch
     * statements. A code not listed leaves its view empty, and a null code throws
     * NullPointerException, because switching on a null String does.
     */
    private void setMessage(SecondHouseDetailsBean.ReturnDataBean data) {
        phone = data.contactPhone;
        name = data.appellation;
        shareImgUrl = data.url;
        // For example, title T and price 20000 give T followed by the average-price label, 20000
        // and the unit, which becomes the share description.
        shareText = data.title+"均价"+data.price+"元/㎡";
        messageInfo = data.title+"\n"+data.address+"\n"+data.price+"元/㎡";
        tvTitle.setText(data.title);
        tvPrice.setText(data.sellingPrice+"万");
        tvType.setText(data.room+"室"+data.drawingRoom+"厅");
        tvArea.setText(data.buildingArea+"㎡");
        tvPriceBase.setText(data.price+"元/平");
        // A non-empty hangShingle is cut to its first ten characters, so it must be at least ten
        // long. An empty or null value shows the placeholder word instead.
        tvListingBase.setText(TextUtils.isEmpty(data.hangShingle)?"暂无":data.hangShingle.substring(0,10));
        String orientation = "";
        switch (data.orientation){
            case "1":
                orientation="南北";
                break;
            case "2":
                orientation="北";
                break;
            case "3":
                orientation="西";
                break;
            case "4":
                orientation="南";
                break;
            case "5":
                orientation="东";
                break;
        }
        tvOrientationBase.setText(orientation);
        String floor = "";
        switch (data.floor){
            case "0":
                floor="不限";
                break;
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
        tvFloorBase.setText(floor);
        String floorType = "";
        switch (data.floorType){
            case "1":
                floorType="塔楼";
                break;
            case "2":
                floorType="板楼";
                break;
            case "3":
                floorType="板塔结合";
                break;
        }
        tvFloorTypeBase.setText(floorType);
        // Only the exact code "1" counts as having an elevator; anything else, null included,
        // shows the "none" word.
        tvLiftBase.setText((TextUtils.equals(data.elevator,"1"))?"有":"无");
        String decorate = "";
        switch (data.decorate){
            case "1":
                decorate="精装修";
                break;
            case "2":
                decorate="普通装修";
                break;
            case "3":
                decorate="毛坯房";
                break;
        }
        tvFitmentBase.setText(decorate);
        tvTimeBase.setText(data.particularYear);
        String useBase = "";
        switch (data.purpose){
            case "1":
                useBase="普通住宅";
                break;
            case "2":
                useBase="商业类";
                break;
            case "3":
                useBase="别墅";
                break;
            case "4":
                useBase="四合院";
                break;
            case "5":
                useBase="车位";
                break;
            case "6":
                useBase="其他";
                break;
        }
        tvUseBase.setText(useBase);
        String ownership = "";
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
        tvOwnershipBase.setText(ownership);
        tvPlotBase.setText(data.housingEstate);
        tvCoresellingpoint.setText(data.coresellingpoint);
        tvOwnerMentality.setText(data.ownerMentality);
        tvServiceIntroduction.setText(data.serviceIntroduction);
        //关注咨询量
        tvNearly7.setText("0");
        tvNearly30.setText("0");
        tvAttPeople.setText("0");
        //最新动态
        tvAgentName.setText(data.dynamicList.userName);
        tvAgentContent.setText(data.dynamicList.content);
        LogUtils.d("拿钥匙："+collarKeyId+",实勘："+realExplorationId);
        collarKeyId=data.collarKeyId;
        // These ids decide whether the survey and key buttons open the entry screen or only show a
        // toast.
        realExplorationId=data.realExplorationId;
        //最新动态头像
        GlideUtils.loadImage(getBaseActivity(),data.dynamicList.headAddress,civAgentAvatar,R.mipmap.icon_mine_avatar_um);
    }

    /**
     * One handler for all bound clicks, dispatched by view id. The top tabs scroll within the
     * page; the other entries finish the screen, share, dial, toggle following or open another
     * screen.
     */
    @OnClick({R.id.iv_back_SecondHouseDetailsActivity,R.id.iv_share_SecondHouseDetailsActivity,R.id.tv_basic_SecondHouseDetailsActivity
            ,R.id.tv_message_SecondHouseDetailsActivity,R.id.tv_handler_SecondHouseDetailsActivity,R.id.ll_moreMassage_SecondHouseDetailsActivity,
            R.id.rl_landlordFollowUp_SecondHouseDetailsActivity,R.id.rl_takeLook_SecondHouseDetailsActivity,R.id.rl_brokerTakeLookMore_SecondHouseDetailsActivity
            ,R.id.ll_getTheKey_SecondHouseDetailsActivity,R.id.ll_fieldSurvey_SecondHouseDetailsActivity,R.id.ll_landlordFollowUp_SecondHouseDetailsActivity
            ,R.id.ll_contactHost_SecondHouseDetailsActivity,R.id.iv_att_SecondHouseDetailsActivity,R.id.iv_attention_SecondHouseDetailsActivity})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back_SecondHouseDetailsActivity:
                this.finish();
                break;
            //分享
            case R.id.iv_share_SecondHouseDetailsActivity:
                // The dialog is shown before sharing and hidden in shareWx. That method runs
                // either immediately or after the cover image has been fetched.
                showNoCancelDialog(R.string.call_up_the_application);
                shareToWx();
                break;
            //实勘
            case R.id.ll_fieldSurvey_SecondHouseDetailsActivity:
                // The survey button passes 0 and the key button below passes 1 to the same entry
                // screen. Once an id exists, only a toast is shown.
                if (TextUtils.isEmpty(realExplorationId)||TextUtils.equals(realExplorationId,"")) {
                    EnterListingActivity.openActivity(getBaseActivity(), houseId, 0);
                }else {
                    App.toast(R.string.operation_completed);
                }
                break;
            //拿钥匙
            case R.id.ll_getTheKey_SecondHouseDetailsActivity:
                if (TextUtils.isEmpty(collarKeyId)||TextUtils.equals(collarKeyId,"")) {
                    EnterListingActivity.openActivity(getBaseActivity(), houseId, 1);
                }else {
                    App.toast(R.string.operation_completed);
                }
                break;
            //联系房东
            case R.id.ll_contactHost_SecondHouseDetailsActivity:
                // Uses the phone from the details, which is null if they have not loaded.
                ActivityUtil.toCall(phone,getBaseActivity());
                break;
            //上面TAB准备定位
            case R.id.tv_basic_SecondHouseDetailsActivity:
                // Tab targets are cumulative sums truncated to int. For example, with banner 300,
                // show 100, base 800 and message 400, the tabs scroll to 400, 1200 and 1600.
                // onScrollChanged then highlights basic, message and handler respectively, since
                // its ranges start at 300, 1100 and 1500.
                gs.smoothScrollTo(0,(int) (bannerHeight+showHeight));
                break;
            case R.id.tv_message_SecondHouseDetailsActivity:
                gs.smoothScrollTo(0,(int) (bannerHeight+showHeight+baseHeight));
                break;
            case R.id.tv_handler_SecondHouseDetailsActivity:
                gs.smoothScrollTo(0,(int) (bannerHeight+showHeight+baseHeight+messageHeight));
                break;

            case R.id.ll_moreMassage_SecondHouseDetailsActivity:
                SecondHouseDetailsMoreMessageActivity.openActivity(getBaseActivity(),houseId);
                break;
            //看房纪录
            case R.id.rl_takeLook_SecondHouseDetailsActivity:
                SecondTakeLookRecordActivity.openActivity(getBaseActivity());
                break;
            //房东跟进记录
            case R.id.rl_landlordFollowUp_SecondHouseDetailsActivity:
                // Passes the name and contact read from the intent and the details so the
                // follow-up screen can show and call the owner.
                LandlordFollowUpActivity.openActivity(getBaseActivity(),houseId,houseName,phone,name);
                break;
            case R.id.rl_brokerTakeLookMore_SecondHouseDetailsActivity:
                SecondHouseDetailsBrokerTakeLookMoreActivity.openActivity(getBaseActivity(),houseId);
                break;
            case R.id.ll_landlordFollowUp_SecondHouseDetailsActivity:
                DetailsLandlordFollowUpActivity.openActivity(getBaseActivity(),houseId);
                break;

            //关注，取消关注
            case R.id.iv_att_SecondHouseDetailsActivity:
                // Sends the current state. The icon and att change only in AttOrCancel after the
                // server agrees.
                toAtt();
                break;
            case R.id.iv_attention_SecondHouseDetailsActivity:
                SecondHouseAttActivity.openActivity(getBaseActivity());
                break;

        }
    }

    private void shareToWx() {
        // Without a cover URL, the page is shared at once with no thumbnail. Otherwise the image
        // is fetched, and ImageCallback shares with it, or without it if the fetch fails, so a
        // share is always attempted.
        String url="http://www.listing-service.example/fjm/article2.html?id="+houseId;
        String content=shareText;
        //这里获取图片
        if (TextUtils.isEmpty(shareImgUrl)){
            shareWx(url, "安居助手", content, null);
        } else {
            //请求成功回调方法里分享
            requestServerGetBitmap(shareImgUrl, null, new ImageCallback(url, "安居助手", content));
        }
    }
    /**
     * 利用RxJava的方式封装与服务器交互请求,不处理具体的结果,,只提供交互的方式
     *
     */
    public Subscription requestServerGetBitmap(String URL, String parameter, BitmapCallback callback) {
        return Observable.create(new BitmapSubscribe(URL, parameter))
                .subscribeOn(Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapSubscriber(callback));
    }
    private void shareWx(String shareUrl, String shareTitle, String shareText, Bitmap bitmap) {
        // The dialog is hidden either way. The returned flag only decides whether the failure
        // toast appears here; the listener passed in handles the later success or failure toast.
        boolean isShared = WXShareManager.get().shareWebPage(shareUrl, shareTitle, shareText, WXShareManager.ShareType.FRIENDS,
                new OnWxShareListener(),bitmap);
        LogUtils.w("微信分享结果："+isShared);
        if (isShared) {
            hideNoCancelDialog();
        } else {
            hideNoCancelDialog();
            App.toast(R.string.call_up_the_application_fail);
        }
    }
    /**
     * The followType sent is the state before the toggle: "0" asks to follow and "1" asks to
     * unfollow.
     */
    private void toAtt() {
        Map<String,String> params=new HashMap<>();
        params.put("userId",userId);
        params.put("houseId",houseId);
        params.put("followType",att);
        String json = HttpParamUtil.parseRequestBean(params);
        LogUtils.d("关注或取消关注请求参数："+json);
        postJson("http://www.listing-service.example/app/pubSecondFollow/SECOND_FOLLOW_ADD",json,new AttOrCancel());
    }


    /**
     * The recommendation request carries no house id, so it is the same for every listing.
     */
    private void getLike() {
        Map<String,String> params=new HashMap<>();
        params.put("","");
        String json = HttpParamUtil.parseRequestBean(params);
        LogUtils.w("猜你喜欢请求路径："+"http://www.listing-service.example/agentApp/pubSecondhandInfo/APP_LIKE_LIST");
        LogUtils.w("猜你喜欢请求参数："+json);
        postJson("http://www.listing-service.example/agentApp/pubSecondhandInfo/APP_LIKE_LIST",json,new GetRecommend());
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            //滑到顶部直接隐藏
            sb.setBackgroundColor(Color.argb(0, 0, 0, 0));
            setAlphaZero();
            ivBack.setImageResource(R.mipmap.back_white);
            ivShare.setImageResource(R.mipmap.icon_share);
            ivAttention.setImageResource(R.mipmap.icon_attention_al);
        } else if(y > 0 && y <= bannerHeight) {
            //滑动时颜色逐渐加深
            float scale = (float) y / bannerHeight;
            float alpha = (255 * scale);
            sb.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            setAlphaAlpha(scale);
        }else if (y >=bannerHeight&&y<bannerHeight+baseHeight){
            ivBack.setImageResource(R.mipmap.icon_back);
            ivShare.setImageResource(R.mipmap.icon_share_black);
            ivAttention.setImageResource(R.mipmap.icon_attention_al_black);
            sb.setBackgroundColor(getResources().getColor(R.color.white));
            tvBasic.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            tvMessage.setTextColor(getResources().getColor(R.color.black_333));
            tvHandler.setTextColor(getResources().getColor(R.color.black_333));
            setAlphaOne();
        }else if (y >=bannerHeight+baseHeight&&y<bannerHeight+baseHeight+messageHeight){
            tvMessage.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            tvBasic.setTextColor(getResources().getColor(R.color.black_333));
            tvHandler.setTextColor(getResources().getColor(R.color.black_333));
            setAlphaOne();
        }else{
            tvHandler.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            tvBasic.setTextColor(getResources().getColor(R.color.black_333));
            tvMessage.setTextColor(getResources().getColor(R.color.black_333));
            setAlphaOne();
        }
    }

    /**
     * Sets all three tab labels to the same fade level as the status bar background.
     */
    private void setAlphaAlpha(float scale) {
        tvBasic.setAlpha(scale);
        tvMessage.setAlpha(scale);
        tvHandler.setAlpha(scale);
    }

    /**
     * Hides the tab labels while the page sits at the top over the banner.
     */
    private void setAlphaZero() {
        tvBasic.setAlpha(0F);
        tvMessage.setAlpha(0F);
        tvHandler.setAlpha(0F);
    }
    /**
     * Keeps the tab labels fully visible once the page has scrolled past the banner.
     */
    private void setAlphaOne() {
        tvBasic.setAlpha(1F);
        tvMessage.setAlpha(1F);
        tvHandler.setAlpha(1F);
    }
    /**
     * Opening a recommended house starts another instance of this screen on top, with that house's
     * id and title.
     */
    private class GoDetails implements SecondHouseDetailsListAdapter.IOnItemListener{


        @Override
        public void clickItem(String houseId, String title) {
            SecondHouseDetailsActivity.openActivity(getBaseActivity(),houseId,title);
        }
    }
    /**
     * Reads the broker at the clicked position from the adapter's current data. The call icon
     * dials directly; the chat icon checks login first.
     */
    private class ChatOrCall implements BaseQuickAdapter.OnItemChildClickListener{
        SecondHouseBrokerAdapter adapter;

        public ChatOrCall(SecondHouseBrokerAdapter adapter) {
            this.adapter = adapter;
        }
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            String phone = adapter.getData().get(position).userPhone;
            String agentId = adapter.getData().get(position).id;
            String userName = adapter.getData().get(position).userName;
            switch (view.getId()){
                case R.id.iv_call_ItemSecondHouseBroker:
                    ActivityUtil.toCall(phone,getBaseActivity());
                    break;
                case R.id.iv_chat_ItemSecondHouseBroker:
                    // Chat needs a login. The server is asked for the login status first, and
                    // IsLogin then opens either the chat or the login screen.
                    postJson(UrlUtil.LOGIN_STATUS,MyUtils.isLogin(),new IsLogin(0,agentId,userName));
                    break;
            }
        }
    }
    private class OnWxShareListener implements WXShareManager.ShareResultListener {
        @Override
        public void onShareResult(boolean isSuccess) {
            if (isSuccess) {
                App.toast("微信分享成功");
            }else {
                App.toast("微信分享失败");
            }
        }
    }
    //轮播图的定义
    private class CBView implements Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建一个ImageView
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Loads from img_lists by position rather than from the data argument. A null entry
            // loads the default banner image, a placeholder shows while loading, and a failed load
            // shows the error image.
            Glide.with(context).load((img_lists.get(position) == null)?R.mipmap.icon_lunbo:img_lists.get(position))
                    .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.icon_lun))
                    .into(imageView);
        }
    }
    /**
     * Carries the broker's id and name until the login check answers.
     */
    private class IsLogin implements HttpCallBack {
        int type;
        String agentId;
        String userName;
        public IsLogin(int type,String agentId,String userName) {
            this.type=type;
            this.agentId=agentId;
            this.userName=userName;
        }
        @Override
        public void onSuccess(String result) {
            LogUtils.d("登录状态："+result);
            // On a logged-in status, the chat opens with the broker. Otherwise the user is sent to
            // log in, and the chat is not opened afterwards.
            if (OkHttpUtils.isLoginStatus(result)){
                ChatDetailActivity.openActivity(getBaseActivity(),agentId,userName);
            } else {
                App.toast("请前往登录");
                LoginActivity.openActivity(getBaseActivity());
            }
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("获取登录状态失败："+e);
            App.toast(R.string.service_err);
        }
    }
    /**
     * Handles the details answer. A failed checkResponse stops before any view changes, leaving
     * whatever the previous load showed.
     */
    private class GetHouseDetails implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取二手房详情成功："+result);
            if (!OkHttpUtils.checkResponse(result)){
                return;
            }
            SecondHouseDetailsBean bean=new Gson().fromJson(result,SecondHouseDetailsBean.class);
            setMessage(bean.returnData);
            SecondHouseBrokerAdapter adapter=new SecondHouseBrokerAdapter();
            rvHandler.setLayoutManager(new LinearLayoutManager(SecondHouseDetailsActivity.this));
            rvHandler.setAdapter(adapter);
            // The broker list is replaced with a fresh adapter on each load, so repeated resumes
            // do not add rows.
            adapter.setNewData(bean.returnData.manger);
            adapter.setOnItemChildClickListener(new ChatOrCall(adapter));
            img_lists=new ArrayList<>();
            // albumPics is a comma-separated list; for example, "a.jpg,b.jpg" gives two pages.
            // Arrays.asList returns a fixed-size list backed by the array, which works here
            // because the banner only reads it.
            String[] ss=bean.returnData.albumPics.split(",");
            img_lists= Arrays.asList(ss);
            //轮播图加载
            cb.setCanLoop(true);
            cb.setPages(new CBViewHolderCreator() {
                                            @Override
                                            public Object createHolder() {
                                                return new CBView();
                                            }
                                        }, img_lists)
                    .startTurning(2000)
                    .setPageIndicator(new int[]{R.drawable.itme_on, R.drawable.itme_ok})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            //获取是否关注
            if (TextUtils.equals(bean.returnData.isFollow,"0")) {
                att="0";
                ivAtt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_attention));
            }else {
                att="1";
                ivAtt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_attention_blue));
            }

        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("获取二手房详情失败："+e);
            App.toast(R.string.service_err);
        }
    }
    /**
     * Emits the result of one blocking image request and then completes. It runs on whichever
     * thread subscribes, which is the io scheduler in requestServerGetBitmap.
     */
    private class BitmapSubscribe implements Observable.OnSubscribe<BitmapBean> {
        private String parameter;
        private String URL;

        public BitmapSubscribe(String URL, String parameter) {
            this.URL = URL;
            this.parameter = parameter;
        }
        @Override
        public void call(Subscriber<? super BitmapBean> subscriber) {
            subscriber.onNext(OkHttpUtils.requestServerGetVerifyImg(URL,parameter));
            subscriber.onCompleted();
        }
    }
    /**
     * Forwards the bitmap or the error to the callback. onCompleted needs no work because onNext
     * already delivered the only item.
     */
    private class BitmapSubscriber implements Observer<BitmapBean> {
        private BitmapCallback bitmapCallback;
        public BitmapSubscriber(BitmapCallback bitmapCallback) {
            this.bitmapCallback = bitmapCallback;
        }
        @Override
        public void onCompleted() {
        }
        @Override
        public void onError(Throwable e) {
            bitmapCallback.onFailed(e);
            e.printStackTrace();
        }
        @Override
        public void onNext(BitmapBean bitmapBean) {
            bitmapCallback.onSuccess(bitmapBean);
        }
    }
    /**
     * Holds the share arguments across the asynchronous image fetch.
     */
    private class ImageCallback implements BitmapCallback{
        private String url;
        private String title;
        private String content;

        public ImageCallback(String url, String title, String content) {
            this.url=url;
            this.title=title;
            this.content=content;
        }
        @Override
        public void onSuccess(BitmapBean bean) {
            //请求图片成功回调分享
            LogUtils.w("请求图片返回BitmapBean："+bean);
            // A null bean is handled like a failed fetch, so the page is still shared, just
            // without a thumbnail.
            if (bean==null){
                onFailed(new NullPointerException());
                return;
            }
            shareWx(url, title, content, bean.getBitmap());
        }
        @Override
        public void onFailed(Throwable e) {
            shareWx(url,title,content,null);
        }
    }
    /**
     * Handles the follow toggle answer. Only an accepted response changes state.
     */
    private class AttOrCancel implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("关注或取消关注成功："+result);
            if (!OkHttpUtils.checkResponse(result, getBaseActivity())){
                return;
            }
            // For example, with att at "0" the request asked to follow; on success the icon turns
            // blue, att becomes "1", and the next click will ask to unfollow.
            if (TextUtils.equals(att,"0")){
                ivAtt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_attention_blue));
                att="1";
                App.toast("关注成功");
            }else {
                ivAtt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_attention));
                att="0";
                App.toast("取消关注成功");
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // Failure is only logged. The icon and att stay as they were, so the next click sends
            // the same request again.
            LogUtils.d("关注或取消关注失败："+e);
        }
    }
    /**
     * Builds a new adapter and layout manager on each successful answer, replacing the previous
     * recommendation list.
     */
    private class GetRecommend implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取猜你喜欢成功："+result);
            if (!OkHttpUtils.checkResponse(result)){
                return;
            }
            SecondHouseDetailsListBean bean=new Gson().fromJson(result,SecondHouseDetailsListBean.class);
            SecondHouseDetailsListAdapter adapter=new SecondHouseDetailsListAdapter();
            LinearLayoutManager manager=new LinearLayoutManager(getBaseActivity());
            rvRecommend.setLayoutManager(manager);
            rvRecommend.setAdapter(adapter);
            adapter.setNewData(bean.returnData);
            adapter.clickHouse(new GoDetails());
        }

        @Override
        public void onFailed(Throwable e) {
            App.toast(R.string.service_err);
            LogUtils.d("获取猜你喜欢失败："+e);
        }
    }
    /**
     * Fills the landlord block only when the list has an entry whose broker name is not empty.
     * Otherwise the block keeps its previous or layout text.
     */
    private class GetLandlord implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取房东跟进成功："+result);
            if (!OkHttpUtils.checkResponse(result)){
                return;
            }
            LandlordBean bean=new Gson().fromJson(result,LandlordBean.class);
            if (!bean.returnData.list.isEmpty()&&!TextUtils.equals(bean.returnData.list.get(0).brokerName,"")){
                setLandlord(bean.returnData.list);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("获取房东跟进失败："+e);
        }
    }
    /**
     * Shows only the first entry. The caller has already checked that the list is not empty.
     */
    private void setLandlord(List<LandlordBean.ReturnDataBean.ListBean> list) {
        tvLandlordName.setText(list.get(0).brokerName);
        tvLandlordBelongs.setText(list.get(0).shopName);
        tvLandlordTime.setText(list.get(0).createTime);
        tvLandlordContent.setText(list.get(0).remark);
    }
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }
}
