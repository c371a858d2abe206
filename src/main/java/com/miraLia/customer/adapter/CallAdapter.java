/*
 * Shows call records as rows, each with its 1-based position, phone number, a display name, a
 * title and a time, and forwards three buttons per row to listeners the host sets. clickCall,
 * clickDelete and clickChat each store one listener. A button whose listener was never set does
 * nothing. Listeners are read when the button is tapped, so setting one after rows are bound still
 * takes effect.
 */
package com.miraLia.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.CallBean;
import com.miraLia.util.connector.IOnBackTwoListener;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnItemClickListener;

public class CallAdapter extends BaseQuickAdapter<CallBean.ReturnDataBean.ListBean, CallAdapter.ViewHolder> {
    /**
     * Each listener is optional and is replaced by the latest call to its setter.
     */
    IOnClickItemListener iOnClickItemListener;
    IOnItemClickListener iOnItemClickListener;
    IOnBackTwoListener onBackTwoListener;

    public void clickCall(IOnClickItemListener iOnClickItemListener) {
        this.iOnClickItemListener = iOnClickItemListener;
    }

    public void clickDelete(IOnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;

    }

    public void clickChat(IOnBackTwoListener onBackTwoListener) {
        this.onBackTwoListener = onBackTwoListener;
    }

    public CallAdapter() {
        super(R.layout.adapter_call);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void convert(ViewHolder helper, CallBean.ReturnDataBean.ListBean item) {
        // Row numbers come from the layout position, so the first row shows 1 and the second shows
        // 2. An empty realName falls back to the phone number: with realName "" and userPhone 555,
        // the name view shows 555.
        helper.setText(R.id.tv_adapter_call_number, "" + (helper.getLayoutPosition() + 1))
                .setText(R.id.tv_phone_CallAdapter, item.userPhone)
                .setText(R.id.tv_adapter_call_name, item.realName.equals("") ? item.userPhone : item.realName)
                .setText(R.id.tv_adapter_call_property, item.title)
                .setText(R.id.tv_adapter_call_time, item.createdTime);

        helper.getView(R.id.tv_adapter_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes 0 as the position, unlike the other two buttons, along with only the
                // phone number.
                if (iOnClickItemListener != null) {
                    iOnClickItemListener.clickItem(0, item.userPhone);
                }
            }
        });

        helper.getView(R.id.tv_adapter_call_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnItemClickListener != null) {
                    // The position is read at tap time, so it reflects the row's current place
                    // rather than its place when it was bound.
                    iOnItemClickListener.Click(helper.getLayoutPosition(), item.id);
                }
            }
        });

        helper.getView(R.id.tv_adapter_chat_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackTwoListener != null) {
                    // Sends userName with the phone number, whereas the row itself displays
                    // realName or the phone.
                    onBackTwoListener.clickItem(helper.getLayoutPosition(), item.userName, item.userPhone);
                }
            }
        });
    }
}
