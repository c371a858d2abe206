/*
 * Lists cities by name and highlights one selected row. setPosition stores the selection and
 * rebinds every row. A tap reports the row position, city code and name to the listener set by
 * clickItem, which is checked at tap time and so can be set after binding.
 */
package com.miraLia.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.bean.CityBean;
import com.miraLia.util.connector.IOnIntStringsListener;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    Context context;
    /**
     * The list is held by reference, so changes the caller makes appear only after a notify call.
     */
    List<CityBean.ReturnDataBean.ListBean> list;
    public CityAdapter(Context context, List<CityBean.ReturnDataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A value of -1 highlights nothing, because layout positions start at 0.
     */
    private int mPosition = -1;
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_city, parent, false);//对应布局文件
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_place.setText(list.get(position).getName());
        holder.tv_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onIntStringsListener!=null) {
                    onIntStringsListener.clickString(position, list.get(position).getCode_c(),list.get(position).getName());
                }
            }
        });
        // Each bind sets the color in both branches, so a recycled view never keeps another row's
        // highlight.
        if (mPosition == holder.getLayoutPosition()) {
            holder.tv_place.setTextColor(0xff02b7e6);
        } else {
            holder.tv_place.setTextColor(0xff000000);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_place;

        public ViewHolder(View view) {
            super(view);
            tv_place = (TextView) view.findViewById(R.id.tv_place);
        }
    }

    IOnIntStringsListener onIntStringsListener;
    public void clickItem(IOnIntStringsListener onIntStringsListener){
        this.onIntStringsListener=onIntStringsListener;
    }
}
