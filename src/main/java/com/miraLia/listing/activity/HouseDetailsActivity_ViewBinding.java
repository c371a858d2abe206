/*
 * Connects HouseDetailsActivity's view fields and click handling to an inflated view tree, then
 * undoes that wiring on unbind. The constructor looks up each id under source, casts the view to
 * the field's type and stores it on target. Ten clickable views also get a debounced listener that
 * sends every click to target.onViewClicked, and they are kept in private fields so unbind can
 * detach those listeners later. unbind clears the target's fields and listeners and works once per
 * binding; a second call throws. Both construction and unbinding are marked to run on the UI
 * thread.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.round_image.RoundImageView;

/**
 * Implementing Unbinder gives the holder of this object a single unbind() call that reverses
 * everything the constructor set up.
 */
public class HouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof that the bindings
     * were already released.
     */
    private HouseDetailsActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners. Each field is
     * assigned in the constructor right after its view is found and cast.
     */
    private View view2131231820;
    private View view2131231188;
    private View view2131231819;
    private View view2131231401;
    private View view2131231187;
    private View view2131231408;
    private View view2131230978;
    private View view2131230989;
    private View view2131230982;
    private View view2131230988;

    /**
     * Binds against the whole window decor view, so every id looked up below must exist somewhere
     * in the window's content; call it only after the activity's content view has been set.
     */
    @UiThread
    public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that every id lookup searches. target is final so the anonymous listeners
     * below can call back into it.
     */
    @UiThread
    public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
        this.target = target;

        // A reused holder for each clickable view, carried from lookup through cast to listener
        // registration.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one step. It throws
        // IllegalStateException, naming the quoted field, if the id is missing or the view has the
        // wrong type, so a layout mismatch fails here rather than later as a null field.
        target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
        target.ivDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_details_img, "field 'ivDetailsImg'", RoundImageView.class);
        // Clickable views are first found as a plain View and cast separately, because the same
        // View object is needed both for setOnClickListener and for storage in a private field.
        view = Utils.findRequiredView(source, R.id.tv_house_details_type_more, "field 'tvHouseDetailsTypeMore' and method 'onViewClicked'");
        target.tvHouseDetailsTypeMore = Utils.castView(view, R.id.tv_house_details_type_more, "field 'tvHouseDetailsTypeMore'", TextView.class);
        // Stored here so unbind can still reach this view after it has nulled the target's own
        // field.
        view2131231820 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
        // onViewClicked twice in a row. p0 is the clicked view, and it is the only thing that
        // tells the shared target method which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_details_contactCase, "field 'llHouseDetailsContactCase' and method 'onViewClicked'");
        target.llHouseDetailsContactCase = Utils.castView(view, R.id.ll_house_details_contactCase, "field 'llHouseDetailsContactCase'", LinearLayout.class);
        view2131231188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The attention row shares onViewClicked with the other clickable views. Its icon and
        // label, ivAtt and tvAtt, are bound further down as plain fields with no listener of their
        // own.
        view = Utils.findRequiredView(source, R.id.ll_house_details_attention, "field 'llHouseDetailsAttention' and method 'onViewClicked'");
        target.llHouseDetailsAttention = Utils.castView(view, R.id.ll_house_details_attention, "field 'llHouseDetailsAttention'", LinearLayout.class);
        view2131231187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_house_details_reportPreparation, "field 'tvHouseDetailsReportPreparation' and method 'onViewClicked'");
        target.tvHouseDetailsReportPreparation = Utils.castView(view, R.id.tv_house_details_reportPreparation, "field 'tvHouseDetailsReportPreparation'", TextView.class);
        view2131231819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener and no stored copy, because unbind only has to null their
        // target fields.
        target.ivAtt = Utils.findRequiredViewAsType(source, R.id.iv_att, "field 'ivAtt'", ImageView.class);
        target.tvAtt = Utils.findRequiredViewAsType(source, R.id.tv_att, "field 'tvAtt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_details_house_map, "field 'rlDetailsHouseMap' and method 'onViewClicked'");
        target.rlDetailsHouseMap = Utils.castView(view, R.id.rl_details_house_map, "field 'rlDetailsHouseMap'", RelativeLayout.class);
        view2131231401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // RecyclerViews are only located and cast here; no adapter or layout manager is attached.
        target.rvHouseDetailsLables = Utils.findRequiredViewAsType(source, R.id.rv_house_details_lables, "field 'rvHouseDetailsLables'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_nearby_properties, "field 'rlNearbyProperties' and method 'onViewClicked'");
        target.rlNearbyProperties = Utils.castView(view, R.id.rl_nearby_properties, "field 'rlNearbyProperties'", RelativeLayout.class);
        view2131231408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and share icons are bound as ImageView but route through the same onViewClicked
        // as the layout rows.
        view = Utils.findRequiredView(source, R.id.house_details_back, "field 'houseDetailsBack' and method 'onViewClicked'");
        target.houseDetailsBack = Utils.castView(view, R.id.house_details_back, "field 'houseDetailsBack'", ImageView.class);
        view2131230978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.houseDetailsNameText = Utils.findRequiredViewAsType(source, R.id.house_details_name_text, "field 'houseDetailsNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.house_details_share, "field 'houseDetailsShare' and method 'onViewClicked'");
        target.houseDetailsShare = Utils.castView(view, R.id.house_details_share, "field 'houseDetailsShare'", ImageView.class);
        view2131230989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A run of text fields that need nothing more than lookup and cast, so none of them
        // appears in the listener cleanup in unbind.
        target.houseDetailsDetailsNameText = Utils.findRequiredViewAsType(source, R.id.house_details_details_name_text, "field 'houseDetailsDetailsNameText'", TextView.class);
        target.houseDetailsPriceText = Utils.findRequiredViewAsType(source, R.id.house_details_price_text, "field 'houseDetailsPriceText'", TextView.class);
        target.houseDetailsTimeText = Utils.findRequiredViewAsType(source, R.id.house_details_time_text, "field 'houseDetailsTimeText'", TextView.class);
        target.houseDetailsDistanceText = Utils.findRequiredViewAsType(source, R.id.house_details_distance_text, "field 'houseDetailsDistanceText'", TextView.class);
        target.houseDetailsOpeningTimeText = Utils.findRequiredViewAsType(source, R.id.house_details_opening_time_text, "field 'houseDetailsOpeningTimeText'", TextView.class);
        target.houseDetailsCooperationTimeText = Utils.findRequiredViewAsType(source, R.id.house_details_cooperation_time_text, "field 'houseDetailsCooperationTimeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.house_details_more, "field 'houseDetailsMore' and method 'onViewClicked'");
        target.houseDetailsMore = Utils.castView(view, R.id.house_details_more, "field 'houseDetailsMore'", LinearLayout.class);
        view2131230982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.houseDetailsTakelookTimeText = Utils.findRequiredViewAsType(source, R.id.house_details_takelook_time_text, "field 'houseDetailsTakelookTimeText'", TextView.class);
        target.houseDetailsAdvanceReportTimeText = Utils.findRequiredViewAsType(source, R.id.house_details_advance_report_time_text, "field 'houseDetailsAdvanceReportTimeText'", TextView.class);
        target.houseDetailsReportMunberText = Utils.findRequiredViewAsType(source, R.id.house_details_report_munber_text, "field 'houseDetailsReportMunberText'", TextView.class);
        target.houseDetailsRecy = Utils.findRequiredViewAsType(source, R.id.house_details_recy, "field 'houseDetailsRecy'", RecyclerView.class);
        // houseDetailsRule is the last clickable view. Its stored field is the tenth and final one
        // that unbind detaches.
        view = Utils.findRequiredView(source, R.id.house_details_rule, "field 'houseDetailsRule' and method 'onViewClicked'");
        target.houseDetailsRule = Utils.castView(view, R.id.house_details_rule, "field 'houseDetailsRule'", TextView.class);
        view2131230988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseDetailsActivity target = this.target;
        // A repeated call fails fast with a clear message instead of running against views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else is reset, so the guard above trips on any later
        // call even if a step below throws.
        this.target = null;

        // Once these assignments run, any activity code that reads these fields after unbind gets
        // null.
        target.tvTypeNum = null;
        target.ivDetailsImg = null;
        target.tvHouseDetailsTypeMore = null;
        target.llHouseDetailsContactCase = null;
        target.llHouseDetailsAttention = null;
        target.tvHouseDetailsReportPreparation = null;
        target.ivAtt = null;
        target.tvAtt = null;
        target.rlDetailsHouseMap = null;
        target.rvHouseDetailsLables = null;
        target.rlNearbyProperties = null;
        target.houseDetailsBack = null;
        target.houseDetailsNameText = null;
        target.houseDetailsShare = null;
        target.houseDetailsDetailsNameText = null;
        target.houseDetailsPriceText = null;
        target.houseDetailsTimeText = null;
        target.houseDetailsDistanceText = null;
        target.houseDetailsOpeningTimeText = null;
        target.houseDetailsCooperationTimeText = null;
        target.houseDetailsMore = null;
        target.houseDetailsTakelookTimeText = null;
        target.houseDetailsAdvanceReportTimeText = null;
        target.houseDetailsReportMunberText = null;
        target.houseDetailsRecy = null;
        target.houseDetailsRule = null;

        // Listeners are removed through the stored views because the target fields were nulled
        // above. Setting the listener to null also drops the listener's reference to target.
        view2131231820.setOnClickListener(null);
        view2131231820 = null;
        view2131231188.setOnClickListener(null);
        view2131231188 = null;
        view2131231187.setOnClickListener(null);
        view2131231187 = null;
        view2131231819.setOnClickListener(null);
        view2131231819 = null;
        view2131231401.setOnClickListener(null);
        view2131231401 = null;
        view2131231408.setOnClickListener(null);
        view2131231408 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
        view2131230982.setOnClickListener(null);
        view2131230982 = null;
        view2131230988.setOnClickListener(null);
        view2131230988 = null;
    }
}
