package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The shared ad cache, a chain's readiness, a position without bid lines, and a chain's swap for a cached ad. */
@RunWith(RobolectricTestRunner.class)
public class AdChainCacheTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** A loader of the ad id and priority that has loaded its ad for the slot. */
    private AdLoader loaded(String adId, int priority, AdSlotManager slot) {
        return loaded(adId, priority, 1.0, slot);
    }

    /** A loader of the ad id, priority and price that has loaded its ad for the slot. */
    private AdLoader loaded(String adId, int priority, double ecpm, AdSlotManager slot) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setPriorityS(priority);
        item.setThirdEcpm(ecpm);
        AdLoader loader = new AdLoader(context, new DefaultAdCallback("X"), item, null, new AdSlotState(), "r") {
        };
        loader.bindSlot(slot, adId);
        loader.onLoadSuccess();
        return loader;
    }

    /** The slot's plain waterfall layer, holding the loader. */
    private AdChain chainOf(AdSlotManager slot, AdLoader loader) {
        return holding(new AdChain(cardOf(slot)), loader);
    }

    /** The slot's full-screen layer, whose chain goes on from its head to the loader. */
    private FullScreenAdController fullScreenOf(AdSlotManager slot, AdLoader loader) {
        return holding(holding(new FullScreenAdController(cardOf(slot)), loaded("head", 1, slot)), loader);
    }

    /** The layer, holding the loader as its filled ad. */
    private static <T extends AdChainNode> T holding(T chain, AdLoader loader) {
        chain.appendToChain(loader);
        chain.filled = true;
        return chain;
    }

    /** The card a layer of the slot is made from. */
    private Card cardOf(AdSlotManager slot) {
        Card card = new Card();
        card.setOwner(slot);
        card.setContext(context);
        card.setParent(new AdSlotState());
        card.setHeader(new Card.Snapshot());
        card.setTitle2("g");
        card.setSummary("prov");
        return card;
    }

    /** A loader put into the shared cache, or either of the other caches, under a key is then found there. */
    @Test
    public void aLoaderPutIntoTheCacheIsKept() {
        AdCacheManager cache = new AdCacheManager();
        AdLoader loader = loaded("a", 1, new AdSlotManager(context, new TextHolder("p")));
        cache.putAd("k", loader);
        assertSame(loader, cache.peekLoader("k", null, null, false));

        AdCacheImpl adCache = new AdCacheImpl();
        AdLoader ad = loaded("b", 1, new AdSlotManager(context, new TextHolder("p")));
        adCache.putAd("k", ad);
        assertSame(ad, adCache.getSlotEntries("k").iterator().next().loader);

        LoaderCacheImpl loaderCache = new LoaderCacheImpl();
        AdLoader other = loaded("c", 1, new AdSlotManager(context, new TextHolder("p")));
        loaderCache.putLoader("k", other);
        assertSame(other, loaderCache.getSlotEntries("k").iterator().next().loader);
    }

    /**
     * An ad that expired before it was shown, or one already shown, does not count as ready in a waterfall or a
     * full-screen layer: the show would refuse it.
     */
    @Test
    public void anExpiredOrShownAdIsNotReady() {
        AdSlotManager slot = new AdSlotManager(context, new TextHolder("p"));
        AdLoader expired = loaded("a", 1, slot);
        expired.expired = true;
        assertFalse(chainOf(slot, expired).isSupported());
        AdLoader expiredFullScreen = loaded("c", 1, slot);
        expiredFullScreen.expired = true;
        assertFalse(fullScreenOf(slot, expiredFullScreen).isSupported());

        AdLoader shown = loaded("b", 1, slot);
        shown.onShown();
        assertFalse(chainOf(slot, shown).isSupported());
        AdLoader shownFullScreen = loaded("d", 1, slot);
        shownFullScreen.onShown();
        assertFalse(fullScreenOf(slot, shownFullScreen).isSupported());
    }

    /** A position whose config has no bid list at all still gets its chain. */
    @Test
    public void aPositionWithoutABidListGetsItsChain() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAutoStrategy(true);
        config.getAdConfig().add(new PositionConfigBean.PositionConfigItem());
        config.setBidConfigs(null);
        AdChainFactory.AdRequestParams params = new AdChainFactory.AdRequestParams();
        params.posName = "key";
        params.context = context;
        params.positionConfig = config;
        params.sourceConfig = new AdSlotManager(context, new TextHolder("p"));
        params.callback = new TextHolder("");
        assertNotNull(AdChainFactory.buildChain(params));
    }

    /** When a better ad cached by another slot takes the current ad's place, the current ad goes to the cache alive. */
    @Test
    public void anAdSwappedForABetterCachedOneIsCachedAlive() throws Exception {
        AdSlotManager slot = new AdSlotManager(context, new TextHolder("p"));
        AdLoader current = loaded("mine", 1, slot);
        AdChain chain = chainOf(slot, current);
        Field head = AdSlotManager.class.getDeclaredField("adConfig4");
        head.setAccessible(true);
        head.set(slot, chain);
        AdCacheManager cache = AdCacheManager.getInstance();
        cache.addAd(slot.getRetryCount(), loaded("theirs", 2, new AdSlotManager(context, new TextHolder("q"))));
        try {
            assertTrue(chain.tryLoadFromCache(current));
            assertFalse(current.isReleased());
            assertSame(current, cache.peekLoader("mine", null, null, false));
        } finally {
            cache.removeAds(slot.getRetryCount());
            cache.removeAds("mine");
        }
    }

    /**
     * When the show of a waterfall or full-screen layer swaps its ad for a dearer one from the shared cache, the
     * layer's own ad is cached alive.
     */
    @Test
    public void anAdSwappedAtShowForADearerCachedOneIsCachedAlive() {
        PositionConfigBean config = new PositionConfigBean();
        config.setEnableCache(true); // the position lets its show take ads from the shared cache
        AdConfigCache.cachePositionConfig("g", config);
        try {
            for (boolean fullScreen : new boolean[]{false, true}) {
                AdSlotManager slot = new AdSlotManager(context, new TextHolder("p"));
                AdLoader current = loaded("mine", 1, 1.0, slot);
                AdChainNode layer = fullScreen ? fullScreenOf(slot, current) : chainOf(slot, current);
                layer.cacheEnabled = false;
                AdLoaderPool.getQueueFactory().addAd(slot.getUnitId(),
                        loaded("theirs", 1, 2.0, new AdSlotManager(context, new TextHolder("q"))));
                layer.showAd(null, 0);
                AdLoaderPool.getQueueFactory().removeAds(slot.getUnitId());
                assertFalse(current.isReleased());
                // the slot hands what it caches on to the shared cache
                assertSame(current, AdLoaderPool.getQueueFactory().getAds("prov").iterator().next().loader);
                AdLoaderPool.getQueueFactory().removeAds("prov");
            }
        } finally {
            AdLoaderPool.getQueueFactory().removeAds("prov");
            AdConfigCache.cachePositionConfig("g", null);
        }
    }
}
