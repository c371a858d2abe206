/*
 * Shows three coloured text pages built in code, then sends the user to login. GuideAdapter makes
 * one full-size TextView for each position from the parallel GUIDE_TEXTS and GUIDE_COLORS arrays.
 * initView attaches the adapter to the ViewPager and adds a page listener that shows the start
 * button only on the last page. Both that button and a tap on the last page call toLogin, which
 * opens LoginActivity in mode 0 and finishes this screen.
 */
package com.miraLia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.base.BaseActivity;

/**
 * 首次打开时的引导页：几页介绍，最后一页点"立即体验"或点页面进入登录。
 * 是否首次打开由SpUtil.appIsFirstOpen()在启动页判断并记下，这里不改。
 */
public class GuidePageActivity extends BaseActivity {
    // 引导页文字和背景色
    private static final String[] GUIDE_TEXTS = {"新房二手房\n房源信息一手掌握", "客户报备\n带看进度随时跟进", "成交管理\n业绩轻松掌握"};
    /**
     * Read by the same position as GUIDE_TEXTS, so it needs at least as many entries; getCount
     * follows GUIDE_TEXTS.length only.
     */
    private static final int[] GUIDE_COLORS = {0xFF1F8FFB, 0xFF26B07F, 0xFFF5A623};

    private ViewPager vp;
    private TextView tvStart;

    public static void toGuidePageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GuidePageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        vp = (ViewPager) findViewById(R.id.vp_GuidePageActivity);
        tvStart = (TextView) findViewById(R.id.tv_start_GuidePageActivity);
        initView();
    }

    private void initView() {
        vp.setAdapter(new GuideAdapter());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three texts the button appears only at position 2 and hides again when the
                // user swipes back to 0 or 1.
                tvStart.setVisibility(position == GUIDE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // The listener above does not fire for the first page shown, so the starting state is set
        // here; it is visible only when page 0 is also the last page.
        tvStart.setVisibility(GUIDE_TEXTS.length == 1 ? View.VISIBLE : View.GONE);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin();
            }
        });
    }

    private void toLogin() {
        // Mode 0 makes LoginActivity open a home screen after login and exit the app on back.
        LoginActivity.openActivity(this, 0);
        // Removes the guide from the back stack, so leaving login never returns here.
        finish();
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDE_TEXTS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(GuidePageActivity.this);
            page.setText(GUIDE_TEXTS[position]);
            page.setTextColor(Color.WHITE);
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(GUIDE_COLORS[position]);
            if (position == GUIDE_TEXTS.length - 1) {
                // 最后一页点页面也进入登录
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toLogin();
                    }
                });
            }
            // The adapter has to add the page to the container itself; ViewPager only keeps the
            // returned key.
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Reverses the addView above; object is the TextView returned for this position.
            container.removeView((View) object);
        }
    }
}
