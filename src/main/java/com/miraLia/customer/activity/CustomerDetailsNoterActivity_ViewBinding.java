/*
 * Fills the remark screen's title bar and edit text fields from the layout. No click listeners are
 * bound because the save action is attached in initView, so unbind only nulls the two fields.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.TitleLayout;

public class CustomerDetailsNoterActivity_ViewBinding implements Unbinder {
  private CustomerDetailsNoterActivity target;

  @UiThread
  public CustomerDetailsNoterActivity_ViewBinding(CustomerDetailsNoterActivity target) {
    // Uses the decor view, so the layout must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailsNoterActivity_ViewBinding(CustomerDetailsNoterActivity target,
      View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_CustomerDetailsNoterActivity, "field 'tl'", TitleLayout.class);
    target.etCustomer = Utils.findRequiredViewAsType(source, R.id.et_CustomerDetailsNoterActivity, "field 'etCustomer'", BaseEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsNoterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.tl = null;
    target.etCustomer = null;
  }
}
