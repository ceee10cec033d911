package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The ad pools, the reward loader's callbacks and the preloader, on a few plain loaders. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> heard = new ArrayList<>();

    /** A loaded CSJ reward loader, heard by the test. */
    private AdLoaderType2 loadedLoader() {
        AdLoaderType2 loader = new AdLoaderType2(context, new AdSdkManager(), new PositionConfigBean.PositionConfigItem(),
                new AdListener3() {
                    @Override
                    public void onAdFailed(String message) {
                        heard.add("failed:" + message);
                    }
                }, new AdSlotState(), null);
        loader.isLoaded = true;
        loader.loadState = AdLoader.STATE_LOADED;
        return loader;
    }

    /** A loaded GDT reward loader of the given ad tag and no user id. */
    private AdLoader loadedGdtLoader(String adTag) {
        AdSlotState state = new AdSlotState();
        state.setSourceTag(adTag);
        AdLoader loader = new RewardVideoAdapter(context, new GdtSdkProvider(), new PositionConfigBean.PositionConfigItem(),
                null, state, null);
        loader.isLoaded = true;
        loader.loadState = AdLoader.STATE_LOADED;
        return loader;
    }

    /** Of two loaders at the same bid and without a user id, the caller gets the one of its ad tag. */
    @Test
    @SuppressWarnings("unchecked")
    public void aSameBidLoaderWithoutAUserIdIsPickedByItsAdTag() throws Exception {
        Field infos = AdSourceManager.class.getDeclaredField("sourceInfos");
        infos.setAccessible(true);
        Map<String, AdSourceInfo> sourceInfos = (Map<String, AdSourceInfo>) infos.get(null);
        sourceInfos.put("", new AdSourceInfo()); // GDT's source, as its initializer registers it (its name is hidden)
        try {
            AdCacheImpl pool = new AdCacheImpl();
            AdLoader other = loadedGdtLoader("other");
            AdLoader tagged = loadedGdtLoader("tag");
            pool.addLoader("slot", other);
            pool.addLoader("slot", tagged);

            AdLoader got = pool.acquireLoader(AdConfig.Builder.create("slot").setAdTag("tag").setCacheEnabled(true).build());

            assertSame(tagged, got);
        } finally {
            sourceInfos.remove("");
        }
    }

    /** A reward the platform calls invalid reaches the loader's listener as an error. */
    @Test
    public void anInvalidRewardReachesTheListenerAsAnError() {
        AdLoaderType2 loader = loadedLoader();
        Bundle extra = new Bundle();
        extra.putString("", "reward not verified"); // the keys are hidden (""): every one reads this value

        loader.new RewardInteractionListener().onRewardArrived(false, 0, extra);

        assertEquals(List.of("failed:reward not verified"), heard);
    }

    /** Of the pool's ads, one loaded a minute ago is kept and one loaded past the ten minute window is not. */
    @Test
    public void aFreshAdIsKeptInThePoolAndAnOldOneIsNot() {
        AdPoolManager.ExpiryFilter filter = new AdPoolManager.ExpiryFilter(null);
        long now = SystemClock.elapsedRealtime();

        assertTrue(filter.accept(AdLoaderEntry.create(loadedLoader(), now - 60_000L)));
        assertFalse(filter.accept(AdLoaderEntry.create(loadedLoader(), now - 11 * 60_000L)));
    }

    /** A load that ends without a loader frees its slot, so the slot can be loaded again. */
    @Test
    public void aLoadWithoutALoaderFreesItsSlot() throws Exception {
        Constructor<AdPreloader> make = AdPreloader.class.getDeclaredConstructor();
        make.setAccessible(true);
        AdPreloader preloader = make.newInstance();
        TextHolder slot = new TextHolder("p1");
        AdSlotManager slotManager = new AdSlotManager(context, slot, new AdSlotState()); // no loader to give
        Method addActiveSlot = AdPreloader.class.getDeclaredMethod("addActiveSlot", TextHolder.class);
        addActiveSlot.setAccessible(true);
        addActiveSlot.invoke(preloader, slot); // as loadSlot does as it starts the request

        loadListener(preloader, slotManager, "p1").onAdLoaded();

        Field active = AdPreloader.class.getDeclaredField("activeSlots");
        active.setAccessible(true);
        assertTrue(((Set<?>) active.get(preloader)).isEmpty());
    }

    /** The listener loadSlot hands its slot manager for the given slot id. */
    private static AdListener3 loadListener(AdPreloader preloader, AdSlotManager slotManager, String adId) throws Exception {
        Constructor<?> c = Class.forName("unnamed.AdPreloader$1").getDeclaredConstructors()[0];
        c.setAccessible(true);
        Class<?>[] types = c.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == AdPreloader.class ? preloader : types[i] == AdSlotManager.class ? slotManager : adId;
        }
        return (AdListener3) c.newInstance(args);
    }
}
