/*
 * Assigns ListingApprovalActivity's llGroup and vp fields from views found by id in its layout,
 * and sets both back to null on unbind. No click listeners are attached here, because the activity
 * wires its title clicks itself.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.NoScrollViewPager;

public class ListingApprovalActivity_ViewBinding implements Unbinder {
  private ListingApprovalActivity target;

  @UiThread
  public ListingApprovalActivity_ViewBinding(ListingApprovalActivity target) {
    // Uses the window's decor view as the lookup root, so both views are searched across the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingApprovalActivity_ViewBinding(ListingApprovalActivity target, View source) {
    this.target = target;

    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group_ListingApprovalActivity, "field 'llGroup'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_ListingApprovalActivity, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingApprovalActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroup = null;
    target.vp = null;
  }
}
