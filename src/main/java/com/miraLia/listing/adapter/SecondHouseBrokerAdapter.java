/*
 * Renders one row per broker of a second-hand house. The name goes into a text view and Glide
 * loads the avatar from headAddress. The chat and call icons are registered as child click
 * targets, so their taps reach whatever item-child click listener the host sets on this adapter.
 */
package com.miraLia.listing.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.SecondHouseDetailsBean;

public class SecondHouseBrokerAdapter extends BaseQuickAdapter<SecondHouseDetailsBean.ReturnDataBean.MangerBean, SecondHouseBrokerAdapter.ViewHolder> {
    public SecondHouseBrokerAdapter() {
        super(R.layout.item_second_house_broker);
    }

    @Override
    protected void convert(ViewHolder helper, SecondHouseDetailsBean.ReturnDataBean.MangerBean item) {
        helper.setText(R.id.tv_name_ItemSecondHouseBroker, item.userName)
                .addOnClickListener(R.id.iv_chat_ItemSecondHouseBroker)
                .addOnClickListener(R.id.iv_call_ItemSecondHouseBroker);
        // If the avatar fails to load, icon_avatar is shown in its place.
        Glide.with(mContext).load(item.headAddress)
                .apply(new RequestOptions().error(R.mipmap.icon_avatar))
                .into((ImageView) helper.getView(R.id.civ_ItemSecondHouseBroker));
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
