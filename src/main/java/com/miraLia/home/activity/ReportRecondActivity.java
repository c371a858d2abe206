/*
 * Shows two report-record lists, new-house on page 0 and second-hand on page 1, as pages of a
 * ViewPager, each a ReportRecondFragment built with TYPE and STATUS arguments. Tapping a tab
 * header or swiping switches the page and moves the indicator image, and the title-right text
 * shows the label for the visible page's status code. Tapping that text opens
 * SelectRecondTypeActivity for the visible page. A result with a matching request code updates
 * newStatus or secondStatus, replaces that fragment's arguments and refreshes the label.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.home.ReportRecondFragment;
import com.miraLia.util.MyUtils;
import com.miraLia.util.VpFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportRecondActivity extends BaseActivity {
    @BindView(R.id.iv_newHouse_ReportRecondActivity)
    ImageView ivNewHouse;
    @BindView(R.id.iv_secondHouse_ReportRecondActivity)
    ImageView ivSecondHouse;
    @BindView(R.id.tv_type_ReportRecondActivity)
    TextView tvType;
    @BindView(R.id.vp_ReportRecondActivity)
    ViewPager vp;

    /**
     * Both are created once in initVp; onActivityResult later replaces their argument bundles but
     * keeps the same instances.
     */
    private ReportRecondFragment newFragment, secondFragment;

    /**
     * Status code per tab, starting at "0" and read by getTitleRight. newStatus takes "0" to "4"
     * or "6", and secondStatus takes "0", "3" or "4".
     */
    public String newStatus = "0", secondStatus = "0";

    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, ReportRecondActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_recond);
        MyUtils.setStatusBar_text(this);
        // Binding must come before initVp, which reads vp and tvType and would hit null fields
        // otherwise.
        ButterKnife.bind(this);
        initVp();
    }

    /**
     * 初始化Vp
     */
    private void initVp() {
        // The list order fixes the page index, with newFragment at 0 and secondFragment at 1, and
        // the loop just adds them in that order.
        List<Fragment> fragments = new ArrayList<>();
        newFragment = new ReportRecondFragment();
        Bundle newBundle = new Bundle();
        // TYPE matches the page index and the index used by getTitleRight; STATUS is copied from
        // the field at build time, so it is "0" on first creation.
        newBundle.putInt("TYPE", 0);
        newBundle.putString("STATUS", newStatus);
        newFragment.setArguments(newBundle);
        secondFragment = new ReportRecondFragment();
        Bundle secondBundle = new Bundle();
        secondBundle.putInt("TYPE", 1);
        secondBundle.putString("STATUS", secondStatus);
        secondFragment.setArguments(secondBundle);
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                fragments.add(newFragment);
            } else {
                fragments.add(secondFragment);
            }
        }
        VpFragmentAdapter adapter = new VpFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // The listener keeps the indicator and label in step on swipes, and also on tab taps,
        // because setCurrentItem to a different page fires onPageSelected.
        vp.setOnPageChangeListener(new onPageChange());
        // Sets the label for the first page, since no page-selected event fires for the initial
        // item.
        refreshTitleRight();
    }


    @OnClick({R.id.iv_back_ReportRecondActivity, R.id.ll_newHouse_ReportRecondActivity, R.id.ll_second_ReportRecondActivity, R.id.tv_type_ReportRecondActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ReportRecondActivity:
                finish();
                break;
            case R.id.ll_newHouse_ReportRecondActivity:
                vp.setCurrentItem(0);
                ivNewHouse.setVisibility(View.VISIBLE);
                ivSecondHouse.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_second_ReportRecondActivity:
                vp.setCurrentItem(1);
                ivSecondHouse.setVisibility(View.VISIBLE);
                ivNewHouse.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_type_ReportRecondActivity://跳转类型
                // The request code sent depends on the visible page, and onActivityResult uses
                // that code to decide which status to update.
                if (vp.getCurrentItem() == 0) {
                    SelectRecondTypeActivity.openActivity(getBaseActivity(), SelectRecondTypeActivity.NEW, "0");
                } else {
                    SelectRecondTypeActivity.openActivity(getBaseActivity(), SelectRecondTypeActivity.SECOND, "1");
                }
                break;
        }
    }

    /**
     * Only onPageSelected does any work; the scroll callbacks are empty.
     */
    private class onPageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 0 is treated as second-hand, which holds because the adapter
            // has two pages.
            if (position == 0) {
                ivNewHouse.setVisibility(View.VISIBLE);
                ivSecondHouse.setVisibility(View.INVISIBLE);
            } else {
                ivSecondHouse.setVisibility(View.VISIBLE);
                ivNewHouse.setVisibility(View.INVISIBLE);
            }
            refreshTitleRight();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 刷新右上角标题
     */
    private void refreshTitleRight() {
        // The label always follows the visible page, not the tab whose status changed last.
        int index = vp.getCurrentItem();
        tvType.setText(getTitleRight(index));
    }

    /**
     * 获取标题右上角标题
     *
     * @param index 0代表新房，1代表二手房
     */
    private String getTitleRight(int index) {
        // Unlisted codes fall back to the "0" label; for example "5" is never stored, because a
        // returned "5" becomes "6".
        if (index == 0) {
            switch (newStatus) {
                case "0":
                    return "未审核";
                case "1":
                    return "审核通过";
                case "2":
                    return "审核驳回";
                case "3":
                    return "带到确认现场";
                case "4":
                    return "未到场";
                case "6":
                    return "已过期";
                default:
                    return "未审核";
            }
        } else {
            // Only "0", "3" and "4" have labels here, so any other value, including "1" or "2",
            // shows the "0" label.
            switch (secondStatus) {
                case "0":
                    return "等待带看";
                case "3":
                    return "带看记录";
                case "4":
                    return "未到场";
                default:
                    return "等待带看";
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only to secondFragment, and only while it is not hidden;
        // newFragment does not receive it here.
        if (secondFragment != null && !secondFragment.isHidden()){
            secondFragment.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * 选择新房状态
         */
        if (requestCode == SelectRecondTypeActivity.NEW && resultCode == RESULT_OK) {
            String status = data.getStringExtra("STATUS");
            if (TextUtils.equals(status, "0")) {
                newStatus = "0";
            } else if (TextUtils.equals(status, "1")) {
                newStatus = "1";
            } else if (TextUtils.equals(status, "2")) {
                newStatus = "2";
            } else if (TextUtils.equals(status, "3")) {
                newStatus = "3";
            } else if (TextUtils.equals(status, "4")) {
                newStatus = "4";
            } else if (TextUtils.equals(status, "5")) {
                newStatus = "6";
            }
            // A whole new bundle replaces the old arguments, so TYPE must be put again alongside
            // the new STATUS.
            Bundle newBundle = new Bundle();
            newBundle.putInt("TYPE", 0);
            newBundle.putString("STATUS", newStatus);
            newFragment.setArguments(newBundle);
            refreshTitleRight();
        }

        /**
         * 选择二手房状态
         */
        if (requestCode == SelectRecondTypeActivity.SECOND && resultCode == RESULT_OK) {
            // Returned "0", "1" and "2" map to "0", "3" and "4"; for example "2" becomes "4",
            // which getTitleRight labels as not attended, and other values keep the current
            // status.
            String status = data.getStringExtra("STATUS");
            if (TextUtils.equals(status, "0")) {
                secondStatus = "0";
            } else if (TextUtils.equals(status, "1")) {
                secondStatus = "3";
            } else if (TextUtils.equals(status, "2")) {
                secondStatus = "4";
            }
            Bundle secondBundle = new Bundle();
            secondBundle.putInt("TYPE", 1);
            secondBundle.putString("STATUS", secondStatus);
            secondFragment.setArguments(secondBundle);
            // This shows the new status because the selection was started from the page that is
            // still visible.
            refreshTitleRight();
        }
    }
}
