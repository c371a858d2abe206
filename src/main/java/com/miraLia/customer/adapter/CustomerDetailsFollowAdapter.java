/*
 * Adapts a list of customer follow-up records to RecyclerView rows, filling each row's text views
 * with the person, content, time, a status label and the customer name. The list is held by
 * reference from the constructor, so changes to it appear only after the host notifies the
 * adapter. getItemCount caps the count at one, so only the first record is ever bound.
 */
package com.miraLia.customer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.bean.CustomerDetailsBean;

import java.util.List;

public class CustomerDetailsFollowAdapter extends RecyclerView.Adapter<CustomerDetailsFollowAdapter.ViewHolder> {
    Context context;
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    List<CustomerDetailsBean.ReturnDataBean.CustomerFollow> reportRecords;

    public CustomerDetailsFollowAdapter(Context context, List<CustomerDetailsBean.ReturnDataBean.CustomerFollow> followBeans) {
        this.context = context;
        reportRecords = followBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_customer_details_follow, viewGroup, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String followStatus = "";
        // Status codes "0" to "4" map to fixed labels, and any other code leaves the label empty.
        // A null status throws, because a switch on a string calls hashCode.
        switch (reportRecords.get(i).status) {
            case "0":
                followStatus = "初访";
                break;
            case "1":
                followStatus = "意向";
                break;
            case "2":
                followStatus = "成交";
                break;
            case "3":
                followStatus = "无效";
                break;
            case "4":
                followStatus = "备用";
                break;
        }
        // Because the count is capped, i is always 0 here.
        viewHolder.setText(R.id.tv_customer_details_follow_principal, reportRecords.get(i).userName);
        viewHolder.setText(R.id.tv_customer_details_follow_content, reportRecords.get(i).content);
        viewHolder.setText(R.id.tv_customer_details_follow_time, reportRecords.get(i).updateTime);
        viewHolder.setText(R.id.customer_details_schedule_text, followStatus);
        viewHolder.setText(R.id.tv_customer_details_follow_customer, reportRecords.get(i).constomerName);

    }

    @Override
    public int getItemCount() {
        // For example, a null or empty list gives 0 rows, and three records give 1.
        int count = reportRecords == null ? 0 : reportRecords.size();
        // At most one record is shown
        if (count != 0) {

            return 1;
        } else {
            return count;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Sets the text only when the id exists in this row and is a TextView; otherwise the call
         * is skipped.
         */
        public void setText(int viewId, String text) {
            View view = itemView.findViewById(viewId);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }


    public void setText(int id, String title) {
    }
}
