/*
 * Renders system messages with a title, the update_time string as given, and a body that expands
 * and collapses in place. Each bind stores the entry as the tag of the expand label. The holder's
 * listener flips that entry's isExpand flag and refreshes all rows, so the next convert call
 * applies one-line or full-length text and the matching label.
 */
package com.miraLia.message.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.SystemMsgItemBean;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMsgItemBean.ListBean,SystemMessageAdapter.ViewHolder> {
    public SystemMessageAdapter() {
        super(R.layout.item_layout_system_message);
    }

    @Override
    protected void convert(SystemMessageAdapter.ViewHolder helper, SystemMsgItemBean.ListBean item) {
        helper.setText(R.id.tv_name_SystemMessageListItem,item.title);
        helper.setText(R.id.tv_time_SystemMessageListItem,item.update_time);
        helper.expandTv.setTag(item);
        TextView content = helper.getView(R.id.tv_content_SystemMessageListItem);
        content.setText(item.content);
        content.setSingleLine(!item.isExpand);
        helper.setText(R.id.tv_expand_SystemMessageListItem,item.isExpand ? "收起" : "查看更多");
    }

    private class ExpandClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            SystemMsgItemBean.ListBean item = (SystemMsgItemBean.ListBean) v.getTag();
            item.isExpand = !item.isExpand;
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends BaseViewHolder {
        View expandTv;

        public ViewHolder(View itemView) {
            super(itemView);
            expandTv = itemView.findViewById(R.id.tv_expand_SystemMessageListItem);
            // Attached once per holder; which entry it toggles depends on the tag that convert
            // sets.
            expandTv.setOnClickListener(new ExpandClickListener());
        }
    }
}
