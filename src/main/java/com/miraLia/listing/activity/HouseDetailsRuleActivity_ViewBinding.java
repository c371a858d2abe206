/*
 * Connects HouseDetailsRuleActivity's annotated fields to views in its layout and undoes the link
 * on unbind, following ButterKnife's Unbinder contract. The constructor first binds the back
 * ImageView and gives it a debounced listener that calls onViewClicked, then binds the eight rule
 * TextViews. unbind clears the target, nulls all nine fields and removes the listener. The
 * one-argument form searches the activity's decor view, so the content view must be set
 * beforehand.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class HouseDetailsRuleActivity_ViewBinding implements Unbinder {
  private HouseDetailsRuleActivity target;

  /**
   * Holds the back view separately so its listener can still be removed after the activity's field
   * is cleared.
   */
  private View viewRuleBack;

  @UiThread
  public HouseDetailsRuleActivity_ViewBinding(HouseDetailsRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailsRuleActivity_ViewBinding(final HouseDetailsRuleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_rule_back is absent from the layout; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_rule_back, "field 'ivRuleBack' and method 'onViewClicked'");
    target.ivRuleBack = Utils.castView(view, R.id.iv_rule_back, "field 'ivRuleBack'", ImageView.class);
    viewRuleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportingNumber = Utils.findRequiredViewAsType(source, R.id.tv_reporting_number, "field 'tvReportingNumber'", TextView.class);
    target.tvDeveloperCheck = Utils.findRequiredViewAsType(source, R.id.tv_developer_check, "field 'tvDeveloperCheck'", TextView.class);
    target.tvEquipmentProtectionTime = Utils.findRequiredViewAsType(source, R.id.tv_equipment_protection_time, "field 'tvEquipmentProtectionTime'", TextView.class);
    target.tvWithProtectionTime = Utils.findRequiredViewAsType(source, R.id.tv_with_protection_time, "field 'tvWithProtectionTime'", TextView.class);
    target.tvGroupPurchaseProtectionTime = Utils.findRequiredViewAsType(source, R.id.tv_group_purchase_protection_time, "field 'tvGroupPurchaseProtectionTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailsRuleActivity target = this.target;
    // A second call reaches this check because target is set to null right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRuleBack = null;
    target.tvTakeTime = null;
    target.tvReportTime = null;
    target.tvReportingNumber = null;
    target.tvDeveloperCheck = null;
    target.tvEquipmentProtectionTime = null;
    target.tvWithProtectionTime = null;
    target.tvGroupPurchaseProtectionTime = null;
    target.tvRule = null;

    viewRuleBack.setOnClickListener(null);
    viewRuleBack = null;
  }
}
