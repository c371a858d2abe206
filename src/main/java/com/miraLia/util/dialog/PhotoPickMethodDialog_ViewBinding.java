/*
 * Binds PhotoPickMethodDialog's three annotated rows. Each row is looked up by id, cast to
 * TextView and stored in the dialog's field, then given a debounced click listener that calls the
 * matching dialog method. The one-argument constructor searches the dialog window's decor view, so
 * it works only after content has been set. unbind undoes all of this and may run just once.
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

public class PhotoPickMethodDialog_ViewBinding implements Unbinder {
  private PhotoPickMethodDialog target;

  /**
   * Kept only so unbind can remove the listeners set here.
   */
  private View cameraClickView;
  private View albumClickView;
  private View cancelClickView;

  @UiThread
  public PhotoPickMethodDialog_ViewBinding(PhotoPickMethodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPickMethodDialog_ViewBinding(final PhotoPickMethodDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the view is not a TextView, so a wrong layout fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_camera_selectPhotoWayActivity, "field 'cameraTv' and method 'toCamera'");
    target.cameraTv = Utils.castView(view, R.id.tv_camera_selectPhotoWayActivity, "field 'cameraTv'", TextView.class);
    cameraClickView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap calls toCamera once.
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
    PhotoPickMethodDialog target = this.target;
    // A second unbind fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the links between the dialog and its views.
    target.cameraTv = null;
    target.albumTv = null;
    target.cancelTv = null;

    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
