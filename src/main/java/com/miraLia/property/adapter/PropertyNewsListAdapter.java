/*
 * Shows news entries with time, title and content, with the content collapsed to two lines behind
 * a "全文"/"收起" toggle. Each bind resets the row to collapsed and attaches a fresh ItemClick that
 * holds the expanded flag for that row alone. Expansion state is therefore lost whenever a row is
 * rebound or recycled.
 */
package com.miraLia.property.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.PropertyNewsListBean;
import com.miraLia.util.customview.BaseTextView;

public class PropertyNewsListAdapter extends BaseQuickAdapter<PropertyNewsListBean.ReturnDataBean.ListBean, PropertyNewsListAdapter.VH> {
    public PropertyNewsListAdapter() {
        super(R.layout.item_property_news_list);
    }

    @Override
    protected void convert(VH helper, PropertyNewsListBean.ReturnDataBean.ListBean item) {

        helper.setText(R.id.tv_time_PropertyNewsListItem, item.createTime)
                .setText(R.id.tv_name_PropertyNewsListItem, item.title)
                .addOnClickListener(R.id.tv_show_PropertyNewsListItem)
                .setText(R.id.tv_content_PropertyNewsListItem, item.content);

        // The reset is needed because a recycled holder may still be showing an expanded entry
        // from its last item.
        helper.showText.setText("全文");
        helper.content.setMaxLines(2);
        helper.showText.setOnClickListener(new ItemClick(helper.showText,helper.content));
    }


    /**
     * Caches the content and toggle views once per holder, so convert and ItemClick reuse them
     * without a lookup on each bind.
     */
    public class VH extends BaseViewHolder {
        BaseTextView content;
        BaseTextView showText;

        public VH(View itemView) {
            super(itemView);

            content = (BaseTextView) itemView.findViewById(R.id.tv_content_PropertyNewsListItem);
            showText = (BaseTextView) itemView.findViewById(R.id.tv_show_PropertyNewsListItem);

        }
    }

    private class ItemClick implements View.OnClickListener{
        BaseTextView  showText;
        BaseTextView content;
        /**
         * Starts false to match the collapsed state that convert has just applied.
         */
        boolean isShowAll = false;

        public  ItemClick(BaseTextView showText,BaseTextView content){
            this.showText=showText;
            this.content=content;
        }

        @Override
        public void onClick(View v) {

            if(isShowAll){//处于展开状态
                showText.setText("全文");
                content.setMaxLines(2);
                isShowAll=false;
            }else{//处于关闭状态
                showText.setText("收起");
                // 99 lines serves as the expanded limit, so content longer than that stays
                // clipped.
                content.setMaxLines(99);
                isShowAll=true;
            }
        }
    }
}
