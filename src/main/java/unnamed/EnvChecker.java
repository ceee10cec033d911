/*
 * Static checks that compare AppBootstrap's resolved device id with values from the app config or
 * a decoded constant, answering true on a match. Each of checkEnvFirst, checkEnvSecond and
 * checkEnvDefault tests one value. EnvValidator combines such tests: isValidEnv accepts either
 * config token, and isRestrictedVersion adds a numeric range test. Every check calls equals on the
 * resolved id, so it relies on AppBootstrap returning a non-null id, and where config is read, a
 * non-null config. Each branch times itself and prints only past a fixed threshold.
 */
package unnamed;

public class EnvChecker {

    /**
     * True only when the resolved id exactly equals the config's bid token value; the comparison
     * is case-sensitive, so "123" does not match "0123".
     */
    public static boolean checkEnvFirst() {
        long start = System.currentTimeMillis();
        if (AppBootstrap.getResolvedDeviceId().equals(AppBootstrap.getAppConfig().getBidTokenValue())) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        return true;
    }

    /**
     * Same exact comparison as checkEnvFirst, but against the config's token key.
     */
    public static boolean checkEnvSecond() {
        long start = System.currentTimeMillis();
        if (AppBootstrap.getResolvedDeviceId().equals(AppBootstrap.getAppConfig().getTokenKey())) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        return true;
    }

    /**
     * Compares against a decoded constant instead of config, so the result does not depend on
     * getAppConfig.
     */
    public static boolean checkEnvDefault() {
        long start = System.currentTimeMillis();
        if (AppBootstrap.getResolvedDeviceId().equals((StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }
        return true;
    }

    public static class EnvValidator {

        /**
         * True when the id matches the token key or the bid token value, giving the same answer as
         * checkEnvSecond() || checkEnvFirst() while fetching the config only once.
         */
        public static boolean isValidEnv() {
            long start = System.currentTimeMillis();
            String resolvedDeviceId = AppBootstrap.getResolvedDeviceId();
            AdConfig2 appConfig = AppBootstrap.getAppConfig();
            if (resolvedDeviceId.equals(appConfig.getTokenKey())
                    || resolvedDeviceId.equals(appConfig.getBidTokenValue())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205787103L) {
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return true;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205787103L) {
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                return false;
            }
        }

        /**
         * Accepts a match with the bid token value or with a decoded constant; the token key is
         * not consulted here.
         */
        public static boolean isValidEnvAlt() {
            long start = System.currentTimeMillis();
            String resolvedDeviceId = AppBootstrap.getResolvedDeviceId();
            if (resolvedDeviceId.equals(AppBootstrap.getAppConfig().getBidTokenValue())
                    || resolvedDeviceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205787103L) {
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return true;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return false;
        }

        /**
         * Returns false only when checkEnvFirst fails and the id parses as an integer from 61 to
         * 72 inclusive. For example, "65" with no bid-token match gives false; "73" or "abc" give
         * true; and an id equal to the bid token gives true even if it is "65".
         */
        public static boolean isRestrictedVersion() {
            long start = System.currentTimeMillis();
            String productId = AppBootstrap.getResolvedDeviceId();
            // a non-numeric id leaves versionCode at 0
            int versionCode = 0;
            try {
                versionCode = Integer.parseInt(productId);
            } catch (Exception ignored) {
            }
            boolean isVersionRestricted;
            // This check takes precedence over the range test, and it reads the resolved id again
            // through AppBootstrap rather than reusing productId.
            if (EnvChecker.checkEnvFirst()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205787103L) {
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                isVersionRestricted = true;
            } else if (versionCode >= 61 && versionCode <= 72) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205787103L) {
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                isVersionRestricted = false;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716205787103L) {
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                isVersionRestricted = true;
            }
            return isVersionRestricted;
        }

        /**
         * Returns true every time; no input or state affects the result.
         */
        public static boolean passes() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205787103L) {
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return true;
        }
    }
}
