/*
 * Connects ReportRecondActivity's bound fields and its onClick handler to views found in a source
 * view. The constructor looks up each required view, stores it in the activity, and gives the four
 * clickable ones a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this
 * by nulling the activity's fields and removing the listeners, and works only once per instance.
 */
package com.miraLia.home.activity;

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

public class ReportRecondActivity_ViewBinding implements Unbinder {
  private ReportRecondActivity target;

  private View view2131232041;

  private View view2131231035;

  private View view2131231208;

  private View view2131231225;

  @UiThread
  public ReportRecondActivity_ViewBinding(ReportRecondActivity target) {
    // Uses the window's decor view as the source, so it needs the activity's layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRecondActivity_ViewBinding(final ReportRecondActivity target, View source) {
    this.target = target;

    View view;
    target.ivNewHouse = Utils.findRequiredViewAsType(source, R.id.iv_newHouse_ReportRecondActivity, "field 'ivNewHouse'", ImageView.class);
    target.ivSecondHouse = Utils.findRequiredViewAsType(source, R.id.iv_secondHouse_ReportRecondActivity, "field 'ivSecondHouse'", ImageView.class);
    // The type text is both a bound field and a click target, so it is found once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_type_ReportRecondActivity, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type_ReportRecondActivity, "field 'tvType'", TextView.class);
    // Each click-target view is kept in a field so unbind can remove its listener later.
    view2131232041 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_ReportRecondActivity, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_ReportRecondActivity, "method 'onClick'");
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newHouse_ReportRecondActivity, "method 'onClick'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_ReportRecondActivity, "method 'onClick'");
    view2131231225 = view;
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
    ReportRecondActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewHouse = null;
    target.ivSecondHouse = null;
    target.tvType = null;
    target.vp = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131232041.setOnClickListener(null);
    view2131232041 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
  }
}
