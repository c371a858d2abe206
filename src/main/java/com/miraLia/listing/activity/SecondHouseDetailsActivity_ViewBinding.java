/*
 * Connects the views of SecondHouseDetailsActivity to that activity's fields and sends clicks on
 * fifteen of those views to its single onClick(View) method. The constructor looks up each id
 * under source, casts the view to the field's declared type and writes it into the target. Each
 * view that also takes clicks is kept in a view2131… field so its listener can be removed later.
 * unbind() undoes this exactly once: it nulls every field the constructor set, then detaches and
 * drops each kept view. A second call throws.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.immersive.GradationScrollView;
import com.miraLia.util.immersive.StatusBarHeightView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Ties the binding's lifetime to one activity instance: it is created with the activity, and after
 * unbind() it holds neither the activity nor any of its views.
 */
public class SecondHouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields the constructor fills; unbind() tests it for null to tell a live
     * binding from one already cleared, so it must stay non-null until then.
     */
    private SecondHouseDetailsActivity target;

    /**
     * Each of these fields holds one view that got a click listener, so unbind() can take the
     * listener off again. The last six (view2131231403 onward) are bound only for clicks and have
     * no field on the activity, so this is the only reference to them.
     */
    private View view2131231204;
    private View view2131231674;
    private View view2131231867;
    private View view2131231811;
    private View view2131231036;
    private View view2131231122;
    private View view2131231032;
    private View view2131231031;
    private View view2131231430;
    private View view2131231403;
    private View view2131231395;
    private View view2131231168;
    private View view2131231190;
    private View view2131231176;
    private View view2131231178;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set; any id not yet in the tree makes the lookups below throw.
     */
    @UiThread
    public SecondHouseDetailsActivity_ViewBinding(SecondHouseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup in a fixed order on the UI thread. Any missing id or view of the wrong
     * type throws IllegalStateException, and the message carries the quoted description. Fields
     * assigned before such a failure stay set, and listeners attached before it stay attached.
     */
    @UiThread
    public SecondHouseDetailsActivity_ViewBinding(final SecondHouseDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused by each lookup that needs both a field and a listener, or only a
        // listener.
        View view;
        // The quoted text is used only in the exception message. It names the field and the method
        // so a missing view can be traced to both.
        view = Utils.findRequiredView(source, R.id.ll_moreMassage_SecondHouseDetailsActivity, "field 'llMoreMassageSecondHouseDetailsActivity' and method 'onClick'");
        // castView checks the type the activity declares; a layout element that is not a
        // RelativeLayout makes this throw instead of failing later at the first use.
        target.llMoreMassageSecondHouseDetailsActivity = Utils.castView(view, R.id.ll_moreMassage_SecondHouseDetailsActivity, "field 'llMoreMassageSecondHouseDetailsActivity'", RelativeLayout.class);
        // Kept separately from the activity field because unbind() nulls that field before it
        // removes listeners, and it still needs the view for that.
        view2131231204 = view;
        // Every clickable view gets its own listener, but all of them call the same
        // target.onClick. The activity must tell them apart by the id of v. Across these
        // debouncing listeners, a second tap that arrives before the main thread re-enables clicks
        // is dropped, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound with findRequiredViewAsType take no clicks, so nothing of them is kept here
        // and unbind() only has to null the activity field.
        target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base_SecondHouseDetailsActivity, "field 'llBase'", LinearLayout.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message_SecondHouseDetailsActivity, "field 'llMessage'", LinearLayout.class);
        target.llHandler = Utils.findRequiredViewAsType(source, R.id.ll_handler_SecondHouseDetailsActivity, "field 'llHandler'", LinearLayout.class);
        // Same pattern as the view above: required lookup, typed cast, reference kept for
        // unbind(), then the shared click listener. Renaming the id or the field in the layout or
        // activity breaks this line at startup, not at compile time.
        view = Utils.findRequiredView(source, R.id.tv_basic_SecondHouseDetailsActivity, "field 'tvBasic' and method 'onClick'");
        target.tvBasic = Utils.castView(view, R.id.tv_basic_SecondHouseDetailsActivity, "field 'tvBasic'", TextView.class);
        view2131231674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message_SecondHouseDetailsActivity, "field 'tvMessage' and method 'onClick'");
        target.tvMessage = Utils.castView(view, R.id.tv_message_SecondHouseDetailsActivity, "field 'tvMessage'", TextView.class);
        view2131231867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_handler_SecondHouseDetailsActivity, "field 'tvHandler' and method 'onClick'");
        target.tvHandler = Utils.castView(view, R.id.tv_handler_SecondHouseDetailsActivity, "field 'tvHandler'", TextView.class);
        view2131231811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb_SecondHouseDetailsActivity, "field 'cb'", ConvenientBanner.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_showTitle_SecondHouseDetailsActivity, "field 'llShow'", LinearLayout.class);
        target.gs = Utils.findRequiredViewAsType(source, R.id.gs_SecondHouseDetailsActivity, "field 'gs'", GradationScrollView.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb_SecondHouseDetailsActivity, "field 'sb'", StatusBarHeightView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_SecondHouseDetailsActivity, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_SecondHouseDetailsActivity, "field 'tvPrice'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_SecondHouseDetailsActivity, "field 'tvType'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area_SecondHouseDetailsActivity, "field 'tvArea'", TextView.class);
        target.tvPriceBase = Utils.findRequiredViewAsType(source, R.id.tv_priceBase_SecondHouseDetailsActivity, "field 'tvPriceBase'", TextView.class);
        target.tvListingBase = Utils.findRequiredViewAsType(source, R.id.tv_listingBase_SecondHouseDetailsActivity, "field 'tvListingBase'", TextView.class);
        target.tvOrientationBase = Utils.findRequiredViewAsType(source, R.id.tv_orientationBase_SecondHouseDetailsActivity, "field 'tvOrientationBase'", TextView.class);
        target.tvFloorBase = Utils.findRequiredViewAsType(source, R.id.tv_floorBase_SecondHouseDetailsActivity, "field 'tvFloorBase'", TextView.class);
        target.tvFloorTypeBase = Utils.findRequiredViewAsType(source, R.id.tv_floorTypeBase_SecondHouseDetailsActivity, "field 'tvFloorTypeBase'", TextView.class);
        target.tvLiftBase = Utils.findRequiredViewAsType(source, R.id.tv_liftBase_SecondHouseDetailsActivity, "field 'tvLiftBase'", TextView.class);
        target.tvFitmentBase = Utils.findRequiredViewAsType(source, R.id.tv_fitmentBase_SecondHouseDetailsActivity, "field 'tvFitmentBase'", TextView.class);
        target.tvTimeBase = Utils.findRequiredViewAsType(source, R.id.tv_timeBase_SecondHouseDetailsActivity, "field 'tvTimeBase'", TextView.class);
        target.tvUseBase = Utils.findRequiredViewAsType(source, R.id.tv_useBase_SecondHouseDetailsActivity, "field 'tvUseBase'", TextView.class);
        target.tvOwnershipBase = Utils.findRequiredViewAsType(source, R.id.tv_ownershipBase_SecondHouseDetailsActivity, "field 'tvOwnershipBase'", TextView.class);
        target.tvPlotBase = Utils.findRequiredViewAsType(source, R.id.tv_plotBase_SecondHouseDetailsActivity, "field 'tvPlotBase'", TextView.class);
        target.tvCoresellingpoint = Utils.findRequiredViewAsType(source, R.id.tv_coresellingpoint_SecondHouseDetailsActivity, "field 'tvCoresellingpoint'", TextView.class);
        target.tvOwnerMentality = Utils.findRequiredViewAsType(source, R.id.tv_ownerMentality_SecondHouseDetailsActivity, "field 'tvOwnerMentality'", TextView.class);
        target.tvServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_serviceIntroduction_SecondHouseDetailsActivity, "field 'tvServiceIntroduction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_SecondHouseDetailsActivity, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back_SecondHouseDetailsActivity, "field 'ivBack'", ImageView.class);
        view2131231036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_SecondHouseDetailsActivity, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share_SecondHouseDetailsActivity, "field 'ivShare'", ImageView.class);
        view2131231122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_attention_SecondHouseDetailsActivity, "field 'ivAttention' and method 'onClick'");
        target.ivAttention = Utils.castView(view, R.id.iv_attention_SecondHouseDetailsActivity, "field 'ivAttention'", ImageView.class);
        view2131231032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the RecyclerView instances are bound here; adapters and layout managers are left
        // for the activity to set.
        target.rvHandler = Utils.findRequiredViewAsType(source, R.id.rv_handler_SecondHouseDetailsActivity, "field 'rvHandler'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommendHouse_SecondHouseDetailsActivity, "field 'rvRecommend'", RecyclerView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommendHouse_SecondHouseDetailsActivity, "field 'llRecommend'", LinearLayout.class);
        // ivAtt and ivAttention are separate ids and separate fields, but both are routed to the
        // same onClick.
        view = Utils.findRequiredView(source, R.id.iv_att_SecondHouseDetailsActivity, "field 'ivAtt' and method 'onClick'");
        target.ivAtt = Utils.castView(view, R.id.iv_att_SecondHouseDetailsActivity, "field 'ivAtt'", ImageView.class);
        view2131231031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.civAgentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_agentAvatar_SecondHouseDetailsActivity, "field 'civAgentAvatar'", CircleImageView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName_SecondHouseDetailsActivity, "field 'tvAgentName'", TextView.class);
        target.tvAgentContent = Utils.findRequiredViewAsType(source, R.id.tv_agentContent_SecondHouseDetailsActivity, "field 'tvAgentContent'", TextView.class);
        // This view is both a field and a click target. The view2131231403 group below, by
        // contrast, is clicks only.
        view = Utils.findRequiredView(source, R.id.rl_takeLook_SecondHouseDetailsActivity, "field 'rlTakeLookSecondHouseDetailsActivity' and method 'onClick'");
        target.rlTakeLookSecondHouseDetailsActivity = Utils.castView(view, R.id.rl_takeLook_SecondHouseDetailsActivity, "field 'rlTakeLookSecondHouseDetailsActivity'", RelativeLayout.class);
        view2131231430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivLandlordAvatar = Utils.findRequiredViewAsType(source, R.id.iv_landlordAvatar_SecondHouseDetailsActivity, "field 'ivLandlordAvatar'", CircleImageView.class);
        target.tvLandlordName = Utils.findRequiredViewAsType(source, R.id.tv_landlordName_SecondHouseDetailsActivity, "field 'tvLandlordName'", TextView.class);
        target.tvLandlordBelongs = Utils.findRequiredViewAsType(source, R.id.tv_landlordBelongs_SecondHouseDetailsActivity, "field 'tvLandlordBelongs'", TextView.class);
        target.tvLandlordTime = Utils.findRequiredViewAsType(source, R.id.tv_landlordTime_SecondHouseDetailsActivity, "field 'tvLandlordTime'", TextView.class);
        // This element is cast to BaseTextView, unlike the plain TextView lookups around it, so
        // the layout must use that class for this id or the cast throws.
        target.tvLandlordContent = Utils.findRequiredViewAsType(source, R.id.tv_landlordContent_SecondHouseDetailsActivity, "field 'tvLandlordContent'", BaseTextView.class);
        target.tvNearly7 = Utils.findRequiredViewAsType(source, R.id.tv_nearly7_SecondHouseDetailsActivity, "field 'tvNearly7'", TextView.class);
        target.tvNearly30 = Utils.findRequiredViewAsType(source, R.id.tv_nearly30_SecondHouseDetailsActivity, "field 'tvNearly30'", TextView.class);
        target.tvAttPeople = Utils.findRequiredViewAsType(source, R.id.tv_attPeople_SecondHouseDetailsActivity, "field 'tvAttPeople'", TextView.class);
        // The description names only the method, so no activity field is written. The view stays
        // reachable only through view2131231403, which is why it must still be kept for unbind().
        view = Utils.findRequiredView(source, R.id.rl_landlordFollowUp_SecondHouseDetailsActivity, "method 'onClick'");
        view2131231403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_brokerTakeLookMore_SecondHouseDetailsActivity, "method 'onClick'");
        view2131231395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contactHost_SecondHouseDetailsActivity, "method 'onClick'");
        view2131231168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_landlordFollowUp_SecondHouseDetailsActivity, "method 'onClick'");
        view2131231190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fieldSurvey_SecondHouseDetailsActivity, "method 'onClick'");
        view2131231176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_getTheKey_SecondHouseDetailsActivity, "method 'onClick'");
        view2131231178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondHouseDetailsActivity target = this.target;
        // Guards against a double unbind. Without it, the listener removals below would fail with
        // a NullPointerException, because the view fields were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the binding counts as spent from here on, even though
        // the field clearing below has not yet run.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, in the same order, so the activity
        // keeps no references to views of a torn-down layout. Code in the activity that touches
        // these fields after unbind() sees null.
        target.llMoreMassageSecondHouseDetailsActivity = null;
        target.llBase = null;
        target.llMessage = null;
        target.llHandler = null;
        target.tvBasic = null;
        target.tvMessage = null;
        target.tvHandler = null;
        target.cb = null;
        target.llShow = null;
        target.gs = null;
        target.sb = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvType = null;
        target.tvArea = null;
        target.tvPriceBase = null;
        target.tvListingBase = null;
        target.tvOrientationBase = null;
        target.tvFloorBase = null;
        target.tvFloorTypeBase = null;
        target.tvLiftBase = null;
        target.tvFitmentBase = null;
        target.tvTimeBase = null;
        target.tvUseBase = null;
        target.tvOwnershipBase = null;
        target.tvPlotBase = null;
        target.tvCoresellingpoint = null;
        target.tvOwnerMentality = null;
        target.tvServiceIntroduction = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivAttention = null;
        target.rvHandler = null;
        target.rvRecommend = null;
        target.llRecommend = null;
        target.ivAtt = null;
        target.civAgentAvatar = null;
        target.tvAgentName = null;
        target.tvAgentContent = null;
        target.rlTakeLookSecondHouseDetailsActivity = null;
        target.ivLandlordAvatar = null;
        target.tvLandlordName = null;
        target.tvLandlordBelongs = null;
        target.tvLandlordTime = null;
        target.tvLandlordContent = null;
        target.tvNearly7 = null;
        target.tvNearly30 = null;
        target.tvAttPeople = null;

        // Each listener holds the activity through target. Removing it breaks that link from the
        // view, and nulling the field drops this binding's own hold on the view. Every one of the
        // fifteen kept views is handled the same way.
        view2131231204.setOnClickListener(null);
        view2131231204 = null;
        view2131231674.setOnClickListener(null);
        view2131231674 = null;
        view2131231867.setOnClickListener(null);
        view2131231867 = null;
        view2131231811.setOnClickListener(null);
        view2131231811 = null;
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131231122.setOnClickListener(null);
        view2131231122 = null;
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        view2131231430.setOnClickListener(null);
        view2131231430 = null;
        view2131231403.setOnClickListener(null);
        view2131231403 = null;
        view2131231395.setOnClickListener(null);
        view2131231395 = null;
        view2131231168.setOnClickListener(null);
        view2131231168 = null;
        view2131231190.setOnClickListener(null);
        view2131231190 = null;
        view2131231176.setOnClickListener(null);
        view2131231176 = null;
        view2131231178.setOnClickListener(null);
        view2131231178 = null;
    }
}
