/*
 * Holds app-wide constants: a debug flag fixed at false, three keys produced by
 * StringDecoder.decode when the class first initializes, and a fixed integer code.
 */
package unnamed;

/**
 * AppConstants5 app配置常量
 *
 */
public final class AppConstants5 {

    /**
     * 是否为debug环境
     */
    public static final boolean DEBUG_ENABLED = false;

    public static final String FIRST_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECOND_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String THIRD_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int CODE_NUMBER = 30002;

}
