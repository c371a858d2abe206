/*
 * Connects the views of SecondHouseDetailsBrokerTakeLookMoreActivity to its fields under the
 * Butter Knife Unbinder contract. The constructor looks up an avatar image, three text views and a
 * list loading layout under one root view. unbind nulls those same fields, and it works only once
 * per instance: a second call throws.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.loadlayout.ListLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondHouseDetailsBrokerTakeLookMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private SecondHouseDetailsBrokerTakeLookMoreActivity target;

  @UiThread
  public SecondHouseDetailsBrokerTakeLookMoreActivity_ViewBinding(
      SecondHouseDetailsBrokerTakeLookMoreActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseDetailsBrokerTakeLookMoreActivity_ViewBinding(
      SecondHouseDetailsBrokerTakeLookMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent under source
    // or the view is not of the given class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_SecondHouseDetailsBrokerTakeLookMoreActivity, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_SecondHouseDetailsBrokerTakeLookMoreActivity, "field 'tvName'", BaseTextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data_SecondHouseDetailsBrokerTakeLookMoreActivity, "field 'tvData'", BaseTextView.class);
    target.tvMaintain = Utils.findRequiredViewAsType(source, R.id.tv_maintain_SecondHouseDetailsBrokerTakeLookMoreActivity, "field 'tvMaintain'", BaseTextView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load_SecondHouseDetailsBrokerTakeLookMoreActivity, "field 'load'", ListLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHouseDetailsBrokerTakeLookMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvData = null;
    target.tvMaintain = null;
    target.load = null;
  }
}
