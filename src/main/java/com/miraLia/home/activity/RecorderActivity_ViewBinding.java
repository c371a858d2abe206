/*
 * Connects the recorder activity's form widgets from its layout to the activity's fields, and
 * sends every clickable one to the activity's single onViewClicked method. The constructor looks
 * up each widget by id under a root view, checks its type, stores it in the activity, and for
 * clickable widgets keeps its own reference and attaches a debounced click listener. The unbind
 * method reverses this: it nulls each activity field, removes each listener and drops its own
 * references. Binding must happen once after the activity's layout exists, and unbind may then be
 * called exactly once.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.miraLia.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the activity being bound plus one reference per click source, so that unbind can detach
 * exactly the listeners the constructor attached.
 */
public class RecorderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as the "still bound" flag and clears
     * it.
     */
    private RecorderActivity target;

    /**
     * Each of these twenty-two fields keeps one view that received a click listener in the
     * constructor, and each is cleared in unbind. The numeric suffixes are used only as names
     * here.
     */
    private View view7f0900cf;
    private View view7f09036d;
    private View view7f09036f;
    private View view7f090371;
    private View view7f09037c;
    private View view7f09037e;
    private View view7f090379;
    private View view7f090381;
    private View view7f090386;
    private View view7f090377;
    private View view7f090385;
    private View view7f09037f;
    private View view7f090380;
    private View view7f09037b;
    private View view7f090308;
    private View view7f0900da;
    private View view7f0900d9;
    private View view7f090365;
    private View view7f09035d;
    private View view7f090360;
    private View view7f090368;
    private View view7f09017f;

    /**
     * Binds against the whole window, so lookups only succeed once the activity's content view has
     * been set.
     */
    @UiThread
    public RecorderActivity_ViewBinding(RecorderActivity target) {
        // The decor view is the top of the window hierarchy, so every id in the activity's layout
        // can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup against source and writes the results straight into the target's
     * fields. Any missing id or wrong widget type throws during construction, leaving the activity
     * partly bound.
     */
    @UiThread
    public RecorderActivity_ViewBinding(final RecorderActivity target, View source) {
        // Stored first so that unbind can later reach the same activity even after the caller
        // drops its reference.
        this.target = target;

        // One local is reused for every view that needs both a field and a listener; each value is
        // saved to its own field before the local is overwritten.
        View view;
        // The description string only appears in the exception message if the id is absent from
        // the layout, naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.iv_recorder_back, "field 'ivRecorderBack' and method 'onViewClicked'");
        // The cast checks the found view against RelativeLayout-style types per row; for this back
        // button it must be an ImageView or an exception is thrown.
        target.ivRecorderBack = Utils.castView(view, R.id.iv_recorder_back, "field 'ivRecorderBack'", ImageView.class);
        // Kept here because the activity's field is cleared separately in unbind, and this
        // reference is what lets the listener be removed afterward.
        view7f0900cf = view;
        // The anonymous listener captures target, so as long as the view holds it the activity
        // stays reachable; unbind removes it for that reason. The debouncing base class suppresses
        // a second tap that arrives before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same method with the clicked
                // view, so the activity has to tell the sources apart by that view, for example by
                // its id.
                target.onViewClicked(v);
            }
        });
        // Display-only text views are bound as fields with no listener; each sits next to a
        // clickable row that the activity can use to open a choice and then write the result here.
        target.tvRecorderAgeText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_age_text, "field 'tvRecorderAgeText'", TextView.class);
        // The age row follows the pattern repeated for marriage, retirement, qualification,
        // purpose, room, property type, handover, payment, floor, orientation, decoration and head
        // count: a text field, then a clickable RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_recorder_age_select, "field 'rlRecorderAgeSelect' and method 'onViewClicked'");
        target.rlRecorderAgeSelect = Utils.castView(view, R.id.rl_recorder_age_select, "field 'rlRecorderAgeSelect'", RelativeLayout.class);
        view7f09036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderMarriageText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_marriage_text, "field 'tvRecorderMarriageText'", TextView.class);
        // Same row pattern for the marriage choice; a separate saved reference is needed per row
        // because each row has its own listener instance.
        view = Utils.findRequiredView(source, R.id.rl_recorder_marriage_select, "field 'rlRecorderMarriageSelect' and method 'onViewClicked'");
        target.rlRecorderMarriageSelect = Utils.castView(view, R.id.rl_recorder_marriage_select, "field 'rlRecorderMarriageSelect'", RelativeLayout.class);
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderRetireText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_retire_text, "field 'tvRecorderRetireText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_retire_select, "field 'rlRecorderRetireSelect' and method 'onViewClicked'");
        target.rlRecorderRetireSelect = Utils.castView(view, R.id.rl_recorder_retire_select, "field 'rlRecorderRetireSelect'", RelativeLayout.class);
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Qualification row; its saved field name does not follow layout order, which has no
        // effect because fields are matched by variable, not by position.
        target.tvRecorderQualificationText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_qualification_text, "field 'tvRecorderQualificationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_qualification_select, "field 'rlRecorderQualificationSelect' and method 'onViewClicked'");
        target.rlRecorderQualificationSelect = Utils.castView(view, R.id.rl_recorder_qualification_select, "field 'rlRecorderQualificationSelect'", RelativeLayout.class);
        view7f09037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderPurposeText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_purpose_text, "field 'tvRecorderPurposeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_purpose_select, "field 'rlRecorderPurposeSelect' and method 'onViewClicked'");
        target.rlRecorderPurposeSelect = Utils.castView(view, R.id.rl_recorder_purpose_select, "field 'rlRecorderPurposeSelect'", RelativeLayout.class);
        view7f09037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderRoomText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_room_text, "field 'tvRecorderRoomText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_room_select, "field 'rlRecorderRoomSelect' and method 'onViewClicked'");
        target.rlRecorderRoomSelect = Utils.castView(view, R.id.rl_recorder_room_select, "field 'rlRecorderRoomSelect'", RelativeLayout.class);
        view7f090379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Property-type row; the id mixes camel case, so a layout rename must keep exactly this
        // spelling or the lookup throws.
        target.tvRecorderPropertyTypeText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_propertyType_text, "field 'tvRecorderPropertyTypeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_propertyType_select, "field 'rlRecorderPropertyTypeSelect' and method 'onViewClicked'");
        target.rlRecorderPropertyTypeSelect = Utils.castView(view, R.id.rl_recorder_propertyType_select, "field 'rlRecorderPropertyTypeSelect'", RelativeLayout.class);
        view7f090381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderHandingHouseText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_handing_house_text, "field 'tvRecorderHandingHouseText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_handing_house_select, "field 'rlRecorderHandingHouseSelect' and method 'onViewClicked'");
        target.rlRecorderHandingHouseSelect = Utils.castView(view, R.id.rl_recorder_handing_house_select, "field 'rlRecorderHandingHouseSelect'", RelativeLayout.class);
        view7f090386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Payment-method row, bound the same way; its text view is the place the activity can show
        // the chosen payment value.
        target.tvRecorderPaymentMethodText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_paymentMethod_text, "field 'tvRecorderPaymentMethodText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_paymentMethod_select, "field 'rlRecorderPaymentMethodSelect' and method 'onViewClicked'");
        target.rlRecorderPaymentMethodSelect = Utils.castView(view, R.id.rl_recorder_paymentMethod_select, "field 'rlRecorderPaymentMethodSelect'", RelativeLayout.class);
        view7f090377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderFloorText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_floor_text, "field 'tvRecorderFloorText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_floor_select, "field 'rlRecorderFloorSelect' and method 'onViewClicked'");
        target.rlRecorderFloorSelect = Utils.castView(view, R.id.rl_recorder_floor_select, "field 'rlRecorderFloorSelect'", RelativeLayout.class);
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderOrientationText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_orientation_text, "field 'tvRecorderOrientationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_orientation_select, "field 'rlRecorderOrientationSelect' and method 'onViewClicked'");
        target.rlRecorderOrientationSelect = Utils.castView(view, R.id.rl_recorder_orientation_select, "field 'rlRecorderOrientationSelect'", RelativeLayout.class);
        view7f09037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecorderDecorationText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_decoration_text, "field 'tvRecorderDecorationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_decoration_select, "field 'rlRecorderDecorationSelect' and method 'onViewClicked'");
        target.rlRecorderDecorationSelect = Utils.castView(view, R.id.rl_recorder_decoration_select, "field 'rlRecorderDecorationSelect'", RelativeLayout.class);
        view7f090380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the paired text and select rows before the free-text inputs.
        target.tvRecorderNumberPeopleText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_numberPeople_text, "field 'tvRecorderNumberPeopleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_numberPeople_select, "field 'rlRecorderNumberPeopleSelect' and method 'onViewClicked'");
        target.rlRecorderNumberPeopleSelect = Utils.castView(view, R.id.rl_recorder_numberPeople_select, "field 'rlRecorderNumberPeopleSelect'", RelativeLayout.class);
        view7f09037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Free-text inputs need no listener; the activity reads them directly, so only the fields
        // are bound.
        target.etRecorderSpareName = Utils.findRequiredViewAsType(source, R.id.et_recorder_spareName, "field 'etRecorderSpareName'", EditText.class);
        target.etRecorderSparePhone = Utils.findRequiredViewAsType(source, R.id.et_recorder_sparePhone, "field 'etRecorderSparePhone'", EditText.class);
        target.etRecorderEdit = Utils.findRequiredViewAsType(source, R.id.et_recorder_edit, "field 'etRecorderEdit'", EditText.class);
        // The submit button is a TextView that is also clickable; it shares onViewClicked with the
        // selector rows, so submitting is distinguished from selecting only by the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_recorder_submit, "field 'tvRecorderSubmit' and method 'onViewClicked'");
        target.tvRecorderSubmit = Utils.castView(view, R.id.tv_recorder_submit, "field 'tvRecorderSubmit'", TextView.class);
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Name, phone and the price and area bounds are plain EditText fields with no listeners;
        // any check that low does not exceed high is left to the activity.
        target.etRecorderName = Utils.findRequiredViewAsType(source, R.id.et_recorder_name, "field 'etRecorderName'", EditText.class);
        target.etRecorderPhone = Utils.findRequiredViewAsType(source, R.id.et_recorder_phone, "field 'etRecorderPhone'", EditText.class);
        target.etRecorderPriceLow = Utils.findRequiredViewAsType(source, R.id.et_recorder_priceLow, "field 'etRecorderPriceLow'", EditText.class);
        target.etRecorderPriceHeigh = Utils.findRequiredViewAsType(source, R.id.et_recorder_priceHeigh, "field 'etRecorderPriceHeigh'", EditText.class);
        target.etRecorderAreaLow = Utils.findRequiredViewAsType(source, R.id.et_recorder_areaLow, "field 'etRecorderAreaLow'", EditText.class);
        target.etRecorderAreaHeigh = Utils.findRequiredViewAsType(source, R.id.et_recorder_areaHeigh, "field 'etRecorderAreaHeigh'", EditText.class);
        // The male option is clickable as a whole LinearLayout rather than only its icon, so taps
        // anywhere in the row reach the handler.
        view = Utils.findRequiredView(source, R.id.ll_recorder_man, "field 'llRecorderMan' and method 'onViewClicked'");
        target.llRecorderMan = Utils.castView(view, R.id.ll_recorder_man, "field 'llRecorderMan'", LinearLayout.class);
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The female option is bound the same way; the two options are separate click sources with
        // separate saved references.
        view = Utils.findRequiredView(source, R.id.ll_recorder_woman, "field 'llRecorderWoman' and method 'onViewClicked'");
        target.llRecorderWoman = Utils.castView(view, R.id.ll_recorder_woman, "field 'llRecorderWoman'", LinearLayout.class);
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two icons inside the gender rows are bound without listeners, so the activity can
        // change their images while clicks go through the parent layouts.
        target.ivRecorderMan = Utils.findRequiredViewAsType(source, R.id.iv_recorder_man, "field 'ivRecorderMan'", ImageView.class);
        target.ivRecorderWoman = Utils.findRequiredViewAsType(source, R.id.iv_recorder_woman, "field 'ivRecorderWoman'", ImageView.class);
        // Attribution row, same text plus select pairing as the earlier rows.
        target.tvRecorderAttributionText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_attribution_text, "field 'tvRecorderAttributionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_attribution_select, "field 'rlRecorderAttributionSelect' and method 'onViewClicked'");
        target.rlRecorderAttributionSelect = Utils.castView(view, R.id.rl_recorder_attribution_select, "field 'rlRecorderAttributionSelect'", RelativeLayout.class);
        view7f090365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rating bar comes from an external widget library; the cast requires the layout to
        // declare that exact class or a subclass.
        target.sbRecorder = Utils.findRequiredViewAsType(source, R.id.sb_recorder, "field 'sbRecorder'", XLHRatingBar.class);
        // Resident row; its listener is attached after the rating bar lookup succeeds, so a
        // failure there stops binding before this row.
        target.tvRecorderResidentText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_resident_text, "field 'tvRecorderResidentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_resident_select, "field 'rlRecorderResidentSelect' and method 'onViewClicked'");
        target.rlRecorderResidentSelect = Utils.castView(view, R.id.rl_recorder_resident_select, "field 'rlRecorderResidentSelect'", RelativeLayout.class);
        view7f09035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Switch widget from another external library, bound as a field only; its state is read or
        // observed by the activity, not routed through onViewClicked.
        target.swbRecorder = Utils.findRequiredViewAsType(source, R.id.swb_recorder, "field 'swbRecorder'", SwitchButton.class);
        // Buy-place row, bound with the same text and clickable-layout pattern.
        target.tvRecorderBuyPlaceText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_buyPlace_text, "field 'tvRecorderBuyPlaceText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_buyPlace_select, "field 'rlRecorderBuyPlaceSelect' and method 'onViewClicked'");
        target.rlRecorderBuyPlaceSelect = Utils.castView(view, R.id.rl_recorder_buyPlace_select, "field 'rlRecorderBuyPlaceSelect'", RelativeLayout.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Intention row; note a separate listings-intention row follows with a similar purpose but
        // a different id.
        target.tvRecorderIntentionText = Utils.findRequiredViewAsType(source, R.id.tv_recorder_intention_text, "field 'tvRecorderIntentionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recorder_intention_select, "field 'rlRecorderIntentionSelect' and method 'onViewClicked'");
        target.rlRecorderIntentionSelect = Utils.castView(view, R.id.rl_recorder_intention_select, "field 'rlRecorderIntentionSelect'", RelativeLayout.class);
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Trading-area text input, bound without a listener.
        target.etRecorderTradingArea = Utils.findRequiredViewAsType(source, R.id.et_recorder_tradingArea, "field 'etRecorderTradingArea'", EditText.class);
        // This text view belongs to the listings-intention row whose layout below is not stored in
        // the activity.
        target.tvListingsIntentionText = Utils.findRequiredViewAsType(source, R.id.tv_listings_intention_text, "field 'tvListingsIntentionText'", TextView.class);
        // Looked up only for its click: the description names the method but no field, so the
        // activity has no reference to this layout and only the saved reference here can later
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_listings_intention_select, "method 'onViewClicked'");
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses overriding this must call it, or the activity's fields and the listeners would
     * stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can be cleared through it after the instance field is
        // nulled.
        RecorderActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind at most once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so the object already reports itself unbound if a later
        // step throws.
        this.target = null;

        // Nulling every bound field lets the views be collected even if the activity object
        // outlives its layout; using a field after this point gives a null reference.
        target.ivRecorderBack = null;
        target.tvRecorderAgeText = null;
        target.rlRecorderAgeSelect = null;
        target.tvRecorderMarriageText = null;
        target.rlRecorderMarriageSelect = null;
        target.tvRecorderRetireText = null;
        target.rlRecorderRetireSelect = null;
        target.tvRecorderQualificationText = null;
        target.rlRecorderQualificationSelect = null;
        target.tvRecorderPurposeText = null;
        target.rlRecorderPurposeSelect = null;
        target.tvRecorderRoomText = null;
        target.rlRecorderRoomSelect = null;
        target.tvRecorderPropertyTypeText = null;
        target.rlRecorderPropertyTypeSelect = null;
        target.tvRecorderHandingHouseText = null;
        target.rlRecorderHandingHouseSelect = null;
        target.tvRecorderPaymentMethodText = null;
        target.rlRecorderPaymentMethodSelect = null;
        target.tvRecorderFloorText = null;
        target.rlRecorderFloorSelect = null;
        target.tvRecorderOrientationText = null;
        target.rlRecorderOrientationSelect = null;
        target.tvRecorderDecorationText = null;
        target.rlRecorderDecorationSelect = null;
        target.tvRecorderNumberPeopleText = null;
        target.rlRecorderNumberPeopleSelect = null;
        target.etRecorderSpareName = null;
        target.etRecorderSparePhone = null;
        target.etRecorderEdit = null;
        target.tvRecorderSubmit = null;
        target.etRecorderName = null;
        target.etRecorderPhone = null;
        target.etRecorderPriceLow = null;
        target.etRecorderPriceHeigh = null;
        target.etRecorderAreaLow = null;
        target.etRecorderAreaHeigh = null;
        target.llRecorderMan = null;
        target.llRecorderWoman = null;
        target.ivRecorderMan = null;
        target.ivRecorderWoman = null;
        target.tvRecorderAttributionText = null;
        target.rlRecorderAttributionSelect = null;
        target.sbRecorder = null;
        target.tvRecorderResidentText = null;
        target.rlRecorderResidentSelect = null;
        target.swbRecorder = null;
        target.tvRecorderBuyPlaceText = null;
        target.rlRecorderBuyPlaceSelect = null;
        target.tvRecorderIntentionText = null;
        target.rlRecorderIntentionSelect = null;
        target.etRecorderTradingArea = null;
        // The listings-intention layout has no matching field to clear, so only its text view is
        // nulled here.
        target.tvListingsIntentionText = null;

        // Removing each listener drops the captured activity reference held by the view; each
        // saved reference is then nulled so this object no longer holds the view either.
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
        view7f09036d.setOnClickListener(null);
        view7f09036d = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f09037c.setOnClickListener(null);
        view7f09037c = null;
        view7f09037e.setOnClickListener(null);
        view7f09037e = null;
        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f090381.setOnClickListener(null);
        view7f090381 = null;
        view7f090386.setOnClickListener(null);
        view7f090386 = null;
        view7f090377.setOnClickListener(null);
        view7f090377 = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
        view7f09037f.setOnClickListener(null);
        view7f09037f = null;
        view7f090380.setOnClickListener(null);
        view7f090380 = null;
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
        // The submit button's listener is removed like the others, so taps after unbinding no
        // longer reach the activity.
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        // Both gender layouts are detached; their icons only had fields, which were already
        // cleared above.
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
        // Only this saved reference can remove the listings-intention listener, since the activity
        // never held that layout.
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
    }
}
