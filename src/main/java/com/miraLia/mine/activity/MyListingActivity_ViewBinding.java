/*
 * Assigns the title row llGroup and the pager vp from MyListingActivity's layout and clears them
 * on unbind. No click handlers are bound here, because the activity attaches its own title
 * listeners. unbind may run only once.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miraLia.R;

public class MyListingActivity_ViewBinding implements Unbinder {
  private MyListingActivity target;

  @UiThread
  public MyListingActivity_ViewBinding(MyListingActivity target) {
    // Uses the decor view as root, so setContentView must run before binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyListingActivity_ViewBinding(MyListingActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout instead of leaving the field null.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group_MyListingActivity, "field 'llGroup'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_MyListingActivity, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingActivity target = this.target;
    // Clearing the target below makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroup = null;
    target.vp = null;
  }
}
