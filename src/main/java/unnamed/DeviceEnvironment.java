/*
 * Compares this app's installer package name, taken from the package manager, with installer names
 * decoded by StringDecoder, one name per store check, and also returns the device brand from
 * Build. isSpecialEnvironment ORs the six store checks and stops at the first match. Each check
 * queries the package manager again.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Where the app was installed from (its installer package), and the device's brand.
 */
public final class DeviceEnvironment {

    private DeviceEnvironment() {
    }

    public static String getInstallerName(Context context) {
        try {
            // A null result becomes an empty string, and so does any exception, so callers never
            // receive null.
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null or empty expected name never matches, so an empty installer string can't count as a
     * match for an empty decoded name.
     */
    private static boolean isFrom(Context context, String installer) {
        return !TextUtils.isEmpty(installer) && installer.equals(getInstallerName(context));
    }

    public static boolean isFromPrimaryInstaller(Context context) {
        return isFrom(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromSecondStore(Context context) {
        return isFrom(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromThirdStore(Context context) {
        return isFrom(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromFourthStore(Context context) {
        return isFrom(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromFifthStore(Context context) {
        return isFrom(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFromAltStore(Context context) {
        return isFrom(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Installed from any of the stores that get the review build. */
    public static boolean isSpecialEnvironment(Context context) {
        return isFromPrimaryInstaller(context) || isFromSecondStore(context) || isFromThirdStore(context)
                || isFromFourthStore(context) || isFromFifthStore(context) || isFromAltStore(context);
    }

    public static String getBrandString() {
        return Build.BRAND;
    }
}
