/*
 * Shows a string list through PopAdapter, with a close button, in a wrap-content popup. Row taps
 * pass on the position and trimmed text unchanged to the listener from clickItem. The close button
 * sends an empty string to clickClose's listener. Neither path dismisses the popup, so the caller
 * must do it. Both listeners are optional, and a missing one makes its tap do nothing.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;

import java.util.List;

public class RecorderPop extends PopupWindow {
    Context context;
    RecyclerView recy;
    TextView tvClose;
    List<String> paymentMethodList;
    LayoutInflater layoutInflater;

    public RecorderPop(Context context, List<String> paymentMethodList) {
        super(context);
        this.context = context;
        this.paymentMethodList = paymentMethodList;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_recorder, null, false);
        setContentView(view);
        recy = view.findViewById(R.id.recy);
        tvClose = view.findViewById(R.id.tv_close);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStringListener != null) {
                    // An empty string signals close; the popup itself stays open.
                    onStringListener.clickItem("");
                }
            }
        });

        // The adapter's listener is set once here and forwards to whatever onClickItemListener
        // holds at tap time, so clickItem may be called after construction.
        PopAdapter adapter = new PopAdapter(context, paymentMethodList);
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(adapter);
        adapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int pos, String strings) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(pos, strings);
                }
            }
        });

    }

    IOnClickItemListener onClickItemListener;

    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    IOnStringListener onStringListener;

    public void clickClose(IOnStringListener onStringListener) {
        this.onStringListener = onStringListener;
    }
}
