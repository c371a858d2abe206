/*
 * EditText subclass that drops font padding and adds helpers for toggling editability, masking
 * input, limiting input to numbers, trimming text and applying dimension or color resources. The
 * editable flag is stored separately from the focus settings, so isEditable reports the last value
 * passed to setEditable rather than the view's actual focus state.
 */
package com.miraLia.util.customview;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 封装了基本方法的 EditText
 */
public class BaseEditText extends AppCompatEditText {

    private boolean editable = true;

    public BaseEditText(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    /**
     * Enabling restores focusability and requests focus; disabling removes focusability but keeps
     * the view clickable, so a click listener can still react while the field takes no input
     * focus.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        } else {
            setFocusable(false);
            setClickable(true);
            setFocusableInTouchMode(false);
        }
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * 隐藏输入字符
     */
    public void setHideInput() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 正常显示输入字符
     */
    public void setShowInput() {
        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * 设置输入为数字和小数点
     */
    public void setInputNumberAndPoint() {
        // The combined flags allow digits plus a decimal separator; setInputInteger below drops
        // the decimal flag.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 设置输入数字
     */
    public void setInputInteger() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 获取去除前后空格的字符串
     *
     * @return String
     */
    public String getTrimText() {
        return getText().toString().trim();
    }

    public void setTextSizeRes(@DimenRes int sizeRes) {
        // getDimensionPixelSize already returns pixels, so the size is applied in COMPLEX_UNIT_PX
        // to avoid scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(sizeRes));
    }

    public void setTextColorRes(@ColorRes int colorRes) {
        // A color state list lets selector resources keep their per-state colors; plain color
        // resources work as well.
        setTextColor(getResources().getColorStateList(colorRes));
    }

    /**
     * 获取提示文本
     */
    public String getHintText() {
        CharSequence hint = getHint();
        // Returns an empty string instead of null when no hint is set.
        return hint == null ? "" : hint.toString();
    }

    /**
     * 设置hint文本颜色
     */
    public void setHintTextColorRes(int colorRes) {
        setHintTextColor(getResources().getColorStateList(colorRes));
    }
}
