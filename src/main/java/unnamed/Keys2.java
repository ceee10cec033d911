/*
 * Groups constants into three nested interfaces: seven string item keys and one preference key,
 * all built by StringDecoder when the interface initializes, and three integer state codes.
 */
package unnamed;

public interface Keys2
{
    interface StringKeys
    {
        String KEY_ITEM_1 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String KEY_ITEM_2 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String KEY_ITEM_3 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String KEY_ITEM_4 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String KEY_ITEM_5 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String KEY_ITEM_6 = StringDecoder.decode(new byte[] {},
                new byte[] {});
        String KEY_ITEM_7 = StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    interface PrefKeys
    {
        String KEY_NAME = StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    interface StateCodes
    {
        /**
         * STATE_ON (1) is numerically lower than STATE_OFF (2), so compare against the named
         * constants and never rely on their order.
         */
        int STATE_OFF = 2;
        int STATE_ON = 1;
        int STATE_NONE = 0;
    }
}
