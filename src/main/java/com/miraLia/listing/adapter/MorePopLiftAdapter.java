/*
 * Shows a list of strings as single-choice chips in a RecyclerView, with the selection held as one
 * int index and -1 meaning none. The owner moves the selection through setPosition(), which stores
 * the index and triggers a full rebind. During rebind, only the matching row is painted blue with
 * white text and all other rows grey. Taps leave the selection alone. They report the row view and
 * position to the listener supplied through clickItem(), which can then call setPosition().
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

import java.util.List;

public class MorePopLiftAdapter extends RecyclerView.Adapter<MorePopLiftAdapter.ViewHolder> {

    List<String> areaList;
    Context context;
    /**
     * Starts at -1, which no position equals, so nothing is highlighted at first.
     */
    int isSelect = -1;

    //创建构造器对集合初始化
    public MorePopLiftAdapter(Context context, List<String> data ) {
        super();
        this.context = context;
        // The list reference is kept as passed. If it is null, the adapter shows zero rows.
        this.areaList = data;
    }

    /**
     * Takes any int; values outside 0 to size-1 highlight nothing. For example, setPosition(0)
     * after setPosition(3) leaves only row 0 blue.
     */
    public void setPosition(int position){
        isSelect = position;
        // The full rebind repaints the old selection grey along with the new one.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_area, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each branch sets both the background and the text color, so reused views never keep
        // stale styling.
        if(isSelect == position){
            holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
            holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.text_light_gray));
        }
        //设置内容
        holder.tv_adapter_more_area.setText(areaList.get(position));

        // Reset on every bind, and it sends the position captured at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while the listener is still null.
                if(iOnViewStringListener != null) {
                    iOnViewStringListener.clickView(holder.itemView, position, "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return areaList == null ? 0 : areaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_more_area;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_more_area = itemView.findViewById(R.id.tv_adapter_more_area);

        }
    }


    IOnViewStringListener iOnViewStringListener;
    public void clickItem(IOnViewStringListener iOnViewStringListener){
        this.iOnViewStringListener = iOnViewStringListener;
    }

}
