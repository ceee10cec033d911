/*
 * Four independent checks. They cover the size of an image after the blur cache scales it,
 * equality of a card and its copy, weekday names under two locales, and device info built with no
 * context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.Locale;

/** Blurred image sizes, card copies, date formatting and device info. */
@RunWith(RobolectricTestRunner.class)
public class DateAndDeviceInfoTest {

    @Test
    public void aBlurredImageIsScaledByTheCachesScale() {
        // The second argument is the one that halves the size: a 16 by 8 bitmap must come back 8
        // wide.
        BlurImageCache cache = new BlurImageCache(1f, 0.5f);
        cache.scheduleBlur(Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888), "k");
        // The blur is only scheduled, so the main looper is idled to run the posted work before
        // the cache is read.
        ShadowLooper.idleMainLooper();
        ImageView view = new ImageView(ApplicationProvider.getApplicationContext());
        cache.showCached(view, "k");
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aCopiedCardKeepsItsPriority() {
        Card card = new Card();
        card.setPriority(3);
        // The assertion is equality, not identity, so the copy must match the original, priority 3
        // included.
        assertEquals(card, card.copy());
    }

    @Test
    public void eachLocaleFormatsInItsOwnLanguage() {
        // Both formats use the same epoch instant, so only the locale differs between the two
        // weekday names.
        Date date = new Date(0L);
        String english = DateFormats.formatDateWith(date, "EEEE", Locale.ENGLISH);
        String german = DateFormats.formatDateWith(date, "EEEE", Locale.GERMAN);
        assertNotEquals(english, german);
    }

    @Test
    public void cachedDeviceInfoWithoutAContextIsEmpty() {
        // A null context with both flags false must give an empty string, not null or an
        // exception.
        assertEquals(0, DeviceInfoHelper.buildCachedDeviceInfo(null, false, false).length());
    }
}
