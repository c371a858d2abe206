/*
 * Connects SecondTakeLookRecordActivity's list loading layout and its two header text views to its
 * fields by id for Butter Knife. unbind clears them again and may run only once.
 */
package com.miraLia.listing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.loadlayout.ListLoadLayout;

public class SecondTakeLookRecordActivity_ViewBinding implements Unbinder {
  private SecondTakeLookRecordActivity target;

  @UiThread
  public SecondTakeLookRecordActivity_ViewBinding(SecondTakeLookRecordActivity target) {
    // Passes the decor view, so the ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondTakeLookRecordActivity_ViewBinding(SecondTakeLookRecordActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class makes findRequiredViewAsType throw an exception naming
    // the quoted field.
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_SecondTakeLookRecordActivity, "field 'loadLayout'", ListLoadLayout.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent_SecondTakeLookRecordActivity, "field 'tvRecent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_SecondTakeLookRecordActivity, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondTakeLookRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above.
    this.target = null;

    target.loadLayout = null;
    target.tvRecent = null;
    target.tvCount = null;
  }
}
