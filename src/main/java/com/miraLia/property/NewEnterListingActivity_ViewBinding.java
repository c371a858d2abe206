/*
 * Links the listing-entry screen's views to its fields and wires their clicks, then undoes both.
 * The constructor looks up each view by id on the source view and stores it in the activity field
 * named in its description. Picker and time fields get a debounced listener that calls the
 * activity's onClick. The six photo pickers get one that calls onImageClick. Each clickable view
 * is also kept in a field here, so unbind can null every activity field and detach every listener.
 * Unbind may run only once after construction.
 */
package com.miraLia.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.InputTextLayout;
import com.miraLia.util.PhotoPickLayout;
import com.miraLia.util.TTLayout;
import com.miraLia.util.customview.TitleLayout;

public class NewEnterListingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to detect a second call.
   */
  private NewEnterListingActivity target;

  /**
   * This is the first of twelve fields, each holding one clickable view. They are all set in the
   * constructor and used only by unbind, to remove that view's listener.
   */
  private View view7f08025b;

  private View view7f080298;

  private View view7f0802b1;

  private View view7f08017b;

  private View view7f08017c;

  private View view7f08017d;

  private View view7f08017e;

  private View view7f08017f;

  private View view7f080179;

  private View view7f080171;

  private View view7f080164;

  private View view7f080256;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs, or the lookups fail.
   */
  @UiThread
  public NewEnterListingActivity_ViewBinding(NewEnterListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEnterListingActivity_ViewBinding(final NewEnterListingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. That view is stored both in the activity field and in the
    // matching holder field, so a single lookup serves both.
    View view;
    target.itUnitPrice = Utils.findRequiredViewAsType(source, R.id.it_unitPrice_EnterListingActivity, "field 'itUnitPrice'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.open_time, "field 'openTime' and method 'onClick'");
    target.openTime = Utils.castView(view, R.id.open_time, "field 'openTime'", TTLayout.class);
    view7f08025b = view;
    // The debouncing listener ignores a click that comes before the main thread has handled the
    // previous one. This blocks double submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of these three pickers calls the same onClick, so the activity must tell them apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_featuredTags_EnterListingActivity, "field 'ttFeaturedTags' and method 'onClick'");
    target.ttFeaturedTags = Utils.castView(view, R.id.tt_featuredTags_EnterListingActivity, "field 'ttFeaturedTags'", TTLayout.class);
    view7f080298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_status, "field 'salesStatus' and method 'onClick'");
    target.salesStatus = Utils.castView(view, R.id.sales_status, "field 'salesStatus'", TTLayout.class);
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main_EnterListingActivity, "field 'llMain'", LinearLayout.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_EnterListingActivity, "field 'tl'", TitleLayout.class);
    // The first photo picker and the five numbered ones below all route to onImageClick rather
    // than onClick.
    view = Utils.findRequiredView(source, R.id.ppl_firstPicture_EnterListingActivity, "field 'pplFirstPicture' and method 'onImageClick'");
    target.pplFirstPicture = Utils.castView(view, R.id.ppl_firstPicture_EnterListingActivity, "field 'pplFirstPicture'", PhotoPickLayout.class);
    view7f08017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img1_EnterListingActivity, "field 'pplImg1' and method 'onImageClick'");
    target.pplImg1 = Utils.castView(view, R.id.ppl_img1_EnterListingActivity, "field 'pplImg1'", PhotoPickLayout.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img2_EnterListingActivity, "field 'pplImg2' and method 'onImageClick'");
    target.pplImg2 = Utils.castView(view, R.id.ppl_img2_EnterListingActivity, "field 'pplImg2'", PhotoPickLayout.class);
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img3_EnterListingActivity, "field 'pplImg3' and method 'onImageClick'");
    target.pplImg3 = Utils.castView(view, R.id.ppl_img3_EnterListingActivity, "field 'pplImg3'", PhotoPickLayout.class);
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img4_EnterListingActivity, "field 'pplImg4' and method 'onImageClick'");
    target.pplImg4 = Utils.castView(view, R.id.ppl_img4_EnterListingActivity, "field 'pplImg4'", PhotoPickLayout.class);
    view7f08017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img5_EnterListingActivity, "field 'pplImg5' and method 'onImageClick'");
    target.pplImg5 = Utils.castView(view, R.id.ppl_img5_EnterListingActivity, "field 'pplImg5'", PhotoPickLayout.class);
    // Stored in a field whose name does not follow the order of the picker fields above; unbind
    // pairs them by field, not by name order.
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    // These input fields take no clicks, so they are only looked up and cast, with nothing kept
    // here for unbind.
    target.planningUser = Utils.findRequiredViewAsType(source, R.id.planning_user, "field 'planningUser'", InputTextLayout.class);
    target.mainPushingArea = Utils.findRequiredViewAsType(source, R.id.main_pushing_area, "field 'mainPushingArea'", InputTextLayout.class);
    target.salesAddress = Utils.findRequiredViewAsType(source, R.id.sales_address, "field 'salesAddress'", InputTextLayout.class);
    target.engineeringProgress = Utils.findRequiredViewAsType(source, R.id.engineering_progress, "field 'engineeringProgress'", InputTextLayout.class);
    target.greening = Utils.findRequiredViewAsType(source, R.id.greening, "field 'greening'", InputTextLayout.class);
    target.plotRatio = Utils.findRequiredViewAsType(source, R.id.plot_ratio, "field 'plotRatio'", InputTextLayout.class);
    target.propertyCost = Utils.findRequiredViewAsType(source, R.id.property_cost, "field 'propertyCost'", InputTextLayout.class);
    target.parkingSpaceNum = Utils.findRequiredViewAsType(source, R.id.parking_space_num, "field 'parkingSpaceNum'", InputTextLayout.class);
    target.villaFloorCondition = Utils.findRequiredViewAsType(source, R.id.villa_floor_condition, "field 'villaFloorCondition'", InputTextLayout.class);
    target.bungalowFloorCondition = Utils.findRequiredViewAsType(source, R.id.bungalow_floor_condition, "field 'bungalowFloorCondition'", InputTextLayout.class);
    target.highLevelFloorCondition = Utils.findRequiredViewAsType(source, R.id.highLevel_floor_condition, "field 'highLevelFloorCondition'", InputTextLayout.class);
    // The two price-range ends are plain text boxes rather than input layouts.
    target.referencePrice = Utils.findRequiredViewAsType(source, R.id.reference_price, "field 'referencePrice'", EditText.class);
    target.referencePriceEnd = Utils.findRequiredViewAsType(source, R.id.reference_price_end, "field 'referencePriceEnd'", EditText.class);
    // The handover-time pickers for the for-sale, in-stock and sold-out groups each call onClick
    // too. Each sits just before its own input field.
    view = Utils.findRequiredView(source, R.id.for_sale_handover_roomTime, "field 'forSaleHandoverRoomTime' and method 'onClick'");
    target.forSaleHandoverRoomTime = Utils.castView(view, R.id.for_sale_handover_roomTime, "field 'forSaleHandoverRoomTime'", TTLayout.class);
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forSale = Utils.findRequiredViewAsType(source, R.id.for_sale, "field 'forSale'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.in_stock_handover_roomTime, "field 'inStockHandoverRoomTime' and method 'onClick'");
    target.inStockHandoverRoomTime = Utils.castView(view, R.id.in_stock_handover_roomTime, "field 'inStockHandoverRoomTime'", TTLayout.class);
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inStock = Utils.findRequiredViewAsType(source, R.id.in_stock, "field 'inStock'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.sold_outHandover_roomTime, "field 'soldOutHandoverRoomTime' and method 'onClick'");
    target.soldOutHandoverRoomTime = Utils.castView(view, R.id.sold_outHandover_roomTime, "field 'soldOutHandoverRoomTime'", TTLayout.class);
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'soldOut'", InputTextLayout.class);
  }

  /**
   * Anything that overrides this must call it, or the fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewEnterListingActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the holder fields are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the null check above catches any later call.
    this.target = null;

    // Every view field the constructor set on the activity is nulled, so the activity keeps no
    // views after unbind.
    target.itUnitPrice = null;
    target.openTime = null;
    target.ttFeaturedTags = null;
    target.salesStatus = null;
    target.llMain = null;
    target.tl = null;
    target.pplFirstPicture = null;
    target.pplImg1 = null;
    target.pplImg2 = null;
    target.pplImg3 = null;
    target.pplImg4 = null;
    target.pplImg5 = null;
    target.planningUser = null;
    target.mainPushingArea = null;
    target.salesAddress = null;
    target.engineeringProgress = null;
    target.greening = null;
    target.plotRatio = null;
    target.propertyCost = null;
    target.parkingSpaceNum = null;
    target.villaFloorCondition = null;
    target.bungalowFloorCondition = null;
    target.highLevelFloorCondition = null;
    target.referencePrice = null;
    target.referencePriceEnd = null;
    target.forSaleHandoverRoomTime = null;
    target.forSale = null;
    target.inStockHandoverRoomTime = null;
    target.inStock = null;
    target.soldOutHandoverRoomTime = null;
    target.soldOut = null;

    // Each listener holds the activity through target, so removing them releases the activity from
    // the views. The fields are nulled after their own listener is removed.
    view7f08025b.setOnClickListener(null);
    view7f08025b = null;
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f08017b.setOnClickListener(null);
    view7f08017b = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
  }
}
