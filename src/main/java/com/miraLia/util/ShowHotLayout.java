/*
 * A ViewGroup that places children left to right and starts a new row when the next child would
 * overflow the width inside the padding. onMeasure computes every child's rectangle and stores it
 * in mChildPos, and onLayout then applies those rectangles by index. Layout therefore depends on a
 * measure pass having run for the current children. Children need MarginLayoutParams, which
 * generateLayoutParams supplies for children inflated from XML.
 */
package com.miraLia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShowHotLayout extends ViewGroup {
    /**
     * Holds one entry per child, in child order, and is rebuilt on every measure pass.
     */
    private List<ChildPos> mChildPos = new ArrayList<>();

    public ShowHotLayout(Context context) {
        super(context, null);
    }

    public ShowHotLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ShowHotLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 当前行已占用的宽高
        int lineWidth = 0;
        int lineHeight = 0;
        // 存放实际控件宽高
        int width = 0;
        int height = 0;
        int childCount = getChildCount();
        mChildPos.clear();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // measureChild subtracts the parent's padding but not the child's margins, which is
            // why the margins are added back in by hand below.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // A child added from code must carry MarginLayoutParams, or this cast fails.
            MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            // childView占用的绝对宽和高
            int childWidth = childView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
            // 判断换行, 如果自身宽和lineWidth的和大于限制值了
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 换行, 自身的宽直接和控件宽比较, 然后直接换行摆放自身
                width = Math.max(width, lineWidth);
                height += lineHeight;
                // The child starts a new row at the left padding. For example, with padding 10,
                // margins of 5 and a measured width of 40, childWidth is 50, giving left 15 and
                // right 55, which is 40px wide. A child wider than the row still gets a row to
                // itself.
                mChildPos.add(new ChildPos(mlp.leftMargin + getPaddingLeft(), height + mlp.topMargin + getPaddingTop(),
                        childWidth + getPaddingLeft() - mlp.rightMargin,
                        height + childHeight + getPaddingTop() - mlp.bottomMargin));
                // 更新行字段
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                // 摆放子view
                mChildPos.add(new ChildPos(lineWidth + mlp.leftMargin + getPaddingLeft(), height + mlp.topMargin + getPaddingTop(),
                        lineWidth + childWidth + getPaddingLeft() - mlp.rightMargin,
                        height + childHeight + getPaddingTop() - mlp.bottomMargin));
                // The row is as tall as its tallest child, and children are aligned to the top of
                // the row.
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
            // The last row's width and height are added only at the final child. With no children,
            // both stay 0, leaving only the padding.
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // In EXACTLY mode the given size is used as is. Otherwise the content size plus padding is
        // reported, without clamping it to an AT_MOST limit.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // 返回MarginLayoutParams
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 按onMeasure中算好的位置摆放childView
            View childView = getChildAt(i);
            // This relies on mChildPos holding one entry per child from the latest measure pass.
            ChildPos cp = mChildPos.get(i);
            childView.layout(cp.left, cp.top, cp.right, cp.bottom);
        }
    }

    private class ChildPos {
        int left;
        int top;
        int right;
        int bottom;

        public ChildPos(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
