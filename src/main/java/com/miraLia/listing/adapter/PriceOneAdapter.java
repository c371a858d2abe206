/*
 * Shows price strings as rows with at most one highlighted row, chosen from outside through
 * setPosition. The highlighted row shows its check image and blue text and is marked selected.
 * Every other row hides the image and uses black text. A tap reports the position and the row's
 * displayed text to the listener given to clickItem, and does not move the highlight by itself.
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

public class PriceOneAdapter extends RecyclerView.Adapter<PriceOneAdapter.ViewHolder> {

    Context context;
    IOnItemClickListener onItemClickListener;
    List<String> typePriceList;
    /**
     * -1 matches no position, so at first no row is highlighted.
     */
    int isSelect = -1;

    public PriceOneAdapter(Context context, List<String> typePriceList) {
        this.context = context;
        this.typePriceList = typePriceList;

    }

    public void setPosition(int position) {
        isSelect = position;

        // Rebinds every row so only the new index keeps the highlight. For example, moving from 1
        // to 3 restyles rows 1 and 3.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_price_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.recy_price_one_text.setText(typePriceList.get(position));
        holder.recy_price_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so clickItem must be called before any row is tapped.
                // The text sent is read from the view, and it equals typePriceList.get(position).
                onItemClickListener.Click(position, holder.recy_price_one_text.getText().toString());

            }
        });
        if (isSelect == position) {
            holder.iv_price_one.setVisibility(View.VISIBLE);
            // setSelected(true) gives the row view's selected state the same value as the image
            // and the color. The else branch clears it.
            holder.itemView.setSelected(true);
            holder.recy_price_one_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            holder.iv_price_one.setVisibility(View.GONE);
            holder.itemView.setSelected(false);
            holder.recy_price_one_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return typePriceList == null ? 0 : typePriceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_price_one;
        RelativeLayout recy_price_one_layout;
        TextView recy_price_one_text;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_price_one = itemView.findViewById(R.id.iv_price_one);
            recy_price_one_layout = itemView.findViewById(R.id.recy_price_one_layout);
            recy_price_one_text = itemView.findViewById(R.id.recy_price_one_text);
        }
    }

    /**
     * 点击事件
     *
     * @param onItemClickListener
     */
    public void clickItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
