/*
 * Binds CustomerDetailsActivity's view fields to the views of a layout and sends their clicks to
 * the activity. The constructor looks up each required view by id under a root view, checks its
 * type and stores it on the target. For the seven clickable views it also keeps the view in a
 * field here and attaches a debouncing listener that forwards to target.onViewClicked. unbind
 * undoes all of this: it nulls the target's fields, detaches those listeners and may run only once
 * per binding.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CustomerDetailsActivity target;

  /**
   * Each of these seven fields keeps one clickable view only so that unbind can remove its
   * listener; display-only views get no field here.
   */
  private View view2131230849;

  private View view2131231057;

  private View view2131230860;

  private View view2131230862;

  private View view2131230858;

  private View view2131230851;

  private View view2131230852;

  @UiThread
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window; the
    // content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent; the description
    // string only names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.customer_details_back, "field 'customerDetailsBack' and method 'onViewClicked'");
    // castView checks the found view against the declared class, so a layout view of another type
    // fails here, not later in the activity.
    target.customerDetailsBack = Utils.castView(view, R.id.customer_details_back, "field 'customerDetailsBack'", ImageView.class);
    view2131230849 = view;
    // The debouncing listener ignores a repeated tap that arrives before the first click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, which must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_details_edit, "field 'customerDetailsEdit' and method 'onViewClicked'");
    target.customerDetailsEdit = Utils.castView(view, R.id.iv_customer_details_edit, "field 'customerDetailsEdit'", TextView.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; no reference is kept
    // here because no listener has to be removed later.
    target.customerDetailsNameText = Utils.findRequiredViewAsType(source, R.id.customer_details_name_text, "field 'customerDetailsNameText'", TextView.class);
    target.customerDetailsSexyText = Utils.findRequiredViewAsType(source, R.id.customer_details_sexy_text, "field 'customerDetailsSexyText'", TextView.class);
    target.customerDetailsNumberText = Utils.findRequiredViewAsType(source, R.id.customer_details_number_text, "field 'customerDetailsNumberText'", TextView.class);
    target.customerDetailsTimeText = Utils.findRequiredViewAsType(source, R.id.customer_details_time_text, "field 'customerDetailsTimeText'", TextView.class);
    target.customerDetailsScheduleText = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule_text, "field 'customerDetailsScheduleText'", TextView.class);
    target.customerDetailsScheduleTimeText = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule_time_text, "field 'customerDetailsScheduleTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_details_remarks_layout, "field 'customerDetailsRemarksLayout' and method 'onViewClicked'");
    target.customerDetailsRemarksLayout = Utils.castView(view, R.id.customer_details_remarks_layout, "field 'customerDetailsRemarksLayout'", RelativeLayout.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerDetailsScheduleNumberText = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule_number_text, "field 'customerDetailsScheduleNumberText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_details_schedule_layout, "field 'customerDetailsScheduleLayout' and method 'onViewClicked'");
    target.customerDetailsScheduleLayout = Utils.castView(view, R.id.customer_details_schedule_layout, "field 'customerDetailsScheduleLayout'", RelativeLayout.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerDetailsCommunityText = Utils.findRequiredViewAsType(source, R.id.customer_details_community_text, "field 'customerDetailsCommunityText'", TextView.class);
    target.customerDetailsFollowText = Utils.findRequiredViewAsType(source, R.id.customer_details_follow_text, "field 'customerDetailsFollowText'", TextView.class);
    target.customerDetailsFollowTimeText = Utils.findRequiredViewAsType(source, R.id.customer_details_follow_time_text, "field 'customerDetailsFollowTimeText'", TextView.class);
    target.customerDetailsSchedule2Text = Utils.findRequiredViewAsType(source, R.id.customer_details_schedule2_text, "field 'customerDetailsSchedule2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_details_note_layout, "field 'customerDetailsNoteLayout' and method 'onViewClicked'");
    target.customerDetailsNoteLayout = Utils.castView(view, R.id.customer_details_note_layout, "field 'customerDetailsNoteLayout'", LinearLayout.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_details_contact_layout, "field 'customerDetailsContactLayout' and method 'onViewClicked'");
    target.customerDetailsContactLayout = Utils.castView(view, R.id.customer_details_contact_layout, "field 'customerDetailsContactLayout'", LinearLayout.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_details_entry_layout, "field 'customerDetailsEntryLayout' and method 'onViewClicked'");
    target.customerDetailsEntryLayout = Utils.castView(view, R.id.customer_details_entry_layout, "field 'customerDetailsEntryLayout'", LinearLayout.class);
    view2131230852 = view;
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
    CustomerDetailsActivity target = this.target;
    // A second unbind on the same binding throws here instead of failing on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Dropping these references leaves the activity holding none of the bound views after unbind.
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

    // Each anonymous listener captures target, so removing it breaks the chain from the view back
    // to the activity.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
