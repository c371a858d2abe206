/*
 * Shows each order row with a status label and the cancel and next-step buttons that fit it. The
 * adapter takes one order record per row. It first turns the record's status code into a label. It
 * then sets the buttons' visibility from that label. Finally it fills the row's text views and
 * registers the row's three clickable children.
 */
package com.miraLia.order_manage.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.OrederManageBean;

/**
 * The list item type and the holder type are fixed here, so every row is an order list entry bound
 * through ViewHolder.
 */
public class OrderManageAdapter extends BaseQuickAdapter<OrederManageBean.ReturnDataBean.ListBean, OrderManageAdapter.ViewHolder> {
    public OrderManageAdapter() {
        super(R.layout.item_order_manage);
    }

    /**
     * Called for each row as it is bound, including rows reused while scrolling, so every view it
     * touches must be set on every call.
     */
    @Override
    protected void convert(ViewHolder helper, OrederManageBean.ReturnDataBean.ListBean item) {
        String status;
        // Codes "0" to "7" each get their own label. Any other code, including an unknown one,
        // falls to the final-stage label. A null status makes the string switch throw a
        // NullPointerException.
        switch (item.status) {
            case "0":
                status = "首访单";
                break;
            case "1":
                status = "复访单";
                break;
            case "2":
                status = "订房单";
                break;
            case "3":
                status = "首付数据";
                break;
            case "4":
                status = "订房协议";
                break;
            case "5":
                status = "备案合同";
                break;
            case "6":
                status = "甲方对账";
                break;
            case "7":
                status = "开发票";
                break;
            default:
                status = "结佣";
                break;
        }

        // the last step offers no cancel or next-step action
        if (TextUtils.equals(status, "结佣")){
            helper.setGone(R.id.tv_cancel_order_OrderManageItem,false);
            helper.setGone(R.id.tv_add_OrderManageItem,false);
        } else {
            // Both branches are needed: a reused row that last showed a final-stage order would
            // otherwise keep its buttons hidden.
            helper.setGone(R.id.tv_cancel_order_OrderManageItem,true);
            helper.setGone(R.id.tv_add_OrderManageItem,true);
        }

        // The project cell puts the house number three blank lines below the house title. A null
        // field is joined as the text "null". The same status label is shown both on the next-step
        // button and in the type cell.
        helper.setText(R.id.tv_customerName_OrderManageItem, item.customerName)
                .setText(R.id.tv_project_OrderManageItem, item.houseTitle + "\n\n\n门牌号：" + item.houseNumber)
                .setText(R.id.tv_broker_OrderManageItem, item.tackLookBroker)
                .setText(R.id.tv_brokerPhone_OrderManageItem, item.tackLookPhone)
                .setText(R.id.tv_property_principal_OrderManageItem, item.courtName)
                .addOnClickListener(R.id.tv_look_details_OrderManageItem)
                .addOnClickListener(R.id.tv_cancel_order_OrderManageItem)
                .addOnClickListener(R.id.tv_add_OrderManageItem)
                .setText(R.id.tv_add_OrderManageItem, status)
                .setText(R.id.tv_type_OrderManageItem, status)
                .setText(R.id.tv_closing_time_OrderManageItem,item.createTime)
        ;
    }

    /**
     * Adds nothing to BaseViewHolder; it exists only as the holder type this adapter is declared
     * with.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
