/*
 * Fills ResidentActivity's three list fields from a source view, and unbind sets them back to
 * null. The one-argument constructor takes the window's decor view, so binding has to follow
 * setContentView. A second unbind throws IllegalStateException because the first one clears
 * target.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;

public class ResidentActivity_ViewBinding implements Unbinder {
  private ResidentActivity target;

  @UiThread
  public ResidentActivity_ViewBinding(ResidentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentActivity_ViewBinding(ResidentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, and names the field in the
    // message.
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvince = null;
    target.rvCity = null;
    target.rvArea = null;
  }
}
