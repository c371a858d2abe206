/*
 * Shows two tabs over a ViewPager whose two pages are TakeLookFragment instances created with type
 * 1 and type 2. The tab state (which text is selected, which indicator image is visible) is kept
 * in step with the pager both ways. A tab click sets the state and moves the pager, and a swipe
 * reports the new page to PageChange, which sets the same state. onCreate must inflate the layout
 * before binding views, and the views must be bound before initView touches the pager.
 */
package com.miraLia.work_plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;
import com.miraLia.util.VpFragmentAdapter;
import com.miraLia.work_plan.fragment.TakeLookFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看
 */
public class WorkPlanActivity extends BaseActivity {
    @BindView(R.id.tv_new_WorkPlanActivity)
    TextView tvNew;
    @BindView(R.id.iv_new_WorkPlanActivity)
    ImageView ivNew;
    @BindView(R.id.tv_second_WorkPlanActivity)
    TextView tvSecond;
    @BindView(R.id.iv_second_WorkPlanActivity)
    ImageView ivSecond;
    @BindView(R.id.vp_WorkPlanActivity)
    ViewPager vp;

    /**
     * Starts this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void openActivity(Activity a) {
        a.startActivity(new Intent(a, WorkPlanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan);
        // Binding has to come after setContentView because the bound ids are looked up in the
        // inflated layout; from here on the tab views and vp are non-null.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        List<Fragment> list = new ArrayList<>();
        // Page index i maps to fragment type i + 1, so page 0 requests type 1 and page 1 requests
        // type 2.
        for (int i = 0; i < 2; i++) {
            list.add(TakeLookFragment.newInstance(i + 1));
        }
        // Marks the first tab as the starting state; the initial visibility of the indicator
        // images comes from the layout itself.
        vp.setCurrentItem(0);
        tvNew.setSelected(true);
        vp.setOnPageChangeListener(new PageChange());
        vp.setAdapter(new VpFragmentAdapter(getSupportFragmentManager(), list));

    }

    /**
     * 监听Viewpager的页面切换
     * 并让tab的图片跟着改变
     */
    private class PageChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 0 counts as the second tab, which holds because initView
            // builds exactly two pages.
            if (position == 0) {
                tvNew.setSelected(true);
                tvSecond.setSelected(false);
                ivNew.setVisibility(View.VISIBLE);
                ivSecond.setVisibility(View.INVISIBLE);
            } else {
                tvNew.setSelected(false);
                tvSecond.setSelected(true);
                ivNew.setVisibility(View.INVISIBLE);
                ivSecond.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * tab的点击切换
     */
    @OnClick({R.id.ll_new_WorkPlanActivity, R.id.ll_second_WorkPlanActivity})
    public void onClick(View view) {
        // Each case sets the same tab state as onPageSelected and then moves the pager; when the
        // page actually changes, onPageSelected runs too and applies the same values again.
        switch (view.getId()) {
            case R.id.ll_new_WorkPlanActivity:
                tvNew.setSelected(true);
                tvSecond.setSelected(false);
                ivNew.setVisibility(View.VISIBLE);
                ivSecond.setVisibility(View.INVISIBLE);
                vp.setCurrentItem(0);
                break;
            case R.id.ll_second_WorkPlanActivity:
                tvNew.setSelected(false);
                tvSecond.setSelected(true);
                ivNew.setVisibility(View.INVISIBLE);
                ivSecond.setVisibility(View.VISIBLE);
                vp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
