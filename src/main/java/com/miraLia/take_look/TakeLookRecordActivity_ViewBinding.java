/*
 * Connects TakeLookRecordActivity to its layout for ButterKnife. The constructor finds the
 * required list layout under the given root view, or under the window's decor view by default, and
 * assigns it to loadLayout. unbind clears that field and the target, and a second call throws.
 */
package com.miraLia.take_look;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.loadlayout.ListLoadLayout;

public class TakeLookRecordActivity_ViewBinding implements Unbinder {
  private TakeLookRecordActivity target;

  @UiThread
  public TakeLookRecordActivity_ViewBinding(TakeLookRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeLookRecordActivity_ViewBinding(TakeLookRecordActivity target, View source) {
    this.target = target;

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_TakeLookRecordActivity, "field 'loadLayout'", ListLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeLookRecordActivity target = this.target;
    // Throws if unbind runs again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
  }
}
