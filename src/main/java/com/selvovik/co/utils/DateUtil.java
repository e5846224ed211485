/*
 * Static helpers that convert between Date and "yyyy-MM-dd" text, reduce "yyyy-MM-dd HH:mm:ss"
 * strings to their date part, and give the first or last day of a date's month as text. All calls
 * share the same two formatters and one Calendar, and the month methods overwrite that Calendar on
 * every call.
 */
package com.selvovik.co.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * 日期工具类，全部都是静态方法
 */
public class DateUtil {

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat detailSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shared by getMonthFirstDay and getMonthLastDay, which set its time before each use.
     */
    private static Calendar mCalendar = Calendar.getInstance();

    /**
     * Returns null when the text does not match "yyyy-MM-dd".
     */
    public static Date parse(String date) {
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String format(Date date) {
        return date != null ? sdf.format(date) : "";
    }

    /**
     * Empty input, the literal "null" and text that does not parse with the time pattern all give
     * ""; otherwise the time part is dropped and only the date is kept.
     */
    public static String parseAndFormat(String date) {
        String d = "";
        if (!TextUtils.isEmpty(date) && !"null".equals(date)) {
            try {
                d = sdf.format(detailSdf.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return d;
    }

    /**
     * 获取月第一天
     */
    public static String getMonthFirstDay(Date date) {
        String s = "";
        if (date != null) {
            mCalendar.setTime(date);
            // getActualMinimum for DAY_OF_MONTH is 1, so this moves the date to the first of its
            // month.
            mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            s = format(mCalendar.getTime());
        }
        return s;
    }

    /**
     * 获取月最后一天
     */
    public static String getMonthLastDay(Date date) {
        String s = "";
        if (date != null) {
            mCalendar.setTime(date);
            // The maximum depends on the month and year, for example 28 or 29 for February, so the
            // true last day is used.
            mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            s = format(mCalendar.getTime());
        }
        return s;
    }

}
