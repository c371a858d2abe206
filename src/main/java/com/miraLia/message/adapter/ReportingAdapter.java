/*
 * Shows six identical rows of the adapter_reporting layout. The count is fixed at 6 and binding
 * sets nothing, so every row looks exactly as its layout file inflates it.
 */
package com.miraLia.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miraLia.R;

public class ReportingAdapter extends RecyclerView.Adapter<ReportingAdapter.Viewholder> {

    Context context;

    public ReportingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.adapter_reporting,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);
        }
    }
}
