/*
 * Turns epoch timestamps and second counts into display strings and calendar numbers. Most methods
 * take timestamps in seconds and multiply by 1000L to get the milliseconds Date expects.
 * getWeekYearNumber is the exception and takes milliseconds. The shared SimpleDateFormat fields
 * use the device's default locale and time zone. The calendar methods shift the input back seven
 * days before reading a field.
 */
package com.caltenor.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Each formatter is created once and reused by every call of the matching method.
     */
    private static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd");
    private static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private static SimpleDateFormat clockTimeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat monthOnlyFormat = new SimpleDateFormat("MM");
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

    public static String formatFullDate(int timestamp) {
        // The int timestamp is multiplied by the long 1000L, so the product is computed as a long
        // and cannot overflow int.
        return fullDateFormat.format(new Date(timestamp * 1000L));
    }

    public static String formatRelativeTime(long timestamp) {
        long now = System.currentTimeMillis() / 1000;
        // Whole hours elapsed, truncated. For example, 30 hours ago gives 30, which is at least
        // 24, so the short date is shown. Future timestamps give a negative value and show the
        // clock time.
        long diffHours = (now - timestamp) / 60 / 60;
        String dateTime;
        if (diffHours < 24) {
            dateTime = clockTimeFormat.format(new Date(timestamp * 1000L));
        } else {
            dateTime = shortDateFormat.format(new Date(timestamp * 1000L));
        }
        return dateTime;
    }

    public static String formatDotDate(int timestamp) {
        return dotDateFormat.format(new Date(timestamp * 1000L));
    }

    public static String formatShortDate(long timestamp) {
        return shortDateFormat.format(new Date(timestamp * 1000L));
    }

    /**
     * Minutes are not wrapped into hours, and the hour value plays no part in the output. For
     * example, 125 gives "2分钟5秒", 30 gives "30秒" and 3700 gives "61分钟40秒".
     */
    public static String formatMinutesSeconds(int duration) {
        int seconds = duration % 60;
        int minutes = duration / 60;
        int hour = duration / 60 / 60;
        StringBuffer buffer = new StringBuffer();
        if (minutes > 0) buffer.append(minutes).append("分钟");
        // Seconds are appended even when zero, so 60 gives "1分钟0秒".
        if (seconds >= 0) buffer.append(seconds).append("秒");
        return buffer.toString();
    }

    public static String formatClockTime(long timestamp) {
        return clockTimeFormat.format(new Date(timestamp * 1000L));
    }

    /**
     * The hours field appears only when nonzero. For example, 3725 gives "01:02:05" and 125 gives
     * "02:05".
     */
    public static String formatDuration(int seconds) {
        int second = seconds % 60;
        int minutes = seconds / 60 % 60;
        int hours = seconds / 60 / 60;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, second);
        }

        return String.format("%02d:%02d", minutes, second);
    }

    /**
     * Compact duration with h, ' and " markers; any parts that are zero are left out. For example,
     * 3725 gives 1h2'05", 45 gives 45", 120 gives 2' and 3600 gives 1h.
     */
    public static String formatDurationShort(long duration) {
        String ret;
        if (duration <= 0) {
            // Zero or negative durations are shown as one second rather than an empty string.
            ret = "01\"";
        } else {
            long hours = duration / 3600;
            long minute = (duration % 3600) / 60;
            long second = duration % 60;

            StringBuffer buffer = new StringBuffer();
            boolean hasMinute = false;
            if (hours >= 1) {
                buffer.append(hours);
                buffer.append("h");
            }
            if (minute >= 1) {
                buffer.append(minute);
                buffer.append("'");
                hasMinute = true;
            }
            if (second > 0) {
                if (hasMinute) {
                    // Seconds are zero-padded only after a minute part, so 3605 gives 1h5" but 65
                    // gives 1'05".
                    if (second < 10) {
                        buffer.append("0" + second);
                    } else {
                        buffer.append(second);
                    }
                } else {
                    buffer.append(second);
                }
                buffer.append("\"");
            }
            ret = buffer.toString();
        }

        return ret;
    }

    /**
     * Always prints three fields, and hours are not wrapped at 24. For example, 90000 gives
     * "25:00:00".
     */
    public static String formatHms(int seconds) {
        int second = seconds % 60;
        int minutes = seconds / 60 % 60;
        int hours = seconds / 3600;

        return String.format("%02d:%02d:%02d", hours, minutes, second);
    }

    public static String formatMinutes(long duration) {
        String ret;
        if (duration <= 0) {
            ret = "0分钟";
        } else {
            // Integer division drops leftover seconds, so 59 gives "0分钟" and 125 gives "2分钟".
            long minutes = duration / 60;
            StringBuffer buffer = new StringBuffer();
            buffer.append(minutes);
            buffer.append("分钟");
            ret = buffer.toString();
        }

        return ret;
    }

    public static int daysUntil(long timestamp) {
        // Seconds from now until the timestamp. The difference is cast to int before dividing by
        // 86400.
        int duration = (int) (timestamp - System.currentTimeMillis() / 1000);
        int days = duration / (60 * 60 * 24);

        // Division truncates toward zero and negatives are clamped, so 90000 seconds ahead gives 1
        // and any past time gives 0.
        return days < 0 ? 0 : days;
    }

    public static String formatMonth(int timestamp) {
        return monthFormat.format(new Date(timestamp * 1000L));
    }

    public static String formatYear(int timestamp) {
        return yearFormat.format(new Date(timestamp * 1000L));
    }

    /**
     * Uses the same rules as formatDurationShort. For example, 65 gives 1'05" and a non-positive
     * input gives 01".
     */
    public static String formatDurationCompact(long duration) {
        String ret;
        if (duration <= 0) {
            ret = "01\"";
        } else {
            long hours = duration / 3600;
            long minute = (duration % 3600) / 60;
            long second = duration % 60;

            StringBuffer buffer = new StringBuffer();
            boolean hasMinute = false;
            if (hours >= 1) {
                buffer.append(hours);
                buffer.append("h");
            }
            if (minute >= 1) {
                buffer.append(minute);
                buffer.append("'");
                hasMinute = true;
            }
            if (second > 0) {
                if (hasMinute) {
                    if (second < 10) {
                        buffer.append("0" + second);
                    } else {
                        buffer.append(second);
                    }
                } else {
                    buffer.append(second);
                }
                buffer.append("\"");
            }

            ret = buffer.toString();
        }

        return ret;
    }

    /**
     * Packs the year and the week into one int as year*100 + week, so week 5 yields year*100 + 5.
     * Weeks start on Monday, and week 1 is the first full Monday-to-Sunday week, because the
     * minimum number of days in the first week is set to 7.
     */
    public static int getWeekYearNumber(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(7);
        // timestamp is taken in milliseconds here
        c.setTime(new Date(timestamp - 86400000L * 7));
        int week = c.get(Calendar.WEEK_OF_YEAR);
        int year = c.get(Calendar.YEAR);

        return year * 100 + week;
    }

    public static String formatMonthOnly(int timestamp) {
        return monthOnlyFormat.format(new Date(timestamp * 1000L));
    }

    /**
     * Same week rules as getWeekYearNumber, but the timestamp is in seconds. Seven days of seconds
     * are subtracted before converting to milliseconds.
     */
    public static int getWeekOfYear(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(7);
        c.setTime(new Date((timestamp - 86400L * 7) * 1000L));
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    public static String formatMonthDay(int timestamp) {
        return monthDayFormat.format(new Date(timestamp * 1000L));
    }

    /**
     * Returns the day of the year for the date seven days before the timestamp given in seconds.
     * The week settings do not change this field.
     */
    public static int getDayOfYear(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(7);
        c.setTime(new Date((timestamp - 86400L * 7) * 1000L));
        return c.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDayOfMonth(int timestamp) {
        return dayFormat.format(new Date(timestamp * 1000L));
    }
}
