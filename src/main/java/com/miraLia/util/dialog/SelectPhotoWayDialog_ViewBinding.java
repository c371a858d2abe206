/*
 * Connects SelectPhotoWayDialog's three annotated rows to its fields and click methods. Each row
 * is found by id in the source view, cast to TextView, stored on the dialog and given a debounced
 * listener. The views are kept so unbind can detach those listeners. The one-argument constructor
 * uses the dialog window's decor view as the source, so it needs the content set first.
 */
package com.miraLia.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class SelectPhotoWayDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private SelectPhotoWayDialog target;

  private View cameraClickView;
  private View albumClickView;
  private View cancelClickView;

  @UiThread
  public SelectPhotoWayDialog_ViewBinding(SelectPhotoWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoWayDialog_ViewBinding(final SelectPhotoWayDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with this description if the layout lacks the row, and the cast fails if
    // it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_camera_selectPhotoWayActivity, "field 'cameraTv' and method 'toCamera'");
    target.cameraTv = Utils.castView(view, R.id.tv_camera_selectPhotoWayActivity, "field 'cameraTv'", TextView.class);
    cameraClickView = view;
    // Debounced: clicks on any debounced view are ignored until the main thread re-enables them,
    // so a double tap calls toCamera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album_selectPhotoWayActivity, "field 'albumTv' and method 'toAlbum'");
    target.albumTv = Utils.castView(view, R.id.tv_album_selectPhotoWayActivity, "field 'albumTv'", TextView.class);
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_selectPhotoWayActivity, "field 'cancelTv' and method 'dismissDialog'");
    target.cancelTv = Utils.castView(view, R.id.tv_cancel_selectPhotoWayActivity, "field 'cancelTv'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoWayDialog target = this.target;
    // A second call throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraTv = null;
    target.albumTv = null;
    target.cancelTv = null;

    // Removing the listeners stops the views from calling into the dialog after unbinding.
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
