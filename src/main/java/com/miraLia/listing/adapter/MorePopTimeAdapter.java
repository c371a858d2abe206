/*
 * Shows time strings as rows with the same two styles as the status list: blue with white text
 * when a row's flag is true, gray otherwise. The flags sit in a static map that init fills with
 * false for each index. Nothing in this class changes them afterwards, so a highlight appears only
 * when outside code sets an entry in isSelect and refreshes the adapter. Taps are passed on with
 * the row view and its position to the listener set through clickItem.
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
import com.miraLia.util.connector.IOnViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorePopTimeAdapter extends RecyclerView.Adapter<MorePopTimeAdapter.ViewHolder> {
    Context context;
    IOnViewListener iOnViewListener;
    List<String> timeList;

    public MorePopTimeAdapter(Context context, List<String> timeList) {
        this.context = context;
        this.timeList = timeList;
        init();
    }

    /**
     * Starts a new map with one false entry per index. For example, four times give {0=false,
     * 1=false, 2=false, 3=false}. timeList must be non-null here.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for (int i = 0; i < timeList.size(); i++) {
            isSelect.put(i, false);
        }
    }

    /**
     * Shared by all instances of this class. Creating another adapter resets the flags seen by
     * this one.
     */
    public static Map<Integer, Boolean> isSelect;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //初始化状态
        if (isSelect.get(position) != null) {
            // Unboxing the Boolean here is safe only because the null check above skips indexes
            // that have no entry.
            if (isSelect.get(position)) {
                holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
                holder.tv_adapter_more_time.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
                holder.tv_adapter_more_time.setTextColor(context.getResources().getColor(R.color.text_light_gray));
            }
        }
        holder.tv_adapter_more_time.setText(timeList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener without a null check, so clickItem must come before the first
                // tap.
                iOnViewListener.clickView(holder.itemView, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns zero for a null list, but init would already have failed on one.
        return timeList == null ? 0 : timeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_more_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_more_time = itemView.findViewById(R.id.tv_adapter_more_time);
        }
    }

    /**
     * 点击事件
     *
     * @param iOnViewListener
     */
    public void clickItem(IOnViewListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }
}
