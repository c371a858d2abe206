/*
 * Shows at most three feature-label strings in a small list, giving the first label a dark
 * highlighted style and the rest the layout's own look.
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

public class NewHouseLablesAdapter extends RecyclerView.Adapter<NewHouseLablesAdapter.ViewHolder> {
    Context context;
    /**
     * Stored as given; a null list is treated as empty by getItemCount.
     */
    List<String> featureLabels;

    public NewHouseLablesAdapter(Context context, List<String> featureLabels) {
        this.context = context;
        this.featureLabels = featureLabels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_mine_newhouse_labels,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
          // Only positions below the capped count are bound, so get(i) stays inside the list.
          viewHolder.tv_lable.setText(featureLabels.get(i));
        // Only position 0 gets the light text on the black background; the others get back the
        // layout's own.
        if (i==0){
            viewHolder.tv_lable.setTextColor(0xFFF9DAB6);
            viewHolder.tv_lable.setBackgroundResource(R.drawable.bg_black_000000);
        }else {
            viewHolder.tv_lable.setTextColor(viewHolder.defaultTextColors);
            viewHolder.tv_lable.setBackgroundDrawable(viewHolder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: 5 labels show 3, 2 labels show 2, and a null list shows none.
        int labelsSize = featureLabels == null ? 0:featureLabels.size();

        return labelsSize>3?3:labelsSize;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_lable;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_lable = (TextView)itemView.findViewById(R.id.tv_lable);
            // Captured once at creation, before any bind changes them, so positions after 0 can
            // restore the layout's look when a holder that once showed position 0 is reused.
            defaultTextColors = tv_lable.getTextColors();
            defaultBackground = tv_lable.getBackground();
        }
    }
}
