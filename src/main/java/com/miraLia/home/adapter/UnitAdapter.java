/*
 * Shows unit numbers in a plain RecyclerView list and paints one row, the one at mPosition, in a
 * highlight color. A tap reports the row position, id and number to the listener set through
 * clickItem. The adapter never changes the highlight on its own: the host calls setPosition, which
 * redraws every row.
 */
package com.miraLia.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.bean.UnitBean;
import com.miraLia.util.connector.IOnIntStringsListener;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> {
    Context context;
    List<UnitBean.ReturnDataBean.ListBean> list;
    /**
     * -1 means no row is highlighted, because no layout position is negative.
     */
    private int mPosition = -1;
    IOnIntStringsListener onIntStringsListener;

    public void setPosition(int position) {
        // Rebinding every row clears the old highlight and paints the new one, since each bind
        // sets the text color.
        mPosition = position;
        notifyDataSetChanged();
    }

    public UnitAdapter(Context context, List<UnitBean.ReturnDataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public UnitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_area, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull UnitAdapter.ViewHolder holder, int position) {
        holder.tv_place.setText(list.get(position).number);

        // The listener field is read at tap time, so a listener set after binding still gets taps;
        // the position passed is the one captured when the row was bound.
        holder.tv_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIntStringsListener != null) {
                    onIntStringsListener.clickString(position, list.get(position).id, list.get(position).number);
                }
            }
        });

        // Both branches set the color, so a recycled view never keeps the highlight of another
        // row.
        if (mPosition == holder.getLayoutPosition()) {
            holder.tv_place.setTextColor(Color.parseColor("#02B7E6"));
        } else {
            holder.tv_place.setTextColor(Color.parseColor("#000000"));
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list, so binding never reads from it.
        return null == list ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_place;

        public ViewHolder(View view) {
            super(view);

            tv_place = view.findViewById(R.id.tv_place);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void clickItem(IOnIntStringsListener onClickItemListener) {
        this.onIntStringsListener = onClickItemListener;
    }
}
