/*
 * Connects CustomerDetailsShowActivity to its layout. The constructor finds each annotated view
 * under a root view and stores it in the activity's field. It also gives ten clickable views a
 * debouncing listener that forwards to the activity's onClick, and keeps those views in this
 * object's own fields. unbind reverses both steps and may run only once; a second call throws.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.customview.TitleLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerDetailsShowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which is how unbind detects a repeat call.
   */
  private CustomerDetailsShowActivity target;

  /**
   * Each of these fields keeps one clickable view found in the constructor, only so that unbind
   * can detach its listener later.
   */
  private View view2131231159;

  private View view2131231177;

  private View view2131231040;

  private View view2131231189;

  private View view2131231173;

  private View view2131231167;

  private View view2131230852;

  private View view2131230858;

  private View view2131231170;

  private View view2131231046;

  @UiThread
  public CustomerDetailsShowActivity_ViewBinding(CustomerDetailsShowActivity target) {
    // With no root given, lookups start at the activity window's decor view, which holds the
    // layout's views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailsShowActivity_ViewBinding(final CustomerDetailsShowActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_CustomerDetailsShowActivity, "field 'vp'", ViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_CustomerDetailsShowActivity, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_CustomerDetailsShowActivity, "field 'tvName'", BaseTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_CustomerDetailsShowActivity, "field 'tvPhone'", BaseTextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data_CustomerDetailsShowActivity, "field 'tvData'", BaseTextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source_CustomerDetailsShowActivity, "field 'tvSource'", BaseTextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow_CustomerDetailsShowActivity, "field 'tvFollow'", BaseTextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow_CustomerDetailsShowActivity, "field 'ivFollow'", ImageView.class);
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention_CustomerDetailsShowActivity, "field 'tvIntention'", BaseTextView.class);
    target.ivIntention = Utils.findRequiredViewAsType(source, R.id.iv_intention_CustomerDetailsShowActivity, "field 'ivIntention'", ImageView.class);
    target.tvImessage = Utils.findRequiredViewAsType(source, R.id.tv_imessage_CustomerDetailsShowActivity, "field 'tvImessage'", BaseTextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message_CustomerDetailsShowActivity, "field 'ivMessage'", ImageView.class);
    target.tvClosing = Utils.findRequiredViewAsType(source, R.id.tv_closing_CustomerDetailsShowActivity, "field 'tvClosing'", BaseTextView.class);
    target.ivClosing = Utils.findRequiredViewAsType(source, R.id.iv_closing_CustomerDetailsShowActivity, "field 'ivClosing'", ImageView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_CustomerDetailsShowActivity, "field 'tl'", TitleLayout.class);
    // Each clickable view is found, kept and given a DebouncingOnClickListener, which ignores
    // further clicks until the first has been handled. It then passes the view to onClick, where
    // the view's id selects the action.
    view = Utils.findRequiredView(source, R.id.ll_addFollowUp_CustomerDetailsShowActivity, "method 'onClick'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_CustomerDetailsShowActivity, "method 'onClick'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_CustomerDetailsShowActivity, "method 'onClick'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intention_CustomerDetailsShowActivity, "method 'onClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_CustomerDetailsShowActivity, "method 'onClick'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_closing_CustomerDetailsShowActivity, "method 'onClick'");
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_details_entry_layout, "method 'onClick'");
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_details_note_layout, "method 'onClick'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_details_lookTake, "method 'onClick'");
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_CustomerDetailsShowActivity, "method 'onClick'");
    view2131231046 = view;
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
    CustomerDetailsShowActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.vp = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvData = null;
    target.tvSource = null;
    target.tvFollow = null;
    target.ivFollow = null;
    target.tvIntention = null;
    target.ivIntention = null;
    target.tvImessage = null;
    target.ivMessage = null;
    target.tvClosing = null;
    target.ivClosing = null;
    target.tl = null;

    // Removing each listener drops the view's route back to the activity through target, and then
    // the kept view itself is released.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
