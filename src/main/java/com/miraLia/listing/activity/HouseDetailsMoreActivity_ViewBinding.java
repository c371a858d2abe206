/*
 * Wires the views of HouseDetailsMoreActivity to its fields and later releases them, following
 * ButterKnife's Unbinder contract. The one-argument constructor gets the activity's decor view and
 * passes it to the two-argument constructor. That constructor looks up twenty-one TextViews and
 * the back ImageView by resource id, assigns each straight into the activity's fields, and
 * attaches a debounced click listener to the back view. unbind reverses this: it clears the
 * binder's target, nulls every field it set and detaches the listener, so it may run only once
 * after binding.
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

public class HouseDetailsMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private HouseDetailsMoreActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View viewDetailsMoreBack;

  @UiThread
  public HouseDetailsMoreActivity_ViewBinding(HouseDetailsMoreActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content view, and the activity must have called setContentView before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailsMoreActivity_ViewBinding(final HouseDetailsMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing or
    // the view is not a TextView. A layout change that drops one of these ids therefore breaks
    // binding when the screen opens, instead of leaving a null field.
    target.tvDetailsMoreDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_details_more_developer, "field 'tvDetailsMoreDeveloper'", TextView.class);
    target.tvDetailsMoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_details_more_status, "field 'tvDetailsMoreStatus'", TextView.class);
    target.tvDetailsMorePrice = Utils.findRequiredViewAsType(source, R.id.tv_details_more_price, "field 'tvDetailsMorePrice'", TextView.class);
    target.tvDetailsMoreOpen = Utils.findRequiredViewAsType(source, R.id.tv_details_more_open, "field 'tvDetailsMoreOpen'", TextView.class);
    target.tvDetailsMoreHanding = Utils.findRequiredViewAsType(source, R.id.tv_details_more_handing, "field 'tvDetailsMoreHanding'", TextView.class);
    target.tvDetailsMoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_more_address, "field 'tvDetailsMoreAddress'", TextView.class);
    target.tvDetailsMorePosition = Utils.findRequiredViewAsType(source, R.id.tv_details_more_position, "field 'tvDetailsMorePosition'", TextView.class);
    target.tvDetailsMoreSalesPosition = Utils.findRequiredViewAsType(source, R.id.tv_details_more_sales_position, "field 'tvDetailsMoreSalesPosition'", TextView.class);
    target.tvDetailsMoreType = Utils.findRequiredViewAsType(source, R.id.tv_details_more_type, "field 'tvDetailsMoreType'", TextView.class);
    target.tvDetailsMoreDecorate = Utils.findRequiredViewAsType(source, R.id.tv_details_more_decorate, "field 'tvDetailsMoreDecorate'", TextView.class);
    target.tvDetailsMoreYear = Utils.findRequiredViewAsType(source, R.id.tv_details_more_year, "field 'tvDetailsMoreYear'", TextView.class);
    target.tvDetailsMoreVolume = Utils.findRequiredViewAsType(source, R.id.tv_details_more_volume, "field 'tvDetailsMoreVolume'", TextView.class);
    target.tvDetailsMoreGreen = Utils.findRequiredViewAsType(source, R.id.tv_details_more_green, "field 'tvDetailsMoreGreen'", TextView.class);
    target.tvDetailsMoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_details_more_number, "field 'tvDetailsMoreNumber'", TextView.class);
    target.tvDetailsMorePark = Utils.findRequiredViewAsType(source, R.id.tv_details_more_park, "field 'tvDetailsMorePark'", TextView.class);
    target.tvDetailsMoreTypesProperties = Utils.findRequiredViewAsType(source, R.id.tv_details_more_types_properties, "field 'tvDetailsMoreTypesProperties'", TextView.class);
    target.tvDetailsMorePropertyCompany = Utils.findRequiredViewAsType(source, R.id.tv_details_more_property_company, "field 'tvDetailsMorePropertyCompany'", TextView.class);
    target.tvDetailsMorePropertyCosts = Utils.findRequiredViewAsType(source, R.id.tv_details_more_property_costs, "field 'tvDetailsMorePropertyCosts'", TextView.class);
    target.tvDetailsMoreHeatingMethod = Utils.findRequiredViewAsType(source, R.id.tv_details_more_heating_method, "field 'tvDetailsMoreHeatingMethod'", TextView.class);
    target.tvDetailsMoreHydroelectricGas = Utils.findRequiredViewAsType(source, R.id.tv_details_more_hydroelectric_gas, "field 'tvDetailsMoreHydroelectricGas'", TextView.class);
    target.tvDetailsMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_more_title, "field 'tvDetailsMoreTitle'", TextView.class);
    // The back view is found in two steps because it is both a field and a click source; the
    // description names both uses, so an error for a missing id reports each.
    view = Utils.findRequiredView(source, R.id.iv_details_more_back, "field 'ivDetailsMoreBack' and method 'onViewClicked'");
    target.ivDetailsMoreBack = Utils.castView(view, R.id.iv_details_more_back, "field 'ivDetailsMoreBack'", ImageView.class);
    viewDetailsMoreBack = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled first, so a second unbind call hits the
    // exception instead of clearing the fields twice.
    HouseDetailsMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailsMoreDeveloper = null;
    target.tvDetailsMoreStatus = null;
    target.tvDetailsMorePrice = null;
    target.tvDetailsMoreOpen = null;
    target.tvDetailsMoreHanding = null;
    target.tvDetailsMoreAddress = null;
    target.tvDetailsMorePosition = null;
    target.tvDetailsMoreSalesPosition = null;
    target.tvDetailsMoreType = null;
    target.tvDetailsMoreDecorate = null;
    target.tvDetailsMoreYear = null;
    target.tvDetailsMoreVolume = null;
    target.tvDetailsMoreGreen = null;
    target.tvDetailsMoreNumber = null;
    target.tvDetailsMorePark = null;
    target.tvDetailsMoreTypesProperties = null;
    target.tvDetailsMorePropertyCompany = null;
    target.tvDetailsMorePropertyCosts = null;
    target.tvDetailsMoreHeatingMethod = null;
    target.tvDetailsMoreHydroelectricGas = null;
    target.tvDetailsMoreTitle = null;
    target.ivDetailsMoreBack = null;

    // The anonymous listener captures target, so removing it cuts the reference from the view back
    // to the activity.
    viewDetailsMoreBack.setOnClickListener(null);
    viewDetailsMoreBack = null;
  }
}
