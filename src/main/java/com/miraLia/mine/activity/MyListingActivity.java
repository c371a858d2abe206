/*
 * Shows four MineListingFragment pages in a ViewPager, with the row of title views in llGroup kept
 * in step. Swiping selects the matching title, and tapping a title selects it and moves the pager.
 * Titles and pages are matched by position, so the order of llGroup's children must follow the
 * fragment order.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.mine.MineListingFragment;
import com.miraLia.util.MyUtils;
import com.miraLia.util.VpFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyListingActivity extends BaseActivity {

    @BindView(R.id.ll_group_MyListingActivity)
    LinearLayout llGroup;
    @BindView(R.id.vp_MyListingActivity)
    ViewPager vp;

    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, MyListingActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_listing);
        MyUtils.setStatusBar_text(this);

        initView();
    }

    private void initView() {
        // Binding happens here, before initVp and initChildTitleListener use vp and llGroup.
        ButterKnife.bind(this);
        initVp();
        initChildTitleListener();
    }

    private void initVp() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment receives its index as a string, "0" to "3".
        for (int i = 0; i < 4; i++) {
            fragmentList.add(MineListingFragment.newInstance(i + ""));
        }
        // The first title is marked selected directly, since the pager opens on page 0 without
        // firing a page-change event.
        setTitleSelected(0);
        vp.setAdapter(new VpFragmentAdapter(getSupportFragmentManager(), fragmentList));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleSelected(position);
            }
        });
    }

    private void setTitleSelected(int index) {
        // Exactly one child ends up selected when index is within range; an index past the last
        // child leaves none selected.
        for (int i = 0; i < llGroup.getChildCount(); i++) {
            llGroup.getChildAt(i).setSelected(index == i);
        }
    }

    private void initChildTitleListener() {
        for (int i = 0; i < llGroup.getChildCount(); i++) {
            // Each child gets its own listener, which looks up its position when clicked rather
            // than storing it.
            llGroup.getChildAt(i).setOnClickListener(new ChildTitleClickListener());
        }
    }

    private class ChildTitleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tapped child's position becomes the page; for example, the third child gives 2
            // and shows page 2. setCurrentItem then also fires onPageSelected, which repeats the
            // selection.
            setTitleSelected(llGroup.indexOfChild(view));
            vp.setCurrentItem(llGroup.indexOfChild(view));
        }
    }
}
