/*
 * Supplies RecyclerView rows inflated from the item_second_broker_take_look layout for a list of
 * untyped items; BaseQuickAdapter inflates that layout and builds the nested ViewHolder subclass
 * for each row, with convert as the per-row binding hook.
 */
package com.miraLia.listing.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;

public class SecondBrokerTakeLookAdapter extends BaseQuickAdapter<Object, SecondBrokerTakeLookAdapter.ViewHolder> {
    public SecondBrokerTakeLookAdapter() {
        super(R.layout.item_second_broker_take_look);
    }

    @Override
    protected void convert(ViewHolder helper, Object item) {

    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
