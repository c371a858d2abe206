/*
 * Lists floors from an untyped list, showing each element's toString and highlighting one selected
 * row. setPosition stores the selection and rebinds all rows. A tap reports the row position to
 * the clickItem listener, with the same toString text passed as both the id and the label.
 */
package com.miraLia.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnIntStringsListener;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ViewHolder> {
    Context context;
    /**
     * The list is raw, so any element type works as long as its toString gives the text to show. A
     * null element throws when bound.
     */
    List list;
    public FloorAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A value of -1 highlights nothing, because layout positions start at 0.
     */
    private int mPosition = -1;
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_area, parent, false);//对应布局文件
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_place.setText(list.get(position).toString());
        holder.tv_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onIntStringsListener!=null) {
                    onIntStringsListener.clickString(position, list.get(position).toString(),list.get(position).toString());
                }
            }
        });
        // Each bind sets the color in both branches, so a recycled view never keeps another row's
        // highlight.
        if (mPosition == holder.getLayoutPosition()) {
            holder.tv_place.setTextColor(0xff02b7e6);
        } else {
            holder.tv_place.setTextColor(0xff000000);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_place;

        public ViewHolder(View view) {
            super(view);
            tv_place = (TextView) view.findViewById(R.id.tv_place);
        }
    }

    IOnIntStringsListener onIntStringsListener;
    public void clickItem(IOnIntStringsListener onIntStringsListener){
        this.onIntStringsListener=onIntStringsListener;
    }
}
