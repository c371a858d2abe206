/*
 * Lists strings for a pop-up. Each row shows the string with its outer whitespace trimmed, and the
 * row at mPosition is painted in a highlight color. A tap reports the row's current position and
 * the trimmed text to the listener set through clickItem. The host sets the highlight through
 * setPosition, which redraws all rows.
 */
package com.miraLia.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;

public class UpPopAdapter extends BaseQuickAdapter<String, UpPopAdapter.ViewHolder> {
    IOnClickItemListener onClickItemListener;
    /**
     * -1 means no row is highlighted.
     */
    private int mPosition = -1;

    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    public UpPopAdapter() {
        super(R.layout.adapter_up_pop);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        helper.setText(R.id.item, item.trim());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickItemListener) {
                    // The position is read when the tap happens, so it matches where the row is
                    // now, not where it was when it was bound.
                    onClickItemListener.clickItem(helper.getLayoutPosition(), item.trim());
                }
            }
        });

        // Both branches set the color, so a recycled row does not keep another row's highlight.
        if (mPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.item, Color.parseColor("#02B7E6"));
        } else {
            helper.setTextColor(R.id.item, Color.parseColor("#000000"));
        }

    }

    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
