/*
 * Holds four groups of shared constants as nested interfaces, referenced as
 * AdConstants5.ConfigKeys.KEY_1 and similar. Each string constant is computed once, when its
 * nested interface is first initialized, by a StringDecoder.decode call on two byte arrays. The
 * status codes are plain int literals that the compiler folds into the code that reads them.
 */
package unnamed;

/**
 * 存放常量的接口类
 */
public interface AdConstants5 {

    /**
     * Configuration keys. All 25 fields are computed when this interface is initialized, so an
     * exception from any StringDecoder.decode call here becomes an ExceptionInInitializerError on
     * the first access to any field of ConfigKeys.
     */
    interface ConfigKeys {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Event keys, resolved the same way as ConfigKeys. Each nested interface is initialized on its
     * own first use, so reading an EventKeys field does not trigger decoding of the ConfigKeys
     * fields.
     */
    interface EventKeys {

        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Error keys, three fields decoded in the same way as the groups above.
     */
    interface ErrorKeys {

        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These codes are compile-time constants, so callers hold copies of the literals 1 to 4.
     * Changing a value here only takes effect in callers after they are recompiled.
     */
    interface StatusCodes {

        int CODE_1 = 1;

        int CODE_2 = 2;

        int CODE_3 = 3;

        int CODE_4 = 4;
    }
}
