/*
 * Holds two strings that StringDecoder.decode produces once, when the class initializes.
 */
package unnamed;

public class TextConstants {

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
