/*
 * Shows priceList strings as rows with at most one highlighted row at the index stored in
 * isSelect. The highlighted row is marked selected, shows its check image and uses blue text. All
 * others are unselected, with the image hidden and black text. setPosition changes the index and
 * redraws. Taps report the position and the shown text to the listener set through clickItem.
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

public class PriceTwoAdapter extends RecyclerView.Adapter<PriceTwoAdapter.ViewHolder> {

    private Context context;
    private List<String> priceList;
    IOnItemClickListener onItemClickListener;
    /**
     * Highlighted index, where -1 means none. Only setPosition changes it, never a tap.
     */
    int isSelect = -1;

    public PriceTwoAdapter(Context context, List<String> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    public void setPosition(int position) {
        isSelect = position;
        // Rebinds all rows so the previous highlight is cleared in the same pass that draws the
        // new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_price_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.recy_price_two_text.setText(priceList.get(position));
        // Both branches set the selected state, the image visibility and the color, so a recycled
        // holder cannot keep the look of another row.
        if (isSelect == position) {
            holder.itemView.setSelected(true);
            holder.iv_price_two.setVisibility(View.VISIBLE);
            holder.recy_price_two_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            holder.iv_price_two.setVisibility(View.GONE);
            holder.itemView.setSelected(false);
            holder.recy_price_two_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        // The click listener is set again on every bind because it captures position. A reused
        // holder therefore reports its current row, not an earlier one.
        holder.recy_price_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so clickItem must come first. The
                // text is taken from the row view, so it matches priceList.get(position).
                onItemClickListener.Click(position, holder.recy_price_two_text.getText().toString());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return priceList == null ? 0 : priceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_price_two;
        RelativeLayout recy_price_two_layout;
        TextView recy_price_two_text;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_price_two = itemView.findViewById(R.id.iv_price_two);
            recy_price_two_layout = itemView.findViewById(R.id.recy_price_two_layout);
            recy_price_two_text = itemView.findViewById(R.id.recy_price_two_text);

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
