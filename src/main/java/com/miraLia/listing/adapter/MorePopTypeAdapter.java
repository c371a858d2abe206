/*
 * Shows type strings as rows whose style follows one Boolean per index. True means the blue
 * background and white text, false means gray. The constructor runs init, which gives every index
 * a false flag and logs how many types there are. The selection is changed from outside: code
 * holding the adapter sets entries in the public map and then calls a notify method. Taps reach
 * the listener given to clickItem with the row view and position only.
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
import com.miraLia.util.LogUtils;
import com.miraLia.util.connector.IOnViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-choice list of type strings, using an index-to-flag map for the selection.
 */
public class MorePopTypeAdapter extends RecyclerView.Adapter<MorePopTypeAdapter.ViewHolder> {
    Context context;
    IOnViewListener iOnViewListener;
    List<String> typeList;

    public MorePopTypeAdapter(Context context, List<String> typeList) {
        this.context = context;
        this.typeList = typeList;
        init();
    }


    /**
     * Rebuilds the map with a false entry for every index. For example, three types give {0=false,
     * 1=false, 2=false}. Calling it again drops every earlier choice. typeList must not be null
     * here.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for (int i = 0; i < typeList.size(); i++) {
            isSelect.put(i, false);
        }
        // Logs the list size through the project's logging helper each time the flags are reset.
        LogUtils.d("type的个数：" + typeList.size());
    }

    /**
     * One map per instance, like MorePopCharacteristicAdapter's.
     */
    public Map<Integer, Boolean> isSelect;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //初始化状态
        if (isSelect.get(position) != null) {
            // The null check above keeps this unboxing from throwing for an index the map lacks. A
            // missing index keeps the recycled view's old style.
            if (isSelect.get(position)) {
                holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
                holder.tv_adapter_more_type.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // Both branches set the background and the text color so a recycled row never
                // keeps another position's look.
                holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
                holder.tv_adapter_more_type.setTextColor(context.getResources().getColor(R.color.text_light_gray));
            }
        }
        holder.tv_adapter_more_type.setText(typeList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so clickItem must be called first. The listener gets no
                // text and has to look the type up by position.
                iOnViewListener.clickView(holder.itemView, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return typeList == null ? 0 : typeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_more_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_more_type = itemView.findViewById(R.id.tv_adapter_more_type);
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
