/*
 * Assigns NearbyPropertiesActivity's back icon, empty-state layout, list and refresh layout from a
 * root view. Taps on the back icon go to onViewClicked, which finishes the activity. unbind
 * reverses both steps. It must be called at most once, and only after this constructor has stored
 * the listener view.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class NearbyPropertiesActivity_ViewBinding implements Unbinder {
  private NearbyPropertiesActivity target;

  /**
   * The back icon is kept only so that unbind can detach its listener.
   */
  private View view2131231096;

  @UiThread
  public NearbyPropertiesActivity_ViewBinding(NearbyPropertiesActivity target) {
    // Without a given root, the lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyPropertiesActivity_ViewBinding(final NearbyPropertiesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_nearby_back, "field 'ivNearbyBack' and method 'onViewClicked'");
    target.ivNearbyBack = Utils.castView(view, R.id.iv_nearby_back, "field 'ivNearbyBack'", ImageView.class);
    view2131231096 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNearbyNull = Utils.findRequiredViewAsType(source, R.id.ll_nearby_null, "field 'llNearbyNull'", LinearLayout.class);
    target.rvNearbyRecy = Utils.findRequiredViewAsType(source, R.id.rv_nearby_recy, "field 'rvNearbyRecy'", RecyclerView.class);
    target.srlNearby = Utils.findRequiredViewAsType(source, R.id.srl_nearby, "field 'srlNearby'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPropertiesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNearbyBack = null;
    target.llNearbyNull = null;
    target.rvNearbyRecy = null;
    target.srlNearby = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
  }
}
