/*
 * Wraps children into rows as ShowHotLayout does, and can cut the height to the first MAX_LINES
 * rows. onMeasure lets the parent class measure first, then walks the children again with the same
 * wrap test, counting rows and adding up the heights of the first two. When limit is on, the rows
 * overflow and the height is not EXACTLY, it replaces the measured height. setLimit triggers a new
 * measure. The layout-param overrides ensure every child has MarginLayoutParams, which onMeasure
 * casts to.
 */
package com.miraLia.util.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miraLia.util.ShowHotLayout;

/**
 * 流式布局：沿用ShowHotLayout的换行摆放，另加行数限制。
 * 限制打开时只显示前MAX_LINES行，超出的行被裁掉，isOverFlow()告诉调用者是否有被裁掉的行。
 */
public class FlowLayout extends ShowHotLayout {
    // 限制时最多显示的行数
    private static final int MAX_LINES = 2;
    // 默认限制行数，展开后为false
    private boolean limit = true;
    // 内容行数是否超过限制
    private boolean overFlow;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 按ShowHotLayout相同的换行规则数行，并算出前MAX_LINES行的高度
        int maxLineWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int limitHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int childHeight = child.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
            // The first child always opens row 1, even when it is wider than the row.
            if (i == 0) {
                lines = 1;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else if (lineWidth + childWidth > maxLineWidth) {
                // Adds the height of the row being closed, but only for row 1 or 2. With rows 40,
                // 50 and 30 high, this adds 40 and then 50.
                if (lines <= MAX_LINES) {
                    limitHeight += lineHeight;
                }
                lines++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The loop never closes the last row, so it is added here when within the limit. In the
        // example, 3 rows skip this and leave 90; with no children, 0 is added.
        if (lines <= MAX_LINES) {
            limitHeight += lineHeight;
        }
        // Updated on every measure, so isOverFlow is only meaningful after a layout pass.
        overFlow = lines > MAX_LINES;
        // A height fixed by the parent wins, and only the measured height is changed; the example
        // yields 90 plus vertical padding.
        if (limit && overFlow && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), limitHeight + getPaddingTop() + getPaddingBottom());
        }
    }

    /**
     * 内容是否超过限制的行数
     */
    public boolean isOverFlow() {
        return overFlow;
    }

    public boolean isLimit() {
        return limit;
    }

    /**
     * 打开或取消行数限制
     */
    public void setLimit(boolean limit) {
        if (this.limit != limit) {
            this.limit = limit;
            // Only a real change remeasures, and the new height comes from onMeasure above.
            requestLayout();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params fail this check and are converted by generateLayoutParams above.
        return p instanceof MarginLayoutParams;
    }
}
