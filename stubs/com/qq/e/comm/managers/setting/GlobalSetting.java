// Stand-in for GDT's GlobalSetting: privacy switches.
package com.qq.e.comm.managers.setting;

/**
 * The switches are stored, never read here.
 */
public class GlobalSetting {
    private static boolean agreePrivacyStrategy;
    private static boolean collectAppInstallStatus = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
