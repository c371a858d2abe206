/*
 * Binds each listing item into an item_property_manage row: text fields for title, location,
 * price, area and a room/hall layout string, a cover image loaded by Glide, and a nested
 * three-column grid of feature labels. Taps on the two news buttons and on the whole row are
 * registered as child clicks. The owning screen reacts to them through the adapter's child-click
 * listener, not here.
 */
package com.miraLia.property.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.mine.adapter.NewHouseLablesAdapter;
import com.miraLia.util.bean.ListingBean;
import com.miraLia.util.round_image.RoundImageView;

public class PropertyAdapter extends BaseQuickAdapter<ListingBean.ReturnDataBean.ListBean, PropertyAdapter.ViewHolder> {

    public PropertyAdapter() {
        super(R.layout.item_property_manage);

    }

    @Override
    protected void convert(PropertyAdapter.ViewHolder helper, ListingBean.ReturnDataBean.ListBean item) {
        // Joins room and hall counts with their unit characters, so room 3 and hall 2 become
        // "3室2厅". Each value is appended in its string form.
        StringBuffer layout = new StringBuffer();
        layout.append(item.getRoom());
        layout.append("室");
        layout.append(item.getHall());
        layout.append("厅");

        helper.setText(R.id.tv_title_PropertyManageItem, item.getTitle())//楼盘名字
                .setText(R.id.tv_position_PropertyManageItem, item.getAreaName() + "\r" + item.getSurroundingBuildings())//地址
                .setText(R.id.tv_price_PropertyManageItem, item.getPrice())
                .setText(R.id.tv_area_PropertyManageItem, item.getArea() + "㎡")
                .addOnClickListener(R.id.tv_post_news_OrderManageItem)
                .addOnClickListener(R.id.tv_look_news_OrderManageItem)
                .addOnClickListener(R.id.linearLayout_item)
                .setText(R.id.tv_type_PropertyManageItem, layout.toString());

        Glide.with(mContext)
                .load(item.getUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.zanwutupian))
                .into((RoundImageView) helper.getView(R.id.iv_img_PropertyManageItem));

        // A new label adapter and layout manager are made on every bind, so a recycled row does
        // not keep the previous item's labels.
        NewHouseLablesAdapter lablesAdapter = new NewHouseLablesAdapter(mContext, item.getFeatureLabels());
        ((RecyclerView) helper.getView(R.id.rv_lables_PropertyManageItem)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView) helper.getView(R.id.rv_lables_PropertyManageItem)).setAdapter(lablesAdapter);

    }


    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }
}
