/*
 * Shows a list of strings as chips in a RecyclerView, where each row's highlight comes from a map
 * of position to Boolean owned by this instance. The constructor stores the list and calls init(),
 * which marks every index false. Because the map is public, the owner can set entries to true and
 * then rebind to show them. On bind, each row is styled from its map entry and gets a click
 * listener. That listener passes the row view and position to the IOnViewListener set through
 * clickItem().
 */
package com.miraLia.listing.adapter;

import android.content.Context;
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

public class MorePopCharacteristicAdapter extends RecyclerView.Adapter<MorePopCharacteristicAdapter.ViewHolder> {

    List<String> characteristicList;
    Context context;
    /**
     * One map per instance: the new-house and second-hand pops each build one, with lists of
     * different lengths.
     */
    public Map<Integer, Boolean> isSelect;//用来记录是否被选中
    /**
     * Replaces the map with one entry per list index, each set to false. For example, five items
     * give keys 0 through 4. Running it again clears all highlights. A null list throws
     * NullPointerException here.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for(int i=0;i<characteristicList.size();i++) {
            isSelect.put(i, false);
        }
    }
    //创建构造器对集合初始化
    public MorePopCharacteristicAdapter(Context context, List<String> data ) {
        this.context = context;
        this.characteristicList = data;
        // Has to follow the field assignments, because init() reads characteristicList.
        init();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_characteristic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // If the map has no entry for this position, neither branch runs. The row then keeps
        // whatever background and text color its view already had.
        if(isSelect.get(position) != null){
            // The Boolean is unboxed here; it cannot be null because of the check above.
            if(isSelect.get(position)) {
                holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
                holder.tv_adapter_more_characteristic.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
                holder.tv_adapter_more_characteristic.setTextColor(context.getResources().getColor(R.color.text_light_gray));
            }
        }
        //设置内容
        holder.tv_adapter_more_characteristic.setText(characteristicList.get(position));
        // The listener is reattached on each bind and keeps the position value from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call is not guarded, so a listener must be registered before the first tap.
                iOnViewListener.clickView(holder.itemView,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return characteristicList == null ? 0 : characteristicList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_more_characteristic;
        public ViewHolder(View itemView) {
            super(itemView);
            //在这里进行初始化UI控件
            tv_adapter_more_characteristic = itemView.findViewById(R.id.tv_adapter_more_characteristic);
        }
    }
    /**
     * Set only by clickItem(). It is null before that call.
     */
    IOnViewListener iOnViewListener;
    public void clickItem(IOnViewListener iOnViewListener){
        this.iOnViewListener = iOnViewListener;
    }


}
