/*
 * Shows a single-choice list of sort options as plain strings. The host calls setPosition to mark
 * one option, which redraws every row so that only the row at isSelect gets the highlight colour,
 * check icon and selected state. A tap on any row reports its position and shown text to the
 * listener set through clickItem, and the host decides whether to call setPosition in response.
 */
package com.miraLia.listing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnItemClickListener;

import java.util.List;

/**
 * 排序
 */
public class SequenceAdapter extends RecyclerView.Adapter<SequenceAdapter.ViewHolder> {
    Context context;
    /**
     * Index of the highlighted option; the starting value of -1 matches no row, so nothing is
     * highlighted.
     */
    int isSelect = -1;
    List<String> sequenceList;

    public SequenceAdapter(Context context, List<String> sequenceList) {
        this.context = context;
        this.sequenceList = sequenceList;
    }

    /**
     * A full refresh is needed because the previously highlighted row must also be redrawn, and
     * its index is no longer kept.
     */
    public void setPosition(int position) {
        isSelect = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout recy_sequence_layout;
        TextView tv_recy_sequence_text;
        ImageView iv_recy_sequence;

        public ViewHolder(View itemView) {
            super(itemView);
            recy_sequence_layout = (RelativeLayout) itemView.findViewById(R.id.recy_sequence_layout);
            tv_recy_sequence_text = (TextView) itemView.findViewById(R.id.tv_recy_sequence_text);
            iv_recy_sequence = (ImageView) itemView.findViewById(R.id.iv_recy_sequence);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_sequence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_recy_sequence_text.setText(sequenceList.get(position));
        // Both branches set every attribute, because holders are recycled and would otherwise keep
        // another row's highlight.
        if (isSelect == position) {
            holder.itemView.setSelected(true);
            holder.tv_recy_sequence_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
            holder.iv_recy_sequence.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setSelected(false);
            holder.iv_recy_sequence.setVisibility(View.GONE);
            holder.tv_recy_sequence_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        holder.recy_sequence_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickItem must be called before the first tap, or this throws a
                // NullPointerException; position is the value captured when the row was bound.
                onItemClickListener.Click(position, holder.tv_recy_sequence_text.getText().toString());
            }
        });
    }

    /**
     * 获取数据条目数
     */
    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (sequenceList == null) ? 0 : sequenceList.size();
    }

    IOnItemClickListener onItemClickListener;

    public void clickItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
