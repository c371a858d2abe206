/*
 * Binds the views of SecondListingFragment's layout into its fields and sends clicks on five
 * header rows (place, type, price, more and sequence) to target.onViewClicked. The constructor
 * needs a source view that contains every listed id, because the required-view lookups throw when
 * one is absent. unbind undoes this: it sets every field to null and removes the listeners from
 * the five clickable views kept in the view fields. The target field doubles as a guard, so a
 * second unbind throws.
 */
package com.miraLia.listing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class SecondListingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what marks the binding as cleared.
   */
  private SecondListingFragment target;

  /**
   * There is one such field for each clickable view, kept only so unbind can detach its listener.
   */
  private View view2131231148;

  private View view2131231155;

  private View view2131231150;

  private View view2131231146;

  private View view2131231194;

  @UiThread
  public SecondListingFragment_ViewBinding(final SecondListingFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a listener.
    View view;
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group_MyListingActivity, "field 'llGroup'", LinearLayout.class);
    target.ivYin = Utils.findRequiredViewAsType(source, R.id.iv_yin, "field 'ivYin'", ImageView.class);
    target.listingPlaceText = Utils.findRequiredViewAsType(source, R.id.listing_place_text, "field 'listingPlaceText'", TextView.class);
    // Looked up as a plain View first, so the same instance can be stored, cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.listing_place, "field 'listingPlace' and method 'onViewClicked'");
    target.listingPlace = Utils.castView(view, R.id.listing_place, "field 'listingPlace'", LinearLayout.class);
    view2131231148 = view;
    // ButterKnife's debouncing listener ignores further clicks until the reset posted by the first
    // one runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.listingTypeText = Utils.findRequiredViewAsType(source, R.id.listing_type_text, "field 'listingTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listing_type, "field 'listingType' and method 'onViewClicked'");
    target.listingType = Utils.castView(view, R.id.listing_type, "field 'listingType'", LinearLayout.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listingPriceText = Utils.findRequiredViewAsType(source, R.id.listing_price_text, "field 'listingPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listing_price, "field 'listingPrice' and method 'onViewClicked'");
    target.listingPrice = Utils.castView(view, R.id.listing_price, "field 'listingPrice'", LinearLayout.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listingMoreText = Utils.findRequiredViewAsType(source, R.id.listing_more_text, "field 'listingMoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listing_more, "field 'listingMore' and method 'onViewClicked'");
    target.listingMore = Utils.castView(view, R.id.listing_more, "field 'listingMore'", LinearLayout.class);
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llListingHead = Utils.findRequiredViewAsType(source, R.id.ll_listing_head, "field 'llListingHead'", LinearLayout.class);
    target.listingRefresh = Utils.findRequiredViewAsType(source, R.id.listing_refresh, "field 'listingRefresh'", SwipeRefreshLayout.class);
    // The field name and the id differ; the id is what must exist in the layout.
    target.listingRecy = Utils.findRequiredViewAsType(source, R.id.rv_SecondListingFragment, "field 'listingRecy'", RecyclerView.class);
    target.llListingLoadError = Utils.findRequiredViewAsType(source, R.id.ll_listing_load_error, "field 'llListingLoadError'", LinearLayout.class);
    target.tvListingSequenceText = Utils.findRequiredViewAsType(source, R.id.tv_listing_sequence_text, "field 'tvListingSequenceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_listing_sequence, "field 'llListingSequence' and method 'onViewClicked'");
    target.llListingSequence = Utils.castView(view, R.id.ll_listing_sequence, "field 'llListingSequence'", LinearLayout.class);
    view2131231194 = view;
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
    SecondListingFragment target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroup = null;
    target.ivYin = null;
    target.listingPlaceText = null;
    target.listingPlace = null;
    target.listingTypeText = null;
    target.listingType = null;
    target.listingPriceText = null;
    target.listingPrice = null;
    target.listingMoreText = null;
    target.listingMore = null;
    target.llListingHead = null;
    target.listingRefresh = null;
    target.listingRecy = null;
    target.llListingLoadError = null;
    target.tvListingSequenceText = null;
    target.llListingSequence = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
