/*
 * Shows filing records in one of two row layouts, chosen by the layout id passed to the
 * constructor. convert dispatches on that id to newConvert or secondConvert. Each one turns the
 * status code into a Chinese label, shows or hides the action rows that fit that status, fills the
 * text fields and registers child views for the library's item-child click callback. A layout id
 * that matches neither branch leaves rows unfilled.
 */
package com.miraLia.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.FilingRecordBean;

public class ReportRecordAdapter extends BaseQuickAdapter<FilingRecordBean.ReturnDataBean.ListBean, ReportRecordAdapter.VH> {
    /**
     * The value handed to super is kept here because convert needs it again to pick the binder.
     */
    private int layoutResId;

    public ReportRecordAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(VH helper, FilingRecordBean.ReturnDataBean.ListBean item) {
        if (layoutResId == R.layout.item_new_report_record) {
            newConvert(helper, item);
        } else if (layoutResId == R.layout.item_second_report_record) {
            secondConvert(helper, item);
        }
    }

    private void secondConvert(VH helper, FilingRecordBean.ReturnDataBean.ListBean item) {
        String status = "";
        // Both button rows are hidden first so a recycled view never shows a row left over from
        // another status. The switch then shows at most one of them.
        helper.setVisible(R.id.rl_buttom1_ReportSecondRecordItem, false)
                .setVisible(R.id.rl_buttom2_ReportSecondRecordItem, false);
        // Status "0" shows the first button row, "3" shows the second and "4" shows neither. Any
        // other code gives an empty label and no buttons, and a null status throws
        // NullPointerException.
        switch (item.status) {
            case "0":
                status = "等待带看";
                helper.setVisible(R.id.rl_buttom1_ReportSecondRecordItem
                        , true);
                break;
            case "3":
                status = "带看记录";
                helper.setVisible(R.id.rl_buttom2_ReportSecondRecordItem
                        , true);
                break;
            case "4":
                status = "未到场";
                break;
        }
        // addOnClickListener only registers the ids. The clicks arrive through the adapter's
        // item-child click listener together with the clicked view.
        helper.setText(R.id.tv_customerName_ReportSecondRecordItem
                , item.customerName)
                .setText(R.id.tv_project_ReportSecondRecordItem
                        , item.houseTitle)
                .setText(R.id.tv_status_ReportSecondRecordItem, status)
                .addOnClickListener(R.id.tv_notPresent_ReportNewRecordItem)
                .addOnClickListener(R.id.tv_changeTime_ReportNewRecordItem)
                .addOnClickListener(R.id.tv_confirmPresence_ReportNewRecordItem)
                .addOnClickListener(R.id.tv_lookImg_ReportNewRecordItem)
                .setText(R.id.tv_registration_time_ReportSecondRecordItem
                        , item.createTime)
                .setText(R.id.tv_takeLookTime_ReportSecondRecordItem
                        , item.presentTime)
                .setText(R.id.tv_broker_ReportSecondRecordItem
                        , item.tackLookBroker)
                .setText(R.id.tv_brokerPhone_ReportSecondRecordItem
                        , item.tackLookPhone);
    }

    private void newConvert(VH helper, FilingRecordBean.ReturnDataBean.ListBean item) {
        String status = "";
        // The bottom row is hidden by default, and only a rejected record, status "2", shows it.
        helper.setVisible(R.id.rl_buttom_ReportNewRecordItem, false);
        // Codes "0" to "4" and "6" have labels, while "5" and any other code leave the status text
        // empty.
        switch (item.status) {
            case "0":
                status = "未审核";
                break;
            case "1":
                status = "审核通过";
                break;
            case "2":
                status = "审核驳回";
                helper.setVisible(R.id.rl_buttom_ReportNewRecordItem, true);
                break;
            case "3":
                status = "带到确认现场";
                break;
            case "4":
                status = "未到场";
                break;
            case "6":
                status = "已过期";
                break;
        }
        helper.setText(R.id.tv_customerName_ReportNewRecordItem
                , item.customerName)
                .setText(R.id.tv_project_ReportNewRecordItem
                        , item.houseTitle)
                .setText(R.id.tv_status_ReportNewRecordItem, status)
                .addOnClickListener(R.id.tv_rejectMessage_ReportNewRecordItem)
                .setText(R.id.tv_registration_time_ReportNewRecordItem
                        , item.createTime)
                .setText(R.id.tv_takeLookTime_ReportNewRecordItem
                        , item.presentTime)
                .setText(R.id.tv_broker_ReportNewRecordItem
                        , item.tackLookBroker)
                .setText(R.id.tv_brokerPhone_ReportNewRecordItem
                        , item.tackLookPhone);
    }

    /**
     * The holder adds no fields beyond BaseViewHolder and serves as the adapter's holder type.
     */
    public class VH extends BaseViewHolder {

        public VH(View view) {
            super(view);
        }
    }
}
