/*
 * Shows follow-up history as rows with time, content, status label and follower, using a different
 * header layout for the first row. Status codes are mapped to labels as in the other follow-up
 * adapters. The base adapter supplies the items and calls convert for each row.
 */
package com.miraLia.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.FollowUpRecordingBean;

public class FollowUpRecordingAdapter extends BaseQuickAdapter<FollowUpRecordingBean.ReturnDataBean.ListBean, FollowUpRecordingAdapter.ViewHolder> {
    public FollowUpRecordingAdapter() {
        super(R.layout.item_follow_up_recording);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void convert(ViewHolder helper, FollowUpRecordingBean.ReturnDataBean.ListBean item) {
        String followStatus = "";
        // A code outside "0" to "4" leaves only the prefix in the status text.
        switch (item.status) {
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
        // Position 0 shows the first-row layout and hides the standard one, and every other row
        // does the reverse. Both branches set both views because holders are reused: a holder
        // moved from position 0 to position 5 must hide the first-row layout again.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.rl_one_FollowUpRecordingItem, true);
            helper.setVisible(R.id.rl_FollowUpRecordingItem, false);
        } else {
            helper.setVisible(R.id.rl_FollowUpRecordingItem, true);
            helper.setVisible(R.id.rl_one_FollowUpRecordingItem, false);

        }
        helper.setText(R.id.tv_time_FollowUpRecordingItem, item.updateTime)
                .setText(R.id.tv_follower_content_FollowUpRecordingItem, item.content)
                .setText(R.id.tv_follow_status_FollowUpRecordingItem, "跟进状态：" + followStatus)
                .setText(R.id.tv_follower_FollowUpRecordingItem, "跟进人：" + item.userName);
    }
}
