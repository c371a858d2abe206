/*
 * Assigns PropertyManageActivity.loadLayout from the view tree and nulls it in unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.miraLia.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.loadlayout.ListLoadLayout;

public class PropertyManageActivity_ViewBinding implements Unbinder {
    private PropertyManageActivity target;

    @UiThread
    public PropertyManageActivity_ViewBinding(PropertyManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyManageActivity_ViewBinding(PropertyManageActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is absent or
        // not a ListLoadLayout.
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_PropertyManageActivity, "field 'loadLayout'", ListLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyManageActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayout = null;
    }
}
