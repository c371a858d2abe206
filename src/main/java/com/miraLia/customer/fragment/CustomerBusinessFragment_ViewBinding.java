/*
 * Connects a CustomerBusinessFragment to the views of its inflated layout and sends their clicks
 * back to it. The constructor looks up seven views by id and assigns each to a field of the
 * fragment. For the four clickable views, it keeps the view in a private field and attaches a
 * debouncing listener that forwards the click to the fragment's onViewClicked. unbind undoes this
 * and can run only once.
 */
package com.miraLia.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class CustomerBusinessFragment_ViewBinding implements Unbinder {
  private CustomerBusinessFragment target;

  /**
   * Each of the four View fields holds one clickable view so that unbind can remove its listener;
   * they are set only in the constructor.
   */
  private View view2131231169;

  private View view2131231164;

  private View view2131231659;

  private View view2131231055;

  @UiThread
  public CustomerBusinessFragment_ViewBinding(final CustomerBusinessFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the quoted field if the id is missing from
    // source or the view has the wrong type, so the layout must contain all seven ids.
    target.vpCustomerBusiness = Utils.findRequiredViewAsType(source, R.id.vp_customerBusiness, "field 'vpCustomerBusiness'", ViewPager.class);
    target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
    // The view is fetched once as a plain View and then cast for the fragment field, so the same
    // object both fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onViewClicked'");
    target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    view2131231169 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = Utils.castView(view, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_reservation, "field 'tvAddReservation' and method 'onViewClicked'");
    target.tvAddReservation = Utils.castView(view, R.id.tv_add_reservation, "field 'tvAddReservation'", TextView.class);
    view2131231659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_business_search, "field 'ivCustomerBusinessSearch' and method 'onViewClicked'");
    target.ivCustomerBusinessSearch = Utils.castView(view, R.id.iv_customer_business_search, "field 'ivCustomerBusinessSearch'", ImageView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBusinessFragment target = this.target;
    // target is nulled just below, so a second call to unbind stops here with an exception instead
    // of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCustomerBusiness = null;
    target.ivCustomer = null;
    target.llCustomer = null;
    target.ivBusiness = null;
    target.llBusiness = null;
    target.tvAddReservation = null;
    target.ivCustomerBusinessSearch = null;

    // Removing the listeners stops the anonymous classes, which capture the fragment, from holding
    // it through the views.
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
  }
}
