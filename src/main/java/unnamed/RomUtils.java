/*
 * Checks the device's manufacturer or brand against fixed names held as hidden strings. Each
 * public check is made of one or two such comparisons. The comparison ignores case, and a null
 * Build field never matches.
 */
package unnamed;

import android.os.Build;

/**
 * 按厂商与品牌判断机型（刘海、导航栏、手势导航的厂商差异，见 DisplayUtils）。
 */
public final class RomUtils {

    private RomUtils() {
    }

    private static boolean manufacturerIs(String name) {
        // Because of equalsIgnoreCase, a name that differs only in letter case still matches.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(name);
    }

    private static boolean brandIs(String name) {
        return Build.BRAND != null && Build.BRAND.equalsIgnoreCase(name);
    }

    /** 厂商是需要单独处理导航栏与状态栏高度的那一家 */
    public static boolean manufacturerMatches() {
        return manufacturerIs(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /** 品牌是带刘海标记、横竖屏都要让出刘海高度的那一家 */
    public static boolean hasBrandMarker() {
        return brandIs(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /** 品牌是需要读系统设置判断手势导航的那一家 */
    public static boolean hasSuspiciousBrand() {
        return brandIs(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /** 品牌是横屏时导航栏占宽度的两家之一 */
    public static boolean hasSuspiciousBrandPair() {
        return brandIs(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                || brandIs(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
}
