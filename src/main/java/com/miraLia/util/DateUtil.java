/*
 * Formats, parses and compares dates with Calendar and SimpleDateFormat, using the default time
 * zone and locale. Each numbered formatTimeLongToText method passes one pattern constant to the
 * private formatTimeLongToText. Text parsing goes through parseDateTextToDate, so
 * getDateTextByDateText2, parseDateTextToWeekAndTime and compareTo also throw on bad input.
 * Day-level checks first set the time of day to midnight with clearCalendarHMS. Two methods open a
 * time picker with year-to-second labels.
 */
package com.miraLia.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 关于时间处理的工具类
 */
public class DateUtil {

    /**
     * Year-only pattern used by formatTimeLongToText10.
     */
    private static final String TIME_FORMAT_10 = "yyyy";
    /**
     * yyyy-MM
     */
    private static final String TIME_FORMAT_9 = "yyyy-MM";
    /**
     * yyyy年MM月dd日 HH:mm:ss
     */
    private static final String  TIME_FORMAT_8 = "yyyy年MM月dd日 HH:mm:ss";
    /**
     * yyyy年MM月dd日 HH:mm
     */
    private static final String  TIME_FORMAT_7 = "yyyy年MM月dd日 HH:mm";
    /**
     * yyyy-MM-dd HH:mm
     */
    private static final String  TIME_FORMAT_6 = "yyyy-MM-dd HH:mm";
    /**
     * yyyy-MM-dd
     */
    private static final String  TIME_FORMAT_5 = "yyyy-MM-dd";
    /**
     * yyyyMMddHHmmssSSS
     */
    private static final String  TIME_FORMAT_4 = "yyyyMMddHHmmssSSS";
    /**
     * HH:mm
     */
    private static final String  TIME_FORMAT_3 = "HH:mm";
    /**
     * MM月dd日
     */
    private static final String  TIME_FORMAT_2 = "MM月dd日";
    /**
     * MM-dd  HH:mm
     */
    private static final String  TIME_FORMAT_1 = "MM-dd  HH:mm";

    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one (Sunday is 1, Saturday is 7).
     */
    private static final String[] WEEK_TEXT_ARRAY = {"周日","周一","周二","周三","周四","周五","周六"};


    /**
     * 获取当前时间如:
     * 2017-09-02 09:23:31
     * @return
     */
    public static String getCurrentTimeText(){
        // Formats the current moment to the second in the default time zone.
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(System.currentTimeMillis());
        Date date=ca.getTime();
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 获取当前时间
     * @return
     */
    public static Date getCurrentDate(){
        // A new Calendar is set to the current moment, so this returns the time at the call.
        Calendar ca = Calendar.getInstance();
        Date date=ca.getTime();
        return date;
    }

    /**
     * 根据给定的longTime转化文本格式:如12月10日
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText2(long longTimeText) {
        return formatTimeLongToText(longTimeText,TIME_FORMAT_2);
    }

    /**
     * 根据给定的longTime转化文本格式:如12-10  20:08
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText1(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_1);
    }

    /**
     * 根据给定的longTime转化文本格式:如20:08
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText3(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_3);
    }

    /**
     * 根据给定的longTime转化文本格式:如20170910132345312
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText4(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_4);
    }

    /**
     * 根据给定的longTime转化文本格式:如2017-09-10
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText5(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_5);
    }

    /**
     * 根据给定的longTime转化文本格式:如2017-09-10 20:08
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText6(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_6);
    }

    /**
     * 根据给定的longTime转化文本格式:如2017年09月10日 20:08
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText7(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_7);
    }

    /**
     * 根据给定的longTime转化文本格式:如2017年09月10日 20:08:00
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText8(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_8);
    }

    /**
     * 根据给定的longTime转化文本格式:如2017-09
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText9(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_9);
    }
    /**
     * 根据给定的longTime转化文本格式:如2017
     * @param longTimeText
     * @return
     */
    public static String formatTimeLongToText10(long longTimeText) {
        return formatTimeLongToText(longTimeText, TIME_FORMAT_10);
    }

    /**
     * Each call creates its own SimpleDateFormat, because that class keeps state while formatting
     * and must not be shared between threads.
     */
    private static String formatTimeLongToText(long time, String format) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        Date date=ca.getTime();
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 根据时间毫秒值，获取当前是周几
     * @param time
     * @return
     */
    public static String getWeekByTime(long time){
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        // Maps DAY_OF_WEEK from the range 1 to 7 onto array indexes 0 to 6. A Saturday gives 7 - 1
        // = 6, which is "周六".
        int dayOfWeek = ca.get(Calendar.DAY_OF_WEEK) - 1;
        return WEEK_TEXT_ARRAY[dayOfWeek];
    }


    /**
     * 计算两个时间差，返回的是的什么日
     * <br/>
     * time1 - time2 的相差天数
     * @return
     */
    public static int dateInterval(long time1, long time2) {
        // Integer division truncates toward zero. A gap of 36 hours (129600000 ms) gives 1 here.
        long betweenDate = (time1 - time2) / (24 * 60 * 60 * 1000);

        // Any leftover part of a day adds one, so 36 hours gives 2 and exactly 48 hours gives 2.
        // For a gap of minus 36 hours the remainder is also non-zero, so -1 + 1 gives 0.
        if((time1 - time2) % (24 * 60 * 60 * 1000)!=0){
            return (int) betweenDate+1;
        }

        return (int) betweenDate;
    }

    /**
     * yyyy年MM月dd日 HH:mm
     * yyyy-MM-dd HH:mm
     * @param dateText
     * @return
     */
    public static String getDateTextByDateText2(String dateText) {
        // Parses "yyyy-MM-dd HH:mm" text and writes it back as "yyyy年MM月dd日 HH:mm". For example,
        // "2017-09-10 20:08" becomes "2017年09月10日 20:08".
        return getDateTextByDate(parseDateTextToDate(dateText,TIME_FORMAT_6),TIME_FORMAT_7);
    }


    /**
     * 时间格式文本解析成时间
     * @param dateText
     * @param format
     * @return
     */
    public static Date parseDateTextToDate(String dateText,String format) {
        // Null, empty or unparseable text throws a RuntimeException.
        if (dateText == null|| dateText.equals("")){
            // Logs the input before throwing, so the bad value shows in the log as well as in the
            // exception.
            LogUtils.e("时间转换失败--输入时间："+ dateText);
            throw new RuntimeException("时间转换失败--时间："+ dateText+"无法转为正确格式");
        }

        // SimpleDateFormat is lenient by default, so values out of range, such as month 13, roll
        // over into the next year instead of failing.
        SimpleDateFormat sdf=new SimpleDateFormat(format);

        Date date=null;
        try {
            date=sdf.parse(dateText);
        } catch (Exception e) {
            // The parse error is kept as the cause of the RuntimeException.
            throw new RuntimeException("时间转换失败--时间："+ dateText+"无法转为正确格式", e);
        }
        return date;
    }

    /**
     *  yyyy-MM-dd HH:mm 格式时间转化为：MM月dd日
     * @param dateText
     * @return
     */
    public static String parseDateTextToDate(String dateText) {
        // Text not in yyyy-MM-dd HH:mm throws a RuntimeException in parseDateTextToDate.
        Date date = parseDateTextToDate(dateText,TIME_FORMAT_6);
        // Only the month and day are kept. Year and time of day are dropped.
        return formatTimeLongToText2(date.getTime());
    }
    /**
     *  yyyy-MM-dd HH:mm 格式时间转化为：周二 00:48
     * @param dateText
     * @return
     */
    public static String parseDateTextToWeekAndTime(String dateText) {
        // Both the weekday and the time come from the same parsed Date, so they always describe
        // the same moment.
        Date date = parseDateTextToDate(dateText,TIME_FORMAT_6);
        return getWeekByTime(date.getTime())+" "+formatTimeLongToText3(date.getTime());

    }


    /**
     * 根据时间，取出对应格式的文本
     * @param date
     * @return
     */
    public static String getDateTextByDate(Date date,String timeFormat) {
        // Throws if date is null, because SimpleDateFormat.format cannot format it.
        return  new SimpleDateFormat(timeFormat).format(date);
    }

    /**
     * 获取2019年2月3日（0点）的时间
     * @return
     */
    public static Calendar getSevenDayStartCalendar(){
        Calendar rightNow = Calendar.getInstance();
        int year = 2019;
        // Builds a fixed point in time at midnight in the default time zone, and the result does
        // not depend on the current date.
        rightNow.set(year, Calendar.FEBRUARY,3,0,0,0);
        // set with year through second leaves milliseconds from the current time, so they are
        // cleared to make the result exact.
        rightNow.set(Calendar.MILLISECOND,0);
        return rightNow;
    }
    /**
     * 获取2019年2月10日（0点）的时间
     * @return
     */
    public static Calendar getSevenDayEndCalendar(){
        Calendar rightNow = Calendar.getInstance();
        int year = 2019;
        rightNow.set(year, Calendar.FEBRUARY,10,0,0,0);
        rightNow.set(Calendar.MILLISECOND,0);
        return rightNow;
    }
    /**
     * 判断两个时间是不是同一天
     * @param time1
     * @param time2
     * @return
     */
    public static boolean twoTimeIsSameDay(long time1,long time2){
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time2);

        // Compares calendar fields in the default time zone, so 23:59 and 00:01 on the next day
        // are different days, even though they are 2 minutes apart.
        if(calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }

        return false;
    }

    /**
     * 判断两个时间是不是同一天
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSameDate(Date time1,Date time2){
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(time2);

        if(calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    /**
     * 获取时间对应的是星期
     * 周日是0
     * 周一是1
     * @param calendar
     * @return
     */
    public static int getWeekIndex(Calendar calendar){
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 根据给定的Calendar获取对应月份的天数
     * @param calendar
     * @return
     */
    public static int getDayCountInMonth(Calendar calendar){
        // Uses the month already set on the calendar, so February 2019 gives 28 and February 2020
        // gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断date是否在当前时间的前面
     * @param date
     * @return
     */
    public static boolean isLastDate(Date date){
        Calendar calendarToDay = Calendar.getInstance();
        // Both sides are moved to midnight, so any time earlier today still counts as today and
        // returns false. Only earlier calendar days return true.
        clearCalendarHMS(calendarToDay);

        Calendar calendarTarget = Calendar.getInstance();
        calendarTarget.setTime(date);
        clearCalendarHMS(calendarTarget);

        return calendarTarget.before(calendarToDay);
    }

    /**
     * 清除Calendar中时分秒
     * @param calendar
     */
    public static Calendar clearCalendarHMS(Calendar calendar){
        // Changes the given calendar itself and returns that same object.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar clearCalendarHMS2(Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Date parseTimeText5ToDate(String dateText){
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_5);
        // This form of parse returns null instead of throwing when the text does not match. It
        // also accepts text that only begins with a valid date.
        return sdf.parse(dateText, new ParsePosition(0));
    }

    /**
     * 展示时间选择框
     * @param mContext
     * @param listener
     * @param types 响应年月日时分秒的类型布尔数组   new boolean[]{true, true, true, true, true, true}
     * @param title
     */
    public static void showTimePickerDialog(Context mContext, OnTimeSelectListener listener, boolean[] types, String title) {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, listener);
        // types chooses which of year, month, day, hour, minute and second are shown. The picker
        // starts at the current time.
        pickerBuilder.setType(types).setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleText(title)
                .isCenterLabel(true)
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    /**
     * 展示时间选择框
     * @param mContext
     * @param listener
     * @param type 年月日时分秒请按需求传参,例如需要年月日时分 --→ new boolean[]{true, true, true, true, true, false}
     * @param title
     */
    public static void showTimePickerDialog(Context mContext, OnTimeSelectListener listener, boolean[] type, String title,boolean isDialog) {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, listener);
        pickerBuilder.setType(type).setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleText(title)
                .isCenterLabel(true)
                .isDialog(isDialog)
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    /**
     * 将"yyyy-MM-dd HH:mm"格式的两个时间进行比较
     * @param t1
     * @param t2
     * @return
     */
    public static int compareTo(String t1, String t2){
        // Either text that does not fit "yyyy-MM-dd HH:mm" throws before the comparison. The
        // result is negative, zero or positive, in the same way as Date.compareTo.
        Date d1 = DateUtil.parseDateTextToDate(t1,"yyyy-MM-dd HH:mm");
        Date d2 = DateUtil.parseDateTextToDate(t2,"yyyy-MM-dd HH:mm");

        return d1.compareTo(d2);
    }

    /**
     * 返回"15:23"样式的字符串
     * @param hou
     * @param min
     * @return
     */
    public static String parseTime(int hou, int min){
        StringBuffer sb = new StringBuffer();
        // Adds a leading zero to one-digit values, so 9 and 5 give "09:05".
        if (hou < 10)
            sb.append('0');
        sb.append(hou).append(':');
        if (min < 10)
            sb.append('0');
        sb.append(min);
        return sb.toString();
    }

    /**
     * 比较两个日期 相差的天数
     *
     * @param d1
     * @param d2
     * @return
     */
    public static long dateInterval(Date d1, Date d2) {
        Calendar ca1=Calendar.getInstance();
        ca1.setTime(d1);
        clearCalendarHMS2(ca1);

        Calendar ca2=Calendar.getInstance();
        ca2.setTime(d2);
        clearCalendarHMS2(ca2);

        // Returns d2 minus d1 in whole days, the reverse order of the long-based overload.
        // Rounding absorbs 23- or 25-hour days at daylight-saving changes, so such a day still
        // counts as 1.
        long betweenDate = Math.round((ca2.getTimeInMillis() - ca1.getTimeInMillis())
                / (24 * 60 * 60 * 1000.0));
        return betweenDate;
    }



}
