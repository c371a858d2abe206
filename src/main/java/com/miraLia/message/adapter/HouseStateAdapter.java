/*
 * Renders property update entries as rows whose body text toggles between one line and full
 * length. convert fills each row and stores the entry as the tag of the expand label; the holder's
 * one click listener reads that tag, flips the entry's isExpand flag and refreshes the whole list,
 * so the next convert pass draws the new state.
 */
package com.miraLia.message.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.HouseStateBean;

public class HouseStateAdapter extends BaseQuickAdapter<HouseStateBean.ReturnDataBean.ListBean,HouseStateAdapter.ViewHolder> {

    public HouseStateAdapter() {
        super(R.layout.item_house_state);
    }

    @Override
    protected void convert(ViewHolder helper, HouseStateBean.ReturnDataBean.ListBean item) {
        // Type codes "1" to "5" map to fixed labels; any other code leaves the label empty.
        String type = "";
        switch (item.type){
            case "1":
                type = "楼盘资讯";
                break;
            case "2":
                type = "优惠信息";
                break;
            case "3":
                type = "最新活动";
                break;
            case "4":
                type = "开盘加推";
                break;
            case "5":
                type = "施工进度";
                break;
        }
        helper.setText(R.id.tv_name_HouseStateItem,item.title);
        helper.setText(R.id.tv_time_HouseStateItem,type);
        // Re-tagged on every bind, because a recycled holder keeps one listener but shows
        // different entries.
        helper.expandTv.setTag(item);
        TextView content = helper.getView(R.id.tv_content_HouseStateItem);
        content.setText(item.content);
        // A collapsed entry shows one line, and the label below switches between the collapse and
        // view-more texts to match.
        content.setSingleLine(!item.isExpand);
        helper.setText(R.id.tv_expand_HouseStateItem,item.isExpand ? "收起" : "查看更多");
    }

    private class ExpandClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            HouseStateBean.ReturnDataBean.ListBean item = (HouseStateBean.ReturnDataBean.ListBean) v.getTag();
            item.isExpand = !item.isExpand;
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends BaseViewHolder {
        View expandTv;

        public ViewHolder(View itemView) {
            super(itemView);
            expandTv = itemView.findViewById(R.id.tv_expand_HouseStateItem);
            expandTv.setOnClickListener(new ExpandClickListener());
        }
    }
}
