/*
 * Thin wrapper over android.util.Log that writes every message under one tag and drops all output
 * while the static isDebug flag is false.
 */
package com.miraLia.util;

import android.util.Log;

/**
 * 日志工具：调试开关打开时才输出，App.initLogUtil按是否可调试设置开关。
 */
public class LogUtils {
    private static final String TAG = "miraLia";
    // 默认输出日志
    private static boolean isDebug = true;

    /**
     * The flag is shared by the whole process, so one call changes logging for every later caller.
     */
    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
