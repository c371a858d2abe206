/*
 * Binds PrivacyActivity's back icon and WebView fields and sends back-icon taps through a
 * DebouncingOnClickListener to onViewClicked. The clickable view is kept so unbind can detach its
 * listener. unbind nulls the fields and may run only once.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View view2131231108;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Roots the lookup at the decor view, so it needs setContentView to have run, which onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_privacy_back, "field 'ivPrivacyBack' and method 'onViewClicked'");
    target.ivPrivacyBack = Utils.castView(view, R.id.iv_privacy_back, "field 'ivPrivacyBack'", ImageView.class);
    view2131231108 = view;
    // The debounce stops a quick double tap from calling finish twice through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is only assigned; its client and URL are set in the activity's onCreate.
    target.wvPrivacy = Utils.findRequiredViewAsType(source, R.id.wv_privacy, "field 'wvPrivacy'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // The target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrivacyBack = null;
    target.wvPrivacy = null;

    // Removing the listener drops the reference from the view back to the activity.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
  }
}
