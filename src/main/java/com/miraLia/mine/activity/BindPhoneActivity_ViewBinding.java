/*
 * ButterKnife binding for BindPhoneActivity. The constructor finds the back image and the two edit
 * fields, assigns them to the activity, and attaches debouncing click listeners that call back,
 * sendVerifyCode and bindPhone. unbind clears those fields and listeners and throws if it is
 * called a second time.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View ivBindBackView;
  private View tvSmsVerifyCodeView;
  private View tvBindView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view is the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_bind_back, "field 'ivBindBack' and method 'back'");
    target.ivBindBack = Utils.castView(view, R.id.iv_bind_back, "field 'ivBindBack'", ImageView.class);
    ivBindBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap starts only one back
    // or request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone_BindPhoneActivity, "field 'phoneEt'", BaseEditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_verifyCode_BindPhoneActivity, "field 'verifyCodeEt'", BaseEditText.class);
    // The two text views get only click listeners and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_smsVerifyCode_BindPhoneActivity, "method 'sendVerifyCode'");
    tvSmsVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_BindPhoneActivity, "method 'bindPhone'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBindBack = null;
    target.phoneEt = null;
    target.verifyCodeEt = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    ivBindBackView.setOnClickListener(null);
    ivBindBackView = null;
    tvSmsVerifyCodeView.setOnClickListener(null);
    tvSmsVerifyCodeView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
