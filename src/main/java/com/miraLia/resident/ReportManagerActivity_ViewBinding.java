/*
 * Connects ReportManagerActivity's annotated fields and click handler to views. The constructor
 * finds the pager and three tab labels by id, stores them on the activity, and gives each tab a
 * debouncing listener that calls target.onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.miraLia.resident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.NoScrollViewPager;
import com.miraLia.util.customview.BaseTextView;

public class ReportManagerActivity_ViewBinding implements Unbinder {
  private ReportManagerActivity target;

  /**
   * These three views are kept only so that unbind can remove their listeners.
   */
  private View view2131231976;

  private View view2131231903;

  private View view2131231971;

  @UiThread
  public ReportManagerActivity_ViewBinding(ReportManagerActivity target) {
    // This form searches the activity's whole decor view, so the layout must already be set. The
    // activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportManagerActivity_ViewBinding(final ReportManagerActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_ReportManagerActivity, "field 'vp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_report_ReportManagerActivity, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report_ReportManagerActivity, "field 'tvReport'", BaseTextView.class);
    view2131231976 = view;
    // The debouncing listener drops rapid repeat taps before doClick forwards to the activity's
    // switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_ReportManagerActivity, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass_ReportManagerActivity, "field 'tvPass'", BaseTextView.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject_ReportManagerActivity, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tv_reject_ReportManagerActivity, "field 'tvReject'", BaseTextView.class);
    view2131231971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvReport = null;
    target.tvPass = null;
    target.tvReject = null;

    // Clearing the listeners stops the tab views from holding callbacks into the activity.
    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231971.setOnClickListener(null);
    view2131231971 = null;
  }
}
