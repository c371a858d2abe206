/*
 * Finds the three views of WebPageActivity by id under a root view and stores them in its fields;
 * unbind clears them again. The one-argument constructor uses the window's decor view as the root.
 * A missing view or one of the wrong type makes the lookup throw.
 */
package com.miraLia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.customview.loadlayout.LoadLayout;

public class WebPageActivity_ViewBinding implements Unbinder {
    private WebPageActivity target;

    @UiThread
    public WebPageActivity_ViewBinding(WebPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebPageActivity_ViewBinding(WebPageActivity target, View source) {
        this.target = target;

        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout_WebPageActivity, "field 'loadLayout'", LoadLayout.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv_WebPageActivity, "field 'wv'", WebView.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl_WebPageActivity, "field 'tl'", TitleLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebPageActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayout = null;
        target.wv = null;
        target.tl = null;
    }
}
