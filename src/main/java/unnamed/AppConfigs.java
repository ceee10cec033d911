package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's configuration for its utilities: the application provider and the app's settings.
 */
public final class AppConfigs {

    /**
     * Created eagerly when the class loads; no lazy init or locking is needed.
     */
    private static final AppConfigs INSTANCE = new AppConfigs();

    private final AppProvider appProvider = new AppProvider();
    private final Config config = new Config();

    private AppConfigs() {
    }

    public static AppConfigs getInstance() {
        return INSTANCE;
    }

    public AppProvider getAppProvider() {
        return appProvider;
    }

    public Config getConfig() {
        return config;
    }

    /** Hands out the running application. */
    public static final class AppProvider {
        public Application getApplicationContext() {
            // Each call asks blankj's Utils for the app; nothing is cached here.
            return Utils.getApp();
        }
    }

    /** The app's settings that the crash reports read. */
    public static final class Config {
        /** The folder name of the app's files: its package name. */
        public String getAppDirName() {
            return Utils.getApp().getPackageName();
        }
    }
}
