package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * What the ad core asks of ad component, as its implementations give it.
 */
public interface AdComponent {
    /**
     * Shows the splash ad in the activity as the config says.
     */
    void showSplashAd(Activity activity, Config config);

    /**
     * Shows an interstitial with the given text.
     */
    void showInterstitialAd(Activity activity, TextInfo textInfo);

    /**
     * Shows a content-page ad in the activity.
     */
    void showExpressAd(Activity activity, RequestOptions2 contentPage);

    /**
     * Loads an ad ahead of showing it; a plain Context is enough here.
     */
    void loadAd(Context context, TextInfo textInfo);
}
