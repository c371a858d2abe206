/*
 * Shows two fragment pages, reservations first and listings second, in a swipeable pager with a
 * tab row of two texts and two indicator images. Swipes reach PageChange, which marks the matching
 * text selected and shows only its indicator. Taps on a tab text move the pager and apply the same
 * styling directly. openActivity is the static entry for starting this screen.
 */
package com.miraLia.customer.activity;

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
import com.miraLia.customer.fragment.MyListingFragment;
import com.miraLia.customer.fragment.MyReservationFragment;
import com.miraLia.util.MyUtils;
import com.miraLia.util.VpFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBusinessActivity extends BaseActivity {
    @BindView(R.id.tv_myReservation_MyBusinessActivity)
    TextView tvMyReservationMyBusinessActivity;
    @BindView(R.id.tv_myListing_MyBusinessActivity)
    TextView tvMyListingMyBusinessActivity;
    @BindView(R.id.vp_MyBusinessActivity)
    ViewPager vp;
    @BindView(R.id.iv_myReservation_MyBusinessActivity)
    ImageView ivMyReservationMyBusinessActivity;
    @BindView(R.id.iv_myListing_MyBusinessActivity)
    ImageView ivMyListingMyBusinessActivity;

    /**
     * Plain start with no extras and no result expected.
     */
    public static void openActivity(Activity activity){
        activity.startActivity(new Intent(activity,MyBusinessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_business);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        initView();

    }

    private void initView() {
        List<Fragment> list = new ArrayList<>();
        // Index 0 gets the reservation fragment and the other index the listing fragment, so page
        // order matches the tab positions used in onClick.
        for(int i=0; i<2; i++) {
            if(i == 0) {
                list.add(MyReservationFragment.newInstance());
            }else {
                list.add(MyListingFragment.newInstance());
            }
        }

        // This runs before the listener is attached, so the first tab text is marked selected by
        // hand.
        vp.setCurrentItem(0);
        tvMyReservationMyBusinessActivity.setSelected(true);
        // The listener is attached before the adapter, so every later swipe keeps the tab row in
        // sync with the page.
        vp.setOnPageChangeListener(new PageChange());
        vp.setAdapter(new VpFragmentAdapter(getSupportFragmentManager(), list));

    }
    /**
     * Only onPageSelected does work; the scroll callbacks are left empty.
     */
    private class PageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 0 styles the listing tab, which covers the only other page.
            if (position == 0){
                tvMyReservationMyBusinessActivity.setSelected(true);
                tvMyListingMyBusinessActivity.setSelected(false);
                ivMyReservationMyBusinessActivity.setVisibility(View.VISIBLE);
                ivMyListingMyBusinessActivity.setVisibility(View.INVISIBLE);
            }else {
                tvMyReservationMyBusinessActivity.setSelected(false);
                tvMyListingMyBusinessActivity.setSelected(true);
                ivMyReservationMyBusinessActivity.setVisibility(View.INVISIBLE);
                ivMyListingMyBusinessActivity.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick({R.id.tv_myReservation_MyBusinessActivity, R.id.tv_myListing_MyBusinessActivity})
    public void onClick(View view) {
        // Styling is applied here as well because ViewPager does not report onPageSelected when
        // the tapped tab is already the current page.
        switch (view.getId()) {
            case R.id.tv_myReservation_MyBusinessActivity:
                vp.setCurrentItem(0);
                tvMyReservationMyBusinessActivity.setSelected(true);
                tvMyListingMyBusinessActivity.setSelected(false);
                ivMyReservationMyBusinessActivity.setVisibility(View.VISIBLE);
                ivMyListingMyBusinessActivity.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_myListing_MyBusinessActivity:
                vp.setCurrentItem(1);
                tvMyReservationMyBusinessActivity.setSelected(false);
                tvMyListingMyBusinessActivity.setSelected(true);
                ivMyReservationMyBusinessActivity.setVisibility(View.INVISIBLE);
                ivMyListingMyBusinessActivity.setVisibility(View.VISIBLE);
                break;

        }
    }
}
