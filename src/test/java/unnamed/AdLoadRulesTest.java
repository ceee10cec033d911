package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The ad SDK's dispatcher, frequency rules, bidding chain, loader wrapper and cache order. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> heard = new ArrayList<>();

    /** A card of a fresh slot manager, as the slot manager builds one for its chain. */
    private Card card(AdSlotManager slot) {
        Card card = new Card();
        card.setOwner(slot);
        card.setContext(context);
        card.setParent(new AdSlotState());
        return card;
    }

    private AdSlotManager slot() {
        return AdLoaderWrapper.getCore(new AdLoaderWrapper(context, new TextHolder(""), new AdSlotState()));
    }

    /** A loader of no particular platform. */
    private static AdLoader loader(double ecpm, int priority) {
        AdLoader loader = new AdLoader(null, null, null, null, null, "r") {
        };
        loader.ecpm = ecpm;
        loader.priority = priority;
        return loader;
    }

    /** A slot list whose walks wait until the test lets them go; a run walks it three times, so the 4th walk is a second run. */
    private static class HeldSlots extends ArrayList<AdCandidate> {
        final CountDownLatch entered = new CountDownLatch(1);
        final CountDownLatch go = new CountDownLatch(1);
        final CountDownLatch secondRun = new CountDownLatch(4);

        @Override
        public Iterator<AdCandidate> iterator() {
            entered.countDown();
            secondRun.countDown();
            try {
                go.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            return super.iterator();
        }
    }

    /** A load request (no reason given) that comes while a run is going gets a run of its own afterwards. */
    @Test
    public void aRequestArrivingDuringARunIsRunAfterIt() throws Exception {
        FallbackAdLoader2 pool = new FallbackAdLoader2(card(slot()), new PositionConfigBean());
        AdDispatcher dispatcher = (AdDispatcher) pool.loaderManager;
        HeldSlots slots = new HeldSlots();
        AdCandidate waiting = new AdCandidate(); // a slot started and still loading
        waiting.loader = loader(1, 0);
        waiting.started.set(true);
        slots.add(waiting);
        dispatcher.setSlots(slots);

        dispatcher.handleError("first", -1);
        assertTrue(slots.entered.await(5, TimeUnit.SECONDS));
        dispatcher.handleError(null, -1); // the run is still going
        slots.go.countDown();

        // the run ends by posting the waiting request to the main thread, which starts it
        for (int i = 0; i < 100 && slots.secondRun.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            slots.secondRun.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, slots.secondRun.getCount());
    }

    /**
     * A frequency rule, or a timeout line, without a user group is skipped; the ones after it still hold for the
     * device's group.
     */
    @Test
    public void aRuleWithoutAUserGroupLeavesTheOtherRulesInForce() {
        StorageManager.getInstance().markAgreed(); // the device id is read once the user has agreed
        AppBootstrap.replaceStoreValue("device1"); // the device's id, whose group is 2
        AdFrequencyController.getInstance().updateConfig("[{\"adPlacement\":\"a\",\"dayAndTimes\":\"99\"},"
                + "{\"userGroup\":\"12345678\",\"adPlacement\":\"b\",\"dayAndTimes\":\"99\"}]");

        assertTrue(AdFrequencyController.getInstance().isAllowed("b"));

        ConfigCache.getInstance().updateConfig("[{\"timeout\":5},{\"userGroup\":\"12345678\",\"timeout\":7}]");
        assertEquals(7000, ConfigCache.getInstance().getTimeoutMs());
    }

    /** A pool whose slot has no high-price config takes a loaded bidder's answer without a crash. */
    @Test
    public void aLoadedAdOfAPoolWithoutAPriceLimitIsHandled() {
        AdSlotManager slot = slot();
        slot.setPositionConfig(null, 0L, 0L); // the pool's flag, without its config
        FullScreenAdController chain = new FullScreenAdController(card(slot));
        AdLoader loader = loader(5, 0);
        chain.headLoader = loader;
        loader.isLoaded = true;

        chain.handleLoader(loader);

        assertFalse(loader.biddingFilteredByEcpm);
    }

    /** A load that succeeds before its timeout is not reported failed; a later real failure still reaches the caller. */
    @Test
    public void aLoadThatSucceedsInTimeIsNotReportedFailedLater() {
        AdLoader2 ad = new AdLoader2(context, "p", new AdCallback() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                heard.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                heard.add("failed:" + msg);
            }
        });
        ad.showWithTimeout(1000L);
        heard.clear(); // only what comes after the load
        ad.getListener().onAdLoaded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the caller has not shown it yet
        ad.getListener().onAdFailed("show failed");

        heard.removeIf(h -> h.startsWith("failed:VolleyError")); // the load's own request, to a hidden URL, may fail in between
        assertEquals(List.of("loaded", "failed:show failed"), heard);
    }

    /** Two cached ads of the same price, one ready and one not, can each be taken out of their pool. */
    @Test
    public void cachedAdsOfTheSamePriceCanBeTakenOutOfTheirPool() {
        AdLoaderEntry ready = AdLoaderEntry.create(loader(3, 0), 1L);
        AdLoaderEntry waiting = AdLoaderEntry.create(loader(3, 1), 2L);
        ConcurrentSkipListSet<AdLoaderEntry> pool = new ConcurrentSkipListSet<>();
        pool.add(ready);
        pool.add(waiting);

        assertTrue(pool.remove(ready));
        assertTrue(pool.remove(waiting));
        assertTrue(pool.isEmpty());
    }

    /** Two bidders of the same price loaded at the same time can each be taken out of their pool. */
    @Test
    public void biddersOfTheSamePriceLoadedTogetherCanBeTakenOutOfTheirPool() {
        AdLoader first = loader(3, 0);
        AdLoader second = loader(3, 0);
        first.bidding = true;
        second.bidding = true;
        AdLoaderEntry a = AdLoaderEntry.create(first, 1L);
        AdLoaderEntry b = AdLoaderEntry.create(second, 1L);
        ConcurrentSkipListSet<AdLoaderEntry> pool = new ConcurrentSkipListSet<>();
        pool.add(a);
        pool.add(b);

        assertTrue(pool.remove(a));
        assertTrue(pool.remove(b));
    }
}
