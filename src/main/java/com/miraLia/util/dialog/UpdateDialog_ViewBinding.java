/*
 * Connects UpdateDialog's annotated fields and click methods to the views in its window, and
 * undoes that on unbind. Both required views are looked up in the source view, and a missing or
 * mistyped one raises an error that names the field or method. Each clickable view is kept in a
 * field so unbind can detach its listener.
 */
package com.miraLia.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view2131231052;

  private View view2131231128;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Uses the decor view, so the dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_updateContent_UpdateDialog, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_UpdateDialog, "field 'closeIv' and method 'closeDialog'");
    target.closeIv = Utils.castView(view, R.id.iv_close_UpdateDialog, "field 'closeIv'", ImageView.class);
    view2131231052 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on close yields
    // one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_UpdateDialog, "method 'update'");
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.closeIv = null;

    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
  }
}
