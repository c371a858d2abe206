/*
 * Builds a wrap-content popup holding an AgeNumberPicker that runs from 0 to 100 and starts at 18.
 * Value changes go straight to the Context given to the constructor, not to a listener set later.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.miraLia.R;
import com.miraLia.util.AgeNumberPicker;

public class AgePop extends PopupWindow {

    Context context;
    LayoutInflater layoutInflater;
    AgeNumberPicker np;

    public AgePop(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = layoutInflater.inflate(R.layout.pop_age, null, false);
        setContentView(view);
        np = view.findViewById(R.id.np);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Fully transparent ARGB colour, so a background is set on the window while the inflated
        // layout's own look shows through.
        setBackgroundDrawable(new ColorDrawable(0x00000000));//注意不能缺少

        //设置监听信息
        np.setOnValueChangedListener((NumberPicker.OnValueChangeListener) context);
        np.setMaxValue(100);
        np.setMinValue(0);
        // Set after both bounds because NumberPicker clamps the value into the current range;
        // before setMaxValue the range is still 0 to 0 and 18 would become 0.
        np.setValue(18);
        //去除输入框
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }
}
