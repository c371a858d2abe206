/*
 * Sizes a LinearLayout to the system status bar height, read once at construction from the
 * platform "status_bar_height" dimension. The attribute at index 0 of
 * R.styleable.StatusBarHeightView selects the mode. Type 0 makes the view exactly that tall, as a
 * placeholder. Type 1 instead pushes the content down by setting that height as top padding and
 * measures normally. The mode is only read in init, so padding is decided at construction.
 */
package com.miraLia.util.immersive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miraLia.R;

public class StatusBarHeightView extends LinearLayout{
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    // 0:占位状态栏高度
    // 1:顶部边距状态栏高度
    private int type;
    /**
     * Status bar height in pixels; it stays 0 below KitKat or when the platform dimension cannot
     * be found.
     */
    private int statusBarHeight;

    @SuppressLint("CustomViewStyleable")
    private void init(@Nullable AttributeSet attrs) {
        //获取系统状态栏高度
        int resourseId = getResources().getIdentifier("status_bar_height", "dimen","android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourseId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourseId);
            }
        }else{
            statusBarHeight = 0;
        }

        if(attrs != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.StatusBarHeightView);
            // Index 0 with default 0, so a view declared without the attribute acts as a
            // placeholder.
            type = typedArray.getInt(0,0);
            typedArray.recycle();
        }

        if(type == 1){
            // Only the top padding is replaced; the left, right and bottom padding set in XML are
            // kept.
            setPadding(getPaddingLeft(),statusBarHeight,getPaddingRight(),getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In placeholder mode the height spec and any children are ignored. For instance, if the
        // dimension resolves to 72 px, the view measures 72 px tall whatever the parent allows,
        // while the width still follows the parent spec.
        if(type == 0){
            int width = getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec);
            setMeasuredDimension(width,statusBarHeight);
        }else{
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }

    }

}
