/*
 * Binds grab listing rows in one of two layouts, chosen once by the layout resource passed to the
 * constructor. convert compares that resource and hands each bean to the matching binder, which
 * fills the row's text views and registers its buttons with the base adapter's child-click
 * callback. A layout other than these two leaves rows unbound.
 */
package com.miraLia.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.GrabUserListingBean;

public class GrabListingAdapter extends BaseQuickAdapter<GrabUserListingBean.ReturnDataBean.ListBean,
        GrabListingAdapter.ViewHolder> {

    /**
     * Set once in the constructor and read on every bind to choose the binder.
     */
    int layout;

    public GrabListingAdapter(int layoutResId) {

        super(layoutResId);
        layout = layoutResId;
    }


    @Override
    protected void convert(ViewHolder vh, final GrabUserListingBean.ReturnDataBean.ListBean listBean) {
        // The ids are compared as plain ints, so one adapter class serves both row layouts without
        // subclassing.
        if (layout == R.layout.item_grab_listing){
            convertAllGrab(vh,listBean);
        }else if (layout == R.layout.item_grab_my){
            convertMyGrab(vh,listBean);
        }

    }

    /**
     * Unlike convertAllGrab, this also shows the contact phone and registers two clickable
     * children, contact now and enter listing.
     */
    private void convertMyGrab(ViewHolder vh, GrabUserListingBean.ReturnDataBean.ListBean listBean) {
        // Serial numbers start at 1 (layout position + 1). A null field prints as "null" in the
        // joined property text.
        vh.setText(R.id.tv_adapter_serial_number_GrabMyItem, (vh.getLayoutPosition() + 1) + "")
                .setText(R.id.tv_name_GrabMyItem, listBean.appellation)
                .setText(R.id.tv_property_message_GrabMyItem, listBean.cityName + "\r" +listBean.areaName + "\r" +listBean.houseNumber)
                .setText(R.id.tv_expect_price_GrabMyItem, listBean.expectSellingPrice)
                .setText(R.id.tv_contact_number_GrabMyItem, listBean.contactPhone)
                .addOnClickListener(R.id.tv_contact_now_GrabMyItem)
                .addOnClickListener(R.id.tv_enter_listing_GrabMyItem)
                .setText(R.id.tv_release_time_GrabMyItem, listBean.createTime);
    }

    /**
     * Same serial number and property text as the my-listings row but no phone; the grab button is
     * the only clickable child, and a bean with city A, area B, house 3 shows "A\rB\r3".
     */
    private void convertAllGrab(ViewHolder vh, GrabUserListingBean.ReturnDataBean.ListBean listBean) {
        vh.setText(R.id.tv_adapter_serial_number_GrabListingItem, (vh.getLayoutPosition() + 1) + "")
                .setText(R.id.tv_name_GrabListingItem, listBean.appellation)
                .setText(R.id.tv_property_message_GrabListingItem,listBean.cityName + "\r" +listBean.areaName + "\r" +listBean.houseNumber)
                .setText(R.id.tv_expect_price_GrabListingItem, listBean.expectSellingPrice)
                .addOnClickListener(R.id.tv_grab_listing_GrabListingItem)
                .setText(R.id.tv_release_time_GrabListingItem, listBean.createTime);
    }


    /**
     * Adds nothing to BaseViewHolder; it gives the adapter's generic type its own holder class.
     */
    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
