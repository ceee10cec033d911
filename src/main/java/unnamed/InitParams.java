package unnamed;

import android.app.Activity;

/**
 * The launch parameters the application hands the SDKs: keys, debug mode, log switches and the main screen.
 */
public class InitParams {
    /**
     * Plain holder: fields left unset stay null or false.
     */
    public String appKey;
    public String sdkKey;
    public boolean debugMode;
    public LogSwitches logSwitches;
    public Class<? extends Activity> targetActivity;
}
