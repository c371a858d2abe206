/*
 * Binds TransactionRecordActivity's back icon, record list and refresh layout to its fields, and
 * sends clicks on the icon to onViewClicked. The constructor looks up each id in the given root
 * and fails on a missing or mistyped view. unbind clears the fields and the icon's listener, and
 * may be called only once.
 */
package com.miraLia.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  private TransactionRecordActivity target;

  private View ivTransactionRecordView;

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_transaction_record, "field 'ivTransactionRecord' and method 'onViewClicked'");
    target.ivTransactionRecord = Utils.castView(view, R.id.iv_transaction_record, "field 'ivTransactionRecord'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's field has been nulled.
    ivTransactionRecordView = view;
    // Debounced, so a fast double tap on the icon calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout get no listeners, so only the icon needs a stored view.
    target.rvTransactionRecordRecy = Utils.findRequiredViewAsType(source, R.id.rv_transaction_record_recy, "field 'rvTransactionRecordRecy'", RecyclerView.class);
    target.srlTransactionRecord = Utils.findRequiredViewAsType(source, R.id.srl_transaction_record, "field 'srlTransactionRecord'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTransactionRecord = null;
    target.rvTransactionRecordRecy = null;
    target.srlTransactionRecord = null;

    ivTransactionRecordView.setOnClickListener(null);
    ivTransactionRecordView = null;
  }
}
