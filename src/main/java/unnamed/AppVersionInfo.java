/*
 * Reads the app's version name from PackageManager and splits it with a decoded delimiter into
 * major, minor and patch numbers. Each value is cached in a static field, with -1 or null meaning
 * it has not been read yet. getFullVersion joins major and minor with the same delimiter.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    /**
     * -1 is the sentinel for "not yet parsed". A version name with too few parts leaves it at -1,
     * so parsing runs again on every call.
     */
    private static int major = -1;
    private static int minor = -1;
    private static int patch = -1;
    private static String versionString;
    private static String versionName;

    private static int getMinor(Context context) {
        if (minor == -1) {
            // String.split treats the decoded delimiter as a regular expression.
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 2) {
                minor = Integer.parseInt(split[1]);
            }
        }
        return minor;
    }

    public static int getPatch(Context context) {
        if (patch == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 3) {
                // Everything from the first non-digit onward is dropped, so "3-beta" becomes 3.
                // Nothing else catches a NumberFormatException from parseInt here.
                patch = Integer.parseInt(split[2].replaceFirst("\\D.*", ""));
            }
        }
        return patch;
    }

    private static int getMajor(Context context) {
        if (major == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty version name splits into one empty part, so parseInt("") throws
            // NumberFormatException.
            if (split.length != 0) {
                major = Integer.parseInt(split[0]);
            }
        }
        return major;
    }

    public static String getFullVersion(Context context) {
        // Once built, the joined string is never empty, so it is computed only once.
        if (versionString == null || versionString.equals("")) {
            versionString = getMajor(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinor(context);
        }
        return versionString;
    }

    public static String getVersionName(Context context) {
        // If the lookup fails, versionName stays null: this call returns "" and the next call
        // tries again.
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo =
                        pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
