/*
 * Reads the FLAG_DEBUGGABLE bit from the application info of the context that AppUtils3 gives. All
 * six other boolean methods just return isDebug, so they always agree.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether this is a debug build (the app is debuggable), and the app context the debug switches read.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static Context getAppContext() {
        return AppUtils3.getApplication();
    }

    public static boolean isDebug() {
        Context context = getAppContext();
        // A null application context counts as not debug instead of throwing; the flag is tested
        // by masking, so any nonzero AND means debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    public static boolean current() {
        return isDebug();
    }

    /**
     * Despite its name, it returns the debug flag, not a channel.
     */
    public static boolean getChannel() {
        return isDebug();
    }
}
