package com.miraLia.customer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;

import java.util.List;

/**
 * Text list with one highlighted row. It reuses the adapter_more row layout.
 */
public class MoreTableAdapter extends RecyclerView.Adapter<MoreTableAdapter.ViewHolder> {


    List<String> list;
    Context context;
    IOnClickItemListener iOnClickItemListener;
    /**
     * -1 keeps every row unhighlighted until setPosition is called.
     */
    private  int mPosition=-1;

    public MoreTableAdapter(Context context, List<String> list) {
        this.context = context;
        this.list=list;
    }


    /**
     * Rebinds all rows, so only the new position keeps the highlight color.
     */
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.setText(R.id.tv_table, list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnClickItemListener != null) {
                    // The position is read from the holder at click time. The text comes from the
                    // bind-time position.
                    iOnClickItemListener.clickItem(holder.getLayoutPosition(), list.get(position));
                }
            }
        });
        // Each bind resets the color, because recycled holders keep the color of their last row.
        if (mPosition == position) {
            holder.setTextColor(R.id.tv_table,0xff02b7e6 );
        }else {
            holder.setTextColor(R.id.tv_table,0xff000000);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public void clickItem(IOnClickItemListener iOnClickItemListener) {
        this.iOnClickItemListener = iOnClickItemListener;
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
