package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The display facts of the app's resources that go with the device info: density, font scale and UI mode.
 */
public class ResourceInfo {

    private static final ResourceInfo INSTANCE = new ResourceInfo();

    public static ResourceInfo getInstance() {
        return INSTANCE;
    }

    public String getInfo(Resources resources) {
        // Without resources the result is an empty string rather than a partial one.
        if (resources == null) {
            return "";
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Comma-joined densityDpi, fontScale and night bits, e.g. "440,1.0,32" in night mode
        // (UI_MODE_NIGHT_YES is 0x20) and "440,1.0,16" otherwise.
        return metrics.densityDpi + "," + configuration.fontScale + "," + (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
