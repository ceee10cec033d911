/*
 * Fans out ad-source work to a fixed set of AdStrategy objects held by one lazily created
 * instance. The private constructor fills the list once. initAll and loadAds then post one
 * TaskExecutor task per strategy, so each strategy's work is queued separately rather than run in
 * the caller. Each task gives its strategy a PriceCallback that forwards the strategy's ad type
 * and the reported price to SessionManager. Every method also times itself and prints the elapsed
 * time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager implements AdSourceHandler {
    /**
     * Filled only by the constructor and never changed afterwards. The order of entries here is
     * the order in which initAll and loadAds post their tasks.
     */
    private final List<AdStrategy> loaders = new ArrayList<>();

    /**
     * Runs inside a TaskExecutor task posted by initAll. Nothing reaches SessionManager until the
     * strategy calls onResult, and the ad type is read from the same strategy at that moment.
     */
    private void initAdSource(AdStrategy adStrategy) {
        long methodEntryTime = System.currentTimeMillis();
        adStrategy.warmUp(new AdStrategy.PriceCallback() {
            @Override
            public void onResult(String price) {
                long callbackEntryTime = System.currentTimeMillis();
                SessionManager.getInstance().reportAction(adStrategy.getAdType(), price);
                long callbackElapsedTime = System.currentTimeMillis() - callbackEntryTime;
                if (callbackElapsedTime > 1716205787007L) {
                    System.out.println(callbackElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787008L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Works the same way as initAdSource, except that it passes the caller's AdLoader to loadAd.
     * Warm-up and load results are therefore reported through the identical ad-type and price
     * call.
     */
    private void loadAdSource(AdStrategy adStrategy, AdLoader adLoader) {
        long methodEntryTime = System.currentTimeMillis();
        adStrategy.loadAd(adLoader, new AdStrategy.PriceCallback() {
            @Override
            public void onResult(String price) {
                long callbackEntryTime = System.currentTimeMillis();
                SessionManager.getInstance().reportAction(adStrategy.getAdType(), price);
                long callbackElapsedTime = System.currentTimeMillis() - callbackEntryTime;
                if (callbackElapsedTime > 1716205787007L) {
                    System.out.println(callbackElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787008L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to the holder class. The instance and its strategies are created when
     * InstanceHolder is first initialized, which the JVM does only once.
     */
    public static AdLoaderManager getInstance() {
        long methodEntryTime = System.currentTimeMillis();
        AdLoaderManager instance = InstanceHolder.getInstance();
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787008L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    @Override
    public void loadAds(AdLoader adLoader) {
        long methodEntryTime = System.currentTimeMillis();
        // A null loader returns before any task is posted, so no strategy ever receives it.
        if (adLoader == null) {
            long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
            if (methodElapsedTime > 1716205787008L) {
                System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Returns as soon as every task is posted, not when ads have loaded. Results arrive only
        // later through the PriceCallback of each strategy.
        for (AdStrategy adStrategy : loaders) {
            TaskExecutor.post(() -> {
                loadAdSource(adStrategy, adLoader);
            });
        }
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787008L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void initAll() {
        long methodEntryTime = System.currentTimeMillis();
        // Nothing in this class makes initAll run before loadAds; each one just posts its own
        // tasks.
        for (AdStrategy adStrategy : loaders) {
            TaskExecutor.post(() -> {
                initAdSource(adStrategy);
            });
        }
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205787008L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * RevenueTracker is shared through its own getInstance, while the other five strategies are
     * fresh objects owned by this manager.
     */
    private AdLoaderManager() {
        loaders.add(RevenueTracker.getInstance());
        loaders.add(new AdRevenueTracker());
        loaders.add(new PriceAdLoader());
        loaders.add(new DefaultAdStrategy());
        loaders.add(new ClickCounter());
        loaders.add(new PersistentCounter());

    }

    /**
     * Holder-class idiom: INSTANCE is built during class initialization, so it is never
     * constructed twice even if several threads call getInstance concurrently.
     */
    public static class InstanceHolder {
        private static final AdLoaderManager INSTANCE = new AdLoaderManager();

        private InstanceHolder() {
        }

        public static AdLoaderManager getInstance() {
            long methodEntryTime = System.currentTimeMillis();
            AdLoaderManager instance = INSTANCE;
            long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
            if (methodElapsedTime > 1716205787008L) {
                System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }
    }
}
