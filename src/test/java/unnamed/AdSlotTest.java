package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

/** An ad request's failure report, a selector's debug text and a cached loader's pool key. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    /** A load failure that comes without its info, while preload is on, still goes on to the position's report. */
    @Test
    public void aFailureWithoutItsInfoStillGoesOnToTheReport() {
        AdConfig2 config = AppBootstrap.getAppConfig();
        boolean preload = config.isPreload();
        config.setPreload(true);
        try {
            AdSlotManager slot = new AdSlotManager(ApplicationProvider.getApplicationContext(), new TextHolder("p"));
            AdRequestManager manager = new AdRequestManager("p");
            manager.getAdState().setRequestId("r");
            manager.getAdState().setResultCode(200);
            manager.handleLoadResult(slot, null, null);
            assertEquals(-1, manager.getAdState().getResponseCode()); // reported: the chain-less position's code
        } finally {
            config.setPreload(preload);
        }
    }

    /** The selector's fallback result, made when no slot matched, can still be described for the log. */
    @Test
    public void theFallbackResultCanBeDescribed() {
        AdSelector.AdResult result = AdSelector.getAd(1, "scene", 1, 1.5, "t");
        assertTrue(result.describe().startsWith("1.5"));
    }

    /**
     * A loader taken from the primary cache keeps that cache's key (the position type) as the slot's pool key, under
     * which the slot later puts it back and notifies; not the unit id.
     */
    @Test
    public void aLoaderFromThePrimaryCacheKeepsThatCachesKey() {
        Context context = ApplicationProvider.getApplicationContext();
        // the global config lists the position type 7 among the pools (its store and key are hidden: "")
        GlobalConfig global = new GlobalConfig();
        GlobalConfig.PoolConfig pool = new GlobalConfig.PoolConfig();
        pool.positionType = 7;
        global.positionConfigs = List.of(pool);
        MmkvProvider.openStore("").encode("", JSON.toJSONString(global));
        AdConfigCache.cachePositionConfig("p44", JSON.parseObject("{\"adPositionType\":7}", PositionConfigBean.class));
        AdLoader cached = new AdLoader(context, null, null, null, null, "r") {
        };
        cached.prepareForCache(); // a preloaded loader of the first priority
        AdLoaderPool primary = (AdLoaderPool) AdLoaderPool.getPrimaryFactory();
        ConcurrentSkipListSet<AdLoaderEntry> entries = new ConcurrentSkipListSet<>();
        entries.add(AdLoaderEntry.wrap(cached));
        primary.mStore.put("7", entries);
        try {
            AdSlotManager slot = new AdSlotManager(context, new TextHolder("p44"));
            AdSlotManager.setPriority(slot, 7); // the slot's position type
            slot.applyFlags128();
            assertEquals("7", slot.adPosition);
        } finally {
            primary.mStore.remove("7");
            MmkvProvider.openStore("").encode("", (String) null);
        }
    }
}
