/*
 * Turns the result of an ad position config request into one main-thread call on a
 * BaseAdLoadCallback: loadAd with an ad id, or onConfigFailed. A loaded config gives the id from
 * its first entry. On failure, or on a null or empty config, the id passed to setAdId is used
 * instead, and onConfigFailed is sent only when that id is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdConfigHandler implements AdConfig4 {
    private final String prefix;
    /**
     * May be null. Logging and reporting still happen, but nothing is dispatched.
     */
    private final BaseAdLoadCallback callback;
    private String adId;
    private String tag;

    public AdConfigHandler(String prefix, BaseAdLoadCallback callback) {
        this.prefix = prefix;
        this.callback = callback;
    }

    /**
     * adId is read when the posted task runs, not when it is posted, so a setAdId call made before
     * then still takes effect.
     */
    private void requestLoad(int code, String message) {
        if (this.callback == null) {
            return;
        }
        ThreadHelper.postToMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // A known ad id still gets loaded even though the config request failed
                if (TextUtils.isEmpty(AdConfigHandler.this.adId)) {
                    AdConfigHandler.this.callback.onConfigFailed(code, message);
                } else {
                    AdConfigHandler.this.callback.loadAd(AdConfigHandler.this.adId);
                }
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    @Override // unnamed.AdConfig4
    public void onConfigFailed(int code, String message) {
        Logger.error(this.tag, this.prefix + message);
        AdStatsManager.getInstance(AppBootstrap.getApplication()).reportAdStatus(3, this.prefix, "", "", message);
        requestLoad(code, message);
    }

    @Override // unnamed.AdConfig4
    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
        // All three cases take the fallback path with code -1 and skip the stats report that
        // onConfigFailed makes.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            Logger.error(this.tag, this.prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestLoad(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger.debug(this.tag, this.prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first config entry is used, and this.adId is ignored on this path.
        final String adId = positionConfigBean.getAdConfig().get(0).getAdId();
        if (this.callback != null) {
            ThreadHelper.postToMainThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    AdConfigHandler.this.callback.loadAd(adId);
                }
            });
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * With onConfigLoaded fixed as a no-op, subclasses receive only loadAd and onConfigFailed.
     */
    public abstract static class BaseAdLoadCallback implements AdConfig4 {
        public abstract void loadAd(String adId);

        @Override // unnamed.AdConfig4
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean positionConfigBean) {
        }

        @Override // unnamed.AdConfig4
        public void onConfigFailed(int code, String message) {
        }
    }
}
