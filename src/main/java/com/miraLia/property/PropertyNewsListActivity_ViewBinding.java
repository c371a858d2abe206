/*
 * Assigns PropertyNewsListActivity.loadLayout from the view tree and nulls it in unbind. The
 * one-argument constructor uses the window's decor view as the search root, so the content view
 * must already be set.
 */
package com.miraLia.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.loadlayout.ListLoadLayout;

public class PropertyNewsListActivity_ViewBinding implements Unbinder {
    private PropertyNewsListActivity target;

    @UiThread
    public PropertyNewsListActivity_ViewBinding(PropertyNewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyNewsListActivity_ViewBinding(PropertyNewsListActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is absent or of
        // the wrong type.
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_PropertyNewsListActivity, "field 'loadLayout'", ListLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyNewsListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayout = null;
    }
}
