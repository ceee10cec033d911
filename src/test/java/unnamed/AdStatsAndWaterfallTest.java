package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;

/** The ad stats, the strategy fetch and the waterfall's held ad. */
@RunWith(RobolectricTestRunner.class)
public class AdStatsAndWaterfallTest {

    /** A loader of the given ad type and price, with no source behind it. */
    private static AdLoader loader(int adType, double price) {
        PositionConfigBean.PositionConfigItem item = JSON.parseObject("{\"adType\":" + adType + "}",
                PositionConfigBean.PositionConfigItem.class);
        AdLoader loader = new AdLoader(ApplicationProvider.getApplicationContext(), null, item, null, new AdSlotState(), "r") {
        };
        loader.ecpm = price;
        return loader;
    }

    /** A loader that has no source is still counted under its ad type, today and today outside the excluded platform. */
    @Test
    public void aLoaderWithoutASourceIsCountedUnderItsType() {
        AdStatCounter counter = AdStatCounter.getInstance();
        int shown = counter.getRequestCount(25);
        int filled = counter.getFillCount(25);

        counter.recordAdLoad(loader(25, 0));

        assertEquals(shown + 1, counter.getRequestCount(25));
        assertEquals(filled + 1, counter.getFillCount(25));
    }

    /** A strategy whose download has not answered yet leaves the main thread free: the list comes back at once. */
    @Test
    public void aSlowStrategyDownloadDoesNotHoldTheMainThread() {
        AdStrategyManager manager = AdStrategyManager.getInstance();
        List<ResultCallback2<String>> downloads = new ArrayList<>();
        new AdStrategyLoader() { // sets itself as the manager's loader
            @Override
            public void fetchValue(String url, String fileName, ResultCallback2<String> callback) {
                downloads.add(callback);
            }
        };
        Catalog.Entry entry = new Catalog.Entry();
        entry.setTitle("t");
        entry.setLabel("l");
        ArrayList<Catalog.Entry> entries = new ArrayList<>();
        entries.add(entry);
        List<Catalog.Entry> heard = new ArrayList<>();
        try {
            long start = Clock.systemUTC().millis();
            manager.processStrategyList(entries, heard::addAll);
            long took = Clock.systemUTC().millis() - start;

            assertEquals(List.of(entry), heard);
            assertEquals(1, downloads.size()); // the missing strategy is asked for
            assertTrue("main thread held " + took + " ms", took < 10_000);
        } finally {
            for (ResultCallback2<String> download : downloads) {
                download.onFailure("");
            }
            manager.setCallback(AdStrategyLoader.getInstance());
        }
    }

    /** After an ad is shown, the dearest of the later loaded ads is the one held back, whatever order they come in. */
    @Test
    public void theDearestLaterAdIsHeldBack() {
        AdSlotManager slot = AdLoaderWrapper.getCore(new AdLoaderWrapper(ApplicationProvider.getApplicationContext(),
                new TextHolder(""), new AdSlotState()));
        Card card = new Card();
        card.setOwner(slot);
        card.setContext(ApplicationProvider.getApplicationContext());
        card.setUrl("key");
        card.setSummary("key");
        card.setHeader(new Card.Snapshot());
        AdChain chain = new AdChain(card);
        AdLoader dear = loader(25, 30);
        AdLoader cheap = loader(25, 10);
        AdLoader dearest = loader(25, 50);
        for (AdLoader loader : List.of(dear, cheap, dearest)) {
            chain.appendToChain(loader);
            loader.isLoaded = true;
        }
        chain.fallbackUsed = true; // an ad was shown already

        chain.handleLoadedAd(dear);
        chain.handleLoadedAd(cheap);
        assertSame(dear, chain.currentLoader);
        chain.handleLoadedAd(dearest);
        assertSame(dearest, chain.currentLoader);
    }
}
