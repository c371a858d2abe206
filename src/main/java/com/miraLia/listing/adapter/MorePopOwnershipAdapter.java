/*
 * Shows a list of strings as chips in a RecyclerView, and reads each row's highlight from a public
 * static map of position to Boolean. The constructor keeps the list and calls init(), which maps
 * every index to false. Since the map is static, creating another instance replaces the map for
 * all of them. On bind, TRUE entries show blue with white text and FALSE entries show grey. Each
 * tap is passed, with its row view and position, to the listener set by clickItem() when there is
 * one.
 */
package com.miraLia.listing.adapter;

import android.content.Context;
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

public class MorePopOwnershipAdapter extends RecyclerView.Adapter<MorePopOwnershipAdapter.ViewHolder> {

    List<String> areaList;
    Context context;
    /**
     * Shared across all instances and public. Apart from the false values that init() writes,
     * entries are set from outside this class.
     */
    public static Map<Integer, Boolean> isSelect;//用来记录是否被选中
    /**
     * Creates a new map with one false per index. For example, a two-item list gives {0=false,
     * 1=false}. A null list throws NullPointerException here.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for(int i=0;i<areaList.size();i++) {
            isSelect.put(i, false);
        }
    }
    //创建构造器对集合初始化
    public MorePopOwnershipAdapter(Context context, List<String> data ) {
        this.context = context;
        this.areaList = data;
        // Must come after areaList is assigned, since init() loops over it.
        init();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_area, parent, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no entry for this position, neither style is applied, so a recycled view keeps its
        // old appearance.
        if(isSelect.get(position) != null){
            if(isSelect.get(position)) {
                holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
                holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
                holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.text_light_gray));
            }
        }
        //设置内容
        holder.tv_adapter_more_area.setText(areaList.get(position));
        // Set again on every bind, and it captures that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener from clickItem(), a tap has no effect.
                if(iOnViewStringListener != null) {
                    iOnViewStringListener.clickView(holder.itemView, position, "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return areaList == null ? 0 : areaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_more_area;
        public ViewHolder(View itemView) {
            super(itemView);
            //在这里进行初始化UI控件
            tv_adapter_more_area = itemView.findViewById(R.id.tv_adapter_more_area);
        }
    }
    IOnViewStringListener iOnViewStringListener;
    public void clickItem(IOnViewStringListener iOnViewStringListener){
        this.iOnViewStringListener = iOnViewStringListener;
    }


}
