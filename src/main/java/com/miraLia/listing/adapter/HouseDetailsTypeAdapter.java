package com.miraLia.listing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miraLia.R;
import com.miraLia.util.bean.ListingDetailsBean;

import java.util.List;

/**
 * Lists the floor plans on sale for one house: image, room layout, area with orientation, unit
 * price and up to three labels.
 */
public class HouseDetailsTypeAdapter extends RecyclerView.Adapter<HouseDetailsTypeAdapter.ViewHolder> {
    Context context;
    List<ListingDetailsBean.ReturnDataBean.SaleDoorsBean> saleDoors;

    /**
     * The caller's list is kept as given, not copied. A null list shows no rows.
     */
    public HouseDetailsTypeAdapter(Context context, List<ListingDetailsBean.ReturnDataBean.SaleDoorsBean> saleDoors) {
        this.context = context;
        this.saleDoors = saleDoors;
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_house_details_type, parent, false));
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
        // The placeholder shows while the image loads, and the error image shows if loading fails.
        Glide.with(context).load(saleDoors.get(position).getImgRul()).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian))
                .into(holder.riv_details_type_img);
        // Rooms, halls and bathrooms run together, so 3, 2 and 1 gives "3室2厅1卫".
        holder.tv_details_type_type.setText(saleDoors.get(position).getRoom() + "室"+saleDoors.get(position).getHall() + "厅" + saleDoors.get(position).getWc() + "卫");
        // Area and orientation share one line with no separator, so an area of 89 gives "建面89㎡朝向"
        // followed by the orientation. DetailsTypeMoreAdapter puts a carriage return there
        // instead.
        holder.tv_details_type_oriented.setText("建面"+saleDoors.get(position).getArea() + "㎡朝向" + saleDoors.get(position).getOrientation());
        holder.tv_details_type_price.setText(saleDoors.get(position).getUnitPrice() + "元/㎡");

        // A fresh label adapter is built per bind, so a recycled row never keeps the labels of its
        // previous plan. That adapter shows at most three labels, one line of this three-column
        // grid.
        HouseDetailsTypeLablesAdapter typeLablesAdapter = new HouseDetailsTypeLablesAdapter(context, saleDoors.get(position).getLabels());
        // The layout manager is replaced on each bind together with the adapter.
        holder.tv_details_lables_recy.setLayoutManager(new GridLayoutManager(context, 3));
        holder.tv_details_lables_recy.setAdapter(typeLablesAdapter);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return saleDoors == null ? 0 : saleDoors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView riv_details_type_img;
        TextView tv_details_type_type, tv_details_type_oriented, tv_details_type_price;
        public RecyclerView tv_details_lables_recy;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_details_type_img = itemView.findViewById(R.id.riv_details_type_img);
            tv_details_type_type = itemView.findViewById(R.id.tv_details_type_type);
            tv_details_type_oriented = itemView.findViewById(R.id.tv_details_type_oriented);
            tv_details_type_price = itemView.findViewById(R.id.tv_details_type_price);
            // The field is named tv_ but holds the RecyclerView with id rv_details_lables_recy.
            tv_details_lables_recy = itemView.findViewById(R.id.rv_details_lables_recy);
        }
    }
}
