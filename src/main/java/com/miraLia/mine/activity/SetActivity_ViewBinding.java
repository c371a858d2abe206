/*
 * Binds SetActivity's back icon, clean-cache row, password row, quit text and push switch to its
 * fields. Clicks on four of them go to onViewClicked and clicks on the update row go to
 * checkUpdate. The constructor finds each view by id under a root view, throws if one is missing
 * or of the wrong type, and keeps its own reference to each clickable view. unbind may run only
 * once; it nulls the fields and detaches the five listeners so no view keeps the activity alive
 * through them.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewIvSetBack;

  private View viewRlCheckUpdate;

  private View viewRlClean;

  private View viewRlModifyPassword;

  private View viewTvQuit;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window decor view, so every id must be in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_set_back, "field 'ivSetBack' and method 'onViewClicked'");
    target.ivSetBack = Utils.castView(view, R.id.iv_set_back, "field 'ivSetBack'", ImageView.class);
    viewIvSetBack = view;
    // Each listener passes the clicked view on, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onViewClicked'");
    target.rlClean = Utils.castView(view, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    viewRlClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "field 'rlModifyPassword' and method 'onViewClicked'");
    target.rlModifyPassword = Utils.castView(view, R.id.rl_modify_password, "field 'rlModifyPassword'", RelativeLayout.class);
    viewRlModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    viewTvQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch gets no click listener here; SetActivity attaches its own checked-change
    // listener.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb_enablePush_SetActivity, "field 'sb'", SwitchButton.class);
    // The update row has no field; its listener calls checkUpdate without passing the view.
    view = Utils.findRequiredView(source, R.id.rl_checkUpdate, "method 'checkUpdate'");
    viewRlCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // Guards against a second call, since target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetBack = null;
    target.rlClean = null;
    target.rlModifyPassword = null;
    target.tvQuit = null;
    target.sb = null;

    // Detaching is needed because each anonymous listener captures target.
    viewIvSetBack.setOnClickListener(null);
    viewIvSetBack = null;
    viewRlClean.setOnClickListener(null);
    viewRlClean = null;
    viewRlModifyPassword.setOnClickListener(null);
    viewRlModifyPassword = null;
    viewTvQuit.setOnClickListener(null);
    viewTvQuit = null;
    viewRlCheckUpdate.setOnClickListener(null);
    viewRlCheckUpdate = null;
  }
}
