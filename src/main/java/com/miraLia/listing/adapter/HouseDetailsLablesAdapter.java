package com.miraLia.listing.adapter;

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

/**
 * Feature labels of one house. All of them are shown, and the first one is highlighted.
 */
public class HouseDetailsLablesAdapter extends RecyclerView.Adapter<HouseDetailsLablesAdapter.ViewHolder> {
    Context context;
    List<String> featureLabels;

    /**
     * The caller's list is kept as given, not copied.
     */
    public HouseDetailsLablesAdapter(Context context, List<String> featureLabels) {
        this.context = context;
        this.featureLabels = featureLabels;
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself, while the parent's layout
        // params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_lables, parent, false));
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position stays below getItemCount, so get is in range whenever the list is non-null.
        holder.textView.setText(featureLabels.get(position));
        // Only the first label gets white text on the orange rounded background. The other labels
        // get back the layout's own colour and background.
        if (position == 0) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            holder.textView.setBackgroundResource(R.drawable.bg_orange_r15);
        } else {
            holder.textView.setTextColor(holder.defaultTextColors);
            holder.textView.setBackground(holder.defaultBackground);
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty. There is no cap here, unlike the floor-plan label adapters,
        // which stop at three.
        return featureLabels == null ? 0 : featureLabels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            // This layout uses the id tv_lables, not the tv_labels used by the other label
            // layouts.
            textView = itemView.findViewById(R.id.tv_lables);
            defaultTextColors = textView.getTextColors();
            defaultBackground = textView.getBackground();
        }
    }
}
