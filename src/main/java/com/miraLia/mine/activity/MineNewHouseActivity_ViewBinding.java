/*
 * Binds MineNewHouseActivity's view fields by resource id, routes clicks on five of those views to
 * its onViewClicked, and undoes all of it in unbind. The two-argument constructor looks up each
 * required view under source and casts it to the field's type. For clickable views, it also keeps
 * the view in a private field and sets a debouncing listener. unbind nulls every target field,
 * detaches the stored listeners, and refuses a second call.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class MineNewHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind detects that bindings were
   * already cleared.
   */
  private MineNewHouseActivity target;

  /**
   * The five view fields hold the clickable views so unbind can still reach them and remove their
   * listeners after the activity's fields have been nulled.
   */
  private View view2131231088;

  private View view2131231089;

  private View view2131231869;

  private View view2131231873;

  private View view2131231203;

  @UiThread
  public MineNewHouseActivity_ViewBinding(MineNewHouseActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNewHouseActivity_ViewBinding(final MineNewHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error, and castView checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.iv_mine_new_house_back, "field 'ivMineNewHouseBack' and method 'onViewClicked'");
    target.ivMineNewHouseBack = Utils.castView(view, R.id.iv_mine_new_house_back, "field 'ivMineNewHouseBack'", ImageView.class);
    view2131231088 = view;
    // The ButterKnife debouncing listener ignores a tap that arrives while an earlier one is still
    // being handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_new_house_edit, "field 'ivMineNewHouseEdit' and method 'onViewClicked'");
    target.ivMineNewHouseEdit = Utils.castView(view, R.id.iv_mine_new_house_edit, "field 'ivMineNewHouseEdit'", TextView.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and typed in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.rvAttNewHouseRecy = Utils.findRequiredViewAsType(source, R.id.rv_att_new_house_recy, "field 'rvAttNewHouseRecy'", RecyclerView.class);
    target.tvMineNewHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_new_house_num, "field 'tvMineNewHouseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_new_house_cancle, "field 'tvMineNewHouseCancle' and method 'onViewClicked'");
    target.tvMineNewHouseCancle = Utils.castView(view, R.id.tv_mine_new_house_cancle, "field 'tvMineNewHouseCancle'", TextView.class);
    view2131231869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_new_house_submit, "field 'tvMineNewHouseSubmit' and method 'onViewClicked'");
    target.tvMineNewHouseSubmit = Utils.castView(view, R.id.tv_mine_new_house_submit, "field 'tvMineNewHouseSubmit'", TextView.class);
    view2131231873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShowAll = Utils.findRequiredViewAsType(source, R.id.rl_show_all, "field 'rlShowAll'", RelativeLayout.class);
    target.llLoadNull = Utils.findRequiredViewAsType(source, R.id.ll_load_null, "field 'llLoadNull'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.ivMineSelect = Utils.findRequiredViewAsType(source, R.id.iv_mine_select, "field 'ivMineSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_select, "field 'llMineSelect' and method 'onViewClicked'");
    target.llMineSelect = Utils.castView(view, R.id.ll_mine_select, "field 'llMineSelect'", LinearLayout.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlMineNewHouseRefresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_new_house_refresh, "field 'srlMineNewHouseRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNewHouseActivity target = this.target;
    // A second unbind fails loudly instead of calling setOnClickListener on views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineNewHouseBack = null;
    target.ivMineNewHouseEdit = null;
    target.rvAttNewHouseRecy = null;
    target.tvMineNewHouseNum = null;
    target.tvMineNewHouseCancle = null;
    target.tvMineNewHouseSubmit = null;
    target.rlShowAll = null;
    target.llLoadNull = null;
    target.llData = null;
    target.ivMineSelect = null;
    target.llMineSelect = null;
    target.srlMineNewHouseRefresh = null;

    // Removing the listeners drops their references to the activity; each stored view is then
    // nulled.
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231869.setOnClickListener(null);
    view2131231869 = null;
    view2131231873.setOnClickListener(null);
    view2131231873 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
