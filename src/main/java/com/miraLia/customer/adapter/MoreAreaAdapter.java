/*
 * Shows one row with a lower and an upper area field and a confirm view. A confirm click reads
 * both fields and calls the listener set by clickDetermine only when both are filled, both parse
 * as ints and the upper is at least the lower. The listener gets a range label plus the two raw
 * strings; any other input makes the click do nothing.
 */
package com.miraLia.customer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.connector.IOnStringThreeListener;

public class MoreAreaAdapter extends RecyclerView.Adapter<MoreAreaAdapter.ViewHolder> {

    Context context;
    /**
     * Null until clickDetermine is called; checked at click time, so it may be set after binding.
     */
    IOnStringThreeListener onStringsListener;

    public MoreAreaAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_more_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.getView(R.id.ll_area_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStringsListener != null) {
                    String low = holder.et_area_low.getText().toString();
                    String high = holder.et_area_heigh.getText().toString();
                    // An empty field means no callback; text is not trimmed, so a single space
                    // counts as filled and then fails parsing.
                    if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(high)){
                        // Text that is not a whole number within int range throws
                        // NumberFormatException here, and the click then does nothing.
                        int h;
                        int l;
                        try {
                            h = Integer.valueOf(high);
                            l = Integer.valueOf(low);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Equal bounds pass. Example: low "50" and high "120" send "50-120㎡",
                        // "50", "120", while low "120" and high "50" send nothing; the label uses
                        // raw text, so "050" stays "050" though it compares as 50.
                        if (h >= l){
                            onStringsListener.clickItem(low+ "-"+ high +"㎡",low,high);
                        }
                    }


                }
            }
        });
    }

    public void clickDetermine (IOnStringThreeListener onStringsListener){
        this.onStringsListener = onStringsListener;

    }



    @Override
    public int getItemCount() {
        // A single row, the range form itself.
        return 1;
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * Both fields are found once in the constructor, so the click handler reads them without
         * another lookup.
         */
        EditText et_area_low;
        EditText et_area_heigh;

        public ViewHolder(View itemView) {
            super(itemView);
            et_area_low = (EditText) itemView.findViewById(R.id.et_area_low);
            et_area_heigh = (EditText) itemView.findViewById(R.id.et_area_high);

        }
    }
}
