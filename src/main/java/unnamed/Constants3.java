/*
 * Holds shared integer codes and eighteen string keys as static constants. Each string is produced
 * by StringDecoder.decode from a pair of byte arrays once, when the class is first initialized, so
 * every reader sees the same decoded values.
 */
package unnamed;

public class Constants3 {

    /**
     * The integer codes are compile-time constants, so code compiled against them copies each
     * value in instead of reading this class at run time.
     */
    public static final int code515 = 515;

    public static final int code506 = 506;

    public static final int code701 = 701;

    public static final int code503 = 503;

    public static final int code507 = 507;

    /**
     * Unlike the other codes, whose values match the digits in their names, this one is negative:
     * -500, not 500.
     */
    public static final int code500 = -500;

    /**
     * Each key is computed during class initialization. An exception thrown inside
     * StringDecoder.decode here would make the whole class fail to load, not just leave one key
     * unset.
     */
    public static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyNine = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyTen = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyEleven = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keySixteen = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keySeventeen = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyEighteen = StringDecoder.decode(new byte[]{}, new byte[]{});
}
