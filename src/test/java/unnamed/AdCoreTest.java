package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.ConfigFetchStop;
import com.syvetor.drama.a.ACompareLoadCenter;
import com.syvetor.drama.a.style.CPOnSPage;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.drama.util.TabSwitchUtil;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ad SDK core. A position's chain, built from a config of two sources (CSJ, GDT) and started as the slot
 * manager does once its config has come (AdSlotManager.AdFailureHandler.onConfigLoaded: callRequestAd, then the
 * chain's onReset); the config fetch's own path stops earlier, at the stat cache (its SQL is hidden). The platform names
 * are hidden (""), so no initializer registers a source: the test registers both as they would.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    /** The loaders of the two registered sources: the GDT factory for GDT's source, the CSJ factory for CSJ's. */
    public static class SourceLoaders implements AdLoaderFactory4 {
        @Override
        public AdLoader createAdLoader(Context context, BaseAdController source, PositionConfigBean.PositionConfigItem item,
                                       AdListener3 listener, AdSlotState slotState, String requestId) {
            return source instanceof GdtSdkProvider
                    ? new AdLoaderFactoryImpl().createLoader(context, source, item, listener, slotState, requestId)
                    : new DefaultAdLoaderFactory2().createAdLoader(context, source, item, listener, slotState, requestId);
        }
    }

    private static final String CONFIG_LINES = "[{\"adPlatform\":\"CSJ\",\"adType\":25,\"adId\":\"c1\"},"
            + "{\"adPlatform\":\"GDT\",\"adType\":11,\"adId\":\"g1\"}]";

    private static final long WAIT = 3000;

    private final List<String> heard = new ArrayList<>();
    private long startedAt;
    private long heardAt;
    private AdSlotManager slot;
    private AdChainNode chain;
    private Map<String, AdSourceInfo> sourceInfos;
    private Map<String, BaseAdController> sources;

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = AdSourceManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    @Before
    public void registerSources() throws Exception {
        AdSourceInfo info = new AdSourceInfo();
        info.platformClass = AdSdkManager.class;
        info.loaderFactoryClass = SourceLoaders.class;
        sourceInfos = field(null, "sourceInfos");
        sourceInfos.put("", info);
        sources = field(AdSourceManager.getInstance(AppBootstrap.getAppConfig()), "sources");
        sources.put("CSJ", new AdSdkManager());
        sources.put("GDT", new GdtSdkProvider());
    }

    @After
    public void unregisterSources() {
        sourceInfos.remove("");
        sources.remove("CSJ");
        sources.remove("GDT");
    }

    /**
     * Builds the chain of the config (JSON as the config cache keeps it) for the request's key and starts it, as
     * onConfigLoaded does; gives the chain's loaders in its order.
     */
    private List<AdLoader> start(String configJson) {
        PositionConfigBean config = JSON.parseObject(configJson, PositionConfigBean.class);
        AdLoaderWrapper ad = new AdLoaderWrapper(ApplicationProvider.getApplicationContext(), new TextHolder(""),
                new AdSlotState(), new AdListener2() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                heard.add("failed");
                heardAt = SystemClock.uptimeMillis();
            }
        });
        slot = AdLoaderWrapper.getCore(ad);
        slot.getSlotState("key").setTarget(AdPositionConfig.fromPositionConfig(config)); // the load's report
        AdSlotManager.callRequestAd(slot, "key", config);
        chain = AdSlotManager.getAdChain(slot);
        chain.setExpireTime(WAIT); // the position's wait for its sources
        startedAt = SystemClock.uptimeMillis();
        chain.onReset();
        List<AdLoader> loaders = new ArrayList<>();
        for (AdLoader loader = chain.headLoader; loader != null; loader = loader.getNext()) {
            loaders.add(loader);
        }
        return loaders;
    }

    /** Runs the main thread task by task until the caller has heard an answer and nothing more is due. */
    private void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && (heard.isEmpty() || !main.isIdle()); i++) {
            try {
                main.runOneTask();
            } catch (IllegalStateException statCacheStop) {
                // the slot's report goes to the stat cache, whose writer thread ends at its hidden SQL (README)
            }
        }
    }

    /** Each source was asked once and answered the stand-in's no fill; each start was counted on the key's record. */
    private void assertAskedOnce(List<AdLoader> loaders) {
        assertEquals(2, loaders.size());
        for (AdLoader loader : loaders) {
            assertEquals(AdLoader.STATE_FAILED, loader.loadState);
            assertTrue(loader.getErrorMessage().endsWith("no fill"));
        }
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle()); // no loader asks again
        assertEquals(2, slot.getSlotState("key").getIndex());
    }

    @Test
    public void aWaterfallAsksItsSourcesInOrderAndTheCallerHearsNoFillBeforeItsWait() {
        // no bid lines: the config's bidConfigs stays the empty list
        List<AdLoader> loaders = start("{\"adConfig\":" + CONFIG_LINES + "}");
        settle();

        assertTrue(loaders.get(0) instanceof FullScreenVideoAdLoader); // CSJ, whose failure clears its load by reset()
        assertTrue(loaders.get(1) instanceof RewardVideoAdapter); // GDT
        assertAskedOnce(loaders);
        assertEquals(List.of("failed"), heard);
        assertTrue(heardAt - startedAt < WAIT);
    }

    @Test
    public void aBiddingNodeAsksItsSources() {
        List<AdLoader> loaders = start("{\"adConfig\":[],\"bidConfigs\":" + CONFIG_LINES + "}");
        settle();

        assertTrue(chain instanceof AdLoadController2);
        assertAskedOnce(loaders);
    }

    @Test
    public void aPageWithoutAPositionGoesOnPastTheCancelCheck() {
        ConfigFetchStop.INSTANCE.stopOnce();
        // CPOnSPage reads its position from the intent: without one, its ad's unit is null when the show is checked
        // (the page loads its ad once its frame is laid out, which setup runs); it goes on to the ad's answer
        Robolectric.buildActivity(CPOnSPage.class,
                new Intent(ApplicationProvider.getApplicationContext(), CPOnSPage.class)).setup();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReadyTabSwitchAdOpensItsPageWhileAdsAreEnabled() throws Exception {
        ConfigFetchStop.INSTANCE.stopOnce(); // TabSwitchUtil reads its interval from the config as it is made
        Field mode = OperateModeUtil.class.getDeclaredField("operateMode");
        mode.setAccessible(true);
        mode.setInt(null, OperateModeUtil.MODE_NORMAL);
        DramaFuliFragment.Companion.getLoadFinishFlag().set(true);
        Field entries = ACompareLoadCenter.class.getDeclaredField("entriesByRequest");
        entries.setAccessible(true);
        Map<ACompareLoadCenter.LoadRequest, ?> requests =
                (Map<ACompareLoadCenter.LoadRequest, ?>) entries.get(ACompareLoadCenter.Companion.getInstance());
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TabSwitchUtil.Companion.getInstance().checkShowSwitchAd(activity, DramaFuliFragment.class.getSimpleName());
            shadowOf(Looper.getMainLooper()).idle();
            ACompareLoadCenter.LoadRequest request = requests.keySet().iterator().next();
            AdCallback tabListener = request.getListener();
            // the page opened for the request: with no loaded ad (positions are hidden, "") it tells the request it failed to show
            request.setListener(new AdCallback() {
                @Override
                public void onAdShowFailed(AuthResultBean error) {
                    heard.add("page");
                }
            });
            tabListener.onAdReady(); // ads are enabled, as they are by default
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("page"), heard);
        } finally {
            requests.clear();
            mode.setInt(null, 0);
            DramaFuliFragment.Companion.getLoadFinishFlag().set(false);
        }
    }
}
