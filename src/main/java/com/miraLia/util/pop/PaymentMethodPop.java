/*
 * Shows a popup sized to its content, holding a vertical list of payment-method strings. Row taps
 * are passed to the registered IOnClickItemListener with their position and text. The popup does
 * not dismiss itself, so the caller must close it.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;

import java.util.List;

public class PaymentMethodPop extends PopupWindow {


    Context context;
    List<String> paymentMethodList;
    RecyclerView recy;
    LayoutInflater layoutInflater;

    IOnClickItemListener onClickItemListener;

    public PaymentMethodPop(Context context, List<String> paymentMethodList) {
        super(context);
        this.context = context;
        this.paymentMethodList = paymentMethodList;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_payment_method, null, false);
        setContentView(view);
        recy = view.findViewById(R.id.recy);
        // Width and height both follow the content, so the popup is as wide as its widest row.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        PopAdapter adapter = new PopAdapter(context, paymentMethodList);
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(adapter);
        adapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String data) {
                // With no listener registered a tap does nothing, and the popup stays open either
                // way.
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(position, data);
                }
            }
        });
    }

    /**
     * Registers the row-tap receiver, replacing any earlier one; it is read each time a row is
     * tapped.
     */
    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

}
