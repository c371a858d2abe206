/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's field, and for each clickable view it attaches a listener that
 * forwards to onViewClicked. Each listener's view is also kept in a private field here so that
 * unbind can detach it later. unbind releases everything and may run only once per binding.
 */
package com.miraLia.mine;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private MineFragment target;

  private View viewMineMineSet;

  private View viewMineCertification;

  private View viewMineAttention;

  private View viewMineExclusive;

  private View viewMineAbout;

  private View viewMineSet;

  private View viewListingApproval;

  /**
   * These two views have no fragment field, so this binding holds the only reference needed to
   * clear their listeners.
   */
  private View viewSecondAttention;

  private View viewMyListing;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description in the message, so the layout and the
    // annotations must agree; castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.mine_mine_set, "field 'mineMineSet' and method 'onViewClicked'");
    target.mineMineSet = Utils.castView(view, R.id.mine_mine_set, "field 'mineMineSet'", ImageView.class);
    viewMineMineSet = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // finished handling the current one, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_certification, "field 'mineCertification' and method 'onViewClicked'");
    target.mineCertification = Utils.castView(view, R.id.mine_certification, "field 'mineCertification'", RelativeLayout.class);
    viewMineCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_attention, "field 'mineAttention' and method 'onViewClicked'");
    target.mineAttention = Utils.castView(view, R.id.mine_attention, "field 'mineAttention'", RelativeLayout.class);
    viewMineAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_exclusive, "field 'mineExclusive' and method 'onViewClicked'");
    target.mineExclusive = Utils.castView(view, R.id.mine_exclusive, "field 'mineExclusive'", RelativeLayout.class);
    viewMineExclusive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'mineAbout' and method 'onViewClicked'");
    target.mineAbout = Utils.castView(view, R.id.mine_about, "field 'mineAbout'", RelativeLayout.class);
    viewMineAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set, "field 'mineSet' and method 'onViewClicked'");
    target.mineSet = Utils.castView(view, R.id.mine_set, "field 'mineSet'", RelativeLayout.class);
    viewMineSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views only receive data and get no listener.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name_MineFragment, "field 'nameTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shopName_MineFragment, "field 'shopNameTv'", TextView.class);
    target.idStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_idStatus_MineFragment, "field 'idStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_listingApproval_MineFragment, "field 'rlListingApproval' and method 'onViewClicked'");
    target.rlListingApproval = Utils.castView(view, R.id.rl_listingApproval_MineFragment, "field 'rlListingApproval'", RelativeLayout.class);
    viewListingApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only: onViewClicked handles these ids, but MineFragment declares no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_secondAttention_MineFragment, "method 'onViewClicked'");
    viewSecondAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myListing_MineFragment, "method 'onViewClicked'");
    viewMyListing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing, so the fragment's fields can still be nulled through it.
    MineFragment target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment instance itself lives on.
    target.mineMineSet = null;
    target.mineCertification = null;
    target.mineAttention = null;
    target.mineExclusive = null;
    target.mineAbout = null;
    target.mineSet = null;
    target.nameTv = null;
    target.shopNameTv = null;
    target.idStatusTv = null;
    target.rlListingApproval = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous listener
    // classes.
    viewMineMineSet.setOnClickListener(null);
    viewMineMineSet = null;
    viewMineCertification.setOnClickListener(null);
    viewMineCertification = null;
    viewMineAttention.setOnClickListener(null);
    viewMineAttention = null;
    viewMineExclusive.setOnClickListener(null);
    viewMineExclusive = null;
    viewMineAbout.setOnClickListener(null);
    viewMineAbout = null;
    viewMineSet.setOnClickListener(null);
    viewMineSet = null;
    viewListingApproval.setOnClickListener(null);
    viewListingApproval = null;
    viewSecondAttention.setOnClickListener(null);
    viewSecondAttention = null;
    viewMyListing.setOnClickListener(null);
    viewMyListing = null;
  }
}
