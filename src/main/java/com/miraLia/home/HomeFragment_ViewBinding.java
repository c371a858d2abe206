/*
 * Connects the home fragment's layout to its fields and clicks. Four views get click handlers,
 * three of which are also stored in fragment fields, and the banner is stored without one. Every
 * listener forwards to onViewClicked, whose switch tells the views apart by id. The clickable
 * views are also kept here, so unbind can clear the fragment fields, detach the listeners and drop
 * its own references.
 */
package com.miraLia.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.miraLia.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeReportView;
  private View llHomeRecorderView;
  private View llHomeCalculatorView;
  private View llWorkPlanHomeFragmentView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_report, "field 'homeReport' and method 'onViewClicked'");
    target.homeReport = Utils.castView(view, R.id.home_report, "field 'homeReport'", LinearLayout.class);
    homeReportView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_recorder, "field 'llHomeRecorder' and method 'onViewClicked'");
    target.llHomeRecorder = Utils.castView(view, R.id.ll_home_recorder, "field 'llHomeRecorder'", LinearLayout.class);
    llHomeRecorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbHome = Utils.findRequiredViewAsType(source, R.id.cb_home, "field 'cbHome'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_home_calculator, "field 'llHomeCalculator' and method 'onViewClicked'");
    target.llHomeCalculator = Utils.castView(view, R.id.ll_home_calculator, "field 'llHomeCalculator'", LinearLayout.class);
    llHomeCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field, only a click handler, so the error message names just the method.
    view = Utils.findRequiredView(source, R.id.ll_work_plan_HomeFragment, "method 'onViewClicked'");
    llWorkPlanHomeFragmentView = view;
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
    HomeFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeReport = null;
    target.llHomeRecorder = null;
    target.cbHome = null;
    target.llHomeCalculator = null;

    // Removing each listener drops its reference to the fragment, since the anonymous listener
    // classes capture target.
    homeReportView.setOnClickListener(null);
    homeReportView = null;
    llHomeRecorderView.setOnClickListener(null);
    llHomeRecorderView = null;
    llHomeCalculatorView.setOnClickListener(null);
    llHomeCalculatorView = null;
    llWorkPlanHomeFragmentView.setOnClickListener(null);
    llWorkPlanHomeFragmentView = null;
  }
}
