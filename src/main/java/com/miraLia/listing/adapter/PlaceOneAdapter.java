/*
 * Shows exactly one row whose text comes from the adapter_place_one layout, since nothing here
 * sets it. When mPosition is 0 the row shows its check image and blue text. Otherwise the image is
 * hidden and the text is black. setPosition stores the index and redraws. A tap sends position 0
 * and the row's current text to the listener registered through onClick.
 */
package com.miraLia.listing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnItemClickListener;

public class PlaceOneAdapter extends RecyclerView.Adapter<PlaceOneAdapter.ViewHolder> {
    Context context;
    IOnItemClickListener onItemClickListener;
    /**
     * -1 means no highlight. Only 0 can ever match, because getItemCount always returns 1.
     */
    private int mPosition = -1;

    public PlaceOneAdapter(Context context) {
        this.context = context;
    }

    public void setPosition(int position) {
        mPosition = position;
        // Rebinds the row so the new highlight state shows at once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_place_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.recy_place_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text from the view at tap time, so it is whatever the layout shows.
                // The listener must be set through onClick before a tap, because there is no null
                // check.
                onItemClickListener.Click(position, holder.textView.getText().toString());

            }
        });
        // Both the visibility and the color are set in each branch so a recycled holder never
        // keeps an earlier state.
        if (mPosition == position) {
            holder.iv_place_one.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            holder.iv_place_one.setVisibility(View.GONE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_black));
        }

    }

    public void onClick(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count never depends on any data: there is always one row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_place_one;
        TextView textView;
        RelativeLayout recy_place_one_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_place_one = itemView.findViewById(R.id.iv_place_one);
            textView = itemView.findViewById(R.id.recy_place_one_text);
            recy_place_one_layout = itemView.findViewById(R.id.recy_place_one_layout);
        }
    }
}
