/*
 * Binds each floor-plan entry into one row. The row gets a title built from the room, hall and
 * bathroom counts, a line with area and orientation, a unit price and an image loaded by Glide. It
 * also gets a three-column grid of labels, which DetailsTypeMoreLablesAdapter limits to at most
 * three entries, so they fit on one row.
 */
package com.miraLia.listing.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.DetailsTypeMoreListBean;

public class DetailsTypeMoreAdapter extends BaseQuickAdapter<DetailsTypeMoreListBean.ReturnDataBean.ListBean, DetailsTypeMoreAdapter.ViewHolder> {
    public DetailsTypeMoreAdapter() {
        super(R.layout.adapter_details_type_more);
    }

    @Override
    protected void convert(ViewHolder helper, DetailsTypeMoreListBean.ReturnDataBean.ListBean item) {
        // For example, room 3, hall 2 and wc 1 give "3室2厅1卫". The content line puts a carriage
        // return between the area and the orientation.
        helper.setText(R.id.tv_type_more_title, item.getRoom() + "室" + item.getHall() + "厅" + item.getWc() + "卫")
                .setText(R.id.tv_type_more_content, "建面" + item.getArea() + "㎡\r朝向" + item.getOrientation())
                .setText(R.id.tv_type_more_price, item.getUnitPrice() + "元/㎡");

        // While the image loads, the row shows R.mipmap.loading; if the load fails, it shows
        // R.mipmap.zanwutupian.
        Glide.with(mContext).load(item.getImgRul()).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian))
                .into((ImageView) helper.getView(R.id.riv_type_more_img));

        // A new labels adapter is set on every bind, so a recycled row stops showing the previous
        // item's labels. A null label list gives an empty grid.
        DetailsTypeMoreLablesAdapter moreLablesAdapter = new DetailsTypeMoreLablesAdapter(mContext, item.getLabels());
        // Three columns match the labels adapter's cap of three items.
        helper.<RecyclerView>getView(R.id.rv_type_more_recy).setLayoutManager(new GridLayoutManager(mContext, 3));
        helper.<RecyclerView>getView(R.id.rv_type_more_recy).setAdapter(moreLablesAdapter);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
