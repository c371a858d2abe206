/*
 * Binds a CustomerFragment's views from an inflated layout and connects four clickable rows
 * (status, intention, sort, more) to the fragment's single onViewClicked handler. The constructor
 * looks up each required view by resource id, casts it to the field's declared type and writes it
 * straight into the target's fields. The four clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may be called only once after
 * construction, because it clears target first and a second call finds it null and throws.
 */
package com.miraLia.customer.fragment;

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

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CustomerFragment target;

  /**
   * Holds the customer_status row so unbind can remove its click listener; the next three fields
   * do the same for the intention, sort and more rows.
   */
  private View view2131755680;

  private View view2131755683;

  private View view2131755686;

  private View view2131755689;

  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted description is used in that error message.
    target.customerStatusText = Utils.findRequiredViewAsType(source, R.id.customer_status_text, "field 'customerStatusText'", TextView.class);
    // Fetched as a plain View first because the same instance is needed both for the typed field
    // and for attaching the click listener below.
    view = Utils.findRequiredView(source, R.id.customer_status, "field 'customerStatus' and method 'onViewClicked'");
    target.customerStatus = Utils.castView(view, R.id.customer_status, "field 'customerStatus'", LinearLayout.class);
    view2131755680 = view;
    // All four rows call the same onViewClicked with the clicked view, so the fragment must tell
    // them apart by view id; DebouncingOnClickListener ignores a second click that arrives before
    // the reset posted by the first one has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerIntentionText = Utils.findRequiredViewAsType(source, R.id.customer_intention_text, "field 'customerIntentionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_intention, "field 'customerIntention' and method 'onViewClicked'");
    target.customerIntention = Utils.castView(view, R.id.customer_intention, "field 'customerIntention'", LinearLayout.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerSortText = Utils.findRequiredViewAsType(source, R.id.customer_sort_text, "field 'customerSortText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_sort, "field 'customerSort' and method 'onViewClicked'");
    target.customerSort = Utils.castView(view, R.id.customer_sort, "field 'customerSort'", LinearLayout.class);
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerMoreText = Utils.findRequiredViewAsType(source, R.id.customer_more_text, "field 'customerMoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_more, "field 'customerMore' and method 'onViewClicked'");
    target.customerMore = Utils.castView(view, R.id.customer_more, "field 'customerMore'", LinearLayout.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining views have no click handlers, so they are only assigned to fields and need
    // no listener cleanup in unbind.
    target.customerRecy = Utils.findRequiredViewAsType(source, R.id.customer_recy, "field 'customerRecy'", RecyclerView.class);
    target.customerRefresh = Utils.findRequiredViewAsType(source, R.id.customer_refresh, "field 'customerRefresh'", SwipeRefreshLayout.class);
    target.ivYin = Utils.findRequiredViewAsType(source, R.id.iv_yin, "field 'ivYin'", ImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llCustomerLoadError = Utils.findRequiredViewAsType(source, R.id.ll_load_null, "field 'llCustomerLoadError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind call hits the guard above
    // instead of touching the fragment again.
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

    // Detaching the listeners matters because each anonymous listener captures the target fragment
    // and would otherwise keep it reachable through the views.
    view2131755680.setOnClickListener(null);
    view2131755680 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755686.setOnClickListener(null);
    view2131755686 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
  }
}
