package unnamed;

import android.util.Log;

/**
 * Logs a caught error with its tag and a note.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logError(String tag, Throwable error, String message) {
        // Log.e takes the message before the error. A null error logs the message alone.
        Log.e(tag, message, error);
    }
}
