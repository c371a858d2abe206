/*
 * Binds reservation rows with name, property title, time, phone and starting place, and gives each
 * row two actions. The call view sends 0 and the row's phone to the listener from toCall, and the
 * report view sends six row fields to the listener from toReport. Both listeners are read at tap
 * time, so either setter may be called before or after binding, and a null listener makes the tap
 * do nothing.
 */
package com.miraLia.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.ReservationBean;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.connector.IOnSixStringListener;

public class MyReservationAdapter extends BaseQuickAdapter<ReservationBean.ReturnDataBean.ListBean,MyReservationAdapter.ViewHolder>{

    IOnItemClickListener iOnItemClickListener;
    IOnSixStringListener iOnSixStringListener;

    public MyReservationAdapter() {
        super(R.layout.adapter_my_reservation);
    }

    @Override
    protected void convert(ViewHolder vh, final ReservationBean.ReturnDataBean.ListBean listBean) {

        vh.setText(R.id.tv_adapter_myReservation_name,listBean.realName)
                .setText(R.id.tv_adapter_myReservation_property,listBean.title)
                .setText(R.id.tv_adapter_myReservation_time,listBean.subscribeTime)
                .setText(R.id.tv_adapter_myReservation_phone,listBean.userPhone)
                .setText(R.id.tv_adapter_myReservation_place,listBean.startSite);
        vh.getView(R.id.tv_adapter_myReservation_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnItemClickListener != null){
                    // The leading 0 is fixed and does not identify the row; only the phone varies.
                    iOnItemClickListener.Click(0,listBean.userPhone);
                }
            }
        });
        vh.getView(R.id.tv_adapter_myReservation_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnSixStringListener != null){
                    // Argument order is houseId, title, userPhone, realName, id, userId; a
                    // listener reading them in another order gets the wrong fields.
                    iOnSixStringListener.clickStrings(listBean.houseId,listBean.title,listBean.userPhone,listBean.realName,listBean.id,listBean.userId);
                }
            }
        });

    }

    public void toCall(IOnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }

    public void toReport(IOnSixStringListener iOnSixStringListener) {
        this.iOnSixStringListener = iOnSixStringListener;
    }

    public class ViewHolder extends BaseViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
