/*
 * Maps a loader's ad type string to one of five AdChannel objects, each built lazily and then
 * cached in a field of this factory. Each nested BaseAdapter subclass differs only in which
 * priority field of the shared GlobalConfig.ConfigItem it reads. BaseAdapter.createAd builds a
 * ChannelAdLoader, sets its max size to that priority, and logs the pair. Settings are fetched
 * from AdConfigCache.loadSourceConfigs on every getPriority call, and 1 is used when none are
 * loaded. Any type that matches none of the four decoded names shares the fallback channel.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdapterFactory {
    /**
     * These five fields are filled on first use by getAdapter. Once a field is set, the same
     * channel is returned for every later request of that type on this factory instance.
     */
    private AdChannel fourthAdapter;
    private AdChannel thirdAdapter;
    private AdChannel secondAdapter;
    private AdChannel fallbackAdapter;
    private AdChannel firstAdapter;

    /**
     * Tests adType against four decoded names in order, and the first match wins. A null adType
     * matches none, because String.equals returns false for null, so it gets the fallback. The
     * loader itself must be non-null.
     */
    public AdChannel getAdapter(AdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String adType = loader.getAdType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (this.firstAdapter == null) {
                // The loader's adType is passed through, so it becomes this ChannelAdLoader's
                // type. Only the first call for this type builds the channel.
                this.firstAdapter = new AdapterFactory.FirstAdapter().createAd(adType);
            }
            AdChannel result = this.firstAdapter;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (this.secondAdapter == null) {
                this.secondAdapter = new AdapterFactory.SecondAdapter().createAd(adType);
            }
            AdChannel result = this.secondAdapter;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (this.thirdAdapter == null) {
                this.thirdAdapter = new AdapterFactory.ThirdAdapter().createAd(adType);
            }
            AdChannel result = this.thirdAdapter;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (this.fourthAdapter == null) {
                this.fourthAdapter = new AdapterFactory.FourthAdapter().createAd(adType);
            }
            AdChannel result = this.fourthAdapter;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            if (this.fallbackAdapter == null) {
                // The fallback is built with a fixed decoded type rather than the loader's type.
                // Every unmatched type therefore shares one channel carrying that fixed name.
                this.fallbackAdapter = (new AdapterFactory.FallbackAdapter()).createAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdChannel result = this.fallbackAdapter;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class FallbackAdapter extends AdapterFactory.BaseAdapter {
        private FallbackAdapter() {
            super();
        }

        @Override
        public int getPriority(String type) {
            long methodStart = System.currentTimeMillis();
            // getSettings is called twice, so the config cache is consulted twice. With no
            // settings the result is 1, matching DEFAULT_PRIORITY. For example, settings with
            // fallbackPriority 5 give the channel a max size of 5. The type argument is ignored
            // here and in the sibling subclasses.
            int priority = this.getSettings() != null ? this.getSettings().fallbackPriority : 1;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    public static final class ThirdAdapter extends AdapterFactory.BaseAdapter {
        private ThirdAdapter() {
            super();
        }

        @Override
        public int getPriority(String type) {
            long methodStart = System.currentTimeMillis();
            // Same pattern as the fallback, reading thirdPriority instead.
            int priority = this.getSettings() != null ? this.getSettings().thirdPriority : 1;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    public static final class FourthAdapter extends AdapterFactory.BaseAdapter {
        private FourthAdapter() {
            super();
        }

        @Override
        public int getPriority(String type) {
            long methodStart = System.currentTimeMillis();
            // Same pattern, reading fourthPriority.
            int priority = this.getSettings() != null ? this.getSettings().fourthPriority : 1;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786976L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    public static final class SecondAdapter extends AdapterFactory.BaseAdapter {
        private SecondAdapter() {
            super();
        }

        @Override
        public int getPriority(String type) {
            long methodStart = System.currentTimeMillis();
            // Same pattern, reading secondPriority.
            int priority = this.getSettings() != null ? this.getSettings().secondPriority : 1;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    public static final class FirstAdapter extends AdapterFactory.BaseAdapter {
        private FirstAdapter() {
            super();
        }

        @Override
        public int getPriority(String type) {
            long methodStart = System.currentTimeMillis();
            // Same pattern, reading firstPriority.
            int priority = this.getSettings() != null ? this.getSettings().firstPriority : 1;
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786977L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * The private constructor means only the classes nested in AdapterFactory can extend this.
     * Subclasses supply only getPriority, and createAd and getSettings are shared.
     */
    public abstract static class BaseAdapter implements AdInstanceFactory {
        public static final int DEFAULT_PRIORITY = 1;

        private BaseAdapter() {
        }

        /**
         * Returns the settings item of the cached GlobalConfig, or null when either the config or
         * its settings field is missing. Every subclass treats null as priority 1.
         */
        public GlobalConfig.ConfigItem getSettings() {
            long methodStart = System.currentTimeMillis();
            GlobalConfig cfg = AdConfigCache.loadSourceConfigs();
            if (cfg != null) {
                GlobalConfig.ConfigItem settings = cfg.settings;
                if (settings != null) {
                    long methodEnd = System.currentTimeMillis();
                    long cost = methodEnd - methodStart;
                    if (cost > 1716205786976L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return settings;
                }
            }

            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786976L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public AdChannel createAd(String type) {
            long methodStart = System.currentTimeMillis();
            AdChannel ad = new ChannelAdLoader(type);
            int priority = this.getPriority(type);
            // The priority value is used directly as the channel's maximum size.
            ad.setMaxSize(priority);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205786976L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        }
    }
}
