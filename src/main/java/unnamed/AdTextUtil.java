/*
 * Static fields hold one process-wide copy of the last ad's text for the reports. Each setter only
 * overwrites its own field, so a field the next ad does not set keeps the earlier ad's value. The
 * private constructor blocks instances, leaving the static setters as the only way in.
 */
package unnamed;

/**
 * The text of the last loaded ad (title, company, package, description and the platform's extra fields), kept for
 * the ad reports.
 */
public final class AdTextUtil {
    /**
     * Every string field starts null until its setter runs.
     */
    private static String title;
    private static String corporation;
    private static String packageName;
    private static String description;
    private static String extraData;
    private static String firstExtra;
    private static String secondExtra;
    private static String adClassName;
    private static String firstOptionalValue;
    private static String secondOptionalValue;
    private static String thirdOptionalValue;
    private static String fourthOptionalValue;
    private static String fifthOptionalValue;
    private static String reportParams;
    private static String packageNameKey;
    private static String packageNameValue;
    private static String oriName;
    private static String adType;
    private static String interaction;
    /**
     * Starts at zero until setBidTimestamp is called.
     */
    private static long bidTimestamp;

    /**
     * Private, so the class cannot be instantiated.
     */
    private AdTextUtil() {
    }

    public static void setTitle(String value) {
        title = value;
    }

    public static void setCorporation(String value) {
        corporation = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setExtraData(String value) {
        extraData = value;
    }

    public static void setFirstExtra(String value) {
        firstExtra = value;
    }

    public static void setSecondExtra(String value) {
        secondExtra = value;
    }

    public static void setAdClassName(String value) {
        adClassName = value;
    }

    public static void setFirstOptionalValue(String value) {
        firstOptionalValue = value;
    }

    public static void setSecondOptionalValue(String value) {
        secondOptionalValue = value;
    }

    public static void setThirdOptionalValue(String value) {
        thirdOptionalValue = value;
    }

    public static void setFourthOptionalValue(String value) {
        fourthOptionalValue = value;
    }

    public static void setFifthOptionalValue(String value) {
        fifthOptionalValue = value;
    }

    public static void setReportParams(String value) {
        reportParams = value;
    }

    /**
     * The package name key and value are separate fields, each set on its own; setting one leaves
     * the other unchanged.
     */
    public static void setPackageNameKey(String value) {
        packageNameKey = value;
    }

    public static void setPackageNameValue(String value) {
        packageNameValue = value;
    }

    public static void setOriName(String value) {
        oriName = value;
    }

    public static void setAdType(String value) {
        adType = value;
    }

    public static void setInteraction(String value) {
        interaction = value;
    }

    /**
     * The value is stored exactly as passed, with no unit change or check.
     */
    public static void setBidTimestamp(long value) {
        bidTimestamp = value;
    }
}
