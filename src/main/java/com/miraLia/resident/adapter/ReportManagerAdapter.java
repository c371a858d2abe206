/*
 * Binds filing-record list items to rows of one of four layouts, picked once by the layout
 * resource id given to the constructor. Each bind call goes through convert, which compares that
 * stored id against the four known layouts and hands the row to the matching fill method. Each
 * fill method copies the record's customer, project, times, broker and phone fields into text
 * views. It also registers the row's action buttons as child-click targets, so taps reach whatever
 * item-child click listener the host sets on this adapter.
 */
package com.miraLia.resident.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.FilingRecordBean;

/**
 * Every row of one adapter instance uses the same layout, so one screen shows only one kind of
 * row.
 */
public class ReportManagerAdapter extends BaseQuickAdapter<FilingRecordBean.ReturnDataBean.ListBean,
        ReportManagerAdapter.ViewHolder> {
    /**
     * Kept because the base class is handed the id but this class needs it to choose a fill method
     * on each bind.
     */
    private int layoutResId;

    public ReportManagerAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId=layoutResId;
    }

    /**
     * If the id matches none of the four layouts, nothing is bound and rows keep the inflated
     * layout's default text.
     */
    @Override
    protected void convert(ViewHolder helper, FilingRecordBean.ReturnDataBean.ListBean item) {
        if (layoutResId==R.layout.item_report_manager_list){
            convertList(helper,item);
        }else if (layoutResId==R.layout.item_report_manager_pass){
            convertPass(helper,item);
        }else if (layoutResId==R.layout.item_report_manager_reject){
            convertReject(helper,item);
        }else if (layoutResId==R.layout.item_take_look_record){
            convertTakeLookRecord(helper,item);
        }
    }

    /**
     * Besides the call button, registers the closing and look-image views as click targets. The
     * host tells them apart by view id in its child click callback.
     */
    private void convertTakeLookRecord( ViewHolder holder, FilingRecordBean.ReturnDataBean.ListBean item) {
        holder.setText(R.id.tv_customerName_TakeLookRecordItem,item.customerName)
                .setText(R.id.tv_project_TakeLookRecordItem,item.houseTitle)
                .setText(R.id.tv_registration_time_TakeLookRecordItem,item.createTime)
                .setText(R.id.tv_takeLookTime_TakeLookRecordItem,item.presentTime)
                .setText(R.id.tv_broker_TakeLookRecordItem,item.tackLookBroker)
                .setText(R.id.tv_customer_ReportManagerListItem,item.customerName)
                .setText(R.id.tv_phone_ReportManagerListItem,item.iphone)
                .addOnClickListener(R.id.call_iphone)
                .addOnClickListener(R.id.tv_closing_TakeLookRecordItem)
                .addOnClickListener(R.id.tv_look_img_TakeLookRecordItem)
                .setText(R.id.tv_brokerPhone_TakeLookRecordItem,item.tackLookPhone);
    }

    /**
     * Only the reject action is registered here, besides the call button.
     */
    private void convertReject( ViewHolder helper, FilingRecordBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_customerName_ReportManagerRejectItem,item.customerName)
                .setText(R.id.tv_project_ReportManagerRejectItem,item.houseTitle)
                .setText(R.id.tv_registration_time_ReportManagerRejectItem,item.createTime)
                .setText(R.id.tv_takeLookTime_ReportManagerRejectItem,item.presentTime)
                .setText(R.id.tv_broker_ReportManagerRejectItem,item.tackLookBroker)
                .setText(R.id.tv_customer_ReportManagerListItem,item.customerName)
                .setText(R.id.tv_phone_ReportManagerListItem,item.iphone)
                .addOnClickListener(R.id.call_iphone)
                .addOnClickListener(R.id.tv_reject_ReportManagerRejectItem)
                .setText(R.id.tv_brokerPhone_ReportManagerRejectItem,item.tackLookPhone);
    }

    /**
     * Registers three status actions (not present, change time, confirm presence) plus the call
     * button. Any new button on this layout needs its own addOnClickListener call, or its taps
     * never reach the host.
     */
    private void convertPass( ViewHolder helper, FilingRecordBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_customerName_ReportManagerPassItem,item.customerName)
                .setText(R.id.tv_project_ReportManagerPassItem,item.houseTitle)
                .setText(R.id.tv_registration_time_ReportManagerPassItem,item.createTime)
                .setText(R.id.tv_takeLookTime_ReportManagerPassItem,item.presentTime)
                .setText(R.id.tv_broker_ReportManagerPassItem,item.tackLookBroker)
                .setText(R.id.tv_customer_ReportManagerListItem,item.customerName)
                .setText(R.id.tv_phone_ReportManagerListItem,item.iphone)
                .addOnClickListener(R.id.call_iphone)
                .addOnClickListener(R.id.tv_not_present_ReportManagerPassItem)
                .addOnClickListener(R.id.tv_change_time_ReportManagerPassItem)
                .addOnClickListener(R.id.tv_confirm_presence_ReportManagerPassItem)
                .setText(R.id.tv_brokerPhone_ReportManagerPassItem,item.tackLookPhone);
    }

    /**
     * Registers the pass and reject actions plus the call button. Unlike the other three layouts,
     * the broker phone is set before the shared customer and phone views.
     */
    private void convertList( ViewHolder helper, FilingRecordBean.ReturnDataBean.ListBean item) {

        helper.setText(R.id.tv_customerName_ReportManagerListItem,item.customerName)
                .setText(R.id.tv_project_ReportManagerListItem,item.houseTitle)
                .setText(R.id.tv_registration_time_ReportManagerListItem,item.createTime)
                .setText(R.id.tv_takeLookTime_ReportManagerListItem,item.presentTime)
                .setText(R.id.tv_broker_ReportManagerListItem,item.tackLookBroker)
                .setText(R.id.tv_brokerPhone_ReportManagerListItem,item.tackLookPhone)
                .setText(R.id.tv_customer_ReportManagerListItem,item.customerName)
                .setText(R.id.tv_phone_ReportManagerListItem,item.iphone)
                .addOnClickListener(R.id.call_iphone)
                .addOnClickListener(R.id.tv_pass_ReportManagerListItem)
                .addOnClickListener(R.id.tv_reject_ReportManagerListItem);


    }

    /**
     * Adds nothing to BaseViewHolder. It only fixes the holder type named in this adapter's
     * generic declaration.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
