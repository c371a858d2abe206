/*
 * Connects CheckOldPhoneActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor finds each view by id under a root view and assigns the
 * three fields. It attaches debouncing click listeners that call back, getCode and checkCode, and
 * keeps those three clicked views in fields so unbind can detach their listeners later. The back
 * image is both a field and a click target.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.BaseTextView;

public class CheckOldPhoneActivity_ViewBinding implements Unbinder {
  private CheckOldPhoneActivity target;

  private View view2131231050;

  private View view2131232000;

  private View view2131231709;

  @UiThread
  public CheckOldPhoneActivity_ViewBinding(CheckOldPhoneActivity target) {
    // By default the lookup root is the window's decor view, so the search covers the whole
    // content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOldPhoneActivity_ViewBinding(final CheckOldPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when this view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_check_old_back, "field 'ivCheckOldBack' and method 'back'");
    target.ivCheckOldBack = Utils.castView(view, R.id.iv_check_old_back, "field 'ivCheckOldBack'", ImageView.class);
    view2131231050 = view;
    // The debouncing listener drops rapid repeat taps, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These two views get no listener, so only the fields are set.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_CheckOldPhoneActivity, "field 'phoneTv'", BaseTextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_verifyCode_CheckOldPhoneActivity, "field 'verifyCodeEt'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_smsVerifyCode_CheckOldPhoneActivity, "method 'getCode'");
    view2131232000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_CheckOldPhoneActivity, "method 'checkCode'");
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOldPhoneActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckOldBack = null;
    target.phoneTv = null;
    target.verifyCodeEt = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131232000.setOnClickListener(null);
    view2131232000 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
  }
}
