/*
 * Binds ServerActivity's back button and WebView to its fields and forwards back-button clicks to
 * onViewClicked; unbind reverses this and may run only once. The lookup starts from the given root
 * view, and a missing or wrongly typed view makes the constructor throw.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class ServerActivity_ViewBinding implements Unbinder {
  private ServerActivity target;

  private View viewIvServerBack;

  @UiThread
  public ServerActivity_ViewBinding(ServerActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerActivity_ViewBinding(final ServerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_server_back, "field 'ivServerBack' and method 'onViewClicked'");
    target.ivServerBack = Utils.castView(view, R.id.iv_server_back, "field 'ivServerBack'", ImageView.class);
    viewIvServerBack = view;
    // The listener holds target, so unbind must detach it to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WebView is only assigned; no listener is attached to it.
    target.wvServer = Utils.findRequiredViewAsType(source, R.id.wv_server, "field 'wvServer'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServerBack = null;
    target.wvServer = null;

    viewIvServerBack.setOnClickListener(null);
    viewIvServerBack = null;
  }
}
