/*
 * Binds CalculatorActivity's views for ButterKnife: it finds the back icon and the WebView under
 * the given root, assigns them to the activity's fields and sends back-icon clicks to
 * onViewClicked. unbind clears both fields and the listener, and throws if called twice.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  private View ivCalculatorBackView;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    // The decor view is used as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_calculator_back, "field 'ivCalculatorBack' and method 'onViewClicked'");
    target.ivCalculatorBack = Utils.castView(view, R.id.iv_calculator_back, "field 'ivCalculatorBack'", ImageView.class);
    ivCalculatorBackView = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wbCalculator = Utils.findRequiredViewAsType(source, R.id.wb_calculator, "field 'wbCalculator'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCalculatorBack = null;
    target.wbCalculator = null;

    ivCalculatorBackView.setOnClickListener(null);
    ivCalculatorBackView = null;
  }
}
