/*
 * Holds fixed application values: an integer version code, a debug switch set to false, and three
 * strings built by StringDecoder when the class initialises.
 */
package unnamed;

public final class AppConstants10 {

    public static final int VERSION_CODE = 30042;

    public static final boolean DEBUG = false;

    public static final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
