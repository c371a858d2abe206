/*
 * Shows one titled section per image group in an order's details, with that group's images in a
 * three-column grid nested inside the row. The outer adapter receives image groups. For each group
 * it sets the title, then builds a fresh ImageAdapter and hands it that group's image list.
 */
package com.miraLia.order_manage.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.ImageAdapter;
import com.miraLia.util.bean.OrderManageImageBean;

public class OrderManageDetailsAdapter extends BaseQuickAdapter<OrderManageImageBean, OrderManageDetailsAdapter.ViewHolder> {
    public OrderManageDetailsAdapter() {
        super(R.layout.item_order_manage_details);
    }

    @Override
    protected void convert(OrderManageDetailsAdapter.ViewHolder helper, OrderManageImageBean item) {
        helper.setText(R.id.tv_title_OrderManageDetailsItem,item.title);
        // A new inner adapter and layout manager are made on every bind, so a reused row never
        // keeps the previous group's images.
        ImageAdapter imageAdapter = new ImageAdapter();
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_OrderManageDetailsItem);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Turned off so the grid inside the row does not scroll by itself and the outer list
        // handles all scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(item.imgList);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
