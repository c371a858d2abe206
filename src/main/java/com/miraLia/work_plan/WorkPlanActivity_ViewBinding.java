/*
 * Connects WorkPlanActivity's view fields and its tab click handler to views in the layout, and
 * releases them again. The constructor looks up each required id under the source view and assigns
 * the activity's fields. It then attaches click listeners to the two tab containers that forward
 * to target.onClick, and keeps both containers so unbind can detach those listeners. unbind can
 * run only once per binding.
 */
package com.miraLia.work_plan;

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

public class WorkPlanActivity_ViewBinding implements Unbinder {
  private WorkPlanActivity target;

  private View view2131231210;

  private View view2131231226;

  @UiThread
  public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
    // With no source given, lookups start at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error that is raised when a required view
    // cannot be found.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new_WorkPlanActivity, "field 'tvNew'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new_WorkPlanActivity, "field 'ivNew'", ImageView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second_WorkPlanActivity, "field 'tvSecond'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second_WorkPlanActivity, "field 'ivSecond'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_WorkPlanActivity, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_new_WorkPlanActivity, "method 'onClick'");
    view2131231210 = view;
    // The debouncing listener ignores clicks that follow each other in quick succession, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_WorkPlanActivity, "method 'onClick'");
    view2131231226 = view;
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
    WorkPlanActivity target = this.target;
    // target is nulled below, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.ivNew = null;
    target.tvSecond = null;
    target.ivSecond = null;
    target.vp = null;

    // Removing the listeners means the tab views no longer hold references to the activity through
    // this binding.
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
  }
}
