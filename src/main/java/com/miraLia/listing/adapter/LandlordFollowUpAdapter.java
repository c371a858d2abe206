/*
 * Fills each follow-up row with one record's broker name, shop name, creation time and remark. The
 * values are read directly from the bean's public fields and are not formatted.
 */
package com.miraLia.listing.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.LandlordBean;

public class LandlordFollowUpAdapter extends BaseQuickAdapter<LandlordBean.ReturnDataBean.ListBean, LandlordFollowUpAdapter.ViewHolder> {
    public LandlordFollowUpAdapter() {
        super(R.layout.item_landlord_follow_up);
    }

    @Override
    protected void convert(ViewHolder helper, LandlordBean.ReturnDataBean.ListBean item) {
        // The strings appear exactly as the bean holds them; no date parsing or trimming happens
        // here.
        helper.setText(R.id.tv_landlordName_LandlordFollowUpItem,item.brokerName)
                .setText(R.id.tv_landlordBelongs_LandlordFollowUpItem,item.shopName)
                .setText(R.id.tv_landlordTime_LandlordFollowUpItem,item.createTime)
                .setText(R.id.tv_landlordContent_LandlordFollowUpItem,item.remark);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
