/*
 * Declares four entry points for showing or preloading ads against an Activity or a Context, plus
 * a nested implementation whose methods leave their arguments untouched and show or load nothing.
 * Because the interface extends AdComponent, every implementer also takes on that contract. The
 * Activity-based methods suit callers that already have a screen on hand, while loadAd only needs
 * a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdDisplayListener extends AdComponent {

    void showSplashAd(Activity activity, Config config);

    /**
     * Deprecated but still abstract, so every implementer must still give it a body.
     */
    @Deprecated
    void showInterstitialAd(Activity activity, TextInfo textInfo);

    void showExpressAd(Activity activity, RequestOptions2 contentPage);

    /**
     * Takes a plain Context rather than an Activity, so it can run when no Activity is at hand.
     */
    void loadAd(Context context, TextInfo textInfo);

    /**
     * Each override only reads the clock and returns, so it can stand in wherever an
     * AdDisplayListener is required but no ad should appear.
     */
    class TimingAdListener implements AdDisplayListener {
        @Override
        public void showSplashAd(final Activity activity, Config config) {
            long start = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786472L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void showInterstitialAd(final Activity activity, final TextInfo textInfo) {
            long start = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786472L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void showExpressAd(final Activity activity, final RequestOptions2 contentPage) {
            long start = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786472L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void loadAd(final Context context, TextInfo textInfo) {
            long start = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205786472L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
