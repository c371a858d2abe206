/*
 * Wires LoginActivity's view fields to views found by id under a root view. It routes clicks on
 * the back icon and on the login text to the activity's onViewClicked, and unbind undoes all of
 * it. The constructor must run after the layout is set, because every lookup is a required one.
 * unbind may run only once; afterwards the activity's view fields are null and both click views
 * have no listener.
 */
package com.miraLia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.util.customview.BaseTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBackClickView;

  private View loginClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as the field and as the click source; it is kept in loginBackClickView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    loginBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginUserPhone = Utils.findRequiredViewAsType(source, R.id.et_login_userPhone, "field 'etLoginUserPhone'", EditText.class);
    target.etLoginPassWord = Utils.findRequiredViewAsType(source, R.id.et_login_passWord, "field 'etLoginPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'rvLoginLogin' and method 'onViewClicked'");
    target.rvLoginLogin = Utils.castView(view, R.id.tv_login_login, "field 'rvLoginLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginTerms = Utils.findRequiredViewAsType(source, R.id.tv_login_terms_LoginActivity, "field 'tvLoginTerms'", BaseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws rather than running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.etLoginUserPhone = null;
    target.etLoginPassWord = null;
    target.rvLoginLogin = null;
    target.tvLoginTerms = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    loginBackClickView.setOnClickListener(null);
    loginBackClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
