/*
 * Static logging helpers, several of them aliases. d and log both write debug under the fixed tag,
 * i and info write info under a given tag or the fixed one, and e and error are the same.
 */
package logging;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log; messages without a tag go under "LogUtils".
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
