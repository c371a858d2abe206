/*
 * Binds one viewing record per row, putting presentTime into the time text and tackLookBroker into
 * the content text. The chat and phone icons are registered as child click targets, so the host
 * handles their taps through the adapter's item-child click listener and finds the record by
 * position.
 */
package com.miraLia.listing.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.TakeLookRecordBean;

public class SecondTakeLookRecordAdapter extends BaseQuickAdapter<TakeLookRecordBean.ReturnDataBean.ListBean, SecondTakeLookRecordAdapter.ViewHolder> {
    public SecondTakeLookRecordAdapter() {
        super(R.layout.item_second_take_look_record);
    }

    @Override
    protected void convert(ViewHolder helper, TakeLookRecordBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_time_SecondTakeLookRecordItem, item.presentTime)
                .addOnClickListener(R.id.iv_chat_SecondTakeLookRecordItem)
                .addOnClickListener(R.id.iv_phone_SecondTakeLookRecordItem)
                .setText(R.id.tv_content_SecondTakeLookRecordItem, item.tackLookBroker);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
