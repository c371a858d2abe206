/*
 * Connects MoreActivity's view fields and click handler to its layout. The constructor looks up
 * each view by id, stores it in the activity's fields, and routes clicks on the back icon and the
 * complete text to onViewClicked. unbind reverses this by nulling the fields and listeners, and it
 * can run only once.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View ivMoreBackView;
  private View tvCompleteView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
    target.rvPurpose = Utils.findRequiredViewAsType(source, R.id.rv_purpose, "field 'rvPurpose'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    target.rvPropertyType = Utils.findRequiredViewAsType(source, R.id.rv_propertyType, "field 'rvPropertyType'", RecyclerView.class);
    target.rvServicingTime = Utils.findRequiredViewAsType(source, R.id.rv_servicingTime, "field 'rvServicingTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_back, "field 'ivMoreBack' and method 'onViewClicked'");
    target.ivMoreBack = Utils.castView(view, R.id.iv_more_back, "field 'ivMoreBack'", ImageView.class);
    // The view is kept in a field so unbind can detach its listener later.
    ivMoreBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLables = Utils.findRequiredViewAsType(source, R.id.rv_lables, "field 'rvLables'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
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
    MoreActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.rvPurpose = null;
    target.rvPrice = null;
    target.rvArea = null;
    target.rvRoom = null;
    target.rvPropertyType = null;
    target.rvServicingTime = null;
    target.ivMoreBack = null;
    target.rvLables = null;
    target.tvComplete = null;

    // Removing the listeners drops the anonymous handlers that hold a reference to the activity.
    ivMoreBackView.setOnClickListener(null);
    ivMoreBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
