package com.ixrolix.beehive.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the device's time zone. Times are epoch milliseconds; they are
 * boxed Longs because Kotlin callers pass nullable values (a null formats as "").
 */
public final class DateUtils {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtils() {
    }

    /** Parses text with the pattern, e.g. ("2024年01月05日10点", "yyyy年MM月dd日HH点"); throws IllegalArgumentException when it does not match. */
    public static Date string2Date(String text, String pattern) {
        if (text == null) {
            throw new IllegalArgumentException("no date text to parse with " + pattern);
        }
        // The locale is fixed, so output does not follow the device language. The time zone is
        // still the device's.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing makes "2024年13月05日10点" throw instead of rolling over into the next year.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("\"" + text + "\" does not match " + pattern, e);
        }
    }

    /** The date in the pattern, e.g. "MM月dd日"; null gives "". */
    public static String formatDateCustom(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The day of the week, "星期一" … "星期日". */
    public static String date2Week(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes WEEK_DAYS,
        // which starts with Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Date and time "yyyy-MM-dd HH:mm" of a time in ms; null gives "". */
    public static String formatDataTime(Long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /** A time in ms in the pattern, e.g. "MM-dd HH:mm"; null gives "". */
    public static String formatDate(Long time, String pattern) {
        if (time == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Whole days left from now until end (both in ms), a started day counting as one: 1.5 days
     * gives 2, exactly 2 days gives 2, and a past or missing end gives 0.
     */
    public static int formatBeforeDate(Long end, Long now) {
        if (end == null || now == null || end <= now) {
            return 0;
        }
        long left = end - now;
        // This is ceiling division. For 1.5 days, 129,600,000 ms: (129,600,000 + 86,399,999) /
        // 86,400,000 = 2.
        return (int) ((left + DAY_MS - 1) / DAY_MS);
    }
}
