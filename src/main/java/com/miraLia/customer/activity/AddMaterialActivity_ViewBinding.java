/*
 * Connects the material screen's back icon and submit text to their fields and to onViewClicked.
 * Each view is looked up once, cast to its field type, stored for unbind, and given a click
 * listener that forwards to onViewClicked, which switches on the view id. unbind clears fields and
 * listeners and throws if run twice.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class AddMaterialActivity_ViewBinding implements Unbinder {
  private AddMaterialActivity target;

  private View ivAddMaterialBackView;
  private View tvAddMaterialSubmitView;

  @UiThread
  public AddMaterialActivity_ViewBinding(AddMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMaterialActivity_ViewBinding(final AddMaterialActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description names what needs the view
    // and appears in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_add_material_back, "field 'ivAddMaterialBack' and method 'onViewClicked'");
    // castView also fails with that description if the view is not an ImageView.
    target.ivAddMaterialBack = Utils.castView(view, R.id.iv_add_material_back, "field 'ivAddMaterialBack'", ImageView.class);
    // Kept separately from the field so unbind can still reach the view to detach its listener.
    ivAddMaterialBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_material_submit, "field 'tvAddMaterialSubmit' and method 'onViewClicked'");
    target.tvAddMaterialSubmit = Utils.castView(view, R.id.tv_add_material_submit, "field 'tvAddMaterialSubmit'", TextView.class);
    tvAddMaterialSubmitView = view;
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
    AddMaterialActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddMaterialBack = null;
    target.tvAddMaterialSubmit = null;

    // Listeners are removed before the references are dropped, so later taps cannot reach the
    // activity.
    ivAddMaterialBackView.setOnClickListener(null);
    ivAddMaterialBackView = null;
    tvAddMaterialSubmitView.setOnClickListener(null);
    tvAddMaterialSubmitView = null;
  }
}
