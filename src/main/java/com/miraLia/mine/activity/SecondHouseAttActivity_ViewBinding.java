/*
 * Wires SecondHouseAttActivity's layout views into its fields and sends clicks on five views to
 * its onClick method, then undoes both on unbind. The constructor looks up each view by id under a
 * source root and casts it to the field's type. It keeps a private reference to each clickable
 * view and attaches a debouncing listener that forwards the click. unbind may run only once, after
 * binding; it clears the activity's fields and detaches every listener so the views no longer hold
 * the activity through them.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.loadlayout.ListLoadLayout;

public class SecondHouseAttActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared, so a second unbind call throws.
   */
  private SecondHouseAttActivity target;

  /**
   * Kept only so unbind can detach its listener; the back button has no matching field in the
   * activity.
   */
  private View viewIvMineNewHouseBack;

  private View viewIvMineNewHouseEdit;

  private View viewTvMineNewHouseSubmit;

  private View viewLlMineSelect;

  private View viewTvMineNewHouseCancle;

  @UiThread
  public SecondHouseAttActivity_ViewBinding(SecondHouseAttActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHouseAttActivity_ViewBinding(final SecondHouseAttActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ListLoadLayout, and puts the quoted name in
    // the message.
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_SecondHouseAttActivity, "field 'loadLayout'", ListLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_new_house_edit, "field 'ivMineNewHouseEdit' and method 'onClick'");
    target.ivMineNewHouseEdit = Utils.castView(view, R.id.iv_mine_new_house_edit, "field 'ivMineNewHouseEdit'", TextView.class);
    viewIvMineNewHouseEdit = view;
    // The anonymous listener captures target, which is why unbind must remove it; the debouncing
    // base ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_new_house_cancle, "field 'tvMineNewHouseCancle' and method 'onClick'");
    target.tvMineNewHouseCancle = Utils.castView(view, R.id.tv_mine_new_house_cancle, "field 'tvMineNewHouseCancle'", TextView.class);
    viewTvMineNewHouseCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMineSelect = Utils.findRequiredViewAsType(source, R.id.iv_mine_select, "field 'ivMineSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_select, "field 'llMineSelect' and method 'onClick'");
    target.llMineSelect = Utils.castView(view, R.id.ll_mine_select, "field 'llMineSelect'", LinearLayout.class);
    viewLlMineSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_new_house_submit, "field 'tvMineNewHouseSubmit' and method 'onClick'");
    target.tvMineNewHouseSubmit = Utils.castView(view, R.id.tv_mine_new_house_submit, "field 'tvMineNewHouseSubmit'", TextView.class);
    viewTvMineNewHouseSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShowAll = Utils.findRequiredViewAsType(source, R.id.rl_show_all, "field 'rlShowAll'", RelativeLayout.class);
    // Only a listener is bound here; the description names no field, so nothing is cast or
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_mine_new_house_back, "method 'onClick'");
    viewIvMineNewHouseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // set to null.
    SecondHouseAttActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.ivMineNewHouseEdit = null;
    target.tvMineNewHouseCancle = null;
    target.ivMineSelect = null;
    target.llMineSelect = null;
    target.tvMineNewHouseSubmit = null;
    target.rlShowAll = null;

    // Each listener is detached and then its view reference is dropped, so the binding holds no
    // views afterwards.
    viewIvMineNewHouseEdit.setOnClickListener(null);
    viewIvMineNewHouseEdit = null;
    viewTvMineNewHouseCancle.setOnClickListener(null);
    viewTvMineNewHouseCancle = null;
    viewLlMineSelect.setOnClickListener(null);
    viewLlMineSelect = null;
    viewTvMineNewHouseSubmit.setOnClickListener(null);
    viewTvMineNewHouseSubmit = null;
    viewIvMineNewHouseBack.setOnClickListener(null);
    viewIvMineNewHouseBack = null;
  }
}
