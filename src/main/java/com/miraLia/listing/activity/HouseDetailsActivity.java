/*
 * Shows one listing's details: it fetches them by the "houseId" extra, fills the bound views, and
 * handles taps on the page. The detail request in getData is the only place that sets the listing
 * data, coordinates, address, share text and follow state, so map routing, reporting and sharing
 * rely on it having succeeded. Follow toggling sends the current follow flag and flips it only
 * when the server accepts. Sharing optionally downloads the cover image on an IO thread through
 * RxJava, then hands it, or null, to the WeChat share manager on the main thread.
 */
package com.miraLia.listing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.listing.adapter.HouseDetailsLablesAdapter;
import com.miraLia.listing.adapter.HouseDetailsTypeAdapter;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.WXShareManager;
import com.miraLia.util.bean.AttBean;
import com.miraLia.util.bean.BitmapBean;
import com.miraLia.util.bean.ListingDetailsBean;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;
import com.miraLia.util.http_utils.BitmapCallback;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.pop.MyPop;
import com.miraLia.util.round_image.RoundImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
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
 * 详情界面
 */
public class HouseDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_details_img)
    RoundImageView ivDetailsImg;
    @BindView(R.id.house_details_name_text)
    TextView houseDetailsNameText;
    @BindView(R.id.house_details_details_name_text)
    TextView houseDetailsDetailsNameText;
    @BindView(R.id.house_details_price_text)
    TextView houseDetailsPriceText;
    @BindView(R.id.house_details_time_text)
    TextView houseDetailsTimeText;
    @BindView(R.id.rv_house_details_lables)
    RecyclerView rvHouseDetailsLables;
    @BindView(R.id.house_details_distance_text)
    TextView houseDetailsDistanceText;
    @BindView(R.id.iv_att)
    ImageView ivAtt;
    @BindView(R.id.tv_att)
    TextView tvAtt;
    @BindView(R.id.rl_details_house_map)
    RelativeLayout rlDetailsHouseMap;
    @BindView(R.id.house_details_opening_time_text)
    TextView houseDetailsOpeningTimeText;
    @BindView(R.id.house_details_cooperation_time_text)
    TextView houseDetailsCooperationTimeText;
    @BindView(R.id.rl_nearby_properties)
    RelativeLayout rlNearbyProperties;
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;
    @BindView(R.id.house_details_recy)
    RecyclerView houseDetailsRecy;
    @BindView(R.id.tv_house_details_type_more)
    TextView tvHouseDetailsTypeMore;
    @BindView(R.id.house_details_takelook_time_text)
    TextView houseDetailsTakelookTimeText;
    @BindView(R.id.house_details_advance_report_time_text)
    TextView houseDetailsAdvanceReportTimeText;
    @BindView(R.id.house_details_report_munber_text)
    TextView houseDetailsReportMunberText;
    @BindView(R.id.tv_house_details_reportPreparation)
    TextView tvHouseDetailsReportPreparation;
    @BindView(R.id.house_details_back)
    ImageView houseDetailsBack;
    @BindView(R.id.house_details_share)
    ImageView houseDetailsShare;
    @BindView(R.id.house_details_more)
    LinearLayout houseDetailsMore;
    @BindView(R.id.house_details_rule)
    TextView houseDetailsRule;
    @BindView(R.id.ll_house_details_contactCase)
    LinearLayout llHouseDetailsContactCase;
    @BindView(R.id.ll_house_details_attention)
    LinearLayout llHouseDetailsAttention;

    /**
     * Read once from the launching intent; every request and every child screen opened from here
     * is keyed by it.
     */
    private String houseId;
    private Unbinder bind;
    /**
     * Names shown in the navigation popup; the popup click handler relies on this order, with
     * index 0 meaning the first map app.
     */
    private List<String> mapList;
    /**
     * Last parsed detail response; it stays null until the first response arrives, which is why
     * the report tap checks it.
     */
    ListingDetailsBean bean;
    /**
     * Follow flag kept in step with the icon and label: 0 shows "关注", 1 shows "已关注".
     */
    private int follow;

    /**
     * Destination for navigation; it stays 0.0 until the details load, so opening the map before
     * then routes to 0,0.
     */
    private double lat, lon;
    private String address = "";
    /**
     * Both are filled from the detail response; if they are empty when sharing starts, the icon
     * download is skipped.
     */
    private String shareText, shareImgUrl;

    /**
     * The only shown way to start this screen; the id passed here is read back in initView under
     * the same "houseId" key.
     */
    public static void openHouseDetailsActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, HouseDetailsActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_details);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    /**
     * Binding has to happen before getData, because the response callback writes into the bound
     * views.
     */
    private void initView() {
        bind = ButterKnife.bind(this);
        lat = 0.0;
        lon = 0.0;
        houseId = getIntent().getStringExtra("houseId");
        initList();
        getData();
    }

    private void initList() {
        mapList = new ArrayList<>();
        mapList.add("百度地图");
        mapList.add("高德地图");
    }

    /**
     * Blocks the screen with a non-cancelable dialog and posts {houseId} to the details endpoint;
     * both callbacks close the dialog before doing anything else.
     */
    private void getData() {
        showNoCancelDialog(R.string.get_date);
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        String s = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_LISTING_DETAILS, s, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                LogUtils.d("获取详情成功：" + json);
                hideNoCancelDialog();
                bean = new Gson().fromJson(json, ListingDetailsBean.class);
                // The views are filled only when returnCode is "100"; any other code just shows
                // returnMsg and leaves the screen empty.
                if (bean.getReturnCode().equals("100")) {

                    shareImgUrl = bean.getReturnData().getUrl();
                    // For example, a title T with price 12000 gives the text "T均价12000元/㎡".
                    shareText = bean.getReturnData().getTitle() + "均价" + bean.getReturnData().getPrice() + "元/㎡";
                    // X is taken as longitude and Y as latitude; Double.valueOf throws on a
                    // missing or non-numeric value.
                    lon = Double.valueOf(bean.getReturnData().getCoordinateX());
                    lat = Double.valueOf(bean.getReturnData().getCoordinateY());
                    Glide.with(HouseDetailsActivity.this).load(bean.getReturnData().getUrl()).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian)).into(ivDetailsImg);
                    houseDetailsNameText.setText(bean.getReturnData().getTitle());
                    houseDetailsDetailsNameText.setText(bean.getReturnData().getAreaName() + "\r" + bean.getReturnData().getSurroundingBuildings());
                    houseDetailsPriceText.setText("均" + bean.getReturnData().getPrice() + "元/平");
                    houseDetailsTimeText.setText("更新时间：" + bean.getReturnData().getUpdateTime());
                    houseDetailsDistanceText.setText(bean.getReturnData().getAddress());
                    // An empty open time shows "时间暂定"; otherwise only the first 10 characters are
                    // shown, so a shorter value would throw.
                    houseDetailsOpeningTimeText.setText("开盘时间：" + ((TextUtils.isEmpty(bean.getReturnData().getOpenTime())) ? "时间暂定" : bean.getReturnData().getOpenTime().substring(0, 10)));
                    // If either end of the cooperation period is empty, the whole period shows as
                    // undecided; otherwise each end is cut to its first 10 characters.
                    if (bean.getReturnData().cooperationStartTime.equals("") || bean.getReturnData().cooperationEndTime.equals("")) {
                        houseDetailsCooperationTimeText.setText("时间暂定");
                    } else {
                        houseDetailsCooperationTimeText.setText("合作时间：" + bean.getReturnData().cooperationStartTime.substring(0, 10) + "—" + bean.getReturnData().cooperationEndTime.substring(0, 10));
                    }
                    address = bean.getReturnData().getAddress();

                    HouseDetailsLablesAdapter adapter = new HouseDetailsLablesAdapter(getBaseActivity(), bean.getReturnData().getFeatureLabels());
                    // Feature labels are laid out five to a row.
                    rvHouseDetailsLables.setLayoutManager(new GridLayoutManager(getBaseActivity(), 5));
                    rvHouseDetailsLables.setAdapter(adapter);

                    LogUtils.d("关注还是取消：" + bean.getReturnData().getIsFollow());

                    // Any value other than 0 counts as already followed.
                    if (bean.getReturnData().getIsFollow() == 0) {
                        ivAtt.setImageResource(R.mipmap.icon_attention);
                        tvAtt.setText("关注");
                        follow = 0;
                    } else {
                        ivAtt.setImageResource(R.mipmap.icon_attention_blue);
                        tvAtt.setText("已关注");
                        follow = 1;
                    }

                    houseDetailsTakelookTimeText.setText("查看时间: " + bean.getReturnData().getHouseRule().getCanTakeTimeS() + "-" + bean.getReturnData().getHouseRule().getCanTakeTimeE());
                    houseDetailsAdvanceReportTimeText.setText("提前报备时间：" + bean.getReturnData().getHouseRule().getAheadReportTime() + "分");
                    // Only the exact string "0" shows "否"; any other value shows "是".
                    houseDetailsReportMunberText.setText("报备完整号码：" + ((bean.getReturnData().getHouseRule().getReportFullNumber().equals("0")) ? "否" : "是"));
                    // The count is the size of the saleDoors list, the same list given to the
                    // horizontal type adapter below.
                    tvTypeNum.setText("共" + bean.getReturnData().getSaleDoors().size() + "种");

                    HouseDetailsTypeAdapter adapter1 = new HouseDetailsTypeAdapter(HouseDetailsActivity.this, bean.getReturnData().getSaleDoors());
                    LinearLayoutManager manager = new LinearLayoutManager(HouseDetailsActivity.this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    houseDetailsRecy.setLayoutManager(manager);
                    houseDetailsRecy.setAdapter(adapter1);

                } else {
                    App.toast(bean.getReturnMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A transport failure leaves every view as it was laid out and only shows a
                // generic error toast.
                hideNoCancelDialog();
                App.toast(R.string.service_err);
                LogUtils.d("获取详情失败：" + e);
            }
        });
    }

    /**
     * One handler for all ten clickable views; most of them just open another screen with houseId,
     * and only the map, report, share and follow taps use local state.
     */
    @OnClick({R.id.rl_details_house_map, R.id.rl_nearby_properties, R.id.tv_house_details_type_more, R.id.tv_house_details_reportPreparation, R.id.house_details_back, R.id.house_details_share, R.id.house_details_more, R.id.house_details_rule, R.id.ll_house_details_contactCase, R.id.ll_house_details_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_details_house_map:
                // The dimming shade turned on here is turned off by the popup's dismiss listener
                // or by the item handler.
                MyUtils.showYin(this);
                showPop();
                break;
            case R.id.rl_nearby_properties:
                NearbyPropertiesActivity.openNearbyPropertiesActivity(this, houseId);
                break;
            case R.id.tv_house_details_type_more:
                HouseDetailsTypeActivity.openDetailsTypeMoreActivity(this, houseId);
                break;
            case R.id.tv_house_details_reportPreparation:
                // Reporting needs the loaded project id and title, so a tap before a successful
                // load does nothing.
                if (bean == null || bean.getReturnData() == null) {
                    break;
                }
                Intent intent = new Intent(this, NewReportActivity.class);
                intent.putExtra("projectId", bean.getReturnData().getHouseId());
                intent.putExtra("projectName", bean.getReturnData().getTitle());
                intent.putExtra("TYPE", "1");

                startActivity(intent);
                break;
            case R.id.house_details_back:
                finish();
                break;
            case R.id.house_details_share:
                // The dialog shown here is closed in shareWx, which every share path ends in.
                showNoCancelDialog(R.string.call_up_the_application);
                shareToWx();
                break;
            case R.id.house_details_more:
                HouseDetailsMoreActivity.openHouseDetailsMoreActivity(this, houseId);
                break;
            case R.id.house_details_rule:
                HouseDetailsRuleActivity.openHouseDetailsRuleActivity(this, houseId);
                break;
            case R.id.ll_house_details_contactCase:
                ActivityUtil.toCall(this);
                break;
            case R.id.ll_house_details_attention:
                goAtt();
                break;
        }
    }

    /**
     * Shows the map choice popup at the bottom of the screen and turns the chosen entry into
     * either a navigation intent or a store page for installing the app.
     */
    private void showPop() {
        final MyPop myPop = new MyPop(this, mapList);
        // Any way of closing the popup goes through this listener, which removes the dimming shade
        // added before showPop.
        myPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myPop.dismiss();
                MyUtils.hideYin(HouseDetailsActivity.this);
            }
        });
        myPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        myPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is anchored to the layout's root view with id main.
        myPop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);

        LogUtils.d("纬度" + lat + "，经度：" + lon);

        myPop.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String name) {

                // Position 0 is the first entry of mapList; every other position is handled as the
                // second map app.
                if (position == 0) {
                    //判断有没有安装百度地图
                    boolean baidumap = MyUtils.isAvilible(HouseDetailsActivity.this,
                            "com.baidu.BaiduMap");
                    // The popup is closed and the shade removed before any intent is fired,
                    // whichever branch follows.
                    myPop.dismiss();
                    MyUtils.hideYin(HouseDetailsActivity.this);
                    if (baidumap) {
                        try {
                            Intent intent = new Intent();
                            // Coordinates are used unconverted and the address is URI-encoded as
                            // the destination name; a launch failure is only printed.
                            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + Uri.encode(address) + "&mode=driving"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // If the app is missing, the store page opens instead; unlike the branch
                        // above, this call is not wrapped in a try.
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else {
                    boolean isInstall = MyUtils.isAvilible(HouseDetailsActivity.this, "com.autonavi.minimap");
                    myPop.dismiss();
                    MyUtils.hideYin(HouseDetailsActivity.this);
                    if (isInstall) {
                        // The stored coordinates are converted before use; index 0 goes in as dlat
                        // and index 1 as dlon.
                        double[] doubles = MyUtils.bdToGaoDe(lat, lon);
                        LogUtils.d("纬度" + doubles[0] + "经度" + doubles[1]);
                        try {
                            Intent intent = new Intent();
                            //将功能Scheme以URI的方式传入data
                            intent.setData(Uri.parse("amapuri://route/plan/?dlat=" + doubles[0] + "&dlon=" + doubles[1] + "&dname=" + Uri.encode(address) + "&dev=0&t=0"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        });
        // The close control only dismisses; the shade is then cleared by the dismiss listener.
        myPop.clickClose(new IOnStringListener() {
            @Override
            public void clickItem(String type) {
                myPop.dismiss();
            }
        });
    }

    /**
     * Sends the current follow flag as followType, so with follow 0 the request carries "0" and
     * the flag becomes 1 only after a successful reply.
     */
    private void goAtt() {
        showNoCancelDialog(R.string.submit);
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("followType", follow + "");
        String s = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("关注的返回值数据：" + s);
        postJson(UrlUtil.GO_ATT, s, new CallBackAtt());
    }

    /**
     * Handles the follow reply; the icon, label and flag change together and only on return code
     * "100".
     */
    private class CallBackAtt implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            AttBean bean = new Gson().fromJson(json, AttBean.class);
            LogUtils.d("关注的返回值：" + json);
            if (bean.getReturnCode().equals("100")) {
                // The flip is based on the flag at reply time, so a tap made while another request
                // is pending is judged against the same old value.
                if (follow == 0) {
                    ivAtt.setImageResource(R.mipmap.icon_attention_blue);
                    tvAtt.setText("已关注");
                    follow = 1;
                } else {
                    ivAtt.setImageResource(R.mipmap.icon_attention);
                    tvAtt.setText("关注");
                    follow = 0;
                }
            } else {
                App.toast(bean.getReturnMsg());
            }

        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.service_err);
            LogUtils.d("失败：" + e);
        }
    }


    /**
     * Picks between sharing right away with no icon and downloading the cover image first; both
     * paths end in shareWx.
     */
    private void shareToWx() {
        String shareUrl = "http://www.listing-share.example/page/article.htm?id=" + houseId;
        String shareTitle = "安居";
        String shareTextContent = shareText;
        // With no cover URL the share goes out with a null bitmap, and the share manager is left
        // to choose the icon.
        if (TextUtils.isEmpty(shareImgUrl)) {
            //2.如果图标链接为空，直接使用系统图标
            shareWx(shareUrl, shareTitle, shareTextContent, null);
        } else {
            //1.图标链接不为空，则去请求图标
            requestServerGetBitmap(shareImgUrl, null, new ImageCallback(shareUrl, shareTitle, shareTextContent));
        }

    }

    /**
     * Holds the share arguments while the image loads, and turns every outcome into exactly one
     * shareWx call.
     */
    private class ImageCallback implements BitmapCallback {

        private String url, title, content;


        public ImageCallback(String url, String title, String content) {
            this.url = url;
            this.title = title;
            this.content = content;
        }

        @Override
        public void onSuccess(BitmapBean bean) {
            LogUtils.w("请求图片返回BitmapBean：" + bean);
            // A null result is routed through onFailed so that it shares without an image, the
            // same as a failed download.
            if (bean == null) {
                //3.返回对象返回空，使用系统图标
                onFailed(new NullPointerException());
                return;
            }
            shareWx(url, title, content, bean.getBitmap());
        }

        @Override
        public void onFailed(Throwable e) {
            //4.返回失败，使用系统图标
            shareWx(url, title, content, null);
        }
    }

    /**
     * Runs the image download on the IO scheduler, applies bindToLifecycle(), and delivers the
     * result on the main thread, where the callback can touch views and the dialog.
     */
    public Subscription requestServerGetBitmap(String url, String json, BitmapCallback callback) {
        return Observable.create(new BitmapSubscribe(url, json)).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BitmapSubscriber(callback));
    }


    /**
     * Emits exactly one BitmapBean, which may be null, and then completes; json is passed through
     * unchanged, and is null when called from shareToWx.
     */
    private class BitmapSubscribe implements Observable.OnSubscribe<BitmapBean> {

        private String url;
        private String json;

        public BitmapSubscribe(String url, String json) {
            this.url = url;
            this.json = json;
        }

        @Override
        public void call(Subscriber<? super BitmapBean> subscriber) {
            // If the request throws, RxJava sends the exception to the observer's onError instead
            // of onNext.
            subscriber.onNext(OkHttpUtils.requestServerGetVerifyImg(url, json));
            subscriber.onCompleted();
        }
    }

    /**
     * Adapts the Rx observer to BitmapCallback; onCompleted does nothing because onNext already
     * passed on the single result.
     */
    private class BitmapSubscriber implements Observer<BitmapBean> {

        private BitmapCallback bitmapCallback;

        public BitmapSubscriber(BitmapCallback bitmapCallback) {
            this.bitmapCallback = bitmapCallback;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Errors go to onFailed, which for ImageCallback still shares without an icon.
         */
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
     * Hands the share to the WeChat manager as a friends share; the returned flag only says
     * whether the hand-off started, and the final outcome arrives later through OnWxShareListener.
     */
    private void shareWx(String url, String title, String content, Bitmap bitmap) {
        //分享微信
        boolean result = WXShareManager.get().shareWebPage(url, title, content, WXShareManager.ShareType.FRIENDS, new OnWxShareListener(), bitmap);
        LogUtils.w("微信分享结果：" + result);
        // The dialog is closed on both outcomes; only a failed hand-off also shows an error toast.
        if (result) {
            hideNoCancelDialog();
        } else {
            hideNoCancelDialog();
            App.toast(R.string.call_up_the_application_fail);
        }
    }

    /**
     * Receives the asynchronous share outcome and only shows a toast for success or failure.
     */
    private class OnWxShareListener implements WXShareManager.ShareResultListener {
        @Override
        public void onShareResult(boolean success) {
            if (success) {
                App.toast("微信分享成功");
            } else {
                App.toast("微信分享失败");
            }
        }
    }

    /**
     * Releases the view bindings; a detail or follow reply that arrives after this still writes
     * into the views, because neither HTTP callback is tied to the lifecycle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }


}
