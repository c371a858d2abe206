/*
 * Converts between dp, sp and pixels using the display density of the application's resources.
 * Each method scales by density or scaledDensity and adds 0.5 before truncating to round. For
 * example, 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
 */
package com.miraLia.util;

import com.miraLia.base.App;

/**
 * dp转px工具类
 */

public class DimenUtil {

    public static int dip2px(int dip) {
        float scale = App.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of always rounding
        // down.
        return (int)(dip * scale + 0.5);
    }

    public static int px2dip(int pxValue) {
        float scale = App.getApp().getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5f);
    }

    public static int px2sp(int pxValue) {
        // scaledDensity includes the user's font-size setting, so sp results change when that
        // setting changes.
        float fontScale = App.getApp().getResources().getDisplayMetrics().scaledDensity;
        return (int)(pxValue / fontScale + 0.5f);
    }

    public static int sp2px(int spValue) {
        float fontScale = App.getApp().getResources().getDisplayMetrics().scaledDensity;
        return (int)(spValue * fontScale + 0.5f);
    }
}
