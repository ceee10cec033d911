/*
 * Holds build-time constants: a numeric build version, a debug switch fixed to false, and three
 * configuration strings decoded once when the class is initialized.
 */
package unnamed;

public final class BuildConfigValues {
    public static final int BUILD_VERSION = 3020142;
    public static final boolean DEBUG_MODE = false;

    public static final String CONFIG_VALUE_ONE = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{});
    public static final String CONFIG_VALUE_TWO = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{});
    public static final String CONFIG_VALUE_THREE = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{});

}
