/*
 * Connects MineSetActivity's annotated fields and its onViewClicked handler to views in the
 * activity's layout, and undoes that in unbind. The constructor finds each view by id and casts it
 * into the matching field. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. Those views are kept
 * in private fields so unbind can detach their listeners; unbind may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MineSetActivity_ViewBinding implements Unbinder {
  private MineSetActivity target;

  /**
   * These fields keep the clickable views only so unbind can remove their listeners, including
   * those of rows that have no field in the activity.
   */
  private View view2131231280;

  private View view2131231279;

  private View view2131231283;

  private View view2131231432;

  private View view2131231284;

  @UiThread
  public MineSetActivity_ViewBinding(MineSetActivity target) {
    // Uses the window's decor view as root, so the layout must already be set; MineSetActivity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetActivity_ViewBinding(final MineSetActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception carrying this description if the id is missing from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.mine_set_back, "field 'mineSetBack' and method 'onViewClicked'");
    target.mineSetBack = Utils.castView(view, R.id.mine_set_back, "field 'mineSetBack'", ImageView.class);
    view2131231280 = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so the handler
    // does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image is only assigned, not made clickable; taps on the avatar row arrive through
    // mine_set_avatar_select.
    target.mineSetAvatar = Utils.findRequiredViewAsType(source, R.id.mine_set_avatar, "field 'mineSetAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_set_avatar_select, "field 'mineSetAvatarSelect' and method 'onViewClicked'");
    target.mineSetAvatarSelect = Utils.castView(view, R.id.mine_set_avatar_select, "field 'mineSetAvatarSelect'", RelativeLayout.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineSetNameText = Utils.findRequiredViewAsType(source, R.id.mine_set_name_text, "field 'mineSetNameText'", TextView.class);
    target.mineSetCompanyNameText = Utils.findRequiredViewAsType(source, R.id.mine_set_company_name_text, "field 'mineSetCompanyNameText'", TextView.class);
    target.mineSetPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.mine_set_phone_number_text, "field 'mineSetPhoneNumberText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_set_password_layout, "field 'mineSetPasswordLayout' and method 'onViewClicked'");
    target.mineSetPasswordLayout = Utils.castView(view, R.id.mine_set_password_layout, "field 'mineSetPasswordLayout'", RelativeLayout.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and phone rows exist only for clicks, so just the view reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_userName_MineSetActivity, "method 'onViewClicked'");
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set_phone_number_layout, "method 'onViewClicked'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSetActivity target = this.target;
    // A second unbind call fails here, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding its views after unbinding.
    target.mineSetBack = null;
    target.mineSetAvatar = null;
    target.mineSetAvatarSelect = null;
    target.mineSetNameText = null;
    target.mineSetCompanyNameText = null;
    target.mineSetPhoneNumberText = null;
    target.mineSetPasswordLayout = null;

    // Detaching the listeners drops their references to the activity.
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
  }
}
