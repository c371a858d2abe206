/*
 * Binds an activity's back button, list and swipe-refresh layout from a view tree into its fields,
 * and clears them on unbind. The constructor looks up each required view, sends back-button clicks
 * to the activity's onClick, and keeps that button so unbind can detach its listener later.
 */
package com.miraLia.customer.activity;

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

public class CustomerFollowListActivity_ViewBinding implements Unbinder {
  private CustomerFollowListActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View view2131231066;

  @UiThread
  public CustomerFollowListActivity_ViewBinding(CustomerFollowListActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFollowListActivity_ViewBinding(final CustomerFollowListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes this lookup throw; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_follow_list_back, "field 'ivFollowListBack' and method 'onClick'");
    target.ivFollowListBack = Utils.castView(view, R.id.iv_follow_list_back, "field 'ivFollowListBack'", ImageView.class);
    view2131231066 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCustomerFollowListRecy = Utils.findRequiredViewAsType(source, R.id.rv_customer_follow_list_recy, "field 'rvCustomerFollowListRecy'", RecyclerView.class);
    target.srlFollowList = Utils.findRequiredViewAsType(source, R.id.srl_follow_list, "field 'srlFollowList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFollowListActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFollowListBack = null;
    target.rvCustomerFollowListRecy = null;
    target.srlFollowList = null;

    // Removing the listener drops its reference to the activity.
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}
