/*
 * Holds fixed application values: a numeric version code, a debug switch that is off, and three
 * strings built by StringDecoder when the class loads.
 */
package unnamed;

/**
 * 应用程序常量定义
 */
public final class AppConstants2 {
    public static final int VERSION_CODE = 1000200;
    public static final boolean DEBUG = false;
    public static final String SETTINGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
