/*
 * Shows a list of strings as tappable chips in a RecyclerView, and colors each row from a static
 * map of position to Boolean. The constructor stores the list and then calls init(), which fills
 * the map with false for every index. The map is static, so every instance of this class reads the
 * same map, and each new instance replaces it. On bind, a row whose entry is TRUE gets a blue
 * background and white text; every other row is grey. Taps go to the listener given to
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
import com.miraLia.util.connector.IOnViewStringListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorePopAreaAdapter extends RecyclerView.Adapter<MorePopAreaAdapter.ViewHolder> {

    List<String> areaList;
    Context context;
    /**
     * Public and static, so callers can write entries directly. This class itself only ever stores
     * false.
     */
    public static Map<Integer, Boolean> isSelect;//用来记录是否被选中
    /**
     * Builds a fresh map with keys 0 to size-1, all false. For example, a three-item list gives
     * {0=false, 1=false, 2=false}. Calling it again wipes any selection. A null list makes this
     * throw NullPointerException, because size() is called on it.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for(int i=0;i<areaList.size();i++) {
            isSelect.put(i, false);
        }
    }
    //创建构造器对集合初始化
    public MorePopAreaAdapter(Context context, List<String> data ) {
        this.context = context;
        this.areaList = data;
        // Must come after areaList is assigned, since init() sizes the map from that list.
        init();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_area, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position without an entry (e.g. after another instance's init() replaced the shared
        // map) is shown as unselected.
        if(Boolean.TRUE.equals(isSelect.get(position))) {
            holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
            holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.text_light_gray));
        }
        //设置内容
        holder.tv_adapter_more_area.setText(areaList.get(position));
        // A new listener is attached on every bind. The position it sends is the one captured when
        // the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so clickItem() has to be called before any row is
                // tapped.
                iOnViewStringListener.clickView(holder.itemView,position,"");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
    /**
     * Stays null until clickItem() sets it.
     */
    IOnViewStringListener iOnViewStringListener;
    public void clickItem(IOnViewStringListener iOnViewStringListener){
        this.iOnViewStringListener = iOnViewStringListener;
    }


}
