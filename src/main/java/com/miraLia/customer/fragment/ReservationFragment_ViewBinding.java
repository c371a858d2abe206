/*
 * Finds the three views of the reservation screen in the inflated layout and stores them in the
 * fragment's fields, then clears those fields when unbind is called. The constructor must run
 * before unbind, and a second unbind throws because target has already been set to null.
 */
package com.miraLia.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;

public class ReservationFragment_ViewBinding implements Unbinder {
  private ReservationFragment target;

  @UiThread
  public ReservationFragment_ViewBinding(ReservationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name appears only in that error message.
    target.rvReservation = Utils.findRequiredViewAsType(source, R.id.rv_reservation, "field 'rvReservation'", RecyclerView.class);
    target.srlReservation = Utils.findRequiredViewAsType(source, R.id.srl_reservation, "field 'srlReservation'", SwipeRefreshLayout.class);
    target.llReservationDataNull = Utils.findRequiredViewAsType(source, R.id.ll_reservation_data_null, "field 'llReservationDataNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReservation = null;
    target.srlReservation = null;
    target.llReservationDataNull = null;
  }
}
