/*
 * Passes messages to android.util.Log under a tag the caller supplies. Each logging call is gated
 * by one static flag that starts out false. setEnabled changes that flag for every caller of the
 * class, so nothing is output until it is set to true. The public and private methods differ only
 * in Log level and in whether a Throwable is passed along.
 */
package com.elmefen.util;

import android.util.Log;

/**
 * Logging wrapper; nothing is logged unless enabled.
 */
public final class LogUtils {

    private static boolean enabled = false;
    private static final String TAG = "LogTool";

    /**
     * The priority must be one of the Log level constants, such as Log.INFO. The category is used
     * as the tag.
     */
    private static void printLog(int priority, String category, String content) {
        if (enabled) {
            Log.println(priority, category, content);
        }
    }

    private static void checkLoggable(String s, int i) {
        if (enabled) {
            Log.isLoggable(s, i);
        }
    }

    private static void verboseWithThrowable(String category, String content, Throwable t) {
        if (enabled) {
            Log.v(category, content, t);
        }
    }

    public static void info(String category, String content) {
        if (enabled) {
            Log.i(category, content);
        }
    }

    private static void printStackTrace(Throwable t) {
        if (enabled) {
            Log.getStackTraceString(t);
        }
    }

    /**
     * This is the only public way to change the flag. Later calls through any method see the new
     * value.
     */
    public static void setEnabled(boolean b) {
        enabled = b;
    }

    private static boolean isEnabled() {
        return enabled;
    }

    /**
     * This and the other public methods use the category as the Log tag.
     */
    public static void error(String category, String content) {
        if (enabled) {
            Log.e(category, content);
        }
    }

    private static void debugWithThrowable(String category, String content, Throwable t) {
        if (enabled) {
            // The Throwable variants add the exception's stack trace after the message in the log
            // entry.
            Log.d(category, content, t);
        }
    }

    private static void verbose(String category, String content) {
        if (enabled) {
            Log.v(category, content);
        }
    }

    private static void infoWithThrowable(String category, String content, Throwable t) {
        if (enabled) {
            Log.i(category, content, t);
        }
    }

    public static void debug(String category, String content) {
        if (enabled) {

            // Debug output goes through Log.d, so it appears only when the flag is true.
            Log.d(category, content);
        }
    }

    private static void warnWithThrowable(String category, String content, Throwable t) {
        if (enabled) {

            // This warns through Log.w and includes the Throwable's stack trace.
            Log.w(category, content, t);
        }
    }

    public static void warn(String category, String content) {
        if (enabled) {
            Log.w(category, content);
        }
    }

    private static void errorWithThrowable(String category, String content, Throwable t) {
        if (enabled) {
            // Same gate as the other methods, at the error level, with the Throwable's stack trace
            // attached.
            Log.e(category, content, t);
        }
    }
}
