/*
 * Connects SecondAddProjectActivity's annotated fields to views found under a given root view.
 * Clicks on the back, search and save views are routed to the activity's onViewClicked. Each
 * lookup fails if the view is missing or has the wrong type. The three clickable views are kept so
 * that unbind can remove their listeners, and unbind also sets every bound activity field to null.
 */
package com.miraLia.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class SecondAddProjectActivity_ViewBinding implements Unbinder {
    private SecondAddProjectActivity target;

    /**
     * These hold the back, search and save views only so that unbind can clear their click
     * listeners.
     */
    private View view2131230765;
    private View view2131230767;
    private View view2131231662;

    @UiThread
    public SecondAddProjectActivity_ViewBinding(SecondAddProjectActivity target) {
        // The window's decor view is the search root, so the content view must already be set, as
        // onCreate does before initView binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondAddProjectActivity_ViewBinding(final SecondAddProjectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_project_back, "field 'addProjectBack' and method 'onViewClicked'");
        target.addProjectBack = Utils.castView(view, R.id.add_project_back, "field 'addProjectBack'", ImageView.class);
        view2131230765 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // re-enable step, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_project_search, "field 'addProjectSearch' and method 'onViewClicked'");
        target.addProjectSearch = Utils.castView(view, R.id.add_project_search, "field 'addProjectSearch'", LinearLayout.class);
        view2131230767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.addProjectRecy = Utils.findRequiredViewAsType(source, R.id.add_project_recy, "field 'addProjectRecy'", RecyclerView.class);
        target.srlAddProject = Utils.findRequiredViewAsType(source, R.id.srl_add_project, "field 'srlAddProject'", SwipeRefreshLayout.class);
        target.rvIntentionRecy = Utils.findRequiredViewAsType(source, R.id.rv_intention_recy, "field 'rvIntentionRecy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_addproject_save, "field 'tvAddprojectSave' and method 'onViewClicked'");
        target.tvAddprojectSave = Utils.castView(view, R.id.tv_addproject_save, "field 'tvAddprojectSave'", TextView.class);
        view2131231662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSelectTitle = Utils.findRequiredViewAsType(source, R.id.et_selectTitle, "field 'etSelectTitle'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondAddProjectActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addProjectBack = null;
        target.addProjectSearch = null;
        target.addProjectRecy = null;
        target.srlAddProject = null;
        target.rvIntentionRecy = null;
        target.tvAddprojectSave = null;
        target.etSelectTitle = null;

        // Removing the listeners drops the views' references to the listeners, which point back at
        // the activity.
        view2131230765.setOnClickListener(null);
        view2131230765 = null;
        view2131230767.setOnClickListener(null);
        view2131230767 = null;
        view2131231662.setOnClickListener(null);
        view2131231662 = null;
    }
}
