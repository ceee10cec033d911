package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The app's crash handler: catches an uncaught exception, hands its type, message and stack to the callback
 * (which keeps a crash log in debug builds), then lets the previous handler end the process.
 */
public class CrashReporter {

    /** Told of a crash before the process ends; answers extra data to keep with it (or null). */
    public interface CrashHandleCallback {
        Map<String, String> onCrashHandleStart2(int crashType, String crashInfo, String errName, String errStack);
    }

    /**
     * The only crash type sent, since this handler sees Java exceptions only.
     */
    public static final int CRASH_TYPE_JAVA = 0;

    /**
     * Calling this twice chains handlers: the second wraps the first, so the callback runs twice
     * for one crash.
     */
    public static void initCrashReport(Context context, String appName, String componentId, String model,
                                       String component, String version, boolean debug, CrashHandleCallback callback) {
        // Kept so the crash still reaches the handler set before, which ends the process as
        // before.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Any error in the callback is swallowed so the previous handler still runs.
            try {
                if (callback != null) {
                    // The five values joined by spaces, e.g. "app 12 model comp 1.0".
                    String info = appName + " " + componentId + " " + model + " " + component + " " + version;
                    callback.onCrashHandleStart2(CRASH_TYPE_JAVA, info, throwable.toString(), Log.getStackTraceString(throwable));
                }
            } catch (Throwable ignored) {
            }
            // With no earlier handler, the crash goes no further than the callback.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
