/*
 * Runs one-time startup for the main process: init refuses repeat calls and other processes, sets
 * the initialized flag, runs checkEnvironment, sets up modules and logging from the settings,
 * creates the ad loader kept in instance and updates the content network controller. getInstance
 * then hands out that loader, or a fresh fallback listener before init has stored one. Each method
 * times its own body in a finally block and prints the elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 应用初始化帮助类
 */
public final class AppInitializer {

    /**
     * Set only once both guards in init pass, so a call rejected for running in another process
     * leaves a later main-process call free to proceed.
     */
    private static boolean initialized;

    /**
     * 应用启动时调用
     */
    public static void init(Application application, SettingsHolder settingsHolder) {
        long startTime = System.currentTimeMillis();
        long timeThreshold = 1716205786474L;
        try {
            // Repeat calls log an error and return without redoing any setup.
            if (initialized) {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!AppBootstrap.isMainProcess(application)) {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            initialized = true;
            timeThreshold = 1716205786475L;
            // Runs before LogUtil.setEnabled below, so the early return in checkEnvironment
            // depends on the logging state from before this init call.
            checkEnvironment();

            ServiceLocator2.initModules(application, settingsHolder);
            // A null settingsHolder disables logging.
            LogUtil.setEnabled(settingsHolder != null && settingsHolder.isFlag());

            instance = new DefaultAdLoader();
            ContentNetworkController.update(application);
        } finally {
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > timeThreshold) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void checkEnvironment() {
        long startTime = System.currentTimeMillis();
        try {
            // With logging off, both checks below are skipped, so neither exception can be thrown.
            if (!LogUtil.isEnabled()) {
                return;
            }

            // Throws unless AppBootstrap reports it is initializing or already initialized.
            if (!(AppBootstrap.isInitializing()
                    || AppBootstrap.isInitialized())) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A version code of 30000 forwards an error message and then throws; 30001 and above
            // pass.
            if (ServiceRegistry.getService(AppHolder.class).getSDKVersionCode() < 30001) {
                LogUtil.forwardErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            long timeThreshold = 1716205786475L;
            if (costMs > timeThreshold) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    public static String getStringValue() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            long timeThreshold = 1716205786475L;
            if (costMs > timeThreshold) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static int getMinVersionCode() {
        long startTime = System.currentTimeMillis();
        try {
            return 3001;
        } finally {
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            long timeThreshold = 1716205786475L;
            if (costMs > timeThreshold) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null until init reaches its ad loader step; read by getInstance.
     */
    private static AdDisplayListener instance;

    /**
     * 获取管理类实例
     */
    @NonNull
    public static AdDisplayListener getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Before init stores the loader, each call logs an error and builds a new
            // TimingAdListener, so callers get separate fallback objects rather than one shared
            // instance.
            if (instance == null) {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return new AdDisplayListener.TimingAdListener();
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            long timeThreshold = 1716205786475L;
            if (costMs > timeThreshold) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AppInitializer() {
        // Throwing here blocks instances even when the private constructor is reached by
        // reflection.
        throw new RuntimeException(AppInitializer.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
