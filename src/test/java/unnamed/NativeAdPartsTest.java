package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/** A native ad tells its listener of its load, its view is wrapped in place, and its Baidu loader shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdPartsTest {

    /** A loaded ad is reported as loaded to a listener of the richer kind, not as an error. */
    @Test
    public void aLoadedAdIsReportedAsLoadedToARicherListener() {
        boolean[] loaded = {false};
        boolean[] failed = {false};
        AdListener2 listener = new AdListener2() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }

            @Override
            public void onAdFailed(String message) {
                failed[0] = true;
            }
        };

        new NativeAdWrapper(null, listener).postAdLoaded(new KeyValueInfo());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loaded[0]);
        assertFalse(failed[0]);
    }

    /** The wrapping container takes the ad view's place among its siblings and keeps its size and margins. */
    @Test
    public void theContainerTakesTheAdViewsPlaceAndSizing() {
        Context context = ApplicationProvider.getApplicationContext();
        LinearLayout parent = new LinearLayout(context);
        FrameLayout adView = new FrameLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, 100);
        params.leftMargin = 7;
        parent.addView(new View(context));
        parent.addView(adView, params);
        parent.addView(new View(context));
        AdLayout delegate = (AdLayout) Proxy.newProxyInstance(AdLayout.class.getClassLoader(),
                new Class<?>[]{AdLayout.class},
                (proxy, method, args) -> method.getName().equals("getAdContainer") ? adView : null);

        NativeAdContainerWrapper wrapper = new NativeAdContainerWrapper(delegate);

        assertSame(wrapper.container, parent.getChildAt(1));
        LinearLayout.LayoutParams kept = (LinearLayout.LayoutParams) wrapper.container.getLayoutParams();
        assertEquals(200, kept.width);
        assertEquals(7, kept.leftMargin);
        assertSame(wrapper.container, adView.getParent());
    }

    /** Showing through the Baidu native loader returns instead of calling itself until the stack overflows. */
    @Test
    public void showingThroughTheLoaderReturns() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        NativeExpressAdLoader loader = new NativeExpressAdLoader(activity, null, null, null, new AdSlotState(), "r");

        loader.showAd(activity); // returns without a StackOverflowError
    }
}
