/*
 * Collects eight string values through a Builder and turns each one into a query string through
 * the RequestFactory singleton. build() copies every builder field into a fresh instance through
 * the public static setters, and each build*Query method then passes one field plus two decoded
 * strings to a RequestFactory method. Fields never set on the builder stay null and are copied as
 * null. Every method times itself and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

/**
 * The constructor is private, so instances come only from builder().build(). No getters exist, so
 * the stored values are read only by the build*Query methods.
 */
public final class RequestParams {
    /**
     * Every field is written only through the static setters below, either from build() or by
     * outside callers using those public setters.
     */
    private String endpoint;
    private String secret;
    private String region;
    private String scope;
    private String clientId;
    private String locale;
    private String userId;
    private String version;

    /**
     * Each call returns a new, independent Builder. Because the Builder constructor is private,
     * this is the only way to obtain one.
     */
    public static Builder builder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Mutable and unsynchronized. Each with* method overwrites its field and returns this for
     * chaining, so the last call wins: withLocale("a").withLocale("b") builds locale "b".
     */
    public static class Builder {
        /**
         * These fields mirror the outer class one for one and are null until the matching with*
         * method sets them.
         */
        private String endpoint;
        private String secret;
        private String region;
        private String scope;
        private String clientId;
        private String locale;
        private String userId;
        private String version;

        /**
         * Stores the locale as given. Null is accepted and is copied into the built instance
         * unchanged.
         */
        public Builder withLocale(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.locale = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the region, which later reaches RequestFactory.getAppId through buildRegionQuery.
         */
        public Builder withRegion(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.region = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the user id, which buildUserQuery passes to getAppId, the same factory method
         * used for the client id.
         */
        public Builder withUserId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userId = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the version, which buildVersionQuery sends through getAppSecureKey rather than
         * getAppId.
         */
        public Builder withVersion(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.version = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the secret, which is used only as an argument to getAppSecureKey in
         * buildSecretQuery.
         */
        public Builder withSecret(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.secret = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the endpoint, the only value routed through getAppPartner.
         */
        public Builder withEndpoint(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.endpoint = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the scope, which buildScopeQuery sends through getAppSecureKey.
         */
        public Builder withScope(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.scope = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call builds a new instance from the builder's current values. The builder can be
         * reused, and later with* calls do not change objects already built, because only String
         * references are copied.
         */
        public RequestParams build() {
            long currentTimeMillis = System.currentTimeMillis();
            RequestParams requestParams = new RequestParams();
            // Each setter writes a distinct field, so the order of these eight calls does not
            // change the result. The values the setters return are ignored.
            RequestParams.setUserId(requestParams, this.userId);
            RequestParams.setSecret(requestParams, this.secret);
            RequestParams.setClientId(requestParams, this.clientId);
            RequestParams.setScope(requestParams, this.scope);
            RequestParams.setEndpoint(requestParams, this.endpoint);
            RequestParams.setRegion(requestParams, this.region);
            RequestParams.setVersion(requestParams, this.version);
            RequestParams.setLocale(requestParams, this.locale);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestParams;
        }

        /**
         * Stores the client id, which buildClientIdQuery passes to getAppId.
         */
        public Builder withClientId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.clientId = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205793022L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so only builder() can create a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Private, so build() is the only construction path within this class.
     */
    private RequestParams() {
    }

    /**
     * Hands the secret to getAppSecureKey together with two decoded arguments and returns the
     * factory's result unchanged. An unset secret is passed as null.
     */
    public String buildSecretQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecureKey = RequestFactory.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.secret);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecureKey;
    }

    /**
     * The endpoint is the only field sent to getAppPartner, and the factory result is returned as
     * is.
     */
    public String buildEndpointQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPartner = RequestFactory.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.endpoint);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPartner;
    }

    /**
     * Uses the same factory method as the secret and scope queries, passing the version as the
     * third argument.
     */
    public String buildVersionQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecureKey = RequestFactory.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.version);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecureKey;
    }

    /**
     * Passes the client id to getAppId. The user, locale and region queries call the same factory
     * method, differing only in the field they pass.
     */
    public String buildClientIdQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = RequestFactory.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.clientId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Sends the user id through getAppId and returns whatever the factory produces.
     */
    public String buildUserQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = RequestFactory.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Sends the locale through getAppId, following the same path as the user and region queries.
     */
    public String buildLocaleQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = RequestFactory.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.locale);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Sends the region through getAppId and returns the factory's result without any change.
     */
    public String buildRegionQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = RequestFactory.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.region);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Sends the scope through getAppSecureKey, the same method used for the secret and version.
     */
    public String buildScopeQuery() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecureKey = RequestFactory.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.scope);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecureKey;
    }

    /**
     * The static setters are public and return the value they store. Calling them after build()
     * changes that built instance in place, because no copy is made.
     */
    public static String setEndpoint(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.endpoint = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Overwrites the secret on the given instance. A null instance makes the field write throw
     * NullPointerException.
     */
    public static String setSecret(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.secret = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the region directly into the given instance's field.
     */
    public static String setRegion(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.region = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the scope directly into the given instance's field.
     */
    public static String setScope(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.scope = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the client id, which build() sets through this method alongside the other seven
     * fields.
     */
    public static String setClientId(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.clientId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the locale directly into the given instance's field.
     */
    public static String setLocale(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.locale = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the user id. It is the first setter build() calls, though the order has no effect.
     */
    public static String setUserId(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.userId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the version. It is returned so a caller can chain or reuse the value.
     */
    public static String setVersion(RequestParams requestParams, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.version = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205793022L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
