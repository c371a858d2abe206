/*
 * Applies the same two-option pattern to pop_retire: tapping retirement sends index 0 and tapping
 * notRetired sends index 1, each with the tapped view's trimmed text, to the listener stored by
 * clickItem. Taps do nothing until clickItem has been called, and dismissing the popup is left to
 * the caller.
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

public class RetirePop extends PopupWindow {

    Context context;
    LayoutInflater layoutInflater;
    TextView retirement,notRetired;
    /**
     * Null until clickItem runs; each later call replaces it rather than adding to it, so only the
     * most recent listener hears taps.
     */
    IOnClickItemListener onClickItemListener;

    public RetirePop(Context context){
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {

        View view = layoutInflater.inflate(R.layout.pop_retire, null, false);
        setContentView(view);
        retirement = (TextView) view.findViewById(R.id.retirement);
        notRetired = (TextView) view.findViewById(R.id.notRetired);
        //设置弹窗宽、高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加 popwindow焦点
        setFocusable(true);
        //添加 pop窗口关闭事件
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        retirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null){
                    // trim() drops surrounding whitespace from the label, so a layout text of " A
                    // " would reach the listener as "A".
                    onClickItemListener.clickItem(0,retirement.getText().toString().trim());
                }
            }
        });

        notRetired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null){
                    onClickItemListener.clickItem(1,notRetired.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Can be called before or after the popup is shown, because the handlers look the field up on
     * every tap.
     */
    public void clickItem(IOnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }
}
