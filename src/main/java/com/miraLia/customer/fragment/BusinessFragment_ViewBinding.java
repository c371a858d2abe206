/*
 * Binds BusinessFragment's pager and three tab views from an inflated layout, routes clicks on the
 * tabs to its onViewClicked, and undoes all of that in unbind. The constructor writes straight
 * into the target's package-visible fields. Each clickable view is kept in its own field so unbind
 * can detach its listener.
 */
package com.miraLia.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class BusinessFragment_ViewBinding implements Unbinder {
    private BusinessFragment target;

    private View view2131231694;
    private View view2131231807;
    private View view2131231983;

    @UiThread
    public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw with the quoted field description when the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.vpBusiness = Utils.findRequiredViewAsType(source, R.id.vp_business, "field 'vpBusiness'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        view2131231694 = view;
        // The debouncing listener ignores further clicks that arrive before the first one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
        target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
        view2131231983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_grab_listing_BusinessFragment, "field 'tvGrabListing' and method 'onViewClicked'");
        target.tvGrabListing = Utils.castView(view, R.id.tv_grab_listing_BusinessFragment, "field 'tvGrabListing'", TextView.class);
        view2131231807 = view;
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
        BusinessFragment target = this.target;
        // target is cleared first, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpBusiness = null;
        target.tvCall = null;
        target.tvReservation = null;
        target.tvGrabListing = null;

        // Removing the listeners from the saved views stops them from keeping the fragment
        // reachable after unbind.
        view2131231694.setOnClickListener(null);
        view2131231694 = null;
        view2131231983.setOnClickListener(null);
        view2131231983 = null;
        view2131231807.setOnClickListener(null);
        view2131231807 = null;
    }
}
