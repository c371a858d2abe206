/*
 * Fills one item_take_look row per ReturnDataBean of the take-look list. Customer name, house
 * title, creation time, present time and the report phone go into text views. The call icon is
 * registered as a child click target, and its clicks go to whatever item-child listener the
 * adapter holds.
 */
package com.miraLia.work_plan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.TakeLookBean;

public class TakeLookAdapter extends BaseQuickAdapter<TakeLookBean.ReturnDataBean, TakeLookAdapter.ViewHolder> {

    public TakeLookAdapter() {
        // The layout id passed to the base adapter is used for every row.
        super(R.layout.item_take_look);
    }

    @Override
    protected void convert(ViewHolder helper, TakeLookBean.ReturnDataBean item) {
        // addOnClickListener only registers the call icon's id; TakeLookFragment's ItemClick does
        // the handling.
        helper.setText(R.id.tv_customerName_TakeLookItem, item.customerName)
                .setText(R.id.tv_project_TakeLookItem, item.houseTitle)
                .setText(R.id.tv_registration_time_TakeLookItem, item.createTime)
                .setText(R.id.tv_takeLookTime_TakeLookItem, item.presentTime)
                .addOnClickListener(R.id.iv_call_TakeLookItem)
                .setText(R.id.tv_brokerPhone_TakeLookItem, item.phoneReport);
    }


    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
