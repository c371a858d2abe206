/*
 * Connects SelectCustomerActivity's annotated fields to views found by id in its layout, and
 * routes taps on the back icon and the four filter tabs to onViewClicked. The constructor fills
 * the target's fields and keeps each clickable view so that unbind can later detach its listener.
 * unbind sets every field and stored view to null, and it may run only once per binding.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

/**
 * ButterKnife.bind(this) in the activity's onCreate creates this binding; the activity keeps it as
 * its Unbinder.
 */
public class SelectCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks these bindings as released.
   */
  private SelectCustomerActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View customerStatusView;
  private View customerIntentionView;
  private View customerSortView;
  private View customerMoreView;
  private View ivSelectCustomerBackView;

  @UiThread
  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    // Looks views up from the window's decor view, which holds the layout set by setContentView,
    // so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomerActivity_ViewBinding(final SelectCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view is
    // of another type.
    target.customerStatusText = Utils.findRequiredViewAsType(source, R.id.customer_status_text, "field 'customerStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_status, "field 'customerStatus' and method 'onViewClicked'");
    target.customerStatus = Utils.castView(view, R.id.customer_status, "field 'customerStatus'", LinearLayout.class);
    customerStatusView = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps opens a tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerIntentionText = Utils.findRequiredViewAsType(source, R.id.customer_intention_text, "field 'customerIntentionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_intention, "field 'customerIntention' and method 'onViewClicked'");
    target.customerIntention = Utils.castView(view, R.id.customer_intention, "field 'customerIntention'", LinearLayout.class);
    customerIntentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerSortText = Utils.findRequiredViewAsType(source, R.id.customer_sort_text, "field 'customerSortText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_sort, "field 'customerSort' and method 'onViewClicked'");
    target.customerSort = Utils.castView(view, R.id.customer_sort, "field 'customerSort'", LinearLayout.class);
    customerSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerMoreText = Utils.findRequiredViewAsType(source, R.id.customer_more_text, "field 'customerMoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_more, "field 'customerMore' and method 'onViewClicked'");
    target.customerMore = Utils.castView(view, R.id.customer_more, "field 'customerMore'", LinearLayout.class);
    customerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so only their fields are set.
    target.customerRecy = Utils.findRequiredViewAsType(source, R.id.customer_recy, "field 'customerRecy'", RecyclerView.class);
    target.customerRefresh = Utils.findRequiredViewAsType(source, R.id.customer_refresh, "field 'customerRefresh'", SwipeRefreshLayout.class);
    target.ivYin = Utils.findRequiredViewAsType(source, R.id.iv_yin, "field 'ivYin'", ImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llCustomerLoadError = Utils.findRequiredViewAsType(source, R.id.ll_load_null, "field 'llCustomerLoadError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_customer_back, "field 'ivSelectCustomerBack' and method 'onViewClicked'");
    target.ivSelectCustomerBack = Utils.castView(view, R.id.iv_select_customer_back, "field 'ivSelectCustomerBack'", ImageView.class);
    ivSelectCustomerBackView = view;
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
    SelectCustomerActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerStatusText = null;
    target.customerStatus = null;
    target.customerIntentionText = null;
    target.customerIntention = null;
    target.customerSortText = null;
    target.customerSort = null;
    target.customerMoreText = null;
    target.customerMore = null;
    target.customerRecy = null;
    target.customerRefresh = null;
    target.ivYin = null;
    target.llHead = null;
    target.llCustomerLoadError = null;
    target.ivSelectCustomerBack = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // target activity.
    customerStatusView.setOnClickListener(null);
    customerStatusView = null;
    customerIntentionView.setOnClickListener(null);
    customerIntentionView = null;
    customerSortView.setOnClickListener(null);
    customerSortView = null;
    customerMoreView.setOnClickListener(null);
    customerMoreView = null;
    ivSelectCustomerBackView.setOnClickListener(null);
    ivSelectCustomerBackView = null;
  }
}
