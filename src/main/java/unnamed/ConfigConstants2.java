/*
 * Holds a compile-time debug switch and two strings that StringDecoder.decode produces when the
 * class initializes.
 */
package unnamed;

/**
 * 配置常量
 */
public final class ConfigConstants2 {

    /**
     * DEBUG开关：true打开，false关闭
     */
    public static final boolean DEBUG = false;

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
