/*
 * Binds the activity's RecyclerView field to its layout view through ButterKnife and releases it
 * on unbind. The one-argument constructor searches the window's decor view, and unbind clears the
 * target so that a second call fails.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;

public class SelectRecondTypeActivity_ViewBinding implements Unbinder {
  private SelectRecondTypeActivity target;

  @UiThread
  public SelectRecondTypeActivity_ViewBinding(SelectRecondTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecondTypeActivity_ViewBinding(SelectRecondTypeActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_SelectRecondTypeActivity, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecondTypeActivity target = this.target;
    // A null target means unbind has already run, so this throws IllegalStateException instead of
    // clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
