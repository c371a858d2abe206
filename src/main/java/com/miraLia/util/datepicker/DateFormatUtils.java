package com.miraLia.util.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳和日期字符串互转：带时间为"yyyy-MM-dd HH:mm"，不带为"yyyy-MM-dd"。
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * 时间戳转字符串
     *
     * @param timestamp 毫秒时间戳
     * @param isPreciseTime 是否带时和分
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(getPattern(isPreciseTime), Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 字符串转时间戳，格式不对时返回-1
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        if (dateStr == null) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat(getPattern(isPreciseTime), Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static String getPattern(boolean isPreciseTime) {
        return isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
