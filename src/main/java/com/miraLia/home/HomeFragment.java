/*
 * Builds the home screen. It inflates the layout, binds its views, styles the status bar, and
 * posts two requests: one for banner images and one for a version check. Each response is handled
 * by an inner callback class. The banner callback fills the shared list of image URLs and hands it
 * to the ConvenientBanner, whose page holders read that same list by position. The version
 * callback may show an update dialog whose button opens the download link. The report and recorder
 * tiles first post a login-status check and open their screens only if it passes, while the
 * work-plan and calculator tiles open directly.
 */
package com.miraLia.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.home.activity.CalculatorActivity;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.home.activity.RecorderActivity;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.BannerBean;
import com.miraLia.util.bean.CheckUpdateBean;
import com.miraLia.util.dialog.UpdateDialog;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.work_plan.WorkPlanActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.home_report)
    LinearLayout homeReport;
    @BindView(R.id.ll_home_recorder)
    LinearLayout llHomeRecorder;
    @BindView(R.id.cb_home)
    ConvenientBanner cbHome;
    @BindView(R.id.ll_home_calculator)
    LinearLayout llHomeCalculator;

    Unbinder unbinder;
    private UpdateDialog updateDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent, the root's layout parameters are not resolved against the container
        // and nothing is attached here; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, null);


        // Binding happens before getBanner and checkUpdate, because the banner callback writes to
        // cbHome. The returned unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        MyUtils.setStatusBar_image(getBaseActivity());

        getBanner();
        checkUpdate();

        return view;
    }

    private void checkUpdate() {
        // Sends osType "0" and the versionCode held in the app's HTTP info bean as the request
        // fields.
        String json = HttpParamUtil.parseRequestBean("osType", "0",
                "versionCode", App.getApp().getHttpInfoBean().versionCode);

        LogUtils.w("检测版本json：" + json);

        postJson("http://api.example/agentApp/OTHER_VERSION_CHECK", json, new CheckUpdateCallback());
    }

    private void getBanner() {
        // The banner request body is built from a single empty argument.
        postJson("http://api.example/agentApp/HOMEPAGE_ROTATION", HttpParamUtil.parseRequestBean(""), new BannerCallBack());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields the binding set in onCreateView, cbHome included, and detaches
        // their click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.home_report, R.id.ll_home_recorder, R.id.ll_home_calculator,
            R.id.ll_work_plan_HomeFragment})
    public void onViewClicked(View view) {
        // Report and recorder post the same login-status request and differ only in the callback,
        // which decides the screen to open. Work plan and calculator skip the check.
        switch (view.getId()) {
            //报告
            case R.id.home_report:
                postJson(UrlUtil.LOGIN_STATUS, MyUtils.isLogin(), new IsLoginCallBack());
                break;
            //记录仪
            case R.id.ll_home_recorder:
                postJson(UrlUtil.LOGIN_STATUS, MyUtils.isLogin(), new LoginCallBack());
                break;
            //工作计划
            case R.id.ll_work_plan_HomeFragment:
                WorkPlanActivity.openActivity(getBaseActivity());
                break;
            //计算器
            case R.id.ll_home_calculator:
                CalculatorActivity.openCalculatorActivity(getBaseActivity());
                break;
            default:
        }

    }

    private class LoginCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            // The recorder screen opens only when isLoginStatus, given the response and the
            // activity, returns true.
            if (OkHttpUtils.isLoginStatus(json, getBaseActivity())) {
                RecorderActivity.openRecorderActivity(getBaseActivity(), null);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.service_err);
        }
    }

    private class IsLoginCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            if (OkHttpUtils.isLoginStatus(json, getBaseActivity())) {
                NewReportActivity.openNewReportActivity(getBaseActivity(), "3");
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.service_err);
        }
    }

    /**
     * Image URLs for the banner. The banner callback replaces them after a "100" response, and
     * CBView.UpdateUI reads them by page position. It is the same list object passed to setPages.
     */
    List<String> list = new ArrayList<>();

    /**
     * 轮播图的类
     */
    private class CBView implements Holder<String> {

        /**
         * Each holder keeps the single ImageView it created, so UpdateUI can load into it.
         */
        ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The default banner image sits behind the loaded picture as the view's background.
            imageView.setBackground(getResources().getDrawable(R.mipmap.icon_lunbo));
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String imgurl) {
            // Loads the URL at position from the shared list rather than the imgurl argument. It
            // shows the loading image while fetching and the default banner image on error.
            Glide.with(context)
                    .load(list.get(position))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.loading)
                            .error(R.mipmap.icon_lunbo))
                    .into(imageView);
        }
    }

    private class BannerCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            LogUtils.d("轮播图成功：" + json);
            BannerBean bean = new Gson().fromJson(json, BannerBean.class);
            // Only returnCode "100" replaces the list. Any other code keeps the previous URLs, and
            // the banner below is set up either way, so an empty list yields no pages. For
            // example, three items in returnData give three pages.
            if (bean.returnCode.equals("100")) {
                list.clear();
                for (int i = 0; i < bean.returnData.list.size(); i++) {
                    list.add(bean.returnData.list.get(i).url);
                }
            }
            cbHome.
                    setCanLoop(true);
            // setPages returns the banner, so the calls are chained onto it: auto-turning every
            // 2000 ms, the two indicator drawables, and a centered indicator.
            cbHome.
                    setPages(
                            new CBViewHolderCreator() {
                                @Override
                                public Object createHolder() {
                                    return new CBView();
                                }
                            }, list).
                            startTurning(2000).
                            setPageIndicator(new int[]{R.drawable.itme_on, R.drawable.itme_ok}).
                            setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("轮播图失败：" + ex);
        }
    }

    /**
     * 更新监听
     */
    private class UpdateListener implements UpdateDialog.OnUpdateClickListener {
        @Override
        public void update(String downUrl) {
            // ACTION_VIEW on the download URL lets the system choose an app, such as a browser, to
            // open it. The dialog is dismissed afterwards.
            Uri uri = Uri.parse(downUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            updateDialog.dismiss();
        }
    }


    /**
     * 检查更新的回调
     */
    private class CheckUpdateCallback implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            LogUtils.w("检测版本结果：" + json);
            CheckUpdateBean bean = GsonUtil.fromJson(json, CheckUpdateBean.class);

            if (TextUtils.equals(bean.returnCode, "100")) {//检测到新版本，显示更新弹窗
                // Only force equal to "0" makes the update optional. Any other value, including
                // null, sets needUpdate to true.
                boolean needUpdate = !TextUtils.equals(bean.returnData.force, "0");

                // Kept in the field so UpdateListener can dismiss it after the link is opened.
                updateDialog = new UpdateDialog(getBaseActivity(), needUpdate,
                        bean.returnData.downUrl);
                updateDialog.show();
                // The dialog is shown first and then filled with the version, size and
                // description, separated by blank lines.
                updateDialog.setContent("最新版本:" + bean.returnData.version +
                        "\n\n新版本大小:" + bean.returnData.size +
                        "\n\n更新内容:\n" + bean.returnData.desc);
                updateDialog.setOnUpdateClickListener(new UpdateListener());
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            // A failed version check only shows a network-failure toast, and no dialog appears.
            App.toast(R.string.network_failed);
        }
    }

}
