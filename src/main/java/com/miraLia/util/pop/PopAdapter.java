/*
 * Shows a list of strings, one per row, in the adapter_pop layout. A row tap passes the row's
 * position and its trimmed text to the listener set by clickItem. With no listener set, taps do
 * nothing, and a null list shows no rows.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;

import java.util.List;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.ViewHolder> {
    Context context;
    List<String> paymentMethodList;

    public PopAdapter(Context context, List<String> paymentMethodList) {
        this.context = context;
        this.paymentMethodList = paymentMethodList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, because RecyclerView adds the row view
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.item.setText(paymentMethodList.get(position));
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener!=null){
                    // The text is read back from the TextView and trimmed, so surrounding spaces
                    // in a list entry are not passed on; the position is the one captured when the
                    // row was bound.
                    onClickItemListener.clickItem(position,viewHolder.item.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return paymentMethodList == null ? 0 : paymentMethodList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }
    }

    IOnClickItemListener onClickItemListener;

    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
