/*
 * Shows a list of area beans as rows with one optional highlighted row. Row 0 always shows the
 * fixed label "不限" (no limit), and every later row shows its bean's name. The row at mPosition
 * gets the check image and blue text, set from outside through setPosition. A tap passes the
 * position, the bean's code_a value and the shown text to the listener given to onClick.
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
import com.miraLia.util.bean.AreaBean;
import com.miraLia.util.connector.IOnIntStringsListener;

import java.util.List;

public class PlaceTwoAdapter extends RecyclerView.Adapter<PlaceTwoAdapter.ViewHolder> {
    Context context;
    IOnIntStringsListener onIntStringsListener;
    /**
     * -1 leaves every row unhighlighted until setPosition is called.
     */
    private int mPosition = -1;
    List<AreaBean.ReturnDataBean.ListBean> list;

    public PlaceTwoAdapter(Context context, List<AreaBean.ReturnDataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setPosition(int position) {
        mPosition = position;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_place_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Row 0 never shows list.get(0).getName(), so the first element acts as the slot behind
        // the label. With five entries, the user sees the label followed by the names of items 1
        // to 4.
        if (position == 0) {
            holder.textView.setText("不限");
        } else {
            holder.textView.setText(list.get(position).getName());
        }
        holder.recy_place_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even for row 0 the code comes from list.get(position), so tapping the label
                // sends the first element's code_a together with the label text. onClick must have
                // been called before any tap.
                onIntStringsListener.clickString(position, list.get(position).getCode_a(), holder.textView.getText().toString());

            }
        });
        // Each branch sets both the image visibility and the text color, because holders are
        // reused across positions.
        if (mPosition == position) {
            holder.iv_place_two.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            holder.iv_place_two.setVisibility(View.GONE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, and an empty list shows no label row either.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_place_two;
        TextView textView;
        RelativeLayout recy_place_two_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_place_two = itemView.findViewById(R.id.iv_place_two);
            textView = itemView.findViewById(R.id.recy_place_two_text);
            recy_place_two_layout = itemView.findViewById(R.id.recy_place_two_layout);
        }
    }

    public void onClick(IOnIntStringsListener intStringsListener) {
        this.onIntStringsListener = intStringsListener;
    }


}
