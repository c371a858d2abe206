/*
 * Binds AddProjectActivity's views for ButterKnife: the constructor looks up each annotated view
 * in the layout, assigns it to the activity's field, and routes back, search and save clicks to
 * the activity's single onViewClicked, which switches on the view id. unbind nulls those fields
 * and detaches the listeners, and may run only once.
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

public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds null and throws.
   */
  private AddProjectActivity target;

  /**
   * Views with click listeners are kept so unbind can remove the listeners.
   */
  private View addProjectBackView;

  private View addProjectSearchView;

  private View tvAddprojectSaveView;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as in
    // onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting this description in the message.
    view = Utils.findRequiredView(source, R.id.add_project_back, "field 'addProjectBack' and method 'onViewClicked'");
    target.addProjectBack = Utils.castView(view, R.id.add_project_back, "field 'addProjectBack'", ImageView.class);
    addProjectBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap doesn't run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_project_search, "field 'addProjectSearch' and method 'onViewClicked'");
    target.addProjectSearch = Utils.castView(view, R.id.add_project_search, "field 'addProjectSearch'", LinearLayout.class);
    addProjectSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are looked up and cast in one call.
    target.addProjectRecy = Utils.findRequiredViewAsType(source, R.id.add_project_recy, "field 'addProjectRecy'", RecyclerView.class);
    target.srlAddProject = Utils.findRequiredViewAsType(source, R.id.srl_add_project, "field 'srlAddProject'", SwipeRefreshLayout.class);
    target.rvIntentionRecy = Utils.findRequiredViewAsType(source, R.id.rv_intention_recy, "field 'rvIntentionRecy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addproject_save, "field 'tvAddprojectSave' and method 'onViewClicked'");
    target.tvAddprojectSave = Utils.castView(view, R.id.tv_addproject_save, "field 'tvAddprojectSave'", TextView.class);
    tvAddprojectSaveView = view;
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
    AddProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectBack = null;
    target.addProjectSearch = null;
    target.addProjectRecy = null;
    target.srlAddProject = null;
    target.rvIntentionRecy = null;
    target.tvAddprojectSave = null;
    target.etSelectTitle = null;

    addProjectBackView.setOnClickListener(null);
    addProjectBackView = null;
    addProjectSearchView.setOnClickListener(null);
    addProjectSearchView = null;
    tvAddprojectSaveView.setOnClickListener(null);
    tvAddprojectSaveView = null;
  }
}
