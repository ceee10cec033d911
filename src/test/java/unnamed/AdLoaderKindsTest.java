/*
 * Each test builds its own objects under Robolectric, with no state shared between them. One gives
 * an item of ad type 6 to a loader factory and checks the loader's source type. One drives the
 * callbacks of a fallback loader's two ads by hand and counts the loaded events its outer listener
 * hears. The others check that a feed controller gives a new ad after a visibility update, and
 * that sorting ad-id entries does not depend on their starting order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.syvetor.basis.widget.FeedAdContainerView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A Baidu reward loader's kind, the fallback loader's single load event, a feed ad slot after its visibility update
 * and the order of ad-id eCPM entries. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderKindsTest {

    /**
     * Reads a private field declared on the owner's own runtime class, so an inherited field would
     * not be found; the fallback test uses it to reach its primaryAd and secondaryAd.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void aBaiduRewardVideoLoaderIsAReward() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // Besides the context, the factory gets only this item and nulls, so type 6 is the one
        // input that can choose the loader's kind.
        item.setAdType(6);
        AdLoader loader = AdLoaderFactory6.createLoader(ApplicationProvider.getApplicationContext(), null,
                item, null, null, "s");
        assertEquals(AdSourceType.REWARD_VIDEO, loader.getAdSourceType());
    }

    @Test
    public void aLoadedPrimaryIsReportedOnceWhenTheSecondaryFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, because the anonymous listener can only change a captured final
        // variable's contents.
        int[] loaded = {0};
        FallbackAdLoader fallback = new FallbackAdLoader();
        fallback.setOuterListener(new FallbackAdLoader.OuterAdListener() {
            @Override public void onVisibilityChanged(boolean isReady) { }
            @Override public void onAdTimeout() { }
            @Override public void onAdClosed() { }
            @Override public void onAdLoadFailed() { }
            @Override public void onAdLoaded() { loaded[0]++; }
            @Override public void onAdClicked2() { }
        });
        fallback.load(activity, "primary", "secondary", new FrameLayout(activity));
        // The test takes each ad's callback from its params so it can fire loads and failures
        // itself, without a network.
        AdCallback primary = ((AdInstance) field(fallback, "primaryAd")).getParams().getCallback();
        AdCallback secondary = ((AdInstance) field(fallback, "secondaryAd")).getParams().getCallback();
        // Primary loads first, then the secondary fails; the count must stay 1, so the failure
        // must not report the primary's load a second time.
        primary.onAdLoaded();
        secondary.onAdFailed("no fill");
        assertEquals(1, loaded[0]);
    }

    @Test
    public void aFeedAdSlotLoadsAFreshAdAfterItsVisibilityUpdate() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedAdController controller = new FeedAdController(new FeedAdContainerView(activity), activity);
        // The same JSONObject goes to both loadAd calls and to updateVisibility, so only the
        // update lies between the two loads.
        JSONObject slot = new JSONObject().put("", "slot");
        AdInstance first = controller.loadAd(slot, null);
        controller.updateVisibility(slot);
        assertNotSame(first, controller.loadAd(slot, null));
    }

    @Test
    public void adIdEntriesOfDifferentPlatformsSortTheSameFromEitherOrder() {
        EcpmReport.AdIdEcpm a = new EcpmReport.AdIdEcpm();
        a.adPlatform = "baidu";
        // Both entries share code id "1" and differ only in platform, so their order rests on the
        // platform alone.
        a.codeId = "1";
        EcpmReport.AdIdEcpm b = new EcpmReport.AdIdEcpm();
        b.adPlatform = "gdt";
        b.codeId = "1";
        List<EcpmReport.AdIdEcpm> one = new ArrayList<>(Arrays.asList(a, b));
        List<EcpmReport.AdIdEcpm> other = new ArrayList<>(Arrays.asList(b, a));
        Collections.sort(one);
        Collections.sort(other);
        // The two lists hold the same two objects, so they are equal only if both sorts put them
        // in the same order.
        assertEquals(one, other);
    }
}
