/*
 * Loads one native ad through TTAdSdk and hands it to the base loader wrapped as a NativeAdBase.
 * buildAdSlot builds the request from positionId and, when present, adMarkup. Both the bidding
 * token and the real load use it, so they describe the same slot. runLoadTask starts an
 * asynchronous load. On an error or an empty result it first clears the load state and then
 * reports failure. On success it stores the first ad, applies its media extra info, installs a
 * TTNativeAdWrapper in the base nativeAd field and calls the listener's onAdLoaded. The static
 * helpers let the anonymous SDK listener read and write fields and call base methods. Each method
 * times itself and prints the time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ToutiaoNativeAdLoader extends BaseAdLoader {


    /**
     * Stores the raw SDK ad in this class's own nativeAd field, not the base field of the same
     * name, and returns it unchanged.
     */
    public static TTNativeAd setNativeAd(ToutiaoNativeAdLoader toutiaoNativeAdLoader, TTNativeAd toutiaoNativeAd) {
        long bd = System.currentTimeMillis();
        toutiaoNativeAdLoader.nativeAd = toutiaoNativeAd;
        long bde = System.currentTimeMillis() - bd;
        if (bde > 1716205786749L) {
            System.out.println(bde + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toutiaoNativeAd;
    }

    /**
     * Does the same as reportLoadFailure; this one is used for the empty-result case and the other
     * for SDK errors.
     */
    public static void reportLoadError(ToutiaoNativeAdLoader toutiaoNativeAdLoader, String str) {
        long bf = System.currentTimeMillis();
        toutiaoNativeAdLoader.notifyLoadFailed(str);
        long bfe = System.currentTimeMillis() - bf;
        if (bfe > 1716205786749L) {
            System.out.println(bfe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdCallback, getAdListener and getCallback all return the same listener field; the success
     * path uses each of them once.
     */
    public static AdListener3 getAdCallback(ToutiaoNativeAdLoader toutiaoNativeAdLoader) {
        long bg = System.currentTimeMillis();
        AdListener3 adListener = toutiaoNativeAdLoader.listener;
        long bge = System.currentTimeMillis() - bg;
        if (bge > 1716205786749L) {
            System.out.println(bge + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same effect as markFinished; the error callback calls it before reporting failure, so the
     * load state is cleared before listeners hear of it.
     */
    public static void finishLoad(ToutiaoNativeAdLoader toutiaoNativeAdLoader) {
        long bh = System.currentTimeMillis();
        toutiaoNativeAdLoader.clearLoadState();
        long bhe = System.currentTimeMillis() - bh;
        if (bhe > 1716205786749L) {
            System.out.println(bhe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadFailure(ToutiaoNativeAdLoader toutiaoNativeAdLoader, String str) {
        long bi = System.currentTimeMillis();
        toutiaoNativeAdLoader.notifyLoadFailed(str);
        long bie = System.currentTimeMillis() - bi;
        if (bie > 1716205786749L) {
            System.out.println(bie + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(ToutiaoNativeAdLoader toutiaoNativeAdLoader) {
        long bj = System.currentTimeMillis();
        TTNativeAd toutiaoNativeAd = toutiaoNativeAdLoader.nativeAd;
        long bje = System.currentTimeMillis() - bj;
        if (bje > 1716205786749L) {
            System.out.println(bje + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toutiaoNativeAd;
    }

    public static void markFinished(ToutiaoNativeAdLoader toutiaoNativeAdLoader) {
        long bk = System.currentTimeMillis();
        toutiaoNativeAdLoader.clearLoadState();
        long bke = System.currentTimeMillis() - bk;
        if (bke > 1716205786749L) {
            System.out.println(bke + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast reaches the nativeAd field inherited from AdLoader, which this class's TTNativeAd
     * field of the same name would otherwise hide; the wrapper, not the raw SDK ad, goes there.
     */
    public static NativeAdBase setAdWrapper(ToutiaoNativeAdLoader toutiaoNativeAdLoader, NativeAdBase nativeAdBase) {
        long bl = System.currentTimeMillis();
        ((com.talratra.guang.adcore.ad.loader.AdLoader) toutiaoNativeAdLoader).nativeAd = nativeAdBase;
        long ble = System.currentTimeMillis() - bl;
        if (ble > 1716205786749L) {
            System.out.println(ble + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdBase;
    }

    /**
     * Asks for one ad of native type 2 with a 600 by 257 image size. The bid markup is attached
     * only when adMarkup is non-empty, so a load without it uses the code id alone.
     * configureBuilder runs last, so base-class settings can override these defaults before build.
     */
    public AdSlot buildAdSlot() {
        long bb = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureBuilder(builder);
        AdSlot slot = builder.build();
        long bbe = System.currentTimeMillis() - bb;
        if (bbe > 1716205786749L) {
            System.out.println(bbe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public static AdListener3 getAdListener(ToutiaoNativeAdLoader toutiaoNativeAdLoader) {
        long bm = System.currentTimeMillis();
        AdListener3 adListener = toutiaoNativeAdLoader.listener;
        long bme = System.currentTimeMillis() - bm;
        if (bme > 1716205786749L) {
            System.out.println(bme + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdIdentifier(ToutiaoNativeAdLoader toutiaoNativeAdLoader) {
        long bn = System.currentTimeMillis();
        String str = toutiaoNativeAdLoader.logTag;
        long bne = System.currentTimeMillis() - bn;
        if (bne > 1716205786749L) {
            System.out.println(bne + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getCallback(ToutiaoNativeAdLoader toutiaoNativeAdLoader) {
        long bo = System.currentTimeMillis();
        AdListener3 adListener = toutiaoNativeAdLoader.listener;
        long boe = System.currentTimeMillis() - bo;
        if (boe > 1716205786749L) {
            System.out.println(boe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null until a load succeeds; destroy checks it before use, and readMediaInfo reads through
     * it.
     */
    private TTNativeAd nativeAd;

    public ToutiaoNativeAdLoader(Context context2, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdSlotState adLoadState, String str) {
        super(context2, baseAdController, positionConfigItem, adListener, adLoadState, str);
    }

    /**
     * Returns readMediaInfo's result, so any failure in its reflection chain reaches the caller as
     * a Throwable.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        long bz = System.currentTimeMillis();
        JSONObject readMediaInfo = readMediaInfo();
        long bze = System.currentTimeMillis() - bz;
        if (bze > 1716205786749L) {
            System.out.println(bze + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readMediaInfo;
    }

    /**
     * The SDK ad is released before the base cleanup runs; when no ad was loaded, only the base
     * cleanup happens.
     */
    @Override
    public void destroy() {
        long ca = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long cae = System.currentTimeMillis() - ca;
        if (cae > 1716205786749L) {
            System.out.println(cae + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long cc = System.currentTimeMillis();
        // A fresh slot is built on each call, so the token reflects the current positionId and
        // adMarkup.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long cce = System.currentTimeMillis() - cc;
        if (cce > 1716205786749L) {
            System.out.println(cce + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void runLoadTask() {
        long cd = System.currentTimeMillis();
        // The load is asynchronous: this method returns right after starting the request, and the
        // result arrives later in one of the two callbacks below.
        getAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long ce = System.currentTimeMillis();
                finishLoad(ToutiaoNativeAdLoader.this);
                // The failure message joins the SDK error code and its text around a fixed
                // separator.
                reportLoadFailure(ToutiaoNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long cee = System.currentTimeMillis() - ce;
                if (cee > 1716205786748L) {
                    System.out.println(cee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long cf = System.currentTimeMillis();
                // A null or empty list counts as a failure, handled the same way as an SDK error:
                // clear the load state first, then report.
                if (list == null || list.isEmpty()) {
                    markFinished(ToutiaoNativeAdLoader.this);
                    reportLoadError(ToutiaoNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cfe = System.currentTimeMillis() - cf;
                    if (cfe > 1716205786748L) {
                        System.out.println(cfe + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the ad count of one requested in
                // buildAdSlot.
                setNativeAd(ToutiaoNativeAdLoader.this, list.get(0));
                applyExtra(getNativeAd(ToutiaoNativeAdLoader.this).getMediaExtraInfo());
                // The wrapper gets the stored SDK ad, the current listener and this loader. Both
                // reads happen after setNativeAd, so it wraps the ad just received.
                setAdWrapper(ToutiaoNativeAdLoader.this, new TTNativeAdWrapper(getNativeAd(ToutiaoNativeAdLoader.this), getCallback(ToutiaoNativeAdLoader.this), ToutiaoNativeAdLoader.this));
                Logger.info(getAdIdentifier(ToutiaoNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is checked for null before onAdLoaded, so a load with no listener
                // still stores the ad and wrapper without notifying anyone.
                if (getAdCallback(ToutiaoNativeAdLoader.this) != null) {
                    getAdListener(ToutiaoNativeAdLoader.this).onAdLoaded();
                }
                long cfe2 = System.currentTimeMillis() - cf;
                if (cfe2 > 1716205786748L) {
                    System.out.println(cfe2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cde = System.currentTimeMillis() - cd;
        if (cde > 1716205786749L) {
            System.out.println(cde + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long cg = System.currentTimeMillis();
        // The activity argument is ignored; showing is left to the base displayAd.
        displayAd();
        long cge = System.currentTimeMillis() - cg;
        if (cge > 1716205786749L) {
            System.out.println(cge + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's media info by walking two nested fields via reflection and invoking a method on the result.
    public JSONObject readMediaInfo() throws Throwable {
        long ch = System.currentTimeMillis();
        // Any step of this chain that fails raises out of the method. The final cast also throws
        // when the invoked method returns something other than a JSONObject.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long che = System.currentTimeMillis() - ch;
        if (che > 1716205786749L) {
            System.out.println(che + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

}
