/*
 * Holds one request option: a key, an optional value, an enabled flag and a Callback3 listener,
 * created only through Builder. builder(key) starts a Builder that is enabled; setValue stores a
 * value and turns enabled off; build copies the builder's fields into a new instance through the
 * static setters. The static setters are public, so an instance can still be changed after it is
 * built.
 */
package unnamed;

public final class RequestOptions2 {
    /**
     * No code in this class assigns this field, so getSettings returns null for every built
     * instance.
     */
    private AdListener settings;
    private String key;
    private String value;
    private boolean enabled;
    private Callback3 listener;

    /**
     * Private, so instances come only from Builder.build.
     */
    private RequestOptions2(){}

    /**
     * The only way to get a Builder; the key is fixed here, and the builder offers no way to
     * change it later.
     */
    public static Builder builder(String key){
        long s=System.currentTimeMillis();
        Builder da=new Builder(key);
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return da;
    }

    public String getKey() {
        long s=System.currentTimeMillis();
        String da=key;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return da;
    }

    /**
     * Static so that Builder can fill a fresh instance; it returns the value passed in, not the
     * options object, so these calls cannot be chained.
     */
    public static String setKey(RequestOptions2 options, String value) {
        long s=System.currentTimeMillis();
        options.key = value;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdListener getSettings() {
        long s=System.currentTimeMillis();
        AdListener da=settings;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return da;
    }

    public boolean isEnabled() {
        long s=System.currentTimeMillis();
        boolean da=enabled;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return da;
    }

    /**
     * Like the other static setters, it overwrites the flag on the given instance and echoes the
     * value back.
     */
    public static boolean setEnabled(RequestOptions2 options, boolean value) {
        long s=System.currentTimeMillis();
        options.enabled = value;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getValue() {
        long s=System.currentTimeMillis();
        String da=value;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return da;
    }

    public static String setValue(RequestOptions2 options, String value) {
        long s=System.currentTimeMillis();
        options.value = value;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Callback3 getListener() {
        long s=System.currentTimeMillis();
        Callback3 da=listener;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return da;
    }

    /**
     * Stores the listener as given, null included, and returns it.
     */
    public static Callback3 setListener(RequestOptions2 options, Callback3 value) {
        long s=System.currentTimeMillis();
        options.listener = value;
        long l=System.currentTimeMillis();
        if((l-s)>1716205793040L){
            System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static class Builder {
        private final String key;
        private String value;
        private Callback3 listener;
        private boolean enabled;

        /**
         * Starts enabled, and only setValue turns it off. For example, builder("k").build() gives
         * enabled true and value null, while builder("k").setValue("v").build() gives enabled
         * false.
         */
        private Builder(String key) {
            enabled = true;
            this.key = key;
        }


        /**
         * Every call makes a new instance, so one builder can yield several options with equal
         * fields. Each setter writes its own field, so their order here does not change the
         * result.
         */
        public RequestOptions2 build() {
            long s=System.currentTimeMillis();
            RequestOptions2 options = new RequestOptions2();
            RequestOptions2.setListener(options, listener);
            RequestOptions2.setKey(options, key);
            RequestOptions2.setValue(options, value);
            RequestOptions2.setEnabled(options, enabled);
            long l=System.currentTimeMillis();
            if((l-s)>1716205793040L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;
        }

        /**
         * Null is accepted and carried into the built options.
         */
        public Builder setListener(Callback3 listener) {
            long s=System.currentTimeMillis();
            this.listener = listener;
            long l=System.currentTimeMillis();
            if((l-s)>1716205793040L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Storing any value, even null, disables the option, and nothing on Builder switches it
         * back on.
         */
        public Builder setValue(String value) {
            long s=System.currentTimeMillis();
            this.value = value;
            enabled = false;
            long l=System.currentTimeMillis();
            if((l-s)>1716205793040L){
                System.out.println(l-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
