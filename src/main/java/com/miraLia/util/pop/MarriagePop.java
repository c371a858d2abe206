/*
 * Offers two fixed choices, the married and unmarried TextViews from pop_marriage, in a
 * wrap-content popup. Tapping one passes index 0 or 1 together with that view's trimmed text to
 * the IOnClickItemListener set by clickItem. The popup does not dismiss itself after a choice.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;

public class MarriagePop extends PopupWindow {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * ummarried holds the view whose id is unmarried.
     */
    TextView married, ummarried;
    IOnClickItemListener onClickItemListener;

    public MarriagePop(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_marriage, null, false);
        setContentView(view);
        married = view.findViewById(R.id.married);
        ummarried = view.findViewById(R.id.unmarried);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        married.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // Index 0 always means this view; text is read and trimmed at tap time, so a
                    // label of "  a  " arrives as "a".
                    onClickItemListener.clickItem(0, married.getText().toString().trim());
                }
            }
        });

        ummarried.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // Index 1 is fixed for the second choice, so callers can branch on the number
                    // rather than the label text.
                    onClickItemListener.clickItem(1, ummarried.getText().toString().trim());

                }
            }
        });
    }

    /**
     * Keeps one listener, replaced on each call; taps before any call report nothing.
     */
    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


}
