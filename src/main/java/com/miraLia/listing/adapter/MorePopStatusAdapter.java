/*
 * Shows status strings as rows and styles each row from a flag map keyed by row index. A true flag
 * gives the blue background with white text, and a false flag gives the gray background with light
 * gray text. The constructor fills the map with false for every index, so no row starts
 * highlighted. The adapter never writes to the map itself. To change a row's look, the code
 * handling the tap reported through clickItem's listener has to edit isSelect and then notify the
 * adapter.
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

public class MorePopStatusAdapter extends RecyclerView.Adapter<MorePopStatusAdapter.ViewHolder> {
    Context context;
    IOnViewListener iOnViewListener;
    List<String> statusList;

    public MorePopStatusAdapter(Context context, List<String> statusList) {
        this.context = context;
        this.statusList = statusList;
        init();
    }

    /**
     * Builds a new map, so calling it again clears every flag. It reads statusList.size(), so the
     * list must not be null at this point, even though getItemCount accepts null.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for (int i = 0; i < statusList.size(); i++) {
            isSelect.put(i, false);
        }
    }

    /**
     * Static, so all instances share one map. Each new adapter's init replaces the map for every
     * other instance too.
     */
    public static Map<Integer, Boolean> isSelect;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // An index with no entry, for example one added to the list after init, gets no style set
        // here and keeps whatever the recycled view had.
        if (isSelect.get(position) != null) {
            if (isSelect.get(position)) {
                holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
                holder.tv_adapter_more_status.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
                holder.tv_adapter_more_status.setTextColor(context.getResources().getColor(R.color.text_light_gray));
            }
        }
        holder.tv_adapter_more_status.setText(statusList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so clickItem must be called before any row can be
                // tapped. Only the view and the position are reported.
                iOnViewListener.clickView(holder.itemView, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return statusList == null ? 0 : statusList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_more_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_more_status = itemView.findViewById(R.id.tv_adapter_more_status);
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
