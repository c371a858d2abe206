/*
 * Shows a single-choice list of type options as strings, each with an image beside its text. The
 * first row always gets a gray-bordered background, while other rows keep the background from the
 * inflated layout. The row matching isSelect shows a check icon and blue selected text; the host
 * sets it through setPosition. Taps report the position and displayed text to the listener given
 * to clickItem.
 */
package com.miraLia.listing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnItemClickListener;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
    Context context;
    /**
     * -1 means no option is selected; setPosition stores the index and refreshes every row.
     */
    int isSelect = -1;
    List<String> typeList;

    public TypeAdapter(Context context, List<String> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    public void setPosition(int position) {
        isSelect = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type_text;
        ImageView iv_type;
        /**
         * Captured once in the constructor, before any bind changes it, so a holder reused from
         * row 0 can get its layout background back.
         */
        Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type_text = (TextView) itemView.findViewById(R.id.tv_type_text);
            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
            defaultBackground = iv_type.getBackground();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tv_type_text.setText(typeList.get(position));
        // For example, a holder that showed row 0 and is rebound to row 4 swaps the gray border
        // for defaultBackground.
        if (position == 0) {
            holder.iv_type.setBackground(context.getResources().getDrawable(R.drawable.border_gray_white));
        } else {
            holder.iv_type.setBackground(holder.defaultBackground);
        }
        if (isSelect == position) {
            holder.iv_type.setImageResource(R.mipmap.icon_select_show);
            holder.tv_type_text.setSelected(true);
            holder.tv_type_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            // Unselected rows show a plain white image in place of the check icon.
            holder.iv_type.setImageResource(R.color.white);
            holder.tv_type_text.setSelected(false);
            holder.tv_type_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws a NullPointerException if clickItem was never called before a tap.
                onItemClickListener.Click(position, holder.tv_type_text.getText().toString());
            }
        });
    }

    /**
     * 获取数据条目数
     */
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (typeList == null) ? 0 : typeList.size();
    }

    IOnItemClickListener onItemClickListener;

    public void clickItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
