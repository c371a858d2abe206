/*
 * Binds project rows: each row shows title and area, plus a type tag when the item's type code
 * matches a known code. Checked items are drawn as one block, with a header above the first
 * checked item and a gap after the last item of a checked run. The two position flags live on the
 * items themselves, so checkLastCheckedItem must run after any change to the list, as the click
 * handler does after a removal. Taps on unchecked rows go to the listener set through clickItem.
 */
package com.miraLia.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.SecondAddProjectBean;
import com.miraLia.util.connector.IOnStringsListener;

import java.util.List;

public class SecondAddProjectAdapter extends BaseQuickAdapter<SecondAddProjectBean.ReturnDataBean, SecondAddProjectAdapter.ViewHolder> {
    /**
     * Receives house id and title for taps on unchecked rows; while it is null, convert attaches
     * no row click handler at all.
     */
    IOnStringsListener iOnStringsListener;

    public SecondAddProjectAdapter() {
        super(R.layout.adapter_addproject);
    }

    /**
     * Set this before rows are bound; rows bound earlier get no click handler until they are bound
     * again.
     */
    public void clickItem(IOnStringsListener iOnStringsListener) {
        this.iOnStringsListener = iOnStringsListener;
    }

    @Override
    protected void convert(ViewHolder holder, SecondAddProjectBean.ReturnDataBean item) {
        // Only codes "0" to "8" set a label; any other code leaves name empty, and the tag is then
        // hidden below.
        String name = "";
        switch (item.type) {
            case "0":
                name = "住宅";
                break;
            case "1":
                name = "别墅";
                break;
            case "2":
                name = "商住";
                break;
            case "3":
                name = "商铺";
                break;
            case "4":
                name = "写字楼";
                break;
            case "5":
                name = "底商";
                break;
            case "6":
                name = "车库";
                break;
            case "7":
                name = "工业厂房";
                break;
            case "8":
                name = "平房";
                break;
        }

        holder.setText(R.id.tv_addproject_name, item.title)
                .setText(R.id.tv_addproject_place, item.areaName);

        // BaseViewHolder.setGone takes a visibility flag, so false hides the tag and true shows
        // it.
        if (TextUtils.equals(name, "")) {
            holder.setGone(R.id.tv_addproject_table, false);
        } else {
            holder.setText(R.id.tv_addproject_table, name)
                    .setGone(R.id.tv_addproject_table, true);
        }

        // These params are changed in place; both branches below set bottomMargin so a recycled
        // row does not keep the margin of the item it showed before.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        if (item.isFirstChecked) {
            holder.checkedTitleTv.setVisibility(View.VISIBLE);
        } else {
            holder.checkedTitleTv.setVisibility(View.GONE);
        }

        // The last item of a checked run drops its divider and gets a 30 px bottom margin; every
        // other row shows the divider with no margin.
        if (item.isLastChecked) {
            holder.betweenLine.setVisibility(View.GONE);
            layoutParams.bottomMargin = 30;
        } else {
            holder.betweenLine.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = 0;
        }

        if (null != iOnStringsListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked row is removed on tap instead of being reported; the flags are
                    // recomputed before notifyDataSetChanged so the new first and last checked
                    // rows redraw their header and margin.
                    if (item.checkItem) {
                        getData().remove(item);
                        checkLastCheckedItem();
                        notifyDataSetChanged();
                    } else {
                        iOnStringsListener.clickItem(item.houseId, item.title);
                    }

                }
            });
        }

    }

    /**
     * Recomputes both flags for every item in one pass. isFirstChecked is true only for index 0
     * when it is checked, so a checked run that starts later gets no header. isLastChecked is true
     * for a checked item that is last or followed by an unchecked one. Example: checkItem
     * [T,T,F,T] gives first [T,F,F,F] and last [F,T,F,T].
     */
    public void checkLastCheckedItem() {
        List<SecondAddProjectBean.ReturnDataBean> dataList = getData();
        for (int i = 0; i < dataList.size(); i++) {
            SecondAddProjectBean.ReturnDataBean item = dataList.get(i);
            item.isFirstChecked = i == 0 && item.checkItem;

            item.isLastChecked = false;
            if (item.checkItem) {
                if (i == dataList.size() - 1) {
                    item.isLastChecked = true;
                } else if (!dataList.get(i + 1).checkItem) {
                    item.isLastChecked = true;
                }
            }
        }
    }

    /**
     * Looks up the divider and header views once per holder, so convert does not search the layout
     * on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        View betweenLine;
        View checkedTitleTv;

        public ViewHolder(View view) {
            super(view);
            betweenLine = view.findViewById(R.id.view_betweenLine_AddProjectItem);
            checkedTitleTv = view.findViewById(R.id.tv_checkPortTitle_AddProjectItem);

            // The empty listener makes the header clickable, so a tap on it is consumed there and
            // never reaches the row's click handler.
            checkedTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
