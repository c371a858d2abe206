/*
 * Binds NewAndSecondListingFragment's three images and ViewPager, and sends clicks on four views
 * to its onClick. Three of those views, the two tab rows and the search view, are stored in no
 * fragment field. Only the private View fields here can reach them when unbind removes the
 * listeners. unbind clears the fragment fields and every listener, and may run only once.
 */
package com.miraLia.listing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class NewAndSecondListingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; null after unbind, which makes a second unbind throw.
   */
  private NewAndSecondListingFragment target;

  private View view2131231028;

  private View view2131231209;

  private View view2131231224;

  private View view2131231154;

  /**
   * Expects source to contain all seven ids below; a missing or mistyped view makes Butterknife
   * throw.
   */
  @UiThread
  public NewAndSecondListingFragment_ViewBinding(final NewAndSecondListingFragment target, View source) {
    this.target = target;

    View view;
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new_NewAndSecondListingFragment, "field 'ivNew'", ImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second_NewAndSecondListingFragment, "field 'ivSecond'", ImageView.class);
    // ivAdd is both a field and a click source, so it is looked up once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_add_NewAndSecondListingFragment, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add_NewAndSecondListingFragment, "field 'ivAdd'", ImageView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_NewAndSecondListingFragment, "field 'vp'", ViewPager.class);
    // Looked up only to attach the listener; the description names just the method because no
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_new_NewAndSecondListingFragment, "method 'onClick'");
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_NewAndSecondListingFragment, "method 'onClick'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listing_search, "method 'onClick'");
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the same binding at most once; the fragment calls it from onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewAndSecondListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNew = null;
    target.ivSecond = null;
    target.ivAdd = null;
    target.vp = null;

    // The four listener views are reached through the private fields, since three of them have no
    // fragment field.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
  }
}
