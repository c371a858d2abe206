/*
 * Attaches the banner field and six tile click listeners to ResidentAndManagerActivity. The
 * constructor finds the banner and the six tiles by id and routes each tile's debounced click to
 * target.onClick, which switches on the view id. unbind may run only once; it clears the banner
 * field and detaches all six listeners.
 */
package com.miraLia.resident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.miraLia.R;

public class ResidentAndManagerActivity_ViewBinding implements Unbinder {
  private ResidentAndManagerActivity target;

  /**
   * The tiles are not stored on the activity. These six fields hold them only so that unbind can
   * remove their listeners.
   */
  private View view2131231220;

  private View view2131231217;

  private View view2131231212;

  private View view2131231215;

  private View view2131231165;

  private View view2131231227;

  @UiThread
  public ResidentAndManagerActivity_ViewBinding(ResidentAndManagerActivity target) {
    // This form searches the decor view, so the content must already be set. The activity binds
    // inside initView, which runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentAndManagerActivity_ViewBinding(final ResidentAndManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_ResidentAndManagerActivity, "field 'cb'", ConvenientBanner.class);
    // Throws if the tile id is missing from the layout. The quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_report_ResidentAndManagerActivity, "method 'onClick'");
    view2131231220 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recorder_ResidentAndManagerActivity, "method 'onClick'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_ResidentAndManagerActivity, "method 'onClick'");
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_property_ResidentAndManagerActivity, "method 'onClick'");
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calculator_ResidentAndManagerActivity, "method 'onClick'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_ResidentAndManagerActivity, "method 'onClick'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentAndManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;

    // Detaching each listener stops the tiles from holding callbacks into the activity after
    // unbinding.
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
  }
}
