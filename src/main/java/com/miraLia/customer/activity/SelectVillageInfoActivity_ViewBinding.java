/*
 * Binds the views of SelectVillageInfoActivity's layout into its fields, sends clicks on the seven
 * TTLayout pickers and the submit TextView to the activity's single onClick method, and undoes all
 * of this in unbind. The constructor looks up each id in the given root and throws if a view is
 * missing or has the wrong type. unbind may run only once, because it clears target and throws on
 * a second call. Each clickable view is also kept in a field of this class, so unbind can still
 * detach its listener after the activity's fields have been nulled.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.InputTextLayout;
import com.miraLia.util.TTLayout;

public class SelectVillageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private SelectVillageInfoActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can reach them to remove
   * their listeners.
   */
  private View ttProvinceView;
  private View ttCityView;
  private View ttAreaView;
  private View ttVillageView;
  private View ttBuildingView;
  private View ttUnitView;
  private View ttFloorView;
  private View tvSubmitView;

  @UiThread
  public SelectVillageInfoActivity_ViewBinding(SelectVillageInfoActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVillageInfoActivity_ViewBinding(final SelectVillageInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout; the
    // quoted text names the field in that error.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main_EnterListingActivity, "field 'llMain'", LinearLayout.class);
    // Each clickable view goes through the same four steps: look it up once, cast it into the
    // activity's field, keep it here, and attach a listener. The remaining pickers and the submit
    // button repeat this pattern.
    view = Utils.findRequiredView(source, R.id.tt_province_EnterListingActivity, "field 'ttProvince' and method 'onClick'");
    target.ttProvince = Utils.castView(view, R.id.tt_province_EnterListingActivity, "field 'ttProvince'", TTLayout.class);
    ttProvinceView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClick once. All eight views share this handler, and
    // the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_city_EnterListingActivity, "field 'ttCity' and method 'onClick'");
    target.ttCity = Utils.castView(view, R.id.tt_city_EnterListingActivity, "field 'ttCity'", TTLayout.class);
    ttCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_area_EnterListingActivity, "field 'ttArea' and method 'onClick'");
    target.ttArea = Utils.castView(view, R.id.tt_area_EnterListingActivity, "field 'ttArea'", TTLayout.class);
    ttAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_village, "field 'ttVillage' and method 'onClick'");
    target.ttVillage = Utils.castView(view, R.id.tt_village, "field 'ttVillage'", TTLayout.class);
    ttVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_building, "field 'ttBuilding' and method 'onClick'");
    target.ttBuilding = Utils.castView(view, R.id.tt_building, "field 'ttBuilding'", TTLayout.class);
    ttBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_unit, "field 'ttUnit' and method 'onClick'");
    target.ttUnit = Utils.castView(view, R.id.tt_unit, "field 'ttUnit'", TTLayout.class);
    ttUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_floor, "field 'ttFloor' and method 'onClick'");
    target.ttFloor = Utils.castView(view, R.id.tt_floor, "field 'ttFloor'", TTLayout.class);
    ttFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // houseNumber gets no listener, so it has no stored view and nothing to detach in unbind.
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVillageInfoActivity target = this.target;
    // A second unbind fails fast here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released even if a later step throws.
    this.target = null;

    target.llMain = null;
    target.ttProvince = null;
    target.ttCity = null;
    target.ttArea = null;
    target.ttVillage = null;
    target.ttBuilding = null;
    target.ttUnit = null;
    target.ttFloor = null;
    target.houseNumber = null;
    target.tvSubmit = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    ttProvinceView.setOnClickListener(null);
    ttProvinceView = null;
    ttCityView.setOnClickListener(null);
    ttCityView = null;
    ttAreaView.setOnClickListener(null);
    ttAreaView = null;
    ttVillageView.setOnClickListener(null);
    ttVillageView = null;
    ttBuildingView.setOnClickListener(null);
    ttBuildingView = null;
    ttUnitView.setOnClickListener(null);
    ttUnitView = null;
    ttFloorView.setOnClickListener(null);
    ttFloorView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
