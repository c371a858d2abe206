/*
 * Hosts a ListingFragment and a SecondListingFragment as two pages of a ViewPager and keeps the
 * tab indicator images in step with the selected page. Views are bound with Butterknife in
 * onCreateView and released in onDestroyView. Both the tab rows and page swipes set the visibility
 * of ivNew, ivSecond and ivAdd, so the add button shows only on page 1. The search button opens
 * SearchHouseActivity with the current page index and a request code for that page.
 * onActivityResult then hands the returned title to the matching child fragment as its TITLE
 * argument.
 */
package com.miraLia.listing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miraLia.R;
import com.miraLia.base.BaseFragment;
import com.miraLia.customer.activity.SelectVillageInfoActivity;
import com.miraLia.listing.activity.SearchHouseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.VpFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewAndSecondListingFragment extends BaseFragment {


  /**
   * Set in onCreateView and used in onDestroyView; it is null until the view has been created.
   */
  Unbinder unbinder;
  @BindView(R.id.iv_new_NewAndSecondListingFragment)
  ImageView ivNew;
  @BindView(R.id.iv_second_NewAndSecondListingFragment)
  ImageView ivSecond;
  @BindView(R.id.iv_add_NewAndSecondListingFragment)
  ImageView ivAdd;
  @BindView(R.id.vp_NewAndSecondListingFragment)
  ViewPager vp;


  /**
   * Created on first use and kept across view re-creations; initView reuses them rather than
   * building new ones.
   */
  private ListingFragment listingFragment;
  private SecondListingFragment secondListingFragment;

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated with a null parent, so no parent supplies layout params for the layout's root view.
    View view = inflater.inflate(R.layout.fragment_new_and_second_listing, null);
    unbinder = ButterKnife.bind(this, view);

    MyUtils.setStatusBar_image(getBaseActivity());

    initView();

    return view;
  }

  /**
   * 初始化
   */
  private void initView() {
    if (listingFragment == null) {
      listingFragment = new ListingFragment();
    }
    if (secondListingFragment == null) {
      secondListingFragment = new SecondListingFragment();
    }

    // Page 0 is the ListingFragment and page 1 the SecondListingFragment; onClick, PageChange and
    // onActivityResult all assume this order.
    List<Fragment> list = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      if (i == 0) {
        list.add(listingFragment);
      } else {
        list.add(secondListingFragment);
      }
    }
    vp.setCurrentItem(0);
    vp.setOnPageChangeListener(new PageChange());
    // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
    // activity.
    vp.setAdapter(new VpFragmentAdapter(getChildFragmentManager(), list));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null until onCreateView binds a new view.
    unbinder.unbind();
  }

  @OnClick({R.id.ll_new_NewAndSecondListingFragment, R.id.ll_second_NewAndSecondListingFragment, R.id.listing_search,
      R.id.iv_add_NewAndSecondListingFragment})
  public void onClick(View view) {
    // Tab rows switch the page and set the indicators here; a swipe sets the same visibilities
    // through PageChange.onPageSelected.
    switch (view.getId()) {
      case R.id.ll_new_NewAndSecondListingFragment:
        vp.setCurrentItem(0);
        ivNew.setVisibility(View.VISIBLE);
        ivSecond.setVisibility(View.INVISIBLE);
        ivAdd.setVisibility(View.GONE);
        break;
      case R.id.ll_second_NewAndSecondListingFragment:
        vp.setCurrentItem(1);
        ivNew.setVisibility(View.INVISIBLE);
        ivSecond.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        break;
      case R.id.listing_search:
        // TYPE carries the page index, 0 or 1, and the request code chosen below tells
        // onActivityResult which child fragment receives the result.
        int currentItem = vp.getCurrentItem();
        Intent intent = new Intent(getBaseActivity(), SearchHouseActivity.class);
        intent.putExtra("TYPE", currentItem);
        if (vp.getCurrentItem() == 0) {
          startActivityForResult(intent, 0x147);
        } else {
          startActivityForResult(intent, 0x148);
        }
        break;
      case R.id.iv_add_NewAndSecondListingFragment:
        SelectVillageInfoActivity.openActivity(getBaseActivity(), "", "");
        break;
    }
  }

  /**
   * 页面变化监听
   */
  private class PageChange implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page 0 shows ivNew and hides ivAdd; any other position shows ivSecond and ivAdd, matching
     * the tab-row clicks.
     */
    @Override
    public void onPageSelected(int position) {
      if (position == 0) {
        ivNew.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.GONE);
        ivSecond.setVisibility(View.INVISIBLE);
      } else {
        ivNew.setVisibility(View.INVISIBLE);
        ivSecond.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  }

  /**
   * Only RESULT_OK results under one of the two search request codes are handled.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    /**
     * 获取从搜索界面返回的标题
     */
    if (requestCode == 0x147 && resultCode == Activity.RESULT_OK) {
      String title = data.getStringExtra("title");
      Bundle bundle = new Bundle();
      bundle.putString("TITLE", title);
      // setArguments replaces any earlier bundle, so only the latest title is kept.
      listingFragment.setArguments(bundle);

      LogUtils.d("拿到新房的值了吗：" + title);
    }

    // Same handling for the second page, sending its title to secondListingFragment.
    if (requestCode == 0x148 && resultCode == Activity.RESULT_OK) {
      Bundle bundle = new Bundle();
      bundle.putString("TITLE", data.getStringExtra("title"));
      secondListingFragment.setArguments(bundle);
      LogUtils.d("拿到二手房值了吗：" + data.getStringExtra("title"));
    }
  }
}
