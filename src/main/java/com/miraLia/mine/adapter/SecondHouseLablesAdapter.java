/*
 * Shows up to three coded feature labels of a second-hand listing, turning each code into its
 * display text and giving the first label a dark highlighted style.
 */
package com.miraLia.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.R;

import java.util.List;

public class SecondHouseLablesAdapter extends RecyclerView.Adapter<SecondHouseLablesAdapter.ViewHolder> {
    Context context;
    /**
     * Holds label codes, not display texts; a null list is treated as empty.
     */
    List<String> featureLabels;

    public SecondHouseLablesAdapter(Context context, List<String> featureLabels) {
        this.context = context;
        this.featureLabels = featureLabels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_mine_newhouse_labels, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Codes "1" to "5" each map to a fixed text; any other code, such as "7", matches no case
        // and leaves s empty, so that label shows no text.
        String s = "";
        switch (featureLabels.get(i)) {
            case "1":
                s = "满五年";
                break;
            case "2":
                s = "满两年";
                break;
            case "3":
                s = "近地铁";
                break;
            case "4":
                s = "日新上";
                break;
            case "5":
                s = "随时看房";
                break;
        }
        viewHolder.tv_lable.setText(s);
        // Position 0 gets light text on a black background; other positions restore the colours
        // captured in the holder, since a reused holder may have shown position 0 before.
        if (i == 0) {
            viewHolder.tv_lable.setTextColor(0xFFF9DAB6);
            viewHolder.tv_lable.setBackgroundResource(R.drawable.bg_black_000000);
        } else {
            viewHolder.tv_lable.setTextColor(viewHolder.defaultTextColors);
            viewHolder.tv_lable.setBackgroundDrawable(viewHolder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at three: 5 codes show 3, 2 codes show 2, and a null list shows
        // none.
        int labelsSize = featureLabels == null ? 0 : featureLabels.size();

        return labelsSize > 3 ? 3 : labelsSize;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_lable;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_lable = (TextView) itemView.findViewById(R.id.tv_lable);
            // Captured once at creation, before any bind restyles the view, so later binds can put
            // back the layout's own colours.
            defaultTextColors = tv_lable.getTextColors();
            defaultBackground = tv_lable.getBackground();
        }
    }
}
