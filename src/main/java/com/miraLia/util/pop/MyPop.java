/*
 * Shows a full-width popup holding a vertical list of the given strings and a close button.
 * Tapping a row passes its position and text to the registered IOnClickItemListener, and tapping
 * close passes "" to the IOnStringListener. In both cases the popup dismisses itself once the
 * listener has run.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;
import com.miraLia.util.connector.IOnStringListener;

import java.util.List;

public class MyPop extends PopupWindow {

    Context context;
    /**
     * Rows are shown in the order of this list, and a row's position is its index here.
     */
    List<String> paymentMethodList;
    RecyclerView recy;
    TextView tvClose;
    LinearLayout llMainMyPop;

    LayoutInflater layoutInflater;
    IOnClickItemListener onClickItemListener;
    IOnStringListener onStringListener;

    public MyPop(Context context, List<String> paymentMethodList) {
        super(context);
        this.context = context;
        this.paymentMethodList = paymentMethodList;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    /**
     * The layout is inflated, views are looked up and adapters bound once per instance; only the
     * listeners can be changed later.
     */
    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_my, null, false);
        setContentView(view);
        recy = view.findViewById(R.id.recy);
        tvClose = view.findViewById(R.id.tv_close);
        llMainMyPop = view.findViewById(R.id.ll_main_MyPop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reports an empty string so the owner can tell it apart from a row choice;
                // without a listener it still dismisses.
                if (onStringListener != null) {
                    onStringListener.clickItem("");
                }
                dismiss();
            }
        });
        PopAdapter adapter = new PopAdapter(context, paymentMethodList);
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(adapter);
        adapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int position, String data) {
                // The listener runs before dismiss, so it sees the popup while it is still
                // showing.
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(position, data);
                }
                dismiss();
            }
        });
    }

    /**
     * Registers the row-tap receiver; the adapter's handler reads this field on each tap, so it
     * can be set after construction.
     */
    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Registers the close-button receiver, which is checked for null on every tap.
     */
    public void clickClose(IOnStringListener onStringListener){
        this.onStringListener=onStringListener;
    }
}
