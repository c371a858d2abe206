/*
 * Builds a one-line form row in code: a title label followed by a right-aligned, single-line edit
 * box that takes the remaining width. The constructor creates both views before applying the
 * optional title, hint and text color from XML attributes, so the setters always have views to act
 * on. setTitle adds a default hint of 请输入 plus the title when no hint has been given, and
 * getContentText hands back the typed text.
 */
package com.miraLia.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.miraLia.R;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.BaseTextView;

public class InputTextLayout extends LinearLayout {

    /**
     * 标题
     */
    private BaseTextView titleTv;
    /**
     * 输入框
     */
    private BaseEditText contentEt;
    /**
     * Remembered so setTitle can tell whether a hint was already supplied before adding its
     * default one.
     */
    private CharSequence etHint;
    private Context mContext;

    /**
     * 设置默认值
     */
    private final static int HINT_TEXT_COLOR_RES = R.color.gray_D3D1D1;
    /**
     * Treated as a pixel size, since both views apply it with COMPLEX_UNIT_PX.
     */
    private final static int TEXT_SIZE = DimenUtil.dip2px(14);
    private final Resources res;

    public InputTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.res = context.getResources();
        init(attrs);
    }

    private CharSequence titleText;//提示文字

    /**
     * 输入框是否可获得焦点
     */
    private boolean focusable = true;

    /**
     * 获取自定义参数
     */
    private void init(AttributeSet attrs) {
        // Views are added in creation order, so the title comes before the edit box.
        setGravity(Gravity.CENTER_VERTICAL);
        initTitleTv();
        initContentEt();
        if (attrs != null) {
            // 获取TypedArray对象
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.InputTextLayout);
            // Read by raw index, so 2, 0 and 1 must match the order of title, hint and color in
            // R.styleable.InputTextLayout.
            titleText = ta.getText(2);
            etHint = ta.getText(0);
            ColorStateList color = ta.getColorStateList(1);
            // setTextColor可接受一个ColorStateList对象.
            if (color != null) {
                // A given color overrides the dark default on both views.
                titleTv.setTextColor(color);
                contentEt.setTextColor(color);
            }
            //设置标题和提示
            if (titleText != null) setTitle(titleText);
            // etHint is assigned before setTitle runs, so a supplied hint suppresses the default;
            // with no hint attribute, title 姓名 leaves the hint 请输入姓名.
            if (!TextUtils.isEmpty(etHint)) setHint(etHint);
            ta.recycle(); // 一定要调用recycle方法
        }
    }

    //设置etHint
    public void setHint(CharSequence hint) {
        this.etHint = hint;
        contentEt.setHint(hint);
    }

    public void setTitle(CharSequence titleText) {

        titleTv.setText(titleText);
        this.titleText = titleText;
        // A default is added only when no hint is set; a later setHint replaces it.
        if (TextUtils.isEmpty(etHint)) contentEt.setHint("请输入" + titleText);
    }

    //让编辑框触摸时不能获得焦点
    public void setFocusable() {
        // The field only records the change, and nothing in this class turns touch focus back on.
        focusable = false;
        contentEt.setFocusableInTouchMode(focusable);
    }
    private void initTitleTv() {
        titleTv = new BaseTextView(mContext);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
        titleTv.setTextColorRes(R.color.black_333);
        titleTv.setMaxLines(1);
        //设置标题的宽和高的参数
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(titleTv, params);
    }
    private void initContentEt() {
        contentEt = new BaseEditText(mContext);
        contentEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
        contentEt.setTextColor(res.getColor(R.color.black_333));
        // Without a background the edit box loses its usual underline and blends into the row.
        contentEt.setBackground(null);
        contentEt.setSingleLine();
        contentEt.setHintTextColor(res.getColor(HINT_TEXT_COLOR_RES));
        contentEt.setGravity(Gravity.RIGHT);
        { // padding
            // The 30dp left padding keeps right-aligned text from running into the title.
            int margin = DimenUtil.dip2px(30);
            contentEt.setPadding(margin, 0, 0, 0);
        }
        { // LayoutParam
            // Width 0 with weight 1 makes the edit box fill whatever width the title leaves.
            LayoutParams params = new LayoutParams(
                    0, LayoutParams.WRAP_CONTENT, 1f);
            addView(contentEt, params);
        }
    }
    //设置编辑框的值
    public void setContentText(String text) {
        contentEt.setText(text);
    }

    //获取编辑框的值，去掉首尾空格
    public String getContentText() {
        // Surrounding spaces are removed, so a blank field reads as an empty string.
        return contentEt.getText().toString().trim();
    }
    public BaseEditText getContentEt() {
        return contentEt;
    }
    /**
     * One size resource replaces the pixel default on both the title and the edit box.
     */
    public void setTextSizeRes(int resId) {
        titleTv.setTextSizeRes(resId);
        contentEt.setTextSizeRes(resId);
    }
}
