/*
 * Shows each string in a list row's single text view. It registers that view with the quick
 * adapter's child-click callback, so the host handles taps by row position.
 */
package com.miraLia.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;

public class TextAdapter extends BaseQuickAdapter<String, TextAdapter.ViewHolder> {

    public TextAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.tv_TextItem, item);
        viewHolder.addOnClickListener(R.id.tv_TextItem);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
