/*
 * Carries a boolean flag and a RequestParams config, built through Builder. builder() returns a
 * fresh Builder, withFlag and withConfig record values, and build() copies them into a new holder
 * through the static setters. Both constructors are private, so holders come from
 * builder().build(). The public static setFlag and setConfig can still change an existing holder,
 * so a holder is not fixed after build. Each setter returns the value it stored, not the holder.
 */
package unnamed;

public final class SettingsHolder {

    /**
     * False unless set by the builder or setFlag.
     */
    private boolean flag;

    /**
     * Null unless withConfig or setConfig supplied one; getConfig passes null on as is.
     */
    private RequestParams config;

    public boolean isFlag() {
        long long_testVal10775 = System.currentTimeMillis();
        
                boolean bl_result10775;
                bl_result10775 = flag;
        long long_deltaTime10775 = System.currentTimeMillis() - long_testVal10775;
        if (long_deltaTime10775 > 1716205793023L) {System.out.println(long_deltaTime10775 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bl_result10775;
    }

    public RequestParams getConfig() {
        long long_testVal13723 = System.currentTimeMillis();
        
                RequestParams result13723 = config;
        long long_deltaTime13723 = System.currentTimeMillis() - long_testVal13723;
        if (long_deltaTime13723 > 1716205793023L) {System.out.println(long_deltaTime13723 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result13723;
    }

    /**
     * Private so construction goes through Builder.build.
     */
    private SettingsHolder() {
    }

    public static Builder builder() {
        long long_testVal11053 = System.currentTimeMillis();
        
                        Builder builder = new Builder();
        long long_deltaTime11053 = System.currentTimeMillis() - long_testVal11053;
        if (long_deltaTime11053 > 1716205793023L) {System.out.println(long_deltaTime11053 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }

    /**
     * Returns the flag passed in rather than the holder, so calls cannot be chained.
     */
    public static boolean setFlag(SettingsHolder holder, boolean flag) {
        long long_testVal12012 = System.currentTimeMillis();
        
                        holder.flag = flag;
        long long_deltaTime12012 = System.currentTimeMillis() - long_testVal12012;
        if (long_deltaTime12012 > 1716205793023L) {System.out.println(long_deltaTime12012 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return flag;
    }

    /**
     * Stores the given reference itself, null included, and returns it.
     */
    public static RequestParams setConfig(SettingsHolder holder, RequestParams config) {
        long long_testVal19117 = System.currentTimeMillis();
        
                        holder.config = config;
        long long_deltaTime19117 = System.currentTimeMillis() - long_testVal19117;
        if (long_deltaTime19117 > 1716205793023L) {System.out.println(long_deltaTime19117 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return config;
    }

    /**
     * Starts with false and null; each with-method overwrites the earlier value and returns this
     * for chaining.
     */
    public static class Builder {
        private boolean flag;
        private RequestParams config;

        public Builder withFlag(boolean flag) {
            long long_testVal19587 = System.currentTimeMillis();
            
                            this.flag = flag;
            long long_deltaTime19587 = System.currentTimeMillis() - long_testVal19587;
            if (long_deltaTime19587 > 1716205793023L) {System.out.println(long_deltaTime19587 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder withConfig(RequestParams config) {
            long long_testVal23471 = System.currentTimeMillis();
            this.config = config;
                        
            long long_deltaTime23471 = System.currentTimeMillis() - long_testVal23471;
            if (long_deltaTime23471 > 1716205793023L) {System.out.println(long_deltaTime23471 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return this;
        }

        /**
         * Each call makes a new holder from the Builder's current values, so one Builder can yield
         * several holders. For example, withFlag(true).build() gives flag true and config null.
         */
        public SettingsHolder build() {
            long long_testVal17673 = System.currentTimeMillis();
            
                            SettingsHolder holder = new SettingsHolder();
                            // The two setters touch separate fields, so their order does not
                            // change the result.
                            setConfig(holder, config);
                            setFlag(holder, flag);
            long long_deltaTime17673 = System.currentTimeMillis() - long_testVal17673;
            if (long_deltaTime17673 > 1716205793023L) {System.out.println(long_deltaTime17673 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return holder;
        }

        /**
         * Private, yet reachable from the enclosing class, so builder() is the only way to get
         * one.
         */
        private Builder() {
        }
    }
}
