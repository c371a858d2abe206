/*
 * Links the post-news screen's title bar, two text inputs and category picker to the activity's
 * fields. The constructor wires a debounced click on the picker that opens the category dialog.
 * Unbind nulls the fields and removes that listener, and may run only once.
 */
package com.miraLia.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.customview.TitleLayout;

public class PostNewsActivity_ViewBinding implements Unbinder {
  private PostNewsActivity target;

  /**
   * Holds the category picker so unbind can detach its listener; it is set only in the
   * constructor.
   */
  private View view7f08026b;

  @UiThread
  public PostNewsActivity_ViewBinding(PostNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostNewsActivity_ViewBinding(final PostNewsActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title_PostNewsActivity, "field 'etTitle'", BaseEditText.class);
    // The picker is fetched once and stored both as tvType and in the holder field above.
    view = Utils.findRequiredView(source, R.id.tv_type_select_PostNewsActivity, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type_select_PostNewsActivity, "field 'tvType'", BaseTextView.class);
    view7f08026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_PostNewsActivity, "field 'etContent'", BaseEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_PostNewsActivity, "field 'tvTitle'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostNewsActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvType = null;
    target.etContent = null;
    target.tvTitle = null;

    // Removing the listener stops the picker from holding the activity through target.
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
  }
}
