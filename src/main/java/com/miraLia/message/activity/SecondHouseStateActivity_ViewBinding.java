/*
 * Finds the recycler view, swipe refresh layout and load layout of a SecondHouseStateActivity by
 * id and assigns them to its fields. unbind sets those fields back to null.
 */
package com.miraLia.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.loadlayout.LoadLayout;

public class SecondHouseStateActivity_ViewBinding implements Unbinder {
  private SecondHouseStateActivity target;

  @UiThread
  public SecondHouseStateActivity_ViewBinding(SecondHouseStateActivity target) {
    // With only the activity given, the window's decor view is searched, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseStateActivity_ViewBinding(SecondHouseStateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvSystemMessageActivity = Utils.findRequiredViewAsType(source, R.id.rv_SystemMessageActivity, "field 'rvSystemMessageActivity'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_SystemMessageActivity, "field 'srl'", SwipeRefreshLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.loadLayout_SystemMessageActivity, "field 'load'", LoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHouseStateActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSystemMessageActivity = null;
    target.srl = null;
    target.load = null;
  }
}
