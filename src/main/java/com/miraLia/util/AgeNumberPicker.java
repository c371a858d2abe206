/*
 * A NumberPicker that restyles the text of its input field. Each addView overload ends in the
 * three-argument form, which adds the child and then styles it if it is an EditText. A separate
 * method uses reflection to replace a picker's selection divider with a black drawable.
 */
package com.miraLia.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class AgeNumberPicker extends NumberPicker {

    public AgeNumberPicker(Context context) {
        super(context);
    }

    public AgeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgeNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void addView(View child) {
        super.addView(child);
    }

    /**
     * Passing -1 appends the child and sends the call through the three-argument overload, so the
     * styling applies here too.
     */
    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Styling runs after super.addView, so the child is already attached when its text is
        // changed.
        setNumberPicker(child);
    }


    /**
     * Changes only EditText children, giving them a fixed text color and a size of 23 sp, since
     * TextView.setTextSize takes sp by default. Other views are left alone.
     */
    public void setNumberPicker(View child) {
        if (child instanceof EditText) {
            ((EditText) child).setTextColor(0xFF333333);
            ((EditText) child).setTextSize(23);

        }
    }

    /**
     * 设置分割线(灰色-》黑色)
     *
     * @params np
     */
    public void setNumberPickerDividerColor(NumberPicker np) {
        // Acts on the picker passed in, not on this instance.
        NumberPicker picker = np;
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // Looks up the private field by name. If no field has that name, the loop ends and
            // nothing changes.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops at the first matching field, even when setting it failed and the stack
                // trace was printed.
                break;
            }
        }
    }
}
