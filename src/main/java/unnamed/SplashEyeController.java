/*
 * Runs the small "click eye" window of a CSJ splash ad on the given activity once the splash phase
 * hands over. show asks the shared ClickEyeManager whether it reports a shown ad. If so,
 * createContainer has the manager build the window over the activity's content view, with a
 * callback that makes the ad show its own click-eye view and releases the manager when the
 * animation ends. show then registers a ClickEyeListener that hides and detaches that window on
 * close and releases the manager again. If not, the manager is released at once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashEyeController {
    /**
     * Host activity whose content view receives the click-eye window and whose pending transition
     * animation is cleared.
     */
    private final Activity activity;

    public SplashEyeController(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        long start = System.currentTimeMillis();
        ClickEyeManager manager = ClickEyeManager.getInstance();
        if (manager.isShown()) {
            View container = createContainer();
            // Without a splash ad no container exists, so show returns here without registering a
            // listener and without touching the manager.
            if (container == null) {
                long end = System.currentTimeMillis();
                long expected = end - start;
                if (expected > 1716205786724L) {
                    System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }

            // Clears the pending activity transition animation before the listener is attached.
            activity.overridePendingTransition(0, 0);

            CSJSplashAd ad = manager.getSplashAd();
            // The listener is built even when the ad is null, but it is registered only on a
            // non-null ad.
            ClickEyeListener listener = new ClickEyeListener(container, ad);
            if (ad != null) {
                ad.setSplashClickEyeListener(listener);
            }
        } else {
            // When the manager does not report a shown ad, its held state is released straight
            // away.
            manager.release();
        }
        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786724L) {
            System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private View createContainer() {
        long start = System.currentTimeMillis();
        ClickEyeManager manager = ClickEyeManager.getInstance();
        final CSJSplashAd splashAd = manager.getSplashAd();
        if (splashAd == null) {
            long end = System.currentTimeMillis();
            long expected = end - start;
            if (expected > 1716205786724L) {
                System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }

        // Both the manager's container and, later, the ad's own click-eye view are attached under
        // the activity's android.R.id.content view.
        ViewGroup targetView = activity.findViewById(android.R.id.content);
        View result = manager.showClickEye(targetView, new ClickEyeManager.ClickEyeCallback() {
            @Override
            public void onStart(int position) {
                long innerStart = System.currentTimeMillis();
                long innerEnd = System.currentTimeMillis();
                long expected = innerEnd - innerStart;
                if (expected > 1716205786723L) {
                    System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onEnd() {
                long innerStart = System.currentTimeMillis();
                // When the manager's animation ends, the captured ad draws its click-eye view into
                // the content view, and then the manager is released.
                splashAd.showSplashClickEyeView(activity.findViewById(android.R.id.content));
                manager.release();
                long innerEnd = System.currentTimeMillis();
                long expected = innerEnd - innerStart;
                if (expected > 1716205786723L) {
                    System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });

        long end = System.currentTimeMillis();
        long expected = end - start;
        if (expected > 1716205786724L) {
            System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft references keep the listener from holding the view and ad strongly; if they have
         * been collected, closing only releases the manager.
         */
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClose() {
            long start = System.currentTimeMillis();
            // The view is hidden and removed from its parent once; clearing both references
            // afterwards makes later close calls skip straight to the release.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewVisibility.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }

            // The manager is released on every close, whether or not the view was still reachable.
            ClickEyeManager.getInstance().release();

            long end = System.currentTimeMillis();
            long expected = end - start;
            if (expected > 1716205786723L) {
                System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long expected = end - start;
            if (expected > 1716205786723L) {
                System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long expected = end - start;
            if (expected > 1716205786723L) {
                System.out.println(expected + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
