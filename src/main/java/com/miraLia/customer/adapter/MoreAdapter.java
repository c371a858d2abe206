/*
 * Shows a list of strings as tappable rows and highlights at most one of them. The host passes the
 * list at construction, registers a click listener through clickItem, and calls setPosition to
 * move the highlight. Each bind compares the row's position with the stored index to choose the
 * text color.
 */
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

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {


    List<String> list;
    Context context;
    IOnClickItemListener iOnClickItemListener;
    /**
     * Index of the highlighted row; -1 matches no row, so nothing is highlighted until setPosition
     * is called.
     */
    private int mPosition = -1;

    public MoreAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    public void setPosition(int position) {
        mPosition = position;
        // Rebinds every row, because the old and the new highlighted row both need their color
        // changed.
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
                    // The listener is read at click time, so clickItem works before or after
                    // binding; the index sent is the holder's current layout position, while the
                    // text is the entry at the position captured when the row was bound.
                    iOnClickItemListener.clickItem(holder.getLayoutPosition(), list.get(position));
                }
            }
        });
        if (mPosition == position) {
            // Both values are ARGB with full alpha, the second being black; setting a color in
            // both branches keeps a recycled holder from carrying an earlier row's highlight.
            holder.setTextColor(R.id.tv_table,0xff02b7e6 );
        }else {
            holder.setTextColor(R.id.tv_table,0xff000000);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of throwing.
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
