/*
 * Builds GradientDrawable backgrounds in code: filled rectangles with one radius or four
 * per-corner radii, outlined rectangles with a solid or dashed stroke, and filled ovals. Each call
 * creates a new drawable, so drawables from separate calls share no state.
 */
package com.miraLia.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;

/**
 * 文件描述: 用来创建形状
 */

public class ShapeUtil {

    /**
     * 创建矩形
     *
     * @param color        填充色
     * @param cornerRadius 圆角half长，限制：矩形的长或宽
     */
    public static GradientDrawable createRectangleShape(@ColorInt int color, float cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        gd.setCornerRadius(cornerRadius);
        return gd;
    }

    /**
     * Only the stroke is set and no fill colour, so the rectangle is an outline whose inside stays
     * empty.
     */
    public static GradientDrawable createStrokeRectangleShape(@ColorInt int color, int cornerRadius, int strokeWidth) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(strokeWidth, color);
        return gd;
    }

    public static Drawable createOvalShape(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(color);
        return gd;
    }

    /**
     * No corner radius is set. dashWidth and dashGap are in pixels; for example, 4 and 2 draw 4px
     * dashes separated by 2px gaps.
     */
    public static GradientDrawable createDashStrokeRectangleShape(@ColorInt int color, int strokeWidth, int dashWidth, int dashGap) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(strokeWidth, color, dashWidth, dashGap);
        return gd;
    }

    public static GradientDrawable createRectangleShape(@ColorInt int color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        // setCornerRadii takes eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left. Each corner gets equal x and y radii, so
        // every corner is a circular arc.
        gd.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return gd;
    }

}
