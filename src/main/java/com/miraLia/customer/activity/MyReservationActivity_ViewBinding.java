/*
 * Looks up the four MyReservationActivity views inside a source view and stores them in the
 * activity's fields. Clicks on the back icon are routed through a DebouncingOnClickListener to
 * onViewClicked. The fields are only valid after the constructor has run. unbind nulls them and
 * removes the click listener, and a second unbind throws IllegalStateException.
 */
package com.miraLia.customer.activity;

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

public class MyReservationActivity_ViewBinding implements Unbinder {
    private MyReservationActivity target;

    /**
     * Keeps the back icon so that unbind can remove its click listener after the activity's field
     * has been cleared.
     */
    private View view2131231016;

    @UiThread
    public MyReservationActivity_ViewBinding(MyReservationActivity target) {
        // Uses the window's decor view as the search root, so every view in the content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReservationActivity_ViewBinding(final MyReservationActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first because the same view is both cast into a field and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.iv_my_reservation_back, "field 'ivMyReservationBack' and method 'onViewClicked'");
        target.ivMyReservationBack = Utils.castView(view, R.id.iv_my_reservation_back, "field 'ivMyReservationBack'", ImageView.class);
        view2131231016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMyReservation = Utils.findRequiredViewAsType(source, R.id.rv_my_reservation, "field 'rvMyReservation'", RecyclerView.class);
        target.srlMyReservation = Utils.findRequiredViewAsType(source, R.id.srl_myReservation, "field 'srlMyReservation'", SwipeRefreshLayout.class);
        target.llMyReservationNull = Utils.findRequiredViewAsType(source, R.id.ll_myReservation_null, "field 'llMyReservationNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first is what makes a repeated unbind throw instead of nulling the
        // fields twice.
        MyReservationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMyReservationBack = null;
        target.rvMyReservation = null;
        target.srlMyReservation = null;
        target.llMyReservationNull = null;

        view2131231016.setOnClickListener(null);
        view2131231016 = null;
    }
}
