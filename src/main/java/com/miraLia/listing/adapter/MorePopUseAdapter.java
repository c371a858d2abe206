/*
 * Shows strings from areaList as rows using the area row layout. Each row is styled from a static
 * flag map that init fills with false for every index. A true flag gives the blue background and
 * white text, and a false flag gives gray. The class never sets a flag itself. Taps are reported
 * through the string listener from clickItem, always with an empty string, so any change to the
 * flags has to come from outside and be followed by a notify call.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorePopUseAdapter extends RecyclerView.Adapter<MorePopUseAdapter.ViewHolder> {
    Context context;
    IOnViewStringListener iOnViewStringListener;
    List<String> areaList;

    public MorePopUseAdapter(Context context, List<String> areaList) {
        this.context = context;
        this.areaList = areaList;
        init();
    }

    /**
     * Creates the map anew with all flags false, so rebuilding the adapter clears any previous
     * choice. areaList must be non-null here.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for (int i = 0; i < areaList.size(); i++) {
            isSelect.put(i, false);
        }
    }

    /**
     * Static, so this map is shared by every instance of this class. A later constructor call
     * replaces it for all of them.
     */
    public static Map<Integer, Boolean> isSelect;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //初始化状态
        if (isSelect.get(position) != null) {
            // Reached only when the map has an entry for this index. Rows added after init get no
            // style here.
            if (isSelect.get(position)) {
                holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
                holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
                holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.text_light_gray));
            }
        }

        holder.tv_adapter_more_area.setText(areaList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before clickItem are ignored. The third argument is always an empty string,
                // so the row text is not passed along.
                if (iOnViewStringListener != null) {
                    iOnViewStringListener.clickView(holder.itemView, position, "");

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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
