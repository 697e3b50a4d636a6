package com.fenlatec.sim.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time display helpers. Server times are whole seconds since the epoch.
 */
public class DateUtil {

    /**
     * A time title is shown above a message sent more than this many seconds after the one
     * before it.
     */
    private static final int TIME_TITLE_INTERVAL = 5 * 60;

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static Date getDate(int seconds) {
        return new Date(seconds * 1000L);
    }

    /**
     * "yyyy-MM-dd HH:mm" for a time in seconds; "" for a missing or zero time.
     */
    public static String getTime4Evaluation(Integer seconds) {
        if (seconds == null || seconds <= 0) {
            return "";
        }
        return format("yyyy-MM-dd HH:mm", getDate(seconds));
    }

    /**
     * Recent-list time: "HH:mm" today, "昨天" yesterday, the weekday within the last week,
     * otherwise "yy/MM/dd". "" for the epoch (a contact without messages).
     */
    public static String getMsgNoticeDisplay(Date date) {
        if (date == null || date.getTime() <= 0) {
            return "";
        }
        int days = daysBefore(date);
        if (days <= 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天";
        } else if (days < 7) {
            return weekDay(date);
        }
        return format("yy/MM/dd", date);
    }

    /**
     * Chat time title: "HH:mm" today, "昨天 HH:mm", "星期X HH:mm" within the last week,
     * "M月d日 HH:mm" this year, otherwise "yyyy年M月d日 HH:mm".
     */
    public static String getTimeDiffDesc(Date date) {
        if (date == null) {
            return "";
        }
        int days = daysBefore(date);
        String time = format("HH:mm", date);
        if (days <= 0) {
            return time;
        } else if (days == 1) {
            return "昨天 " + time;
        } else if (days < 7) {
            return weekDay(date) + " " + time;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("M月d日 HH:mm", date);
        }
        return format("yyyy年M月d日 HH:mm", date);
    }

    /**
     * Whether a message at currentTime needs a time title, given the previous message's time (0
     * when there is none).
     */
    public static boolean needDisplayTime(int previousTime, int currentTime) {
        if (previousTime <= 0) {
            return true;
        }
        return currentTime - previousTime > TIME_TITLE_INTERVAL;
    }

    /**
     * True while an end time in seconds is still ahead; a missing or zero end time never expires.
     */
    public static boolean isActivity(Integer endTime) {
        if (endTime == null || endTime <= 0) {
            return true;
        }
        return endTime * 1000L > System.currentTimeMillis();
    }

    /**
     * Calendar days from the date to today: 0 today, 1 yesterday; negative for a future day.
     */
    private static int daysBefore(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        clearTime(day);
        Calendar today = Calendar.getInstance();
        clearTime(today);
        long diff = today.getTimeInMillis() - day.getTimeInMillis();
        return (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static String weekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
