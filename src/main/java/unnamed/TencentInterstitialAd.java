/*
 * Adapts a full-screen interstitial ad from the Tencent ad SDK (com.qq.e) to the bidding adapter
 * base class. runLoadTask builds an UnifiedInterstitialAD with an anonymous listener, and that
 * listener drives the shared state: on receive it stores price and extras, marks the ad ready and
 * tells adListener, or on failure clears load state and reports an error. showAd, the two bid
 * callbacks and release act only once the SDK object exists, so runLoadTask must run first. The
 * static accessors give the nested listeners access to instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds one SDK interstitial per adapter instance; a new load replaces the previous object without
 * destroying it here.
 */
public class TencentInterstitialAd extends RewardBidAdapter {

    /**
     * Null until runLoadTask gets past its activity check; every other method that touches it
     * checks for null first, except readExtraJson.
     */
    private UnifiedInterstitialAD interstitialAD;

    public TencentInterstitialAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
    }

    // Static accessors used by the anonymous listeners below.
    public static boolean setReady(TencentInterstitialAd ad, boolean ready) {
        // Writes the base-class ready flag and echoes the value back, so a caller can use it in an
        // expression.
        ad.ready = ready;
        return ready;
    }

    /**
     * Each of these getters returns the same adListener field, so a "gate" null check followed by
     * a "listener" call guards exactly the object that gets invoked.
     */
    public static AdListener3 getClickGate(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getCloseListener(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getVideoListener(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getClickListener(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getCloseGate(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    /**
     * Forwards to onLoadFailed so the nested listener can raise a load failure with its built
     * message.
     */
    public static void reportError(TencentInterstitialAd ad, String str) {
        ad.onLoadFailed(str);
    }

    /**
     * Used by onADReceive to read eCPM and extras from the live SDK object; returns null before
     * runLoadTask creates it.
     */
    public static UnifiedInterstitialAD getInterstitialAD(TencentInterstitialAd ad) {
        return ad.interstitialAD;
    }

    public static AdListener3 getDismissGate(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getLoadGate(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getExposureHandler(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    /**
     * Clears load state through clearLoadState; onNoAD calls this before reporting the error.
     */
    public static void stopAd(TencentInterstitialAd ad) {
        ad.clearLoadState();
    }

    public static AdListener3 getExposureGate(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getVideoGate(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdListener3 getLoadListener(TencentInterstitialAd ad) {
        return ad.adListener;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    /**
     * Exposes the SDK's internal extra JSON through reflection, so any Throwable from
     * readExtraJson reaches the caller unchanged.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        return readExtraJson();
    }

    @Override
    public void onBidFinished(String adnId, int price) {
        // Nothing is sent if no ad was ever created, for example when the load stopped at the
        // activity check.
        if (this.interstitialAD != null) {
            Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Passes the other network's id and its price to the SDK as a loss notice; the
            // constant 1 is handed to the SDK unchanged.
            this.interstitialAD.sendLossNotification(price, 1, adnId);
        }
    }

    @Override
    public void release() {
        // The base class releases first, and only then is the SDK object destroyed; the field
        // keeps its reference afterward.
        super.release();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }

    @Override
    public void onBidStart() {
        // The win notice carries floorPriceCents, not the price from onADReceive, read before the
        // null check.
        int i = this.floorPriceCents;
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.sendWinNotification(i);
        }
    }

    @Override
    public void runLoadTask() {
        // Without an Activity the SDK object cannot be built, so the load fails at once and
        // interstitialAD stays as it was.
        if (getActivity() == null) {
            byte[] bArr = {};
            byte[] bArr2 = {};
            String decode = StringDecoder.decode(bArr, bArr2);
            Logger.info(this.logTag, decode);
            // Load state is cleared before onLoadFailed so the failure is reported from a clean
            // state.
            clearLoadState();
            onLoadFailed(decode);
            // Only in debug mode does a short toast show the positionId with the same failure
            // message that was logged.
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Context context = this.context;
                byte[] bArr3 = {};
                byte[] bArr4 = {};
                String decode2 = StringDecoder.decode(bArr3, bArr4);
                StringBuilder sb = new StringBuilder();
                sb.append(decode2);
                sb.append(this.positionId);
                sb.append(" ");
                sb.append(decode);
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The SDK calls this listener back; each callback logs a decoded message and some also
        // forward to adListener.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onVideoCached() {
                String str = null;
                byte[] bArr = {};
                byte[] bArr2 = {};
                Logger.info(str, StringDecoder.decode(bArr, bArr2));
            }

            @Override
            public void onADReceive() {
                String str = null;
                byte[] bArr = {};
                byte[] bArr2 = {};
                Logger.info(str, StringDecoder.decode(bArr, bArr2));
                // Stores the SDK's eCPM and eCPM level through applyPrice, then its extra info,
                // before the ad is marked ready, so listeners notified afterward see the price.
                TencentInterstitialAd.this.applyPrice(TencentInterstitialAd.getInterstitialAD(TencentInterstitialAd.this).getECPM(), TencentInterstitialAd.getInterstitialAD(TencentInterstitialAd.this).getECPMLevel());
                TencentInterstitialAd.this.applyExtras(TencentInterstitialAd.getInterstitialAD(TencentInterstitialAd.this).getExtraInfo());
                // The ready flag is set before onAdLoaded fires, so code run from that callback
                // already sees the ad as loaded.
                TencentInterstitialAd.setReady(TencentInterstitialAd.this, true);
                if (TencentInterstitialAd.getLoadGate(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getLoadListener(TencentInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after an ad is received; its callbacks
                // mostly log, and only onVideoComplete reaches adListener.
                TencentInterstitialAd.getInterstitialAD(TencentInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        String str = null;
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(str, StringDecoder.decode(bArr, bArr2));
                    }

                    @Override
                    public void onVideoLoading() {
                        String str = null;
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(str, StringDecoder.decode(bArr, bArr2));
                    }

                    @Override
                    public void onVideoReady(long j) {
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(null, StringDecoder.decode(bArr, bArr2) + j);
                    }

                    @Override
                    public void onVideoStart() {
                        String str = null;
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(str, StringDecoder.decode(bArr, bArr2));
                    }

                    @Override
                    public void onVideoPause() {
                        String str = null;
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(str, StringDecoder.decode(bArr, bArr2));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        String str = null;
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(str, StringDecoder.decode(bArr, bArr2));
                    }

                    @Override
                    public void onVideoComplete() {
                        String str = null;
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(str, StringDecoder.decode(bArr, bArr2));
                        // Video completion is forwarded only when a listener is set; onVideoError
                        // below just logs and never reports to adListener.
                        if (TencentInterstitialAd.getVideoGate(TencentInterstitialAd.this) != null) {
                            TencentInterstitialAd.getVideoListener(TencentInterstitialAd.this).onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // With a null error the log keeps just the base message; otherwise the SDK
                        // message and code are appended after separators.
                        if (adError != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(decode);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(adError.getErrorMsg());
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(adError.getErrorCode());
                            decode = sb.toString();
                        }
                        Logger.info(null, decode);
                    }

                    @Override
                    public void onVideoPageClose() {
                        String str = null;
                        byte[] bArr = {};
                        byte[] bArr2 = {};
                        Logger.info(str, StringDecoder.decode(bArr, bArr2));
                    }
                });
            }

            @Override
            public void onADExposure() {
                String str = null;
                byte[] bArr = {};
                byte[] bArr2 = {};
                Logger.info(str, StringDecoder.decode(bArr, bArr2));
                // An exposure, meaning the ad was shown, is forwarded as onExposure.
                if (TencentInterstitialAd.getExposureGate(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getExposureHandler(TencentInterstitialAd.this).onExposure();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Records a bid report with an empty id, price 0 and code 3 before anything else,
                // so the auction learns of the missing fill.
                TencentInterstitialAd.this.sendBidReport("", 0, 3);
                byte[] bArr = {};
                byte[] bArr2 = {};
                Logger.info(null, StringDecoder.decode(bArr, bArr2) + adError.getErrorMsg());
                // Clears load state first, then fails the load with a message built as error code,
                // separator, then error message.
                TencentInterstitialAd.stopAd(TencentInterstitialAd.this);
                TencentInterstitialAd tencentInterstitialAd = TencentInterstitialAd.this;
                StringBuilder sb = new StringBuilder();
                sb.append(adError.getErrorCode());
                byte[] bArr5 = {};
                byte[] bArr6 = {};
                sb.append(StringDecoder.decode(bArr5, bArr6));
                sb.append(adError.getErrorMsg());
                TencentInterstitialAd.reportError(tencentInterstitialAd, sb.toString());
            }

            @Override
            public void onADOpened() {
                String str = null;
                byte[] bArr = {};
                byte[] bArr2 = {};
                Logger.info(str, StringDecoder.decode(bArr, bArr2));
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADClicked() {
                String str = null;
                byte[] bArr = {};
                byte[] bArr2 = {};
                Logger.info(str, StringDecoder.decode(bArr, bArr2));
                // Clicks go to adListener only when one is set; render and leave-application
                // callbacks are deliberately empty.
                if (TencentInterstitialAd.getClickGate(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getClickListener(TencentInterstitialAd.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                String str = null;
                byte[] bArr = {};
                byte[] bArr2 = {};
                Logger.info(str, StringDecoder.decode(bArr, bArr2));
                // On close, onDismiss runs before onAdClosed, both on the same adListener.
                if (TencentInterstitialAd.getCloseGate(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getDismissGate(TencentInterstitialAd.this).onDismiss();
                    TencentInterstitialAd.getCloseListener(TencentInterstitialAd.this).onAdClosed();
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null bidToken selects the plain constructor; otherwise the bid token is
        // passed through, with null for the fourth argument.
        if (TextUtils.isEmpty(this.bidToken)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, listener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, listener, null, this.bidToken);
        }
        // Loading is asynchronous; its result arrives in onADReceive or onNoAD above.
        this.interstitialAD.loadFullScreenAD();
    }

    /**
     * Preloadable: the ad can be loaded ahead of time and shown later through showAd.
     */
    @Override
    public boolean isPreloadable() {
        return true;
    }

    /**
     * Shows the loaded full-screen ad in the given activity; with no SDK object this does nothing
     * and reports nothing.
     */
    @Override
    public void showAd(Activity activity) {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
    }

    // Walks the SDK's private fields by reflection down to its extra JSON data.
    public JSONObject readExtraJson() throws Throwable {
        // Needs a created ad; with interstitialAD null, the getClass call throws
        // NullPointerException.
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        // Starts two superclasses up from the SDK object's runtime class, then follows each stored
        // object's own class in turn.
        Object o1 = ReflectUtils2.getPrivateField(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o2 = ReflectUtils2.getPrivateField(o1, o1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o3 = ReflectUtils2.getPrivateField(o2, o2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o4 = ReflectUtils2.getPrivateField(o3, o3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is read from the superclass of the fourth object's class and cast to
        // JSONObject, so a field of another type throws ClassCastException.
        return (JSONObject) ReflectUtils2.getPrivateField(o4, o4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
