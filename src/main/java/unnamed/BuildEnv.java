package unnamed;

/**
 * The build's environment, for the logs: a debuggable build is the debug one; the test one is the app's test mode
 * (the one that points requests at the test server, see AdRequestClient); this app ships no staging or sandbox build.
 */
public final class BuildEnv {

    private BuildEnv() {
    }

    /**
     * Same as DebugConfig.isDebug: true only for a debuggable build with an app context.
     */
    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    /**
     * Reads the bootstrap params each call, so it follows their test mode.
     */
    public static boolean isTest() {
        return AppBootstrap.getParams().isTestMode();
    }

    public static boolean isStaging() {
        return false;
    }

    public static boolean isSandbox() {
        return false;
    }
}
