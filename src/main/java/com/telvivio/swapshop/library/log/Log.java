/*
 * Sends every message to android.util.Log.println under a tag and, once setContent has given a
 * file path, also appends it to that file. Plain messages go straight to log under TAG, two-string
 * calls pass through logTagged, and varargs calls are formatted first. The path is static state
 * shared by all callers. setContent and writeToFile lock on the class, and each file write opens
 * the file, appends one line and closes it.
 */
package com.telvivio.swapshop.library.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Static logger over android.util.Log with the app tag. The call forms are msg, (tag, msg) and
 * (format, args...); a two-string call whose first string holds a '%' is taken as a format.
 * After setContent, every line is also appended to the given log file.
 */
public class Log {

    /**
     * Tag used when the caller gives none, when the tag is null, or when a two-string call is
     * treated as a format.
     */
    private static final String TAG = "sim";

    private static String logFilePath;

    /**
     * Sets the file that log lines are also appended to; a null or empty path turns that off.
     */
    public static synchronized void setContent(Context context, String filePath) {
        logFilePath = (filePath == null || filePath.length() == 0) ? null : filePath;
    }

    public static void d(String msg) {
        log(android.util.Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        logTagged(android.util.Log.DEBUG, tag, msg);
    }

    /**
     * A call with two String arguments resolves to d(String, String) rather than this varargs
     * form, since Java prefers a non-varargs match; logTagged handles that case.
     */
    public static void d(String format, Object... args) {
        log(android.util.Log.DEBUG, TAG, format(format, args));
    }

    public static void i(String msg) {
        log(android.util.Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        logTagged(android.util.Log.INFO, tag, msg);
    }

    public static void i(String format, Object... args) {
        log(android.util.Log.INFO, TAG, format(format, args));
    }

    public static void e(String msg) {
        log(android.util.Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        logTagged(android.util.Log.ERROR, tag, msg);
    }

    public static void e(String format, Object... args) {
        log(android.util.Log.ERROR, TAG, format(format, args));
    }

    private static void logTagged(int priority, String tag, String msg) {
        if (tag != null && tag.indexOf('%') >= 0) {
            // Here the tag is the format and msg its only argument: i("x=%s", "1") logs "x=1"
            // under TAG.
            log(priority, TAG, format(tag, msg));
        } else {
            log(priority, tag == null ? TAG : tag, msg);
        }
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return Arrays.toString(args);
        }
        if (args == null || args.length == 0) {
            return format;
        }
        // On a bad format, such as "n=%d" with the String argument "5", the text falls back to the
        // format plus the bracketed arguments, "n=%d [5]".
        try {
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format + " " + Arrays.toString(args);
        }
    }

    private static void log(int priority, String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches println.
        String text = String.valueOf(msg);
        android.util.Log.println(priority, tag, text);
        if (logFilePath != null) {
            writeToFile(priority, tag, text);
        }
    }

    private static synchronized void writeToFile(int priority, String tag, String msg) {
        // Checked again under the class lock, since setContent may have cleared the path after log
        // read it without the lock.
        if (logFilePath == null) {
            return;
        }
        File file = new File(logFilePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            writer = new FileWriter(file, true);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + levelName(priority) + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.e(TAG, "log file " + logFilePath + ": " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String levelName(int priority) {
        switch (priority) {
            case android.util.Log.DEBUG:
                return "D";
            case android.util.Log.INFO:
                return "I";
            case android.util.Log.ERROR:
                return "E";
            default:
                // Priorities other than the three used here print as their number.
                return String.valueOf(priority);
        }
    }
}
