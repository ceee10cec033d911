/*
 * Serves the AdDisplayListener calls by building a new ContentLoader2 per request and starting it
 * with load. Each path sets the content id from the request's name or key, or null when the
 * request itself is null, and then attaches the request through the setter for its ad type. Splash
 * and express ads also set the Activity, while interstitial shows reuse loadAd and so pass only a
 * Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class DefaultAdLoader implements AdDisplayListener {
    private AdComponent helper;

    @Override
    public void showSplashAd(Activity activity, Config config) {
        long startTime = System.currentTimeMillis();
        try {
            // The null check guards only the id; the config itself is passed to setFxRequest
            // unchanged, even when it is null.
            new ContentLoader2(activity)
                .setActivity(activity)
                .setContentId(null == config ? null : config.getName())
                .setFxRequest(config)
                .load();
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205786472L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},     new byte[]{}));
            }
        }
    }

    @Override
    public void showInterstitialAd(Activity activity, TextInfo textInfo) {
        long startTime = System.currentTimeMillis();
        try {
            // Reuses the plain load path, so the Activity is treated only as a Context and
            // setActivity is never called for interstitials.
            loadAd(activity, textInfo);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205786472L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},          new byte[]{}));
            }
        }
    }

    @Override
    public void showExpressAd(Activity activity, RequestOptions2 options) {
        long startTime = System.currentTimeMillis();
        try {
            // Same chain as the splash path, but the id comes from getKey and the request goes
            // through setOwRequest.
            new ContentLoader2(activity)
                .setActivity(activity)
                .setContentId(null == options ? null : options.getKey())
                .setOwRequest(options)
                .load();
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205786472L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},           new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(Context context, TextInfo textInfo) {
        long startTime = System.currentTimeMillis();
        try {
            // No setActivity here, because only a Context is available on this path.
            new ContentLoader2(context)
                .setContentId(null == textInfo ? null : textInfo.getName())
                .setIvRequest(textInfo)
                .load();
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205786472L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},             new byte[]{}));
            }
        }
    }
}
