/*
 * Binds the twelve BaseTextView fields of a DataMessageFragment from its inflated layout, looking
 * each one up by resource id and assigning it straight into the fragment's fields. None of these
 * views get listeners, so unbind only has to null the fields. unbind may be called only once; it
 * clears target first, so a second call throws.
 */
package com.miraLia.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;

public class DataMessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind.
   */
  private DataMessageFragment target;

  @UiThread
  public DataMessageFragment_ViewBinding(DataMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a BaseTextView,
    // naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_DataMessageFragment, "field 'tvName'", BaseTextView.class);
    target.tvNumberAttribution = Utils.findRequiredViewAsType(source, R.id.tv_numberAttribution_DataMessageFragment, "field 'tvNumberAttribution'", BaseTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber_DataMessageFragment, "field 'tvPhoneNumber'", BaseTextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_DataMessageFragment, "field 'tvSex'", BaseTextView.class);
    target.tvCustomerAge = Utils.findRequiredViewAsType(source, R.id.tv_customerAge_DataMessageFragment, "field 'tvCustomerAge'", BaseTextView.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalStatus_DataMessageFragment, "field 'tvMaritalStatus'", BaseTextView.class);
    target.tvWhetherRetire = Utils.findRequiredViewAsType(source, R.id.tv_whetherRetire_DataMessageFragment, "field 'tvWhetherRetire'", BaseTextView.class);
    target.tvResident = Utils.findRequiredViewAsType(source, R.id.tv_resident_DataMessageFragment, "field 'tvResident'", BaseTextView.class);
    target.tvPurchaseQualification = Utils.findRequiredViewAsType(source, R.id.tv_purchaseQualification_DataMessageFragment, "field 'tvPurchaseQualification'", BaseTextView.class);
    target.tvSpareName = Utils.findRequiredViewAsType(source, R.id.tv_spareName_DataMessageFragment, "field 'tvSpareName'", BaseTextView.class);
    target.tvSparePhone = Utils.findRequiredViewAsType(source, R.id.tv_sparePhone_DataMessageFragment, "field 'tvSparePhone'", BaseTextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note_DataMessageFragment, "field 'tvNote'", BaseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMessageFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumberAttribution = null;
    target.tvPhoneNumber = null;
    target.tvSex = null;
    target.tvCustomerAge = null;
    target.tvMaritalStatus = null;
    target.tvWhetherRetire = null;
    target.tvResident = null;
    target.tvPurchaseQualification = null;
    target.tvSpareName = null;
    target.tvSparePhone = null;
    target.tvNote = null;
  }
}
