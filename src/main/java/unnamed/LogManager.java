/*
 * Routes the app's log messages through one shared, replaceable filter to Android's log.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the app's messages to Android's log, as far as the interceptor allows.
 */
public class LogManager {
    private static LogInterceptor interceptor;

    public static void setInterceptor(LogInterceptor logInterceptor) {
        interceptor = logInterceptor;
    }

    public static void log(int priority, String tag, String message) {
        // With no interceptor set, every message is written.
        if (interceptor == null || interceptor.shouldLog(priority, tag)) {
            Log.println(priority, tag, message);
        }
    }
}
