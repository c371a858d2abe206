/*
 * Connects a ReportingActivity to its layout. The constructors look up the back image and the
 * recycler view by id, store them in the activity's fields, and route back-button clicks to
 * onViewClicked. unbind reverses all of it.
 */
package com.miraLia.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class ReportingActivity_ViewBinding implements Unbinder {
  private ReportingActivity target;

  /**
   * Holds the clicked view so that unbind can still detach its click listener after the activity's
   * field has been cleared.
   */
  private View view7f090108;

  @UiThread
  public ReportingActivity_ViewBinding(ReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportingActivity_ViewBinding(final ReportingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reporting_back, "field 'reportingBack' and method 'onViewClicked'");
    target.reportingBack = Utils.castView(view, R.id.reporting_back, "field 'reportingBack'", ImageView.class);
    view7f090108 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reportingRecy = Utils.findRequiredViewAsType(source, R.id.reporting_recy, "field 'reportingRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportingBack = null;
    target.reportingRecy = null;

    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
