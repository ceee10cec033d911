package unnamed;

import android.app.Activity;
import android.content.Context;

public final class DefaultAdLoader implements AdDisplayListener {
    private AdComponent helper;

    @Override
    public void showSplashAd(Activity activity, Config config) {
        long startTime = System.currentTimeMillis();
        try {
            new AdLoadBuilder(activity)
                .setActivity(activity)
                .setName(null == config ? null : config.getName())
                .setConfig(config)
                .build();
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
            new AdLoadBuilder(activity)
                .setActivity(activity)
                .setName(null == options ? null : options.getKey())
                .setRequestOptions(options)
                .build();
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
            new AdLoadBuilder(context)
                .setName(null == textInfo ? null : textInfo.getName())
                .setTextInfo(textInfo)
                .build();
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205786472L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},             new byte[]{}));
            }
        }
    }
}
