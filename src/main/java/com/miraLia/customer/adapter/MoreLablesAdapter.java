/*
 * Binds label beans into rows whose text is hidden for empty or "不限" content and shown otherwise.
 * Each row tap goes to the listener set through clickItem, with the bean's type and content.
 */
package com.miraLia.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.miraLia.R;
import com.miraLia.util.bean.MoreLablesBean;
import com.miraLia.util.connector.IOnClickItemListener;

public class MoreLablesAdapter extends BaseQuickAdapter<MoreLablesBean, MoreLablesAdapter.ViewHolder> {

    IOnClickItemListener iOnClickItemListener;
    public MoreLablesAdapter() {
        super(R.layout.adapter_more_lables);

    }

    public void clickItem(IOnClickItemListener iOnClickItemListener) {
        this.iOnClickItemListener = iOnClickItemListener;
    }

    @Override
    protected void convert(ViewHolder holder, final  MoreLablesBean mlb) {
        // Empty content and "不限" hide the label text, other content shows it. A null content
        // throws here.
        if (mlb.getContent().equals("") || (mlb.getContent().equals("不限"))){
            holder.getView(R.id.tv_lables).setVisibility(View.GONE);
        }else {
            // VISIBLE is set explicitly because a recycled holder may still be GONE from an
            // earlier hidden row.
            holder.getView(R.id.tv_lables).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_lables, mlb.getContent());
        }
        // The handler is attached even on hidden-label rows, so tapping one reports its empty or
        // "不限" content; the listener is read at tap time, so clickItem may come after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iOnClickItemListener != null) {
                    iOnClickItemListener.clickItem(mlb.getType(),mlb.getContent());
                }
            }
        });
    }


    public class ViewHolder extends BaseViewHolder {
        XLHRatingBar sb_star;

        public ViewHolder(View itemView) {
            super(itemView);
            sb_star = (XLHRatingBar) itemView.findViewById(R.id.sb_star);
        }
    }
}
