/*
 * Connects a MyBusinessActivity to the views in its layout. The constructor looks up each required
 * view by id, stores it in the matching activity field, and sends clicks on the reservation and
 * listing text views to the activity's onClick. The two clickable views are also kept here so that
 * unbind can later detach their listeners. unbind works once per binding; a second call throws.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class MyBusinessActivity_ViewBinding implements Unbinder {
  private MyBusinessActivity target;

  private View view2131231878;

  private View view2131231877;

  @UiThread
  public MyBusinessActivity_ViewBinding(MyBusinessActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessActivity_ViewBinding(final MyBusinessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_myReservation_MyBusinessActivity, "field 'tvMyReservationMyBusinessActivity' and method 'onClick'");
    target.tvMyReservationMyBusinessActivity = Utils.castView(view, R.id.tv_myReservation_MyBusinessActivity, "field 'tvMyReservationMyBusinessActivity'", TextView.class);
    // Kept so unbind can remove this view's click listener after the activity's fields are
    // cleared.
    view2131231878 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyReservationMyBusinessActivity = Utils.findRequiredViewAsType(source, R.id.iv_myReservation_MyBusinessActivity, "field 'ivMyReservationMyBusinessActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_myListing_MyBusinessActivity, "field 'tvMyListingMyBusinessActivity' and method 'onClick'");
    target.tvMyListingMyBusinessActivity = Utils.castView(view, R.id.tv_myListing_MyBusinessActivity, "field 'tvMyListingMyBusinessActivity'", TextView.class);
    view2131231877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image views and the ViewPager get no listeners, so unbind only nulls their fields.
    target.ivMyListingMyBusinessActivity = Utils.findRequiredViewAsType(source, R.id.iv_myListing_MyBusinessActivity, "field 'ivMyListingMyBusinessActivity'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_MyBusinessActivity, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessActivity target = this.target;
    // target is nulled just below, so any later call to unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyReservationMyBusinessActivity = null;
    target.ivMyReservationMyBusinessActivity = null;
    target.tvMyListingMyBusinessActivity = null;
    target.ivMyListingMyBusinessActivity = null;
    target.vp = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231878.setOnClickListener(null);
    view2131231878 = null;
    view2131231877.setOnClickListener(null);
    view2131231877 = null;
  }
}
