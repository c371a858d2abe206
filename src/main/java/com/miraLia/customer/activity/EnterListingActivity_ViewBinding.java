/*
 * Binds the property-listing entry screen's widgets to fields on an EnterListingActivity and wires
 * their click handling, then undoes both on unbind. The constructor looks up each view by resource
 * id under a root view, casts it to the declared widget type and stores it in the activity's
 * field. For clickable views it also attaches a DebouncingOnClickListener that forwards to the
 * activity's onClick or onImageClick, and keeps its own reference to the view. Binding must happen
 * after the activity's layout is in place, since every lookup is required. unbind may run only
 * once, after which the activity's bound fields are all null.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.InputTextLayout;
import com.miraLia.util.PhotoPickLayout;
import com.miraLia.util.TTLayout;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.TitleLayout;

public class EnterListingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; unbind sets it to null and uses that as its guard, so a
   * second unbind throws instead of clearing twice.
   */
  private EnterListingActivity target;

  /**
   * Untyped copies of every view that got a click listener, kept only so unbind can detach the
   * listeners. The activity's own fields are nulled first in unbind, so these copies are the
   * remaining handle to those views.
   */
  private View ttFloorView;
  private View ttDecadeView;
  private View ttTowardsView;
  private View ttProvinceView;
  private View ttCityView;
  private View ttAreaView;
  private View ttLastTransactionView;
  private View ttListingTimeView;
  private View ttDecorationStandardView;
  private View ttFeaturedTagsView;
  private View ttBuildingTypeView;
  private View ttHousingPurposesView;
  private View ttHeatingTypeView;
  private View ttBedroomView;
  private View ttLivingRoomView;
  private View ttBathroomView;
  private View ttTransactionOwnershipView;
  private View ttElevatorView;
  /**
   * The six picture slots are kept apart from the tt views because they forward to onImageClick
   * instead of onClick.
   */
  private View pplFirstPictureView;
  private View pplImg1View;
  private View pplImg2View;
  private View pplImg3View;
  private View pplImg4View;
  private View pplImg5View;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   * Call this only after the content view is set; otherwise the first required lookup fails.
   */
  @UiThread
  public EnterListingActivity_ViewBinding(EnterListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterListingActivity_ViewBinding(final EnterListingActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is copied into its private field before the
    // next lookup overwrites it.
    View view;
    // Looks up the plain View first because the untyped reference is needed both for the private
    // field and for attaching the listener. The following castView call then checks it against
    // TTLayout.
    view = Utils.findRequiredView(source, R.id.tt_floor_EnterListingActivity, "field 'ttFloor' and method 'onClick'");
    target.ttFloor = Utils.castView(view, R.id.tt_floor_EnterListingActivity, "field 'ttFloor'", TTLayout.class);
    ttFloorView = view;
    // Butter Knife's debouncing listener uses a shared flag, so after one click is handled,
    // further clicks on any debounced view are dropped until the main thread runs the re-enable
    // step it posts. A fast double tap opens one handler, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen tt views forward to the same onClick, so the activity has to tell them
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    // Fields with no handler use findRequiredViewAsType, which does the lookup and cast in one
    // call and needs no private copy because there is no listener to remove later.
    target.itBuildingAge = Utils.findRequiredViewAsType(source, R.id.it_buildingAge_EnterListingActivity, "field 'itBuildingAge'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_decade_EnterListingActivity, "field 'ttDecade' and method 'onClick'");
    target.ttDecade = Utils.castView(view, R.id.tt_decade_EnterListingActivity, "field 'ttDecade'", TTLayout.class);
    ttDecadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_towards_EnterListingActivity, "field 'ttTowards' and method 'onClick'");
    target.ttTowards = Utils.castView(view, R.id.tt_towards_EnterListingActivity, "field 'ttTowards'", TTLayout.class);
    ttTowardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title and subtitle inputs are plain bindings; any listening for edits is left to the
    // activity or to InputTextLayout itself.
    target.itMainTitle = Utils.findRequiredViewAsType(source, R.id.it_mainTitle_EnterListingActivity, "field 'itMainTitle'", InputTextLayout.class);
    target.itSubTitle = Utils.findRequiredViewAsType(source, R.id.it_subTitle_EnterListingActivity, "field 'itSubTitle'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_province_EnterListingActivity, "field 'ttProvince' and method 'onClick'");
    target.ttProvince = Utils.castView(view, R.id.tt_province_EnterListingActivity, "field 'ttProvince'", TTLayout.class);
    ttProvinceView = view;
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
    // itProjectAddress and itCommunityName are cast to TTLayout even though the other it fields
    // are InputTextLayout; the activity's field type and the layout's widget class must match this
    // cast or binding fails at startup.
    target.itProjectAddress = Utils.findRequiredViewAsType(source, R.id.it_projectAddress_EnterListingActivity, "field 'itProjectAddress'", TTLayout.class);
    target.itCommunityName = Utils.findRequiredViewAsType(source, R.id.it_communityName_EnterListingActivity, "field 'itCommunityName'", TTLayout.class);
    // Area, price and unit-price inputs are bound here without listeners, so any link between them
    // lives outside this binder.
    target.itInnerArea = Utils.findRequiredViewAsType(source, R.id.it_innerArea_EnterListingActivity, "field 'itInnerArea'", InputTextLayout.class);
    target.itConstructionArea = Utils.findRequiredViewAsType(source, R.id.it_constructionArea_EnterListingActivity, "field 'itConstructionArea'", InputTextLayout.class);
    target.itPrice = Utils.findRequiredViewAsType(source, R.id.it_price_EnterListingActivity, "field 'itPrice'", InputTextLayout.class);
    target.itUnitPrice = Utils.findRequiredViewAsType(source, R.id.it_unitPrice_EnterListingActivity, "field 'itUnitPrice'", InputTextLayout.class);
    // ttLastTransaction is bound like the other clickable tt rows: typed field, private copy and
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tt_lastTransaction_EnterListingActivity, "field 'ttLastTransaction' and method 'onClick'");
    target.ttLastTransaction = Utils.castView(view, R.id.tt_lastTransaction_EnterListingActivity, "field 'ttLastTransaction'", TTLayout.class);
    ttLastTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itHouseYears = Utils.findRequiredViewAsType(source, R.id.it_houseYears_EnterListingActivity, "field 'itHouseYears'", InputTextLayout.class);
    target.itApartmentStructure = Utils.findRequiredViewAsType(source, R.id.it_apartmentStructure_EnterListingActivity, "field 'itApartmentStructure'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_listingTime_EnterListingActivity, "field 'ttListingTime' and method 'onClick'");
    target.ttListingTime = Utils.castView(view, R.id.tt_listingTime_EnterListingActivity, "field 'ttListingTime'", TTLayout.class);
    ttListingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three input rows are bound for reading only; they take no part in unbind's listener
    // removal.
    target.itLadderRatio = Utils.findRequiredViewAsType(source, R.id.it_ladderRatio_EnterListingActivity, "field 'itLadderRatio'", InputTextLayout.class);
    target.itPropertyYear = Utils.findRequiredViewAsType(source, R.id.it_propertyYear_EnterListingActivity, "field 'itPropertyYear'", InputTextLayout.class);
    target.itPropertyBelongs = Utils.findRequiredViewAsType(source, R.id.it_propertyBelongs_EnterListingActivity, "field 'itPropertyBelongs'", InputTextLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_decorationStandard_EnterListingActivity, "field 'ttDecorationStandard' and method 'onClick'");
    target.ttDecorationStandard = Utils.castView(view, R.id.tt_decorationStandard_EnterListingActivity, "field 'ttDecorationStandard'", TTLayout.class);
    ttDecorationStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Featured tags share the single onClick entry point with the other tt views, so that method
    // has to dispatch on the tags view's id.
    view = Utils.findRequiredView(source, R.id.tt_featuredTags_EnterListingActivity, "field 'ttFeaturedTags' and method 'onClick'");
    target.ttFeaturedTags = Utils.castView(view, R.id.tt_featuredTags_EnterListingActivity, "field 'ttFeaturedTags'", TTLayout.class);
    ttFeaturedTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_buildingType_EnterListingActivity, "field 'ttBuildingType' and method 'onClick'");
    target.ttBuildingType = Utils.castView(view, R.id.tt_buildingType_EnterListingActivity, "field 'ttBuildingType'", TTLayout.class);
    ttBuildingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_housingPurposes_EnterListingActivity, "field 'ttHousingPurposes' and method 'onClick'");
    target.ttHousingPurposes = Utils.castView(view, R.id.tt_housingPurposes_EnterListingActivity, "field 'ttHousingPurposes'", TTLayout.class);
    ttHousingPurposesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_heatingType_EnterListingActivity, "field 'ttHeatingType' and method 'onClick'");
    target.ttHeatingType = Utils.castView(view, R.id.tt_heatingType_EnterListingActivity, "field 'ttHeatingType'", TTLayout.class);
    ttHeatingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_bedroom_EnterListingActivity, "field 'ttBedroom' and method 'onClick'");
    target.ttBedroom = Utils.castView(view, R.id.tt_bedroom_EnterListingActivity, "field 'ttBedroom'", TTLayout.class);
    ttBedroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here uses the underscore spelling tt_living_room, while most neighbouring ids use
    // camel case. A layout rename must keep this exact id or the required lookup fails.
    view = Utils.findRequiredView(source, R.id.tt_living_room_EnterListingActivity, "field 'ttLivingRoom' and method 'onClick'");
    target.ttLivingRoom = Utils.castView(view, R.id.tt_living_room_EnterListingActivity, "field 'ttLivingRoom'", TTLayout.class);
    ttLivingRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_bathroom_EnterListingActivity, "field 'ttBathroom' and method 'onClick'");
    target.ttBathroom = Utils.castView(view, R.id.tt_bathroom_EnterListingActivity, "field 'ttBathroom'", TTLayout.class);
    ttBathroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_transactionOwnership_EnterListingActivity, "field 'ttTransactionOwnership' and method 'onClick'");
    target.ttTransactionOwnership = Utils.castView(view, R.id.tt_transactionOwnership_EnterListingActivity, "field 'ttTransactionOwnership'", TTLayout.class);
    ttTransactionOwnershipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ttElevator is the last tt view that gets a listener; tt fields bound later in the
    // constructor are lookup only.
    view = Utils.findRequiredView(source, R.id.tt_elevator_EnterListingActivity, "field 'ttElevator' and method 'onClick'");
    target.ttElevator = Utils.castView(view, R.id.tt_elevator_EnterListingActivity, "field 'ttElevator'", TTLayout.class);
    ttElevatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers and the title bar are bound for direct use by the activity and carry no
    // listeners here.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main_EnterListingActivity, "field 'llMain'", LinearLayout.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_EnterListingActivity, "field 'tl'", TitleLayout.class);
    // The four free-text areas are BaseEditText fields, read or filled by the activity. Nothing
    // here listens to their edits.
    target.etMortgageInformation = Utils.findRequiredViewAsType(source, R.id.et_mortgage_information_EnterListingActivity, "field 'etMortgageInformation'", BaseEditText.class);
    target.etCoreSellingPoint = Utils.findRequiredViewAsType(source, R.id.et_core_selling_point_EnterListingActivity, "field 'etCoreSellingPoint'", BaseEditText.class);
    target.etOwnerMentality = Utils.findRequiredViewAsType(source, R.id.et_owner_mentality_EnterListingActivity, "field 'etOwnerMentality'", BaseEditText.class);
    target.etServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.et_service_introduction_EnterListingActivity, "field 'etServiceIntroduction'", BaseEditText.class);
    // From here the picture views forward to onImageClick instead of onClick. The first picture
    // and the five numbered slots all share that one handler, which must distinguish them by view
    // id.
    view = Utils.findRequiredView(source, R.id.ppl_firstPicture_EnterListingActivity, "field 'pplFirstPicture' and method 'onImageClick'");
    target.pplFirstPicture = Utils.castView(view, R.id.ppl_firstPicture_EnterListingActivity, "field 'pplFirstPicture'", PhotoPickLayout.class);
    pplFirstPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img1_EnterListingActivity, "field 'pplImg1' and method 'onImageClick'");
    target.pplImg1 = Utils.castView(view, R.id.ppl_img1_EnterListingActivity, "field 'pplImg1'", PhotoPickLayout.class);
    pplImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img2_EnterListingActivity, "field 'pplImg2' and method 'onImageClick'");
    target.pplImg2 = Utils.castView(view, R.id.ppl_img2_EnterListingActivity, "field 'pplImg2'", PhotoPickLayout.class);
    pplImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img3_EnterListingActivity, "field 'pplImg3' and method 'onImageClick'");
    target.pplImg3 = Utils.castView(view, R.id.ppl_img3_EnterListingActivity, "field 'pplImg3'", PhotoPickLayout.class);
    pplImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img4_EnterListingActivity, "field 'pplImg4' and method 'onImageClick'");
    target.pplImg4 = Utils.castView(view, R.id.ppl_img4_EnterListingActivity, "field 'pplImg4'", PhotoPickLayout.class);
    pplImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppl_img5_EnterListingActivity, "field 'pplImg5' and method 'onImageClick'");
    target.pplImg5 = Utils.castView(view, R.id.ppl_img5_EnterListingActivity, "field 'pplImg5'", PhotoPickLayout.class);
    pplImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    // Landlord name, phone and their container are bound as plain fields. Whether the container is
    // shown is not decided here.
    target.itLandlordName = Utils.findRequiredViewAsType(source, R.id.it_landlordName_EnterListingActivity, "field 'itLandlordName'", InputTextLayout.class);
    target.itLandlordPhone = Utils.findRequiredViewAsType(source, R.id.it_landlordPhone_EnterListingActivity, "field 'itLandlordPhone'", InputTextLayout.class);
    target.llLandlordMessage = Utils.findRequiredViewAsType(source, R.id.ll_landlordMessage_EnterListingActivity, "field 'llLandlordMessage'", LinearLayout.class);
    // These ids lack the _EnterListingActivity suffix used above. tt_floor (bound to ttFloors) is
    // a different id from tt_floor_EnterListingActivity (bound to ttFloor), so the two fields
    // refer to separate views and changing one id does not affect the other.
    target.ttBuilding = Utils.findRequiredViewAsType(source, R.id.tt_building, "field 'ttBuilding'", TTLayout.class);
    target.ttUnit = Utils.findRequiredViewAsType(source, R.id.tt_unit, "field 'ttUnit'", TTLayout.class);
    target.ttFloors = Utils.findRequiredViewAsType(source, R.id.tt_floor, "field 'ttFloors'", TTLayout.class);
    // houseNumber is an InputTextLayout, unlike the surrounding TTLayout rows, so the activity's
    // field type must stay InputTextLayout.
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", InputTextLayout.class);
    // The remaining TTLayout rows have no listener in this binder even though other TTLayout rows
    // do. Clicks on them reach onClick only if the activity wires them itself.
    target.ttDevelopers = Utils.findRequiredViewAsType(source, R.id.tt_developers, "field 'ttDevelopers'", TTLayout.class);
    target.ttPropertyCompany = Utils.findRequiredViewAsType(source, R.id.tt_propertyCompany, "field 'ttPropertyCompany'", TTLayout.class);
    target.ttPropertyCost = Utils.findRequiredViewAsType(source, R.id.tt_propertyCost, "field 'ttPropertyCost'", TTLayout.class);
    target.ttWaterMethod = Utils.findRequiredViewAsType(source, R.id.tt_waterMethod, "field 'ttWaterMethod'", TTLayout.class);
    target.ttPowerMethod = Utils.findRequiredViewAsType(source, R.id.tt_powerMethod, "field 'ttPowerMethod'", TTLayout.class);
  }

  /**
   * Subclasses overriding unbind must call super.unbind, as the CallSuper annotation demands, or
   * the fields and listeners cleared here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the null check and all the clearing below work on the same
    // reference after the field is reset.
    EnterListingActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so a repeated call fails at the guard rather than partway
    // through.
    this.target = null;

    // After these assignments every view field on the activity is null, and any later access to
    // them from the activity throws a NullPointerException. The activity should stop touching its
    // views once it has unbound.
    target.ttFloor = null;
    target.itBuildingAge = null;
    target.ttDecade = null;
    target.ttTowards = null;
    target.itMainTitle = null;
    target.itSubTitle = null;
    target.ttProvince = null;
    target.ttCity = null;
    target.ttArea = null;
    target.itProjectAddress = null;
    target.itCommunityName = null;
    target.itInnerArea = null;
    target.itConstructionArea = null;
    target.itPrice = null;
    target.itUnitPrice = null;
    target.ttLastTransaction = null;
    target.itHouseYears = null;
    target.itApartmentStructure = null;
    target.ttListingTime = null;
    target.itLadderRatio = null;
    target.itPropertyYear = null;
    target.itPropertyBelongs = null;
    target.ttDecorationStandard = null;
    target.ttFeaturedTags = null;
    target.ttBuildingType = null;
    target.ttHousingPurposes = null;
    target.ttHeatingType = null;
    target.ttBedroom = null;
    target.ttLivingRoom = null;
    target.ttBathroom = null;
    target.ttTransactionOwnership = null;
    target.ttElevator = null;
    target.llMain = null;
    target.tl = null;
    target.etMortgageInformation = null;
    target.etCoreSellingPoint = null;
    target.etOwnerMentality = null;
    target.etServiceIntroduction = null;
    target.pplFirstPicture = null;
    target.pplImg1 = null;
    target.pplImg2 = null;
    target.pplImg3 = null;
    target.pplImg4 = null;
    target.pplImg5 = null;
    target.itLandlordName = null;
    target.itLandlordPhone = null;
    target.llLandlordMessage = null;
    target.ttBuilding = null;
    target.ttUnit = null;
    target.ttFloors = null;
    target.houseNumber = null;
    target.ttDevelopers = null;
    target.ttPropertyCompany = null;
    target.ttPropertyCost = null;
    target.ttWaterMethod = null;
    target.ttPowerMethod = null;

    // Each anonymous listener captures the final target parameter, so a view still holding it
    // would keep the activity reachable. Setting the listener to null drops that chain, and then
    // the private copy is nulled too.
    ttFloorView.setOnClickListener(null);
    ttFloorView = null;
    ttDecadeView.setOnClickListener(null);
    ttDecadeView = null;
    ttTowardsView.setOnClickListener(null);
    ttTowardsView = null;
    ttProvinceView.setOnClickListener(null);
    ttProvinceView = null;
    ttCityView.setOnClickListener(null);
    ttCityView = null;
    ttAreaView.setOnClickListener(null);
    ttAreaView = null;
    ttLastTransactionView.setOnClickListener(null);
    ttLastTransactionView = null;
    ttListingTimeView.setOnClickListener(null);
    ttListingTimeView = null;
    ttDecorationStandardView.setOnClickListener(null);
    ttDecorationStandardView = null;
    ttFeaturedTagsView.setOnClickListener(null);
    ttFeaturedTagsView = null;
    ttBuildingTypeView.setOnClickListener(null);
    ttBuildingTypeView = null;
    ttHousingPurposesView.setOnClickListener(null);
    ttHousingPurposesView = null;
    ttHeatingTypeView.setOnClickListener(null);
    ttHeatingTypeView = null;
    ttBedroomView.setOnClickListener(null);
    ttBedroomView = null;
    ttLivingRoomView.setOnClickListener(null);
    ttLivingRoomView = null;
    ttBathroomView.setOnClickListener(null);
    ttBathroomView = null;
    ttTransactionOwnershipView.setOnClickListener(null);
    ttTransactionOwnershipView = null;
    ttElevatorView.setOnClickListener(null);
    ttElevatorView = null;
    // The picture slots are detached the same way, so after unbind no view bound here forwards to
    // onImageClick.
    pplFirstPictureView.setOnClickListener(null);
    pplFirstPictureView = null;
    pplImg1View.setOnClickListener(null);
    pplImg1View = null;
    pplImg2View.setOnClickListener(null);
    pplImg2View = null;
    pplImg3View.setOnClickListener(null);
    pplImg3View = null;
    pplImg4View.setOnClickListener(null);
    pplImg4View = null;
    pplImg5View.setOnClickListener(null);
    // After this last step the binder holds no views and no activity; it cannot be bound again,
    // and a new binding is needed.
    pplImg5View = null;
  }
}
