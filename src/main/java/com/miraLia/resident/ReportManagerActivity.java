/*
 * Hosts three ReportManagerFragment pages in a pager. Each page learns its list kind from a "TYPE"
 * argument of 0, 1 or 2, and three tab labels switch between the pages. onClick moves the pager to
 * the tab's index and recolors the tabs so only the selected one is blue. Activity results are
 * passed on to the second page.
 */
package com.miraLia.resident;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.resident.fragment.ReportManagerFragment;
import com.miraLia.util.MyUtils;
import com.miraLia.util.NoScrollViewPager;
import com.miraLia.util.VpFragmentAdapter;
import com.miraLia.util.customview.BaseTextView;

import java.util.ArrayList;
import java.util.List;

public class ReportManagerActivity extends BaseActivity {
    @BindView(R.id.vp_ReportManagerActivity)
    NoScrollViewPager vp;
    /**
     * Kept as fields so onActivityResult can still reach fragment2 after initVp has built the
     * pages.
     */
    private ReportManagerFragment fragment1;
    private ReportManagerFragment fragment2;
    private ReportManagerFragment fragment3;

    @BindView(R.id.tv_report_ReportManagerActivity)
    BaseTextView tvReport;
    @BindView(R.id.tv_pass_ReportManagerActivity)
    BaseTextView tvPass;
    @BindView(R.id.tv_reject_ReportManagerActivity)
    BaseTextView tvReject;



    public static void openActivity(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, ReportManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_manager);
        // Binding must come after setContentView and before initVp, because initVp uses the pager
        // and tvReport.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);

        initVp();
    }

    private void initVp() {
        List<Fragment> list = new ArrayList<>();
        fragment1 = new ReportManagerFragment();
        fragment2 = new ReportManagerFragment();
        fragment3 = new ReportManagerFragment();


        // Each fragment gets its own Bundle. TYPE equals the page position: 0 for the report tab,
        // 1 for pass, 2 for reject, matching the indexes used in onClick.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 0);
        fragment1.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("TYPE", 1);
        fragment2.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("TYPE", 2);
        fragment3.setArguments(bundle3);


        // Adds the fragments in index order, so list position i holds the fragment whose TYPE is
        // i.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                list.add(fragment1);
            } else if (i == 1) {
                list.add(fragment2);
            } else {
                list.add(fragment3);
            }
        }

        // Page 0 is shown first, so only its tab is highlighted. The other two keep their layout
        // color.
        tvReport.setTextColorRes(R.color.bule_1F8FFB);

        vp.setAdapter(new VpFragmentAdapter(getSupportFragmentManager(), list));
    }

    @OnClick({R.id.tv_report_ReportManagerActivity, R.id.tv_pass_ReportManagerActivity, R.id.tv_reject_ReportManagerActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report_ReportManagerActivity:
                // Indexes must match the list order from initVp. For example, the pass tab goes to
                // position 1, which is fragment2 with TYPE 1.
                vp.setCurrentItem(0);

                tvReport.setTextColorRes(R.color.bule_1F8FFB);
                tvPass.setTextColorRes(R.color.black_333);
                tvReject.setTextColorRes(R.color.black_333);
                break;
            case R.id.tv_pass_ReportManagerActivity:
                vp.setCurrentItem(1);

                tvReport.setTextColorRes(R.color.black_333);
                tvPass.setTextColorRes(R.color.bule_1F8FFB);
                tvReject.setTextColorRes(R.color.black_333);
                break;
            case R.id.tv_reject_ReportManagerActivity:
                vp.setCurrentItem(2);

                tvReport.setTextColorRes(R.color.black_333);
                tvPass.setTextColorRes(R.color.black_333);
                tvReject.setTextColorRes(R.color.bule_1F8FFB);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to fragment2, and only when it exists and is not hidden. The other two
        // pages never receive them.
        if (fragment2!=null && !fragment2.isHidden()){
            fragment2.onActivityResult(requestCode,resultCode,data);
        }
    }
}
