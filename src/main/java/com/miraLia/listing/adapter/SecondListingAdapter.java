/*
 * Binds second-hand listing rows into the same adapter_listing layout used by the house detail
 * list. Unlike that list, it shows price exactly as supplied and passes the raw featureLabel codes
 * straight to SecondHouseLablesAdapter in a horizontal strip. Row taps are not handled here: the
 * ll_houseItem_ListingAdapter container is registered as a child click target, so the host gets
 * taps through the adapter's item-child click listener.
 */
package com.miraLia.listing.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.mine.adapter.SecondHouseLablesAdapter;
import com.miraLia.util.bean.SecondListingBean;
import com.miraLia.util.round_image.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class SecondListingAdapter extends BaseQuickAdapter<SecondListingBean.ReturnDataBean.ListBean, SecondListingAdapter.ViewHolder> {
    public SecondListingAdapter() {
        super(R.layout.adapter_listing);
    }

    @Override
    protected void convert(ViewHolder helper, SecondListingBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_house_position, item.areaName + "\r" + (TextUtils.isEmpty(item.surroundingBuildings) ? "" : item.surroundingBuildings))
                .setText(R.id.tv_house_price, item.price)
                .setText(R.id.tv_house_area, item.buildingArea + "㎡")
                .addOnClickListener(R.id.ll_houseItem_ListingAdapter)
                .setText(R.id.tv_house_type, item.room + "室" + item.drawingRoom + "厅");
        Glide.with(mContext).load(item.url)
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian))
                .into((RoundImageView) helper.getView(R.id.iv_house_img));

        // featureLabel must be non-null; "2,5" becomes the two-element list ["2", "5"], and an
        // empty string yields a single empty element.
        List<String> listLabel = Arrays.asList(item.featureLabel.split(","));

        // A fresh tag adapter and horizontal layout manager are set on every bind, so recycled
        // rows drop the previous item's tags.
        SecondHouseLablesAdapter houseLablesAdapter = new SecondHouseLablesAdapter(mContext, listLabel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) helper.getView(R.id.rv_house_lables)).setLayoutManager(layoutManager);
        // 绑定适配器
        ((RecyclerView) helper.getView(R.id.rv_house_lables)).setAdapter(houseLablesAdapter);

    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
