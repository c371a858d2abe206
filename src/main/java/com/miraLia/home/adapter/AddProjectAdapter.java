/*
 * Shows listing items as rows with a title, an area name and a type label, and marks the leading
 * run of checked items with a header above and a gap below. convert only reads the isFirstChecked
 * and isLastChecked flags; checkLastCheckedItem sets them, so it must run whenever the checked
 * state or the order of the list changes. Tapping a checked row removes that row, and tapping any
 * other row reports its house id and title to the listener.
 */
package com.miraLia.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.ListingBean;
import com.miraLia.util.connector.IOnStringsListener;

import java.util.List;

public class AddProjectAdapter extends BaseQuickAdapter<ListingBean.ReturnDataBean.ListBean, AddProjectAdapter.ViewHolder> {
    public AddProjectAdapter() {
        super(R.layout.adapter_addproject);
    }

    /**
     * This is read during binding, so rows bound before clickItem is called get no click handler
     * until they are bound again.
     */
    IOnStringsListener iOnStringsListener;
    public void clickItem(IOnStringsListener onStringsListener){
        this.iOnStringsListener=onStringsListener;
    }
    @Override
    protected void convert(ViewHolder helper, ListingBean.ReturnDataBean.ListBean item) {
        // Codes "0" to "8" map to Chinese property-type labels, and any other code leaves the
        // label empty. A null type throws NullPointerException from the string switch.
        String type ="";
        switch (item.getType()) {
            case "0":
                type="住宅";
                break;
            case "1":
                type="别墅";
                break;
            case "2":
                type="商住";
                break;
            case "3":
                type="商铺";
                break;
            case "4":
                type="写字楼";
                break;
            case "5":
                type="底商";
                break;
            case "6":
                type="车库";
                break;
            case "7":
                type="工业厂房";
                break;
            case "8":
                type="平房";
                break;
        }
        helper.setText(R.id.tv_addproject_name,item.getTitle())
                .setText(R.id.tv_addproject_place,item.getAreaName())
                .setText(R.id.tv_addproject_table, type);
        // Both branches below set visibility and margin explicitly because a recycled row keeps
        // the previous item's state. A bottomMargin of 30 is in pixels.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
        if (item.isFirstChecked) {
            helper.checkedTitleTv.setVisibility(View.VISIBLE);
        } else {
            helper.checkedTitleTv.setVisibility(View.GONE);
        }
        if (item.isLastChecked) {
            lp.bottomMargin = 30;
            helper.betweenLine.setVisibility(View.GONE);
        } else {
            lp.bottomMargin = 0;
            helper.betweenLine.setVisibility(View.VISIBLE);
        }
        if(iOnStringsListener!=null){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.checkItem){
                        // Removing the item changes which item ends the checked run, so the flags
                        // are recomputed before the full refresh.
                        getData().remove(item);
                        // 检查新的状态
                        checkLastCheckedItem();
                        notifyDataSetChanged();
                    }
                    else{
                        iOnStringsListener.clickItem(item.getHouseId(),item.getTitle());
                    }
                }
            });
        }
    }
    /**
     * Example: with checkItem values [true, true, false], isFirstChecked becomes [true, false,
     * false] and isLastChecked becomes [false, true, false]. Only index 0 can ever be marked
     * first.
     */
    public void checkLastCheckedItem() {
        // 核实勾选的项
        List<ListingBean.ReturnDataBean.ListBean> data = getData();
        for(int i=0; i<data.size(); i++) {
            ListingBean.ReturnDataBean.ListBean itemBean = data.get(i);
            itemBean.isFirstChecked = ((i == 0 && itemBean.checkItem) ? true : false);
            itemBean.isLastChecked = false;
            // The i == size-1 test is evaluated first, so data.get(i+1) is never read past the end
            // of the list.
            if (itemBean.checkItem && (i == data.size()-1 || !data.get(i+1).checkItem)) {
                itemBean.isLastChecked = true;
            }
        }
    }
    public class ViewHolder extends BaseViewHolder {

        View betweenLine;
        View checkedTitleTv;

        public ViewHolder(View view) {
            super(view);
            betweenLine = view.findViewById(R.id.view_betweenLine_AddProjectItem);
            checkedTitleTv = view.findViewById(R.id.tv_checkPortTitle_AddProjectItem);
            // Giving the title a click listener makes it clickable, so taps on the title are
            // consumed there and don't reach the row's listener.
            checkedTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
