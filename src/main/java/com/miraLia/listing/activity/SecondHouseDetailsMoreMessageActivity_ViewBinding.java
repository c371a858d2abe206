/*
 * Connects the fifteen TextView fields of SecondHouseDetailsMoreMessageActivity to views in its
 * layout for Butter Knife. The constructor fills every field by id under a root view. unbind
 * clears the target reference and then nulls the same fields, so the activity no longer holds the
 * views. A second call to unbind throws, because the cleared target marks the binding as spent.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;

public class SecondHouseDetailsMoreMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the only record that unbinding has
   * happened.
   */
  private SecondHouseDetailsMoreMessageActivity target;

  @UiThread
  public SecondHouseDetailsMoreMessageActivity_ViewBinding(
      SecondHouseDetailsMoreMessageActivity target) {
    // The one-argument form searches from the window decor view, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseDetailsMoreMessageActivity_ViewBinding(
      SecondHouseDetailsMoreMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent under source or the view is not a TextView,
    // and the quoted text names the field in that error. One failing lookup aborts the
    // constructor, leaving only the earlier fields set.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_SecondHouseDetailsMoreMessageActivity, "field 'tvType'", TextView.class);
    target.tvCoveredArea = Utils.findRequiredViewAsType(source, R.id.tv_coveredArea_SecondHouseDetailsMoreMessageActivity, "field 'tvCoveredArea'", TextView.class);
    target.tvInsideSpace = Utils.findRequiredViewAsType(source, R.id.tv_insideSpace_SecondHouseDetailsMoreMessageActivity, "field 'tvInsideSpace'", TextView.class);
    target.tvFamilyStructure = Utils.findRequiredViewAsType(source, R.id.tv_familyStructure_SecondHouseDetailsMoreMessageActivity, "field 'tvFamilyStructure'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale_SecondHouseDetailsMoreMessageActivity, "field 'tvScale'", TextView.class);
    target.tvHeating = Utils.findRequiredViewAsType(source, R.id.tv_heating_SecondHouseDetailsMoreMessageActivity, "field 'tvHeating'", TextView.class);
    target.tvEquitiesTerm = Utils.findRequiredViewAsType(source, R.id.tv_equitiesTerm_SecondHouseDetailsMoreMessageActivity, "field 'tvEquitiesTerm'", TextView.class);
    target.tvLastDeal = Utils.findRequiredViewAsType(source, R.id.tv_lastDeal_SecondHouseDetailsMoreMessageActivity, "field 'tvLastDeal'", TextView.class);
    target.tvHouseTerm = Utils.findRequiredViewAsType(source, R.id.tv_houseTerm_SecondHouseDetailsMoreMessageActivity, "field 'tvHouseTerm'", TextView.class);
    target.tvHouseUse = Utils.findRequiredViewAsType(source, R.id.tv_houseUse_SecondHouseDetailsMoreMessageActivity, "field 'tvHouseUse'", TextView.class);
    target.tvDealOwnership = Utils.findRequiredViewAsType(source, R.id.tv_dealOwnership_SecondHouseDetailsMoreMessageActivity, "field 'tvDealOwnership'", TextView.class);
    target.tvEquitiesTheir = Utils.findRequiredViewAsType(source, R.id.tv_equitiesTheir_SecondHouseDetailsMoreMessageActivity, "field 'tvEquitiesTheir'", TextView.class);
    target.tvPledgeMessage = Utils.findRequiredViewAsType(source, R.id.tv_pledgeMessage_SecondHouseDetailsMoreMessageActivity, "field 'tvPledgeMessage'", TextView.class);
    target.tvPermit = Utils.findRequiredViewAsType(source, R.id.tv_Permit_SecondHouseDetailsMoreMessageActivity, "field 'tvPermit'", TextView.class);
    target.tvLand = Utils.findRequiredViewAsType(source, R.id.tv_land_SecondHouseDetailsMoreMessageActivity, "field 'tvLand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHouseDetailsMoreMessageActivity target = this.target;
    // Reading target into a local first lets this null check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity no longer references them after
    // unbinding.
    target.tvType = null;
    target.tvCoveredArea = null;
    target.tvInsideSpace = null;
    target.tvFamilyStructure = null;
    target.tvScale = null;
    target.tvHeating = null;
    target.tvEquitiesTerm = null;
    target.tvLastDeal = null;
    target.tvHouseTerm = null;
    target.tvHouseUse = null;
    target.tvDealOwnership = null;
    target.tvEquitiesTheir = null;
    target.tvPledgeMessage = null;
    target.tvPermit = null;
    target.tvLand = null;
  }
}
