/*
 * Connects SearchHouseActivity's fields to views found by id under a root view and routes clicks
 * on the cancel, delete-history and arrow views to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls every bound field and
 * detaches the three click listeners; calling it twice throws IllegalStateException.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.ShowHotLayout;
import com.miraLia.util.adaptive.TagFlowLayout;

public class SearchHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second call.
   */
  private SearchHouseActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231511;

  private View view2131231514;

  private View view2131231506;

  @UiThread
  public SearchHouseActivity_ViewBinding(SearchHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHouseActivity_ViewBinding(final SearchHouseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // Lookup and cast are split because the same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", LinearLayout.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRecording = Utils.findRequiredViewAsType(source, R.id.search_recording, "field 'searchRecording'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_delete_recording, "field 'searchDeleteRecording' and method 'onViewClicked'");
    target.searchDeleteRecording = Utils.castView(view, R.id.search_delete_recording, "field 'searchDeleteRecording'", ImageView.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRecords = Utils.findRequiredViewAsType(source, R.id.search_records, "field 'searchRecords'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_arrow, "field 'searchArrow' and method 'onViewClicked'");
    target.searchArrow = Utils.castView(view, R.id.search_arrow, "field 'searchArrow'", ImageView.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shlSearch = Utils.findRequiredViewAsType(source, R.id.shl_search, "field 'shlSearch'", ShowHotLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchCancel = null;
    target.searchRecording = null;
    target.searchDeleteRecording = null;
    target.searchRecords = null;
    target.searchArrow = null;
    target.shlSearch = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
  }
}
