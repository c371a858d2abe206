/*
 * Connects PurchaseIntentionFragment's fourteen text view fields to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each view by id under the source
 * view and assigns it to the matching field of the target. unbind then sets every one of those
 * fields to null and drops the target reference. ButterKnife.bind in the fragment's onCreateView
 * creates the instance, and the fragment calls unbind in onDestroyView; after that the fields stay
 * null until the next bind.
 */
package com.miraLia.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;

public class PurchaseIntentionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and later uses that null to detect
     * a second call.
     */
    private PurchaseIntentionFragment target;

    /**
     * Must run on the UI thread; source is the root view that is searched for each id.
     */
    @UiThread
    public PurchaseIntentionFragment_ViewBinding(PurchaseIntentionFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent under source or the view is
        // not a BaseTextView. The quoted field name goes into that error message, so a layout
        // missing any of these ids fails at bind time rather than later.
        target.tvPriceBudget = Utils.findRequiredViewAsType(source, R.id.tv_priceBudget_PurchaseIntentionFragment, "field 'tvPriceBudget'", BaseTextView.class);
        target.tvBuyPosition = Utils.findRequiredViewAsType(source, R.id.tv_buyPosition_PurchaseIntentionFragment, "field 'tvBuyPosition'", BaseTextView.class);
        target.tvPurposeBuyingProperty = Utils.findRequiredViewAsType(source, R.id.tv_purposeBuyingProperty_PurchaseIntentionFragment, "field 'tvPurposeBuyingProperty'", BaseTextView.class);
        target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage_PurchaseIntentionFragment, "field 'tvAcreage'", BaseTextView.class);
        target.tvLivingRooms = Utils.findRequiredViewAsType(source, R.id.tv_livingRooms_PurchaseIntentionFragment, "field 'tvLivingRooms'", BaseTextView.class);
        target.tvPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_propertyType_PurchaseIntentionFragment, "field 'tvPropertyType'", BaseTextView.class);
        target.tvHandOverType = Utils.findRequiredViewAsType(source, R.id.tv_handOverType_PurchaseIntentionFragment, "field 'tvHandOverType'", BaseTextView.class);
        target.tvIntentionProperty = Utils.findRequiredViewAsType(source, R.id.tv_intentionProperty_PurchaseIntentionFragment, "field 'tvIntentionProperty'", BaseTextView.class);
        target.tvIntentionListing = Utils.findRequiredViewAsType(source, R.id.tv_intentionListing_PurchaseIntentionFragment, "field 'tvIntentionListing'", BaseTextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethod_PurchaseIntentionFragment, "field 'tvPaymentMethod'", BaseTextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor_PurchaseIntentionFragment, "field 'tvFloor'", BaseTextView.class);
        target.tvTowards = Utils.findRequiredViewAsType(source, R.id.tv_towards_PurchaseIntentionFragment, "field 'tvTowards'", BaseTextView.class);
        target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration_PurchaseIntentionFragment, "field 'tvDecoration'", BaseTextView.class);
        target.tvLivingPopulation = Utils.findRequiredViewAsType(source, R.id.tv_livingPopulation_PurchaseIntentionFragment, "field 'tvLivingPopulation'", BaseTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseIntentionFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the fragment.
        this.target = null;

        // With these fields null, the destroyed view tree is no longer held by the fragment. Any
        // code that reaches them afterwards sees null, which is why the fragment's reply handler
        // checks getView() first.
        target.tvPriceBudget = null;
        target.tvBuyPosition = null;
        target.tvPurposeBuyingProperty = null;
        target.tvAcreage = null;
        target.tvLivingRooms = null;
        target.tvPropertyType = null;
        target.tvHandOverType = null;
        target.tvIntentionProperty = null;
        target.tvIntentionListing = null;
        target.tvPaymentMethod = null;
        target.tvFloor = null;
        target.tvTowards = null;
        target.tvDecoration = null;
        target.tvLivingPopulation = null;
    }
}
