/*
 * Shows a list of area strings as RecyclerView rows and highlights at most one of them. The
 * highlighted row is the one whose index equals isSelect; it gets the blue background and white
 * text, and every other row is drawn gray. The caller moves the highlight through setPosition and
 * learns about taps through the listener passed to clickItem. Tapping a row does not move the
 * highlight by itself.
 */
package com.miraLia.listing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnViewStringListener;

import java.util.List;

public class MorePopSecondAreaAdapter extends RecyclerView.Adapter<MorePopSecondAreaAdapter.ViewHolder> {
    Context context;
    IOnViewStringListener iOnViewStringListener;
    List<String> areaList;
    /**
     * Index of the highlighted row. The starting value -1 matches no position, so nothing is
     * highlighted until setPosition is called.
     */
    int isSelect = -1;

    public MorePopSecondAreaAdapter(Context context, List<String> areaList) {
        this.context = context;
        this.areaList = areaList;
    }

    public void setPosition(int position) {
        isSelect = position;
        // Rebinds every row so the old highlight is cleared and the new one drawn in one pass. For
        // example, setPosition(2) after setPosition(0) restyles both row 0 and row 2.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set the background and the text color because a recycled holder may still
        // carry the highlighted style from another position.
        if (isSelect == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
            holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.text_light_gray));
        }

        holder.tv_adapter_more_area.setText(areaList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before clickItem has been called are ignored. The string argument is
                // always empty, so the listener has to find the row's text by position.
                if (iOnViewStringListener != null) {
                    iOnViewStringListener.clickView(holder.itemView, position, "");

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than throwing.
        return areaList == null ? 0 : areaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_more_area;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_more_area = itemView.findViewById(R.id.tv_adapter_more_area);
        }
    }

    /**
     * 点击事件
     *
     * @param iOnViewStringListener
     */
    public void clickItem(IOnViewStringListener iOnViewStringListener) {
        this.iOnViewStringListener = iOnViewStringListener;
    }
}
