/*
 * Connects HouseDetailsTypeActivity's back image, two lists and refresh layout to views found
 * under a root view, and sends taps on the back image to the activity's onViewClicked. unbind
 * undoes both. The constructor needs the activity's content view to be set already, because every
 * lookup is required and fails when the id is absent. unbind may run only once.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class HouseDetailsTypeActivity_ViewBinding implements Unbinder {
  private HouseDetailsTypeActivity target;

  /**
   * Keeps the back view so that unbind can remove the click listener it was given.
   */
  private View view2131230884;

  @UiThread
  public HouseDetailsTypeActivity_ViewBinding(HouseDetailsTypeActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailsTypeActivity_ViewBinding(final HouseDetailsTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.details_type_more_back, "field 'detailsTypeMoreBack' and method 'onViewClicked'");
    target.detailsTypeMoreBack = Utils.castView(view, R.id.details_type_more_back, "field 'detailsTypeMoreBack'", ImageView.class);
    view2131230884 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTypeMoreNum = Utils.findRequiredViewAsType(source, R.id.rv_type_more_num, "field 'rvTypeMoreNum'", RecyclerView.class);
    target.rvTypeMoreList = Utils.findRequiredViewAsType(source, R.id.rv_type_more_list, "field 'rvTypeMoreList'", RecyclerView.class);
    target.srlDetailsTypeMoreRefresh = Utils.findRequiredViewAsType(source, R.id.srl_details_type_more_refresh, "field 'srlDetailsTypeMoreRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailsTypeActivity target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTypeMoreBack = null;
    target.rvTypeMoreNum = null;
    target.rvTypeMoreList = null;
    target.srlDetailsTypeMoreRefresh = null;

    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
