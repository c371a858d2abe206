/*
 * Renders room-count filter chips, each labelled with a room name and its count, and highlights
 * the chip whose position was last given to setPosition. Tapping a chip passes its view, layout
 * position and raw room string to the listener registered through clickItem, which must be set
 * before any tap. A tap does not move the highlight by itself; the caller has to call setPosition,
 * which rebinds every row.
 */
package com.miraLia.listing.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.DetailsTypeMoreNumBean;
import com.miraLia.util.connector.IOnViewStringListener;

public class DetailsTypeMoreNumAdapter extends BaseQuickAdapter<DetailsTypeMoreNumBean.ReturnDataBean, DetailsTypeMoreNumAdapter.ViewHolder> {

    IOnViewStringListener viewStringListener;
    /**
     * -1 matches no layout position, so no chip is highlighted until setPosition runs.
     */
    int isSelect = -1;

    public DetailsTypeMoreNumAdapter() {
        super(R.layout.adapter_details_type_num);
    }

    public void setPosition(int position) {
        isSelect = position;
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, DetailsTypeMoreNumBean.ReturnDataBean item) {
        // getRoom() must not be null. The value "0" maps to 全部, "1" to "5" map to one to five
        // rooms, and any other value, such as "6", maps to 五室以上. For example, room "2" with count
        // 14 shows "两室(14)".
        String num = "";
        if (item.getRoom().equals("0")) {
            num = "全部";
        } else if (item.getRoom().equals("1")) {
            num = "一室";
        } else if (item.getRoom().equals("2")) {
            num = "两室";
        } else if (item.getRoom().equals("3")) {
            num = "三室";
        } else if (item.getRoom().equals("4")) {
            num = "四室";
        } else if (item.getRoom().equals("5")) {
            num = "五室";
        } else {
            num = "五室以上";
        }
        helper.setText(R.id.tv_type_num, num + "(" + item.getCount() + ")");

        // Both branches set the text colour, the background and the selected state, so a recycled
        // row never keeps the styling of another position.
        if (isSelect == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_type_num, 0xffffffff).setBackgroundRes(R.id.tv_type_num, R.drawable.bg_bule_02b7e6_r15);
            helper.getView(R.id.tv_type_num).setSelected(true);
        } else {
            helper.setTextColor(R.id.tv_type_num, 0xff999999).setBackgroundRes(R.id.tv_type_num, R.drawable.border_gray_5);
            helper.getView(R.id.tv_type_num).setSelected(false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, so it
                // follows later shifts in the list.
                viewStringListener.clickView(helper.itemView, helper.getLayoutPosition(), item.getRoom());
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public void clickItem(IOnViewStringListener listener) {
        viewStringListener = listener;
    }
}
