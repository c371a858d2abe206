/*
 * Shows six ListingApprovalFragment pages in a pager, with the children of llGroup acting as tab
 * titles. Each page gets the type string of its index, "0" through "5". Tapping a title marks only
 * that child selected and moves the pager to the page at the same index, so title order must match
 * page order. The code adds no page-change listener, so the selection changes only through title
 * taps.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.listing.ListingApprovalFragment;
import com.miraLia.util.MyUtils;
import com.miraLia.util.NoScrollViewPager;
import com.miraLia.util.VpFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListingApprovalActivity extends BaseActivity {
    @BindView(R.id.vp_ListingApprovalActivity)
    NoScrollViewPager vp;

    @BindView(R.id.ll_group_ListingApprovalActivity)
    LinearLayout llGroup;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, ListingApprovalActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_approval);
        MyUtils.setStatusBar_text(this);
        initView();
    }

    private void initView() {
        // Must run before initVp and initChildTitleListener, since both use vp and llGroup.
        ButterKnife.bind(this);
        initVp();
        initChildTitleListener();
    }

    private void initVp() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Builds the type from the loop index, so page i gets type "i".
            String type = "" + i;
            Fragment fragment = ListingApprovalFragment.newInstance(type);
            fragments.add(fragment);
        }

        // Marks the first title selected to match the pager's starting page, index 0.
        setTitleSelected(0);

        VpFragmentAdapter adapter = new VpFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
    }

    private void initChildTitleListener() {
        for (int i = 0; i < llGroup.getChildCount(); i++) {
            // Every child shares the same listener class and finds its own index on click, so no
            // position is stored.
            llGroup.getChildAt(i).setOnClickListener(new ChildTitleClickListener());
        }
    }

    private void setTitleSelected(int position) {
        for (int i = 0; i < llGroup.getChildCount(); i++) {
            llGroup.getChildAt(i).setSelected(position == i);
        }
    }

    private class ChildTitleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // For example, tapping the third child gives index 2: that title is selected and the
            // fragment with type "2" is shown.
            setTitleSelected(llGroup.indexOfChild(v));
            vp.setCurrentItem(llGroup.indexOfChild(v));
        }
    }
}
