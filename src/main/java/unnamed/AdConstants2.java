/*
 * Holds the shared constants for the ad views: four integer ad-type codes, plus groups of text
 * strings that are each built by a StringDecoder.decode call instead of being written as literals.
 * Because interface fields are implicitly public static final, all of them are read directly as,
 * for example, AdConstants2.TypeCodes.TYPE_BANNER.
 */
package unnamed;

public interface AdConstants2 {
    /**
     * These int values are compile-time constants, so the compiler copies them into each caller;
     * changing one needs those callers recompiled too.
     */
    interface TypeCodes {
        int TYPE_BANNER = 1;
        int TYPE_INTERSTITIAL = 2;
        int TYPE_NATIVE = 3;
        int TYPE_SPLASH = 4;
    }

    /**
     * A field set by a method call is not a compile-time constant, so every decode in this group
     * runs once, when the nested interface is first initialized.
     */
    interface TextStrings {
        String titleText = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subtitleText = StringDecoder.decode(new byte[]{}, new byte[]{});
        String footerText = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Decoded the same way as TextStrings, in its own initialization step when this nested
     * interface is first used.
     */
    interface HintStrings {
        String hintOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hintTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hintThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The fifteen labels run their decode calls in declaration order during one initialization of
     * this nested interface.
     */
    interface LabelStrings {
        String labelText01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelText15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
