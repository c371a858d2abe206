/*
 * Shows a full-width list of plain strings from pop_customer through UpPopAdapter, with no close
 * control. When a listener has been set with clickItem, a row tap first records the tapped
 * position in the adapter and then passes the position and name to the caller. This class never
 * dismisses itself, so closing is left to whoever holds the popup.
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

import com.miraLia.R;
import com.miraLia.home.adapter.UpPopAdapter;
import com.miraLia.util.connector.IOnClickItemListener;

import java.util.List;

public class CustomerPop extends PopupWindow {

    Context context;
    LayoutInflater layoutInflater;
    RecyclerView recy;
    List<String> list;
    IOnClickItemListener onClickItemListener;

    public CustomerPop(Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_customer, null, false);
        setContentView(view);
        recy = view.findViewById(R.id.recy);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        UpPopAdapter popAdapter = new UpPopAdapter();
        recy.setLayoutManager(new LinearLayoutManager(context));
        // The list is given to the adapter once here; the popup offers no way to replace it
        // afterwards.
        popAdapter.setNewData(list);
        recy.setAdapter(popAdapter);
        popAdapter.clickItem(new IOnClickItemListener() {
            @Override
            public void clickItem(int pos, String name) {
                // With no listener registered, a tap changes nothing: the adapter's position is
                // not updated either.
                if (onClickItemListener != null) {
                    // Recorded before the callback, so the adapter already holds the new position
                    // when the caller reacts.
                    popAdapter.setPosition(pos);
                    onClickItemListener.clickItem(pos, name);
                }
            }
        });


    }

    /**
     * Stores the one listener; a later call replaces it and null turns row taps off entirely.
     */
    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


}
