/*
 * Binds the views of a ListingFragment's layout into its fields, sends clicks on five rows to its
 * onViewClicked, and undoes both on unbind. The constructor looks up each view by id through
 * Butterknife's Utils, which throws when a required view is missing or has the wrong type. For
 * each clickable row it also keeps the View in a private field, so unbind can detach the listener
 * after the fragment's own fields are cleared. The constructor must run before the fragment uses
 * any bound field, and unbind may run only once per binding.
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

public class ListingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private ListingFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same View also sits in
   * target.listingPlace until unbind clears it.
   */
  private View view2131231148;

  private View view2131231150;

  private View view2131231155;

  private View view2131231146;

  private View view2131231194;

  /**
   * Must run on the UI thread, with a source that contains every id bound below.
   */
  @UiThread
  public ListingFragment_ViewBinding(final ListingFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: found once, cast into the fragment field, remembered in a
    // private field, then given a listener.
    View view;
    target.listingPlaceText = Utils.findRequiredViewAsType(source, R.id.listing_place_text, "field 'listingPlaceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listing_place, "field 'listingPlace' and method 'onViewClicked'");
    target.listingPlace = Utils.castView(view, R.id.listing_place, "field 'listingPlace'", LinearLayout.class);
    view2131231148 = view;
    // The listener forwards to doClick; all five rows call the same onViewClicked, so the clicked
    // View passed in is the only thing that tells the rows apart.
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
    // The views from here through tvListingSequenceText are bound to fields but get no listener.
    target.listingRecy = Utils.findRequiredViewAsType(source, R.id.listing_recy, "field 'listingRecy'", RecyclerView.class);
    target.listingRefresh = Utils.findRequiredViewAsType(source, R.id.listing_refresh, "field 'listingRefresh'", SwipeRefreshLayout.class);
    target.ivYin = Utils.findRequiredViewAsType(source, R.id.iv_yin, "field 'ivYin'", ImageView.class);
    target.llListingHead = Utils.findRequiredViewAsType(source, R.id.ll_listing_head, "field 'llListingHead'", LinearLayout.class);
    target.llListingLoadError = Utils.findRequiredViewAsType(source, R.id.ll_listing_load_error, "field 'llListingLoadError'", LinearLayout.class);
    target.tvListingSequenceText = Utils.findRequiredViewAsType(source, R.id.tv_listing_sequence_text, "field 'tvListingSequenceText'", TextView.class);
    // Fifth and last clickable row, wired the same way as the four above.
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

  /**
   * Drops the fragment's references to the views so a destroyed layout is not held through them; a
   * second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as cleared even if a later
    // step fails.
    this.target = null;

    target.listingPlaceText = null;
    target.listingPlace = null;
    target.listingPriceText = null;
    target.listingPrice = null;
    target.listingTypeText = null;
    target.listingType = null;
    target.listingMoreText = null;
    target.listingMore = null;
    target.listingRecy = null;
    target.listingRefresh = null;
    target.ivYin = null;
    target.llListingHead = null;
    target.llListingLoadError = null;
    target.tvListingSequenceText = null;
    target.llListingSequence = null;

    // Listeners are removed through the private View fields rather than through target, whose
    // fields were nulled just above.
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
