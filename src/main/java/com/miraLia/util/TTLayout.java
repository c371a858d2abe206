/*
 * A horizontal label row built from two BaseTextViews. The title is the hint attribute plus a
 * full-width colon. The content text follows it, stretched over the rest of the row and aligned
 * right. Attributes are applied once in the constructor, after both children exist. The content
 * can later be changed through the setters and read back trimmed through getContent.
 */
package com.miraLia.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;

public class TTLayout extends LinearLayout {

    private BaseTextView titleTv, contentTv;

    public TTLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init has to run before initAttrs, because initAttrs writes into both text views.
        init();
        initAttrs(attrs);
    }

    private void init() {
        initTitle();
        initContent();
    }

    private void initContent() {
        contentTv = new BaseTextView(getContext());
        addView(contentTv);
    }

    private void initTitle() {
        titleTv = new BaseTextView(getContext());
        addView(titleTv);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TTLayout);

            // The index order matches R.styleable.TTLayout: 0 is the text, 1 the text colour, 2
            // the text size and 3 the hint.
            CharSequence textHint = ta.getText(3);
            CharSequence text = ta.getText(0);
            // This runs even when the text is null, so any view inflated with attributes gets the
            // weighted, right-aligned content setup.
            setRightContent(text == null ? null : text.toString());
            // The title is the hint text followed by a full-width colon, or empty when no hint is set.
            titleTv.setText(textHint == null ? "" : textHint + "：");

            // A single colour, possibly a state list, is applied to both views.
            ColorStateList textColor = ta.getColorStateList(1);
            if (textColor != null) {
                titleTv.setTextColor(textColor);
                contentTv.setTextColor(textColor);
            }

            // -1 marks the size attribute as absent. The value is already in pixels, so
            // COMPLEX_UNIT_PX keeps setTextSize from scaling it a second time.
            int textSize = ta.getDimensionPixelSize(2, -1);
            if (textSize != -1) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            ta.recycle();
        }
    }

    /**
     * Only the text changes here. A TTLayout created without attributes keeps its content at wrap
     * width with default gravity until setRightContent or setRightHint is called.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setRightContent(String rightContent) {
        LayoutParams layoutParams = (LayoutParams) contentTv.getLayoutParams();
        // Width 0 with weight 1 makes the content take all the space the title leaves over.
        layoutParams.width = 0;
        layoutParams.weight = 1;
        contentTv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        contentTv.setText(rightContent);
        contentTv.requestLayout();
    }

    public String getContent() {
        return contentTv.getTrimText();
    }

    public void setRightHint(String rightHint) {
        LayoutParams layoutParams = (LayoutParams) contentTv.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.weight = 1;
        contentTv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        contentTv.setHint(rightHint);
        contentTv.requestLayout();
    }
}
