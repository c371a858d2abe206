/*
 * Fills CallFragment's recycler view, refresh layout and empty-state layout from the inflated view
 * and clears them again in unbind. No click listeners are attached here.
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

public class CallFragment_ViewBinding implements Unbinder {
    private CallFragment target;

    @UiThread
    public CallFragment_ViewBinding(CallFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is of another type, so a
        // layout mismatch fails at bind time.
        target.rvCallRecy = Utils.findRequiredViewAsType(source, R.id.rv_call_recy, "field 'rvCallRecy'", RecyclerView.class);
        target.srlCall = Utils.findRequiredViewAsType(source, R.id.srl_call, "field 'srlCall'", SwipeRefreshLayout.class);
        target.llCallLoadNull = Utils.findRequiredViewAsType(source, R.id.ll_call_load_null, "field 'llCallLoadNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCallRecy = null;
        target.srlCall = null;
        target.llCallLoadNull = null;
    }
}
