/*
 * Binds each house listing into a card with its title, its area name plus any surrounding
 * buildings, price, floor area and room-and-hall type. The card also has a rounded image loaded by
 * Glide and a three-column grid of feature labels. A tap anywhere on the card passes the house id
 * and title to the listener given to clickItem, which must be registered before the first tap.
 */
package com.miraLia.listing.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.mine.adapter.NewHouseLablesAdapter;
import com.miraLia.util.bean.ListingBean;
import com.miraLia.util.connector.IOnStringsListener;
import com.miraLia.util.round_image.RoundImageView;

public class ListingAdapter extends BaseQuickAdapter<ListingBean.ReturnDataBean.ListBean, ListingAdapter.ViewHolder> {
    IOnStringsListener onStringsListener;

    public ListingAdapter() {
        super(R.layout.adapter_listing);
    }

    public void clickItem(IOnStringsListener listener) {
        onStringsListener = listener;
    }

    @Override
    protected void convert(ViewHolder helper, ListingBean.ReturnDataBean.ListBean item) {
        // A null or empty surrounding-buildings value becomes "", so the line ends after the area
        // name and the carriage return instead of showing "null". The price has no unit added, the
        // area gets ㎡, and room 3 with hall 1 gives "3室1厅".
        helper.setText(R.id.tv_house_title, item.getTitle())
                .setText(R.id.tv_house_position, item.getAreaName() + "\r" + (TextUtils.isEmpty(item.getSurroundingBuildings()) ? "" : item.getSurroundingBuildings()))
                .setText(R.id.tv_house_price, item.getPrice()).setText(R.id.tv_house_area, item.getArea() + "㎡")
                .setText(R.id.tv_house_type, item.getRoom() + "室" + item.getHall() + "厅");
        Glide.with(mContext).load(item.getUrl()).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian))
                .into((RoundImageView) helper.getView(R.id.iv_house_img));

        // The labels adapter is rebuilt on each bind, so a recycled card shows only this item's
        // feature labels.
        NewHouseLablesAdapter lablesAdapter = new NewHouseLablesAdapter(mContext, item.getFeatureLabels());
        helper.<RecyclerView>getView(R.id.rv_house_lables).setLayoutManager(new GridLayoutManager(mContext, 3));
        helper.<RecyclerView>getView(R.id.rv_house_lables).setAdapter(lablesAdapter);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and title come from the item captured at this bind. Because the listener
                // is replaced on every bind, a recycled card reports its current item.
                onStringsListener.clickItem(item.getHouseId(),item.getTitle());
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
