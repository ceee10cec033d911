/*
 * Four independent checks, each against a single helper call. They cover a drama time saved and
 * read back through the preferences store, the share helper starting an activity, auth params
 * built from a map that holds only a memo, and rounding a trailing five to one decimal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A drama's saved time, the share sheet, an auth result without its payload and rounding to a tenth. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsAndUtilsTest {

    @Test
    public void aSavedDramaTimeIsReadBack() {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.id = "7";
        item.gzdpDrama.current = 3;
        // The same item, with its id and current episode filled, is used both to save and to read
        // back.
        AppPrefsStore.INSTANCE.saveDramaTime(item, 42L);
        assertEquals(42L, AppPrefsStore.INSTANCE.getDramaTime(item));
    }

    @Test
    public void sharingTextOpensTheChooser() {
        AppUtils3.shareText("text", "title");
        Application app = ApplicationProvider.getApplicationContext();
        // Robolectric records started activities instead of launching them, so a non-null next
        // activity shows that shareText started one.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anAuthResultWithoutAPayloadIsStillRead() {
        // The map has a memo but no payload, so reading the title must give null rather than
        // throw.
        AuthParams params = new AuthParams(Collections.singletonMap("memo", "cancelled"), true);
        assertNull(params.getTitle());
    }

    @Test
    public void aTrailingFiveRoundsUp() {
        // The double 0.15 sits just below 0.15, so expecting exactly 0.2 pins the round-up.
        assertEquals(0.2, ByteSizeUtils.roundToOneDecimal(0.15), 0.0);
        // The value is 1.15 units of 1024^4 bytes. The same trailing five must round up to 1.2 at
        // that scale, and the expected string carries no unit.
        assertEquals("1.2", ByteSizeUtils.formatBytes(1.15 * 1024 * 1024 * 1024 * 1024, 1));
    }
}
