/*
 * Holds the settings for loading an ad: a slot id, an ad tag, a user id, an AdLoader and three
 * flags for auto reload, test mode and caching. Instances come only from the nested Builder, which
 * collects values through chained setters and, in build, copies each one into a new AdConfig by
 * calling the public static setters of the outer class. Those static setters take the target
 * config as their first argument, assign one field and return the value they stored, so code that
 * holds a built config can still change it afterward. Every method brackets its work with two
 * clock reads and prints the elapsed time with a string from StringDecoder.decode only when the
 * difference exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Ad load settings; instances are created through {@link Builder}.
 */
public class AdConfig {
    private String adTag;

    private String userId;

    private boolean testMode;

    /**
     * Static rather than instance setter: it writes the flag into the given config and returns
     * that same boolean, not the config, so calls cannot be chained; a null adConfig throws
     * NullPointerException at the assignment.
     */
    public static boolean setAutoReload(AdConfig adConfig, boolean bl) {
        long l = System.currentTimeMillis();
        adConfig.autoReload = bl;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        // Prints only when the elapsed milliseconds exceed the fixed constant; the assignment
        // above has already happened either way, so the stored and returned values never depend on
        // this check.
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return bl;
    }

    /**
     * Stores the tag exactly as given, null included, and hands the same reference back to the
     * caller.
     */
    public static String setAdTag(AdConfig adConfig, String string) {
        long l = System.currentTimeMillis();
        adConfig.adTag = string;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string2);
        }
        return string;
    }

    public static boolean setTestMode(AdConfig adConfig, boolean bl) {
        long l = System.currentTimeMillis();
        adConfig.testMode = bl;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return bl;
    }

    /**
     * Keeps the loader reference it receives; build passes the Builder's loader here, so the
     * Builder and every config it builds share that one object.
     */
    public static AdLoader setLoader(AdConfig adConfig, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        adConfig.loader = adLoader;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return adLoader;
    }

    /**
     * No check on the value, so an empty or null user id is stored as is.
     */
    public static String setUserId(AdConfig adConfig, String string) {
        long l = System.currentTimeMillis();
        adConfig.userId = string;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string2);
        }
        return string;
    }

    /**
     * Replaces the slot id outright, unlike appendSlotId, which keeps the old value behind the new
     * text.
     */
    public static String setSlotId(AdConfig adConfig, String string) {
        long l = System.currentTimeMillis();
        adConfig.slotId = string;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string2);
        }
        return string;
    }

    public static boolean setCacheEnabled(AdConfig adConfig, boolean bl) {
        long l = System.currentTimeMillis();
        adConfig.cacheEnabled = bl;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return bl;
    }

    /**
     * Each getter reads its field into a local before the timing check and returns that local, so
     * the result is the value read before any printing.
     */
    public boolean getCacheEnabled() {
        long l = System.currentTimeMillis();
        boolean bl = this.cacheEnabled;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return bl;
    }

    public String getUserId() {
        long l = System.currentTimeMillis();
        String string = this.userId;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string2);
        }
        return string;
    }

    public AdLoader getLoader() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return adLoader;
    }

    /**
     * Set only through the static setLoader; null until then, and build passes null when the
     * Builder's loader was never set.
     */
    private AdLoader loader;

    public boolean isAutoReload() {
        long l = System.currentTimeMillis();
        boolean bl = this.autoReload;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return bl;
    }

    private boolean autoReload;

    public boolean getTestMode() {
        long l = System.currentTimeMillis();
        boolean bl = this.testMode;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string);
        }
        return bl;
    }

    private boolean cacheEnabled;

    public String getAdTag() {
        long l = System.currentTimeMillis();
        String string = this.adTag;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string2);
        }
        return string;
    }

    public String getSlotId() {
        long l = System.currentTimeMillis();
        String string = this.slotId;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string2);
        }
        return string;
    }

    private String slotId;

    /**
     * Puts the argument in front of the current slot id: with slotId "main", calling this with
     * "top_" leaves "top_main". Java string concatenation turns a null on either side into the
     * text "null", so with no slot id the same call gives "top_null".
     */
    public void appendSlotId(String string) {
        long l = System.currentTimeMillis();
        this.slotId = string + this.slotId;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1716205786958L) {
            String string2 = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(l3 + string2);
        }
    }

    /**
     * Private, so only the nested Builder creates instances; the fields hold Java defaults, null
     * and false, until build fills them.
     */
    private AdConfig() {
    }

    /**
     * Collects settings before an AdConfig exists; each setter returns this for chaining, and
     * fields never set stay null or false and are copied into the config that way.
     */
    public static final class Builder {
        private AdLoader loader;
        private String adTag;
        private boolean testMode;
        private boolean autoReload;
        private String userId;
        private boolean cacheEnabled;
        private String slotId;

        /**
         * The only way to obtain a Builder, since its constructor is private; the slot id given
         * here can later be replaced by setSlotId.
         */
        public static Builder create(String string) {
            long l = System.currentTimeMillis();
            Builder builder = new Builder(string);
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string2 = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string2);
            }
            return builder;
        }

        /**
         * Stores the slot id without checking it, so null is accepted and reaches the built config
         * unchanged.
         */
        private Builder(String string) {
            this.slotId = string;
        }

        /**
         * A Builder that skips this call yields a config whose isAutoReload returns false.
         */
        public Builder setAutoReload(boolean bl) {
            long l = System.currentTimeMillis();
            this.autoReload = bl;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string);
            }
            return this;
        }

        public Builder setSlotId(String string) {
            long l = System.currentTimeMillis();
            this.slotId = string;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string2 = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string2);
            }
            return this;
        }

        /**
         * Caching stays off, false, in the built config unless this is called with true.
         */
        public Builder setCacheEnabled(boolean bl) {
            long l = System.currentTimeMillis();
            this.cacheEnabled = bl;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string);
            }
            return this;
        }

        public Builder setAdTag(String string) {
            long l = System.currentTimeMillis();
            this.adTag = string;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string2 = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string2);
            }
            return this;
        }

        /**
         * Like the other flags, testMode defaults to false when this is never called.
         */
        public Builder setTestMode(boolean bl) {
            long l = System.currentTimeMillis();
            this.testMode = bl;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string);
            }
            return this;
        }

        public Builder setLoader(AdLoader adLoader) {
            long l = System.currentTimeMillis();
            this.loader = adLoader;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string);
            }
            return this;
        }

        /**
         * Creates a fresh AdConfig on each call and copies all seven fields into it, so calling
         * build twice yields two separate configs that still share the same loader reference, and
         * changing the Builder afterward leaves configs already built unchanged.
         */
        public AdConfig build() {
            long l = System.currentTimeMillis();
            AdConfig adConfig = new AdConfig();
            // The order of these copies does not matter, since each static setter writes a
            // different field and reads none.
            AdConfig.setSlotId(adConfig, this.slotId);
            AdConfig.setAdTag(adConfig, this.adTag);
            AdConfig.setUserId(adConfig, this.userId);
            AdConfig.setLoader(adConfig, this.loader);
            AdConfig.setAutoReload(adConfig, this.autoReload);
            AdConfig.setTestMode(adConfig, this.testMode);
            AdConfig.setCacheEnabled(adConfig, this.cacheEnabled);
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string);
            }
            return adConfig;
        }

        /**
         * The constructor does not set userId, so a Builder that never calls this method builds a
         * config whose getUserId returns null.
         */
        public Builder setUserId(String string) {
            long l = System.currentTimeMillis();
            this.userId = string;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1716205786957L) {
                String string2 = StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(l3 + string2);
            }
            return this;
        }
    }
}
