/*
 * Shows report history rows with customer name, project, update time, present time, a status label
 * and a call icon. Tapping the icon passes the record's phoneReport to the listener set by
 * clickPosition. That listener is looked up at tap time, so it may be set after binding.
 */
package com.miraLia.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.ReportHistoryBean;
import com.miraLia.util.connector.IOnItemClickListener;

public class ReportRecordingAdapter extends BaseQuickAdapter<ReportHistoryBean.ReturnDataBean.ListBean, ReportRecordingAdapter.ViewHolder> {
    public ReportRecordingAdapter() {
        super(R.layout.adapter_reportrecording);
    }

    IOnItemClickListener iOnItemClickListener;
    public void clickPosition(IOnItemClickListener onItemClickListener){
        this.iOnItemClickListener=onItemClickListener;
    }

    @Override
    protected void convert(ViewHolder helper, ReportHistoryBean.ReturnDataBean.ListBean item) {
        String status = "";
        // Codes "0", "1" and "2" map to review-state labels, and any other code leaves the status
        // empty.
        switch (item.status) {
            case "0":
                status = "审核中";
                break;
            case "1":
                status = "审核通过";
                break;
            case "2":
                status = "审核失败";
                break;
        }
        helper.setText(R.id.tv_reportrecording_name, item.customerName)
                .setText(R.id.tv_reportrecording_place, item.houseTitle)
                .setText(R.id.tv_reportrecording_reportTime, item.updateTime)
                .setText(R.id.tv_status_Reportrecording, status)
                .setText(R.id.tv_reportrecording_takeTime, item.presentTime);

        helper.getView(R.id.iv_adapter_reportRecording_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iOnItemClickListener!=null){
                    // The first argument is always 0, whatever the row's position.
                    iOnItemClickListener.Click(0,item.phoneReport);
                }
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
