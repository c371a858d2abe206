/*
 * Connects CustomerDetailsActivity's annotated fields to views inside a root view, and routes
 * clicks on ten of them to the activity's onViewClicked. The constructor looks up each view by id,
 * checks its type and stores it in the matching activity field. For clickable views it also keeps
 * its own reference and attaches a debounced listener. unbind undoes all of this: it nulls all 27
 * activity fields, detaches each listener and drops its own references, and it may run only once
 * per binding.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.miraLia.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    private CustomerDetailsActivity target;

    /**
     * Each of these ten fields holds a view that got a click listener, so unbind can remove
     * exactly those listeners; views without listeners are not kept here.
     */
    private View view2131230839;
    private View view2131230992;
    private View view2131230850;
    private View view2131230852;
    private View view2131230848;
    private View view2131230841;
    private View view2131230842;
    private View view2131230991;
    private View view2131230843;
    private View view2131231072;

    /**
     * Uses the window's decor view as the root, so ids are searched across the activity's whole
     * view tree; the content view must already be set, or the lookups find nothing and throw.
     */
    @UiThread
    public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup in order; if an id is missing or has the wrong view type, the constructor
     * throws at that point and the fields after it stay unset.
     */
    @UiThread
    public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so the same reference can be cast into the activity
        // field and also saved for unbind.
        View view;
        // The text names the field and the method, and it becomes part of the exception message
        // when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.customer_details_back, "field 'customerDetailsBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before storing it; a
        // mismatched type throws here instead of failing later inside the activity.
        target.customerDetailsBack = Utils.castView(view, R.id.customer_details_back, "field 'customerDetailsBack'", ImageView.class);
        view2131230839 = view;
        // The debouncing listener drops a click that comes too soon after another, so a fast
        // double tap on back does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_details_edit, "field 'customerDetailsEdit' and method 'onViewClicked'");
        target.customerDetailsEdit = Utils.castView(view, R.id.iv_customer_details_edit, "field 'customerDetailsEdit'", ImageView.class);
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use a single call that finds and type-checks together, and
        // no reference is kept here because there is nothing to detach later.
        target.customerDetailsNameText = Utils.findRequiredViewAsType(source, R.id.customer_details_name_text, "field 'customerDetailsNameText'", TextView.class);
        target.customerDetailsSexyText = Utils.findRequiredViewAsType(source, R.id.customer_details_sexy_text, "field 'customerDetailsSexyText'", TextView.class);
        target.customerDetailsNumberText = Utils.findRequiredViewAsType(source, R.id.customer_details_number_text, "field 'customerDetailsNumberText'", TextView.class);
        target.customerDetailsTimeText = Utils.findRequiredViewAsType(source, R.id.customer_details_time_text, "field 'customerDetailsTimeText'", TextView.class);
        target.customerDetailsScheduleText = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule_text, "field 'customerDetailsScheduleText'", TextView.class);
        target.customerDetailsScheduleTimeText = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule_time_text, "field 'customerDetailsScheduleTimeText'", TextView.class);
        // The remarks layout, like the note layout and the add icon, forwards to onViewClicked,
        // which only shows a toast for these three.
        view = Utils.findRequiredView(source, R.id.customer_details_remarks_layout, "field 'customerDetailsRemarksLayout' and method 'onViewClicked'");
        target.customerDetailsRemarksLayout = Utils.castView(view, R.id.customer_details_remarks_layout, "field 'customerDetailsRemarksLayout'", RelativeLayout.class);
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain text view: found, type-checked and stored with no listener.
        target.customerDetailsScheduleNumberText = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule_number_text, "field 'customerDetailsScheduleNumberText'", TextView.class);
        // The schedule layout is wired the same way as the other clickable views, with its own
        // saved reference.
        view = Utils.findRequiredView(source, R.id.customer_details_schedule_layout, "field 'customerDetailsScheduleLayout' and method 'onViewClicked'");
        target.customerDetailsScheduleLayout = Utils.castView(view, R.id.customer_details_schedule_layout, "field 'customerDetailsScheduleLayout'", RelativeLayout.class);
        view2131230852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four text views are stored without listeners, in the same order they are declared
        // in the activity.
        target.customerDetailsCommunityText = Utils.findRequiredViewAsType(source, R.id.customer_details_community_text, "field 'customerDetailsCommunityText'", TextView.class);
        target.customerDetailsFollowText = Utils.findRequiredViewAsType(source, R.id.customer_details_follow_text, "field 'customerDetailsFollowText'", TextView.class);
        target.customerDetailsFollowTimeText = Utils.findRequiredViewAsType(source, R.id.customer_details_follow_time_text, "field 'customerDetailsFollowTimeText'", TextView.class);
        target.customerDetailsSchedule2Text = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule2_text, "field 'customerDetailsSchedule2Text'", TextView.class);
        // The note layout's click reaches the toast branch in onViewClicked.
        view = Utils.findRequiredView(source, R.id.customer_details_note_layout, "field 'customerDetailsNoteLayout' and method 'onViewClicked'");
        target.customerDetailsNoteLayout = Utils.castView(view, R.id.customer_details_note_layout, "field 'customerDetailsNoteLayout'", LinearLayout.class);
        view2131230848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The contact layout's click leads to a call on the activity's stored phone number.
        view = Utils.findRequiredView(source, R.id.customer_details_contact_layout, "field 'customerDetailsContactLayout' and method 'onViewClicked'");
        target.customerDetailsContactLayout = Utils.castView(view, R.id.customer_details_contact_layout, "field 'customerDetailsContactLayout'", LinearLayout.class);
        view2131230841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The entry layout's click opens the new report screen, but only once the activity holds a
        // parsed reply.
        view = Utils.findRequiredView(source, R.id.customer_details_entry_layout, "field 'customerDetailsEntryLayout' and method 'onViewClicked'");
        target.customerDetailsEntryLayout = Utils.castView(view, R.id.customer_details_entry_layout, "field 'customerDetailsEntryLayout'", LinearLayout.class);
        view2131230842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCustomerDetailsRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_details_remark, "field 'tvCustomerDetailsRemark'", TextView.class);
        // The add icon is cast to ImageView, matching its declared field type.
        view = Utils.findRequiredView(source, R.id.iv_customer_details_add, "field 'ivCustomerDetailsAdd' and method 'onViewClicked'");
        target.ivCustomerDetailsAdd = Utils.castView(view, R.id.iv_customer_details_add, "field 'ivCustomerDetailsAdd'", ImageView.class);
        view2131230991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customerDetailsFollowNumberText = Utils.findRequiredViewAsType(source, R.id.customer_details_follow_number_text, "field 'customerDetailsFollowNumberText'", TextView.class);
        // The follow layout's click opens the follow list screen.
        view = Utils.findRequiredView(source, R.id.customer_details_follow_layout, "field 'customerDetailsFollowLayout' and method 'onViewClicked'");
        target.customerDetailsFollowLayout = Utils.castView(view, R.id.customer_details_follow_layout, "field 'customerDetailsFollowLayout'", RelativeLayout.class);
        view2131230843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The follow list, star bar and scroll view are configured by the activity only after this
        // constructor returns, in onCreate and in the response callback.
        target.rvCustomerDetailsFollow = Utils.findRequiredViewAsType(source, R.id.rv_customer_details_follow, "field 'rvCustomerDetailsFollow'", RecyclerView.class);
        target.sbStar = Utils.findRequiredViewAsType(source, R.id.sb_star, "field 'sbStar'", XLHRatingBar.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        // The look-take layout gets a debounced listener like the other clickable views.
        view = Utils.findRequiredView(source, R.id.ll_customer_details_lookTake, "field 'llCustomerDetailsLookTake' and method 'onViewClicked'");
        target.llCustomerDetailsLookTake = Utils.castView(view, R.id.ll_customer_details_lookTake, "field 'llCustomerDetailsLookTake'", LinearLayout.class);
        view2131231072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; the activity only switches this section's visibility.
        target.llCustomerDetailsReportRecords = Utils.findRequiredViewAsType(source, R.id.ll_customer_details_reportRecords, "field 'llCustomerDetailsReportRecords'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerDetailsActivity target = this.target;
        // Once the first call has cleared target, a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so from here on the binding no longer holds the activity.
        this.target = null;

        // Nulling the activity's view fields means later code, such as a late response callback,
        // finds null rather than a view from the released layout.
        target.customerDetailsBack = null;
        target.customerDetailsEdit = null;
        target.customerDetailsNameText = null;
        target.customerDetailsSexyText = null;
        target.customerDetailsNumberText = null;
        target.customerDetailsTimeText = null;
        target.customerDetailsScheduleText = null;
        target.customerDetailsScheduleTimeText = null;
        target.customerDetailsRemarksLayout = null;
        target.customerDetailsScheduleNumberText = null;
        target.customerDetailsScheduleLayout = null;
        target.customerDetailsCommunityText = null;
        target.customerDetailsFollowText = null;
        target.customerDetailsFollowTimeText = null;
        target.customerDetailsSchedule2Text = null;
        target.customerDetailsNoteLayout = null;
        target.customerDetailsContactLayout = null;
        target.customerDetailsEntryLayout = null;
        target.tvCustomerDetailsRemark = null;
        target.ivCustomerDetailsAdd = null;
        target.customerDetailsFollowNumberText = null;
        target.customerDetailsFollowLayout = null;
        target.rvCustomerDetailsFollow = null;
        target.sbStar = null;
        target.nsv = null;
        target.llCustomerDetailsLookTake = null;
        target.llCustomerDetailsReportRecords = null;

        // Detaching each listener breaks the link from the view back to the activity, because each
        // anonymous listener holds the target it forwards clicks to.
        view2131230839.setOnClickListener(null);
        view2131230839 = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230852.setOnClickListener(null);
        view2131230852 = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131230841.setOnClickListener(null);
        view2131230841 = null;
        view2131230842.setOnClickListener(null);
        view2131230842 = null;
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
        view2131230843.setOnClickListener(null);
        view2131230843 = null;
        // Last of the ten detach-and-clear pairs; any clickable view added to the constructor
        // needs a matching pair here.
        view2131231072.setOnClickListener(null);
        view2131231072 = null;
    }
}
