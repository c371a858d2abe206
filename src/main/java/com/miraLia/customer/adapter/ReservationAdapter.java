/*
 * Binds numbered reservation rows and reports a tap on a row's operating view, with that
 * reservation's id, to the listener set through clickItem.
 */
package com.miraLia.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.ReservationBean;
import com.miraLia.util.connector.IOnItemClickListener;

public class ReservationAdapter extends BaseQuickAdapter<ReservationBean.ReturnDataBean.ListBean, ReservationAdapter.ViewHolder> {

    IOnItemClickListener iOnItemClickListener;

    public ReservationAdapter() {
        super(R.layout.adapter_reservation);
    }

    @Override
    protected void convert(ViewHolder vh, final ReservationBean.ReturnDataBean.ListBean listBean) {

        // Numbers start at 1, from the layout position plus one.
        vh.setText(R.id.tv_adapter_reservation_number, (vh.getLayoutPosition() + 1) + "")
                .setText(R.id.tv_adapter_reservation_name, listBean.realName)
                .setText(R.id.tv_adapter_reservation_property, listBean.title)
                .setText(R.id.tv_adapter_reservation_time, listBean.subscribeTime)
                .setText(R.id.tv_adapter_reservation_place, listBean.startSite);
        // The listener is checked at bind time, not tap time, so clickItem must be called before
        // rows are bound; rows bound while it is null get no handler on this view.
        if (iOnItemClickListener != null) {
            vh.getView(R.id.tv_adapter_reservation_operating).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 0 is fixed; the bean's id is what tells the rows apart.
                    iOnItemClickListener.Click(0, listBean.id);
                }
            });
        }
    }

    public void clickItem(IOnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
