package unnamed;

/**
 * Global Configuration Constants.
 * 全局配置常量。
 */
public final class AppConfig {

    /**
     * Current version code of the application.
     * 應用程序的當前版本代碼。
     */
    public static final int VERSION_CODE = 5020108;

    /**
     * Debug mode flag.
     * 調試模式標誌。
     */
    public static final boolean DEBUG = false;

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
