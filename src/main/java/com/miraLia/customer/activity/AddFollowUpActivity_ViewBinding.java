/*
 * Connects the follow-up screen's views to its fields and click handler. The constructor looks up
 * four required views by id, assigns them into the activity's fields, and sends taps on the status
 * row and add button to the single onClick, which tells them apart by id. unbind nulls those
 * fields, detaches both listeners, and can run only once.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.BaseTextView;

public class AddFollowUpActivity_ViewBinding implements Unbinder {
  private AddFollowUpActivity target;

  private View rlView;
  private View butAddView;

  @UiThread
  public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target) {
    // Searches the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowUpActivity_ViewBinding(final AddFollowUpActivity target, View source) {
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customerName_AddFollowUpActivity, "field 'tvCustomerName'", BaseTextView.class);
    target.tvFollowUpStatus = Utils.findRequiredViewAsType(source, R.id.tv_followUpStatus_AddFollowUpActivity, "field 'tvFollowUpStatus'", BaseTextView.class);
    target.etFollowUpContent = Utils.findRequiredViewAsType(source, R.id.et_followUpContent_AddFollowUpActivity, "field 'etFollowUpContent'", BaseEditText.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main_AddFollowUpActivity, "field 'llMain'", RelativeLayout.class);
    // Both clickable views are kept so unbind can remove their listeners.
    rlView = Utils.findRequiredView(source, R.id.rl_AddFollowUpActivity, "method 'onClick'");
    rlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    butAddView = Utils.findRequiredView(source, R.id.but_add_AddFollowUpActivity, "method 'onClick'");
    butAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowUpActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvFollowUpStatus = null;
    target.etFollowUpContent = null;
    target.llMain = null;

    // Detaching listeners stops later taps from calling into an activity whose fields were
    // cleared.
    rlView.setOnClickListener(null);
    rlView = null;
    butAddView.setOnClickListener(null);
    butAddView = null;
  }
}
