/*
 * Binds OrderManageDetailsActivity's RecyclerView by id, looking in the activity's decor view when
 * only the activity is given, and nulls it on unbind. A second unbind throws IllegalStateException
 * because target is already cleared, and findRequiredViewAsType needs the view to be present in
 * the layout.
 */
package com.miraLia.order_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;

public class OrderManageDetailsActivity_ViewBinding implements Unbinder {
  private OrderManageDetailsActivity target;

  @UiThread
  public OrderManageDetailsActivity_ViewBinding(OrderManageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageDetailsActivity_ViewBinding(OrderManageDetailsActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_OrderManageDetailsActivity, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
