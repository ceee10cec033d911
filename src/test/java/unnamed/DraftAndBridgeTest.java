/*
 * Before each test, Utils' application and MMKV's context are swapped for this test's application,
 * and after each test they are put back. The after step also empties the draft store's listeners
 * and cached draft. The tests cover a draft observer hearing the current draft and each later
 * save, the highest unlocked episode of a drama, and the bridge's common-params query when nothing
 * is stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The draft store tells its observers of each saved draft; a drama's unlocked episodes and the web bridge's
 * common-params query answer from what is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftAndBridgeTest {

    /**
     * The values found before the test, put back in the after method so later tests see what they
     * would have seen.
     */
    private Object earlierApp;
    private Object earlierMmkvContext;

    /** The stores are read through this test's own application, not one that an earlier test left behind. */
    @Before
    public void useThisApplication() throws Exception {
        // These are private static fields, so they are read through reflection with a null target.
        earlierApp = field(Utils.class, "sApp").get(null);
        earlierMmkvContext = field(MMKV.class, "appContext").get(null);
        Application app = ApplicationProvider.getApplicationContext();
        field(Utils.class, "sApp").set(null, app);
        // MMKV is initialized only after Utils has the new application, so both stores work from
        // the same context.
        MMKV.initialize(app);
    }

    @After
    public void restoreSharedState() throws Exception {
        field(Utils.class, "sApp").set(null, earlierApp);
        field(MMKV.class, "appContext").set(null, earlierMmkvContext);
        DraftStore store = DraftStore.getINSTANCE();
        // The store is a singleton, so without this clearing a listener from this test would hear
        // the next test's saves.
        store.getListeners().clear();
        // Resetting the cached draft to "" keeps "second" from being replayed to the next test's
        // observer.
        field(DraftStore.class, "cachedDraft").set(store, "");
    }

    /**
     * The field is made accessible, so callers can get or set private static fields by passing
     * null as the target.
     */
    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void anObserverHearsEachLaterSavedDraft() {
        DraftStore store = DraftStore.getINSTANCE();
        List<String> heard = new ArrayList<>();
        store.saveDraft("first");

        // The observer is added after "first" was saved, yet the expected list starts with
        // "first": adding an observer replays the current draft to it.
        store.observe(text -> {
            heard.add(text);
            return Unit.INSTANCE;
        });
        store.saveDraft("second");

        assertEquals(Arrays.asList("first", "second"), heard);
    }

    @Test
    public void theHighestUnlockedEpisodeIsReported() {
        DramaItem drama = new DramaItem();
        // Episodes 1 and 2 are made with false and episodes 3 and 4 with true; the expected 2 is
        // the highest number among the false ones.
        drama.episodes = Arrays.asList(DramaItem.Episode.newEpisode(1, false), DramaItem.Episode.newEpisode(2, false),
                DramaItem.Episode.newEpisode(3, true), DramaItem.Episode.newEpisode(4, true));

        assertEquals(2, drama.getMaxUnlockedIndex());
    }

    @Test
    public void commonParamsNeverStoredAreReportedMissing() throws Exception {
        // The query asks for a "token" key that was never stored, so the answer must be false.
        JSONObject query = new JSONObject().put("key", "token");

        assertFalse(JsBridgeApi.hasCommonParams(query));
    }
}
