/*
 * Shows two fixed options and reports 0 for the have view or 1 for the notHave view, together with
 * the trimmed text, to the listener set by clickItem. With no listener set, taps are ignored, and
 * the popup stays open after a tap.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;

public class QualificationPop extends PopupWindow {
    Context context;
    TextView have, notHave;
    LayoutInflater layoutInflater;

    public QualificationPop(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_qualification, null, false);
        setContentView(view);
        have = view.findViewById(R.id.have);
        notHave = view.findViewById(R.id.notHave);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Indices are fixed per view, so the caller reads 0 as have and 1 as notHave.
        have.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(0, have.getText().toString().trim());
                }
            }
        });

        notHave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(1, notHave.getText().toString().trim());
                }
            }
        });

    }

    IOnClickItemListener onClickItemListener;

    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
