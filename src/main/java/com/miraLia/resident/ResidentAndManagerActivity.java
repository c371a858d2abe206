/*
 * Home screen with an image banner and six entry tiles. onCreate binds views and posts a banner
 * request. BannerCallBack parses the reply with Gson, appends each image URL to the shared list,
 * and sets the banner to loop every 2000 ms with CBView pages that load list entries through
 * Glide. Each tile click opens one other activity.
 */
package com.miraLia.resident;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.home.activity.CalculatorActivity;
import com.miraLia.mine.activity.SetActivity;
import com.miraLia.order_manage.OrderManageActivity;
import com.miraLia.property.PropertyManageActivity;
import com.miraLia.take_look.TakeLookRecordActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.BannerBean;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ResidentAndManagerActivity extends BaseActivity {
    @BindView(R.id.cb_ResidentAndManagerActivity)
    ConvenientBanner cb;

    /**
     * Shared state: BannerCallBack appends URLs here and CBView reads entries by position. The
     * shown code only adds to it and never removes entries.
     */
    List<String> list = new ArrayList<>();

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ResidentAndManagerActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar style is applied before the layout is set.
        MyUtils.setStatusBar_image(this);
        setContentView(R.layout.activity_resident_and_manager);
        initView();
    }

    private void initView() {
        // Binding runs before getBanner, so cb is set by the time the callback configures it.
        ButterKnife.bind(this);
        getBanner();
    }

    //获取轮播图
    private void getBanner() {

        // The response is handled by BannerCallBack, on success or on failure.
        postJson("http://housing-service.example/agentApp/HOMEPAGE_ROTATION", HttpParamUtil.parseRequestBean(""), new BannerCallBack());
    }

    @OnClick({R.id.ll_report_ResidentAndManagerActivity, R.id.ll_recorder_ResidentAndManagerActivity, R.id.ll_order_ResidentAndManagerActivity, R.id.ll_property_ResidentAndManagerActivity, R.id.ll_calculator_ResidentAndManagerActivity, R.id.ll_set_ResidentAndManagerActivity})
    public void onClick(View view) {
        // Each case opens a single activity through that activity's static opener, passing
        // getBaseActivity as the starting activity.
        switch (view.getId()) {
            case R.id.ll_report_ResidentAndManagerActivity:
                ReportManagerActivity.openActivity(getBaseActivity());
                break;
            case R.id.ll_recorder_ResidentAndManagerActivity:
                TakeLookRecordActivity.openActivity(getBaseActivity());
                break;
            case R.id.ll_order_ResidentAndManagerActivity:
                OrderManageActivity.openActivity(getBaseActivity());
                break;
            case R.id.ll_property_ResidentAndManagerActivity:
                PropertyManageActivity.openActivity(getBaseActivity());
                break;
            case R.id.ll_calculator_ResidentAndManagerActivity:
                CalculatorActivity.openCalculatorActivity(getBaseActivity());
                break;
            case R.id.ll_set_ResidentAndManagerActivity:
                SetActivity.openSetActivity(getBaseActivity());
                break;
        }
    }

    private class BannerCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("轮播图成功：" + result);
            BannerBean bean = new Gson().fromJson(result, BannerBean.class);
            // Only returnCode "100" adds URLs. With any other code the list is unchanged, yet the
            // banner below is still configured with whatever the list already holds, which is
            // nothing on a first reply.
            if (bean.returnCode.equals("100")) {
                for (int i = 0; i < bean.returnData.list.size(); i++) {
                    list.add(bean.returnData.list.get(i).url);
                }
            }
            // Pages advance every 2000 ms, and the two drawables serve as the page-dot images,
            // centered horizontally.
            cb.setCanLoop(true);
            cb.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new CBView();
                }
            }, list).startTurning(2000)
                    .setPageIndicator(new int[]{R.drawable.itme_on, R.drawable.itme_ok})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("轮播图失败：" + ex);
        }
    }

    /**
     * One instance per banner page. createView sets icon_lunbo as the background, which shows
     * until Glide delivers an image, and Glide also uses it when loading fails.
     */
    private class CBView implements Holder<String> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackground(getResources().getDrawable(R.mipmap.icon_lunbo));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String url) {
            // The image URL is read from the shared list by position, not from the url argument.
            Glide.with(context)
                    .load(list.get(position))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.loading)
                            .error(R.mipmap.icon_lunbo))
                    .into(imageView);
        }
    }
}
