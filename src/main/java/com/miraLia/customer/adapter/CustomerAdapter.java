/*
 * Shows customers as rows with a name, a review-status text, days since the last follow-up, the
 * reported property, an update time and a read-only star rating out of 3. Tapping a row passes its
 * id, name and phone to the listener set through clickItem. The phone icon is instead registered
 * as a child click through the base adapter. The star bar is looked up once per holder and
 * reconfigured on every bind.
 */
package com.miraLia.customer.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.miraLia.R;
import com.miraLia.util.MyUtils;
import com.miraLia.util.StarBarView;
import com.miraLia.util.bean.CustomerBean;
import com.miraLia.util.connector.IOnStringThreeListener;

public class CustomerAdapter extends BaseQuickAdapter<CustomerBean.ReturnDataBean.ListBean,
        CustomerAdapter.ViewHolder> {
    IOnStringThreeListener iOnStringThreeListener;

    public CustomerAdapter() {
        super(R.layout.adapter_customer);
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * Found once when the holder is created, so binding avoids a lookup on every row.
         */
        XLHRatingBar sb_star;

        public ViewHolder(View itemView) {
            super(itemView);
            sb_star = itemView.findViewById(R.id.sb_star);
        }
    }

    public void clickItem(IOnStringThreeListener iOnStringThreeListener) {
        this.iOnStringThreeListener = iOnStringThreeListener;
    }


    @Override
    protected void convert(ViewHolder holder, CustomerBean.ReturnDataBean.ListBean item) {
        String s = "";
        // reportStatus maps to a label. Empty, "0", "1" and any other value each give a fixed
        // text, while "100" shows the customer's phone number instead of a status.
        if (TextUtils.equals(item.reportStatus, "")) {
            s = "未报备";
        } else if (TextUtils.equals(item.reportStatus, "0")) {
            s = "审核中";

        } else if (TextUtils.equals(item.reportStatus, "1")) {
            s = "审核通过";

        } else if (TextUtils.equals(item.reportStatus, "100")) {
            s = item.iphone;

        } else {
            s = "审核失败";

        }
        // When MyUtils.getDays returns 0, the same-day text is shown; otherwise the number is
        // placed before the suffix, so 3 gives "3天未维护". An empty title shows a placeholder.
        // addOnClickListener hands taps on the phone icon to the base adapter's child-click
        // listener, not to iOnStringThreeListener.
        holder.setText(R.id.adapter_customer_name_text, item.name)
                .setText(R.id.tv_status_AdapterCustomer, s)
                .addOnClickListener(R.id.iv_phone_CustomerAdapter)
                .setText(R.id.tv_time_AdapterCustomer, MyUtils.getDays(item.followTime) == 0 ? "当天已维护" : MyUtils.getDays(item.followTime) + "天未维护")
                .setText(R.id.tv_house_CustomerAdapter, TextUtils.equals(item.title, "") ? "暂无报备楼盘" : item.title)
                .setText(R.id.tv_customer_timer, item.updateTime);

        holder.sb_star.setNumStars(3);
        // An empty star string counts as 0; any other value must parse as an integer, or parseInt
        // throws.
        holder.sb_star.setRating(item.star.equals("") ? 0 : Integer.parseInt(item.star));
        holder.sb_star.setRatingView(new StarBarView());
        // Disabled so the stars only display the rating and cannot be changed.
        holder.sb_star.setEnabled(false);
        // A new listener is set on each bind, replacing the one left from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnStringThreeListener != null) {
                    iOnStringThreeListener.clickItem(item.id, item.name, item.iphone);
                }
            }
        });
    }
}
