/*
 * Serves a fixed list of Fragments to a ViewPager by position, with no page titles.
 */
package com.miraLia.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，页面即传入的Fragment列表，没有标题。
 */
public class VpFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public VpFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for positions below getCount; FragmentPagerAdapter keeps a fragment once
        // created, so later list changes do not replace it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never called for it.
        return fragments == null ? 0 : fragments.size();
    }
}
