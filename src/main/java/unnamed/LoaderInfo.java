/*
 * A snapshot of an ad source: eCPM, ad unit id, source name, priority and a type code from 0 to 3.
 * It is built either from an AdLoader or from an AdConfig3 together with an explicit type and
 * priority. The one-argument constructor derives the type from the loader's isTypeOne/Two/Three
 * flags and falls back to zero, while the other two store whatever code the caller gives. The
 * isType methods compare the current code, and getDisplayText maps it to a decoded label.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderInfo {
    public final double ecpm;
    public final String adUnitId;
    public final String sourceName;
    public final int priority;
    /**
     * Unlike the other fields this one is not final, so it can be reassigned after construction;
     * the isType checks and getDisplayText always read its current value.
     */
    public int type;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * The flags are tested in the order one, two, three, so a loader reporting several is classed
     * by the first true one. For example, a loader with both isTypeTwo and isTypeThree true gets
     * TYPE_TWO, and one with none set gets TYPE_ZERO.
     */
    public LoaderInfo(AdLoader loader) {
        ecpm = loader.getEcpm();
        adUnitId = loader.getAdUnitId();
        sourceName = loader.getSourceName();
        if (loader.isTypeOne()) {
            type = TYPE_ONE;
        } else if (loader.isTypeTwo()) {
            type = TYPE_TWO;
        } else if (loader.isTypeThree()) {
            type = TYPE_THREE;
        } else {
            type = TYPE_ZERO;
        }
        // Priority is copied from the loader, unlike the other constructors, which fill it from
        // their loadTime argument.
        priority = loader.getPriority();
    }

    public boolean isTypeOne() {
        long start = System.currentTimeMillis();
        boolean is = type == TYPE_ONE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786798L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return is;
    }

    public boolean isTypeThree() {
        long start = System.currentTimeMillis();
        boolean is = type == TYPE_THREE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786798L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return is;
    }

    public boolean isTypeZero() {
        long start = System.currentTimeMillis();
        boolean is = type == TYPE_ZERO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786798L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return is;
    }

    public boolean isTypeTwo() {
        long start = System.currentTimeMillis();
        boolean is = type == TYPE_TWO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786798L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return is;
    }

    /**
     * Tests one, two, three, then zero, each returning its own decoded label. A type outside 0–3,
     * which the other constructors or a later assignment can produce, matches none and falls
     * through to the final decoded label.
     */
    public String getDisplayText() {
        long start = System.currentTimeMillis();
        if (isTypeOne()) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786798L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return text;
        } else if (isTypeTwo()) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786798L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return text;
        } else if (isTypeThree()) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786798L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return text;
        } else if (isTypeZero()) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786798L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return text;
        }
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786798L) {
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return text;
    }

    /**
     * Type and priority come from the caller instead of the loader: cacheType is stored unchecked,
     * and loadTime becomes priority. So, for example, a cacheType of 7 reaches getDisplayText's
     * fallback label.
     */
    public LoaderInfo(AdLoader loader, int cacheType, int loadTime) {
        this.ecpm = loader.getEcpm();
        this.adUnitId = loader.getAdUnitId();
        this.sourceName = loader.getSourceName();
        this.type = cacheType;
        this.priority = loadTime;
    }

    /**
     * Maps ratio to ecpm, code to adUnitId and label to sourceName, so a configured source can be
     * described without any loader instance.
     */
    public LoaderInfo(AdConfig3 adConfig3, int cacheType, int loadTime) {
        this.ecpm = adConfig3.getRatio();
        this.adUnitId = adConfig3.getCode();
        this.sourceName = adConfig3.getLabel();
        this.type = cacheType;
        this.priority = loadTime;
    }
}
