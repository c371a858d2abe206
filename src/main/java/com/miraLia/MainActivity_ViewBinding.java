/*
 * Binds MainActivity's seventeen view fields to views looked up by id under a root view. It
 * attaches a click listener to each of the five tab containers, and each listener forwards to
 * onViewClicked. Each of those views is also stored in its own field so unbind can remove the
 * listener later. unbind must be called at most once: it nulls the activity's fields, detaches all
 * five listeners and drops the references, and a second call throws IllegalStateException.
 */
package com.miraLia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the already-cleared flag.
   */
  private MainActivity target;

  /**
   * Held only so unbind can remove this tab's listener; the four fields below serve the same role
   * for the other tabs.
   */
  private View activityHomeClickView;

  private View activityMessageClickView;

  private View activityMineClickView;

  private View activityListingClickView;

  private View activityCustomerClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run; otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted description names the field in the message. A layout missing any of these ids
    // therefore fails here rather than later.
    target.ivMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
    target.tvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tvMainHome'", TextView.class);
    target.ivMainListing = Utils.findRequiredViewAsType(source, R.id.iv_main_listing, "field 'ivMainListing'", ImageView.class);
    target.tvMainListing = Utils.findRequiredViewAsType(source, R.id.tv_main_listing, "field 'tvMainListing'", TextView.class);
    target.ivMainCustomer = Utils.findRequiredViewAsType(source, R.id.iv_main_customer, "field 'ivMainCustomer'", ImageView.class);
    target.tvMainCustomer = Utils.findRequiredViewAsType(source, R.id.tv_main_customer, "field 'tvMainCustomer'", TextView.class);
    target.ivMainMessage = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'ivMainMessage'", ImageView.class);
    target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
    target.ivMainMine = Utils.findRequiredViewAsType(source, R.id.iv_main_mine, "field 'ivMainMine'", ImageView.class);
    target.tvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
    target.activityLow = Utils.findRequiredViewAsType(source, R.id.activity_low, "field 'activityLow'", CardView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    // For clickable views, the plain view is fetched once, cast for the field, stored for unbind
    // and then given the listener; the view variable is reused for each tab in turn.
    view = Utils.findRequiredView(source, R.id.activity_home, "field 'activityHome' and method 'onViewClicked'");
    target.activityHome = Utils.castView(view, R.id.activity_home, "field 'activityHome'", LinearLayout.class);
    activityHomeClickView = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables itself on the next
    // main-thread pass, which limits repeated onViewClicked calls and login requests from fast
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps the activity referenced
        // until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message, "field 'activityMessage' and method 'onViewClicked'");
    target.activityMessage = Utils.castView(view, R.id.activity_message, "field 'activityMessage'", LinearLayout.class);
    activityMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mine, "field 'activityMine' and method 'onViewClicked'");
    target.activityMine = Utils.castView(view, R.id.activity_mine, "field 'activityMine'", LinearLayout.class);
    activityMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_listing, "field 'activityListing' and method 'onViewClicked'");
    target.activityListing = Utils.castView(view, R.id.activity_listing, "field 'activityListing'", LinearLayout.class);
    activityListingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_customer, "field 'activityCustomer' and method 'onViewClicked'");
    target.activityCustomer = Utils.castView(view, R.id.activity_customer, "field 'activityCustomer'", LinearLayout.class);
    activityCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the throw above.
    this.target = null;

    target.ivMainHome = null;
    target.tvMainHome = null;
    target.ivMainListing = null;
    target.tvMainListing = null;
    target.ivMainCustomer = null;
    target.tvMainCustomer = null;
    target.ivMainMessage = null;
    target.tvMainMessage = null;
    target.ivMainMine = null;
    target.tvMainMine = null;
    target.activityLow = null;
    target.fragmentLayout = null;
    target.activityHome = null;
    target.activityMessage = null;
    target.activityMine = null;
    target.activityListing = null;
    target.activityCustomer = null;

    // Each listener is removed before its field is nulled, since that field is the only reference
    // to the view held here.
    activityHomeClickView.setOnClickListener(null);
    activityHomeClickView = null;
    activityMessageClickView.setOnClickListener(null);
    activityMessageClickView = null;
    activityMineClickView.setOnClickListener(null);
    activityMineClickView = null;
    activityListingClickView.setOnClickListener(null);
    activityListingClickView = null;
    activityCustomerClickView.setOnClickListener(null);
    activityCustomerClickView = null;
  }
}
