/*
 * Wraps the ad SDK's unified native ad for one position as a bidding-capable loader. runLoadTask
 * builds a NativeUnifiedAD, with a bid id when one is set, and asks for one ad. On success the
 * callback stores the first result, records its eCPM and extra info, wraps it in GdtNativeAd2 and
 * marks the loader loaded before notifying the listener. The no-ad callback instead sends a
 * failed-bid report, clears the load state and raises an error. The stored SDK object is then
 * shared by bid notifications, view styling, resume and destroy, and the static helpers let the
 * anonymous listener reach inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardBidAdapter {
    /**
     * The SDK ad object stored in onADLoaded, null until a load succeeds. It hides the inherited
     * wrapper field of the same name, which setAdWrapper reaches through an AdLoader cast.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdSlotState adSlotState, String positionId) {
        super(context, controller, positionConfig, listener, adSlotState, positionId);
    }

    /**
     * Returns the raw response JSON from extractRawJson, and any reflection failure propagates to
     * the caller as a Throwable.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        return extractRawJson();
    }

    /**
     * Logs platform, position, sid and price, then sends the SDK a loss notification with the
     * given price, reason code 1 and the sid. Does nothing before a successful load.
     */
    @Override
    public void onBidFinished(String sid, int price) {
        if (this.nativeAd != null) {
            Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.nativeAd.sendLossNotification(price, 1, sid);
        }
    }

    @Override
    public void onBidStart() {
        // Held as IBidding, the type on which sendWinNotification is called. The win is reported
        // with this loader's floorPriceCents as the price, and nothing is sent when no ad has
        // loaded.
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.floorPriceCents);
        }
    }

    @Override
    public void runLoadTask() {
        NativeUnifiedAD gdtLoader;
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> dataList) {
                // A null or empty list counts as a failure through notifyLoadFailed, without the
                // bid report that onNoAD sends.
                if (dataList == null || dataList.isEmpty()) {
                    GdtNativeAd.onLoadFailed(GdtNativeAd.this);
                    return;
                }
                // Only the first ad is kept, which matches the single ad requested by loadData(1).
                GdtNativeAd.setNativeAd(GdtNativeAd.this, dataList.get(0));
                // Price and extras are applied before the wrapper is built and before loaded is
                // set, so the listener sees a priced, ready loader when onAdLoaded fires.
                GdtNativeAd.this.applyPrice(GdtNativeAd.getNativeAd(GdtNativeAd.this).getECPM(), GdtNativeAd.getNativeAd(GdtNativeAd.this).getECPMLevel());
                GdtNativeAd.this.applyExtras(GdtNativeAd.getNativeAd(GdtNativeAd.this).getExtraInfo());
                GdtNativeAd.setAdWrapper(GdtNativeAd.this, new GdtNativeAd2(GdtNativeAd.getNativeAd(GdtNativeAd.this), GdtNativeAd.getAppId(GdtNativeAd.this), GdtNativeAd.this.getController().getPlatformName(), GdtNativeAd.getPosId(GdtNativeAd.this), GdtNativeAd.getDelegate(GdtNativeAd.this)));
                GdtNativeAd.setLoaded(GdtNativeAd.this, true);
                // getListener and getAdListener both read the same listener field, so this null
                // check guards the call below.
                if (GdtNativeAd.getListener(GdtNativeAd.this) != null) {
                    GdtNativeAd.getAdListener(GdtNativeAd.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError e) {
                // Sends a bid report with an empty id, price 0 and code 3. It then logs the SDK
                // code and message, clears the load state and hands the combined code and message
                // to handleError.
                GdtNativeAd.this.sendBidReport("", 0, 3);
                Logger.error(GdtNativeAd.getLogTag(GdtNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
                GdtNativeAd.finishLoad(GdtNativeAd.this);
                GdtNativeAd.notifyError(GdtNativeAd.this, e.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
            }
        };
        // With no bid id the plain constructor is used; otherwise the bid id is passed to the SDK
        // together with the position.
        if (TextUtils.isEmpty(this.bidId)) {
            gdtLoader = new NativeUnifiedAD(this.context, this.posId, adListener);
        } else {
            gdtLoader = new NativeUnifiedAD(this.context, this.posId, adListener, this.bidId);
        }
        // Results arrive asynchronously through adListener, not through this call.
        gdtLoader.loadData(1);
    }

    /**
     * These static helpers read or write inherited fields for the anonymous listener. getListener,
     * getAdListener and getDelegate all return the same listener.
     */
    public static AdListener3 getListener(GdtNativeAd ad) {
        return ad.listener;
    }

    public static AdListener3 getAdListener(GdtNativeAd ad) {
        return ad.listener;
    }

    public static AdListener3 getDelegate(GdtNativeAd ad) {
        return ad.listener;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAd ad) {
        return ad.nativeAd;
    }

    public static String getAppId(GdtNativeAd ad) {
        return ad.platformAppId;
    }

    /**
     * Returns its argument, so the write can also be used as an expression.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAd ad, NativeUnifiedADData nativeAd) {
        ad.nativeAd = nativeAd;
        return nativeAd;
    }

    public static String getPosId(GdtNativeAd ad) {
        return ad.posId;
    }

    public static String getLogTag(GdtNativeAd ad) {
        return ad.logTag;
    }

    public static void notifyError(GdtNativeAd ad, String message) {
        ad.handleError(message);
    }

    public static boolean setLoaded(GdtNativeAd ad, boolean loaded) {
        ad.loaded = loaded;
        return loaded;
    }

    /**
     * The cast is needed to write the inherited wrapper field, because this class declares its own
     * nativeAd field with the same name.
     */
    public static NativeAdBase setAdWrapper(GdtNativeAd ad, NativeAdBase adWrapper) {
        ((AdLoader) ad).nativeAd = adWrapper;
        return adWrapper;
    }

    public static void onLoadFailed(GdtNativeAd ad) {
        ad.notifyLoadFailed();
    }

    public static void finishLoad(GdtNativeAd ad) {
        ad.clearLoadState();
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isPreloadable() {
        return true;
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public AdLayout wrapResponse(AdLayout adView) {
        // Only NativeAdStyle29 views get the app information copied in before the parent wraps the
        // view. Other views go straight to the parent.
        if (adView instanceof NativeAdStyle29) {
            applyMiitInfo((NativeAdStyle29) adView);
        }
        return super.wrapResponse(adView);
    }

    @Override
    public void showAd(Activity activity) {
        // Reads the inherited wrapper built on load, not the SDK object. If a wrapper exists it
        // gets a listener chain feeding this loader's listener. onShown runs whether or not a
        // wrapper exists.
        NativeAdBase nativeAdBase = super.nativeAd;
        if (nativeAdBase != null) {
            nativeAdBase.setListener(new AdListenerChain(this.listener, null) {
                @Override
                public void onAdReleased() {
                    super.onAdReleased();
                }
            });
        }
        onShown();
    }

    public void applyMiitInfo(NativeAdStyle29 style) {
        // Version, author, privacy and permissions values are copied only when an ad is loaded and
        // carries this info; otherwise the style is left unchanged.
        if (this.nativeAd != null && this.nativeAd.getAppMiitInfo() != null) {
            style.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            style.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            style.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            style.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    // Reads the ad's raw response JSON through the SDK's private fields
    public JSONObject extractRawJson() throws Throwable {
        // Follows three private fields. The first is on the ad data's runtime class, the second on
        // that value's class, and the JSON field is declared on the superclass of the second
        // value. The field names come from decoded constants.
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        Object unifiedADDatum = unnamed.ReflectUtils2.getPrivateField(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = unnamed.ReflectUtils2.getPrivateField(unifiedADDatum, unifiedADDatum.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) unnamed.ReflectUtils2.getPrivateField(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        // The parent resumes first, and then the SDK ad is resumed if one was loaded.
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
    }

    @Override
    public void destroy() {
        // The parent is destroyed first, and then the SDK ad is released; the nativeAd reference
        // itself is kept, not cleared.
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }
}
