package unnamed;

/**
 * One entry of the stored sign-in config, picked by the last character of the device id (tag), with its
 * two sign-in indexes.
 */
public class SignInRecord {
    public String tag;
    /**
     * Integer, not int: either index may be null when it is absent.
     */
    public Integer flagOne;
    public Integer flagTwo;
}
