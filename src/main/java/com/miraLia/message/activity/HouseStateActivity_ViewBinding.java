/*
 * Connects HouseStateActivity's RecyclerView, SwipeRefreshLayout and LoadLayout fields to the
 * views with the matching ids, and clears them in unbind.
 */
package com.miraLia.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.loadlayout.LoadLayout;

public class HouseStateActivity_ViewBinding implements Unbinder {
    private HouseStateActivity target;

    @UiThread
    public HouseStateActivity_ViewBinding(HouseStateActivity target) {
        // The single-argument form searches the activity's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseStateActivity_ViewBinding(HouseStateActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field if the id is missing or has
        // the wrong type.
        target.rvHouseStateActivity = Utils.findRequiredViewAsType(source, R.id.rv_HouseStateActivity, "field 'rvHouseStateActivity'", RecyclerView.class);
        target.srlHouseStateActivity = Utils.findRequiredViewAsType(source, R.id.srl_HouseStateActivity, "field 'srlHouseStateActivity'", SwipeRefreshLayout.class);
        target.loadLayoutHouseStateActivity = Utils.findRequiredViewAsType(source, R.id.loadLayout_HouseStateActivity, "field 'loadLayoutHouseStateActivity'", LoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HouseStateActivity target = this.target;
        // Calling unbind twice throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHouseStateActivity = null;
        target.srlHouseStateActivity = null;
        target.loadLayoutHouseStateActivity = null;
    }
}
