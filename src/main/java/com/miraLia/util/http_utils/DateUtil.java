/*
 * Formats the current instant as local-time text in the pattern yyyy-MM-dd HH:mm:ss, using a
 * 24-hour clock. Both public methods run the same steps and return the same kind of string.
 */
package com.miraLia.util.http_utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */

public class DateUtil {

    private static final String TIME_FORMAT_8 = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_FORMAT_7 = "yyyy-MM-dd HH:mm";
    /**
     * Both methods overwrite these fields on every call, and no caller reads them back. Each
     * result is built from a new SimpleDateFormat inside the call.
     */
    private static long time;
    private static Date date;

    /**
     * 获取当前时间 格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTimeText() {
        date = new Date();
        time = date.getTime();
        // The Calendar round trip gives the same instant as the Date above. SimpleDateFormat then
        // renders it in the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_8);
        return sdf.format(date);
    }

    public static String getKeyText() {
        date = new Date();
        time = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_8);
        return sdf.format(date);
    }

}
