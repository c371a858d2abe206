/*
 * Assigns LandlordFollowUpActivity's title bar, three header text views and list load layout from
 * a root view. Each lookup throws an IllegalStateException if the id is missing or the view has
 * another type. unbind clears the fields again, and because no click listeners are set here,
 * clearing the fields is all it does.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.loadlayout.ListLoadLayout;

public class LandlordFollowUpActivity_ViewBinding implements Unbinder {
  private LandlordFollowUpActivity target;

  @UiThread
  public LandlordFollowUpActivity_ViewBinding(LandlordFollowUpActivity target) {
    // Uses the decor view as the root, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordFollowUpActivity_ViewBinding(LandlordFollowUpActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_LandlordFollowUpActivity, "field 'tl'", TitleLayout.class);
    target.tvListingName = Utils.findRequiredViewAsType(source, R.id.tv_listingName_LandlordFollowUpActivity, "field 'tvListingName'", BaseTextView.class);
    target.tvLandlordName = Utils.findRequiredViewAsType(source, R.id.tv_LandlordName_LandlordFollowUpActivity, "field 'tvLandlordName'", BaseTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_LandlordFollowUpActivity, "field 'tvPhone'", BaseTextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_LandlordFollowUpActivity, "field 'loadLayout'", ListLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordFollowUpActivity target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.tvListingName = null;
    target.tvLandlordName = null;
    target.tvPhone = null;
    target.loadLayout = null;
  }
}
