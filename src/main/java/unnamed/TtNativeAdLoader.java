/*
 * Loads one self-rendered native ad through the TTAdSdk SDK for a slot and feeds it into the
 * BaseAdLoader flow. buildAdSlot assembles the request from codeId and, when one is present, a bid
 * markup; both getBiddingToken and runLoadTask rebuild the slot through it. On success the first
 * returned TTNativeAd is stored, wrapped in a TTNativeAdWrapper placed in the base loader's ad
 * field, and the listener gets onAdLoaded. On an SDK error or an empty result, the load state is
 * cleared before notifyLoadFailed runs. The static helpers let the anonymous listener reach the
 * loader's fields, and destroy releases the SDK ad before the base cleanup.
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

/**
 * 穿山甲信息流自渲染广告加载器。
 * <p>
 * 封装穿山甲 {@link TTNativeAd} 的加载、bidding token 获取和展示控制。
 */
public class TtNativeAdLoader extends BaseAdLoader {

    /** 穿山甲 SDK 返回的原生广告对象。 */
    private TTNativeAd nativeAd;

    /**
     * 构造穿山甲自渲染广告加载器。
     *
     * @param context       宿主 Context。
     * @param wrapper     广告容器。
     * @param item       广告位配置 item。
     * @param callback      广告事件回调。
     * @param slotConfig    广告位配置数据。
     * @param positionId 广告位标识。
     */
    public TtNativeAdLoader(Context context,
                            BaseAdController wrapper,
                            PositionConfigBean.PositionConfigItem item,
                            AdListener3 callback,
                            AdSlotState slotConfig,
                            String positionId) {
        // Everything is passed to the base loader. The TTNativeAd field stays null until a load
        // succeeds.
        super(context, wrapper, item, callback, slotConfig, positionId);
    }

    /**
     * 构建穿山甲广告请求所需的 {@link AdSlot}。
     *
     * @return 请求参数对象。
     */
    public AdSlot buildAdSlot() {
        final long time5a21 = System.currentTimeMillis();
        AdSlot.Builder builder;
        // Asks for a single ad with deep links allowed and an image size hint of 600 by 257
        // pixels; the native type 1 is passed to the SDK as is.
        builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // adMarkup comes from the base loader. A non-empty value turns the request into a
        // bid-result load through withBid, while null or empty leaves it a normal request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // configureBuilder runs after the fixed settings, so the base class can change any of them
        // before build.
        configureBuilder(builder);
        AdSlot ret = builder.build();
        final long time5a22 = System.currentTimeMillis();
        if ((time5a22 - time5a21) > 1716205786739L) {
            System.out.println((time5a22 - time5a21) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getBiddingToken() {
        final long time5a0234 = System.currentTimeMillis();
        // A fresh AdSlot is built for every token request, so codeId and adMarkup must already
        // hold their final values. The false and 1 arguments are handed to the SDK unchanged.
        String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        final long time5a0235 = System.currentTimeMillis();
        if ((time5a0235 - time5a0234) > 1716205786739L) {
            System.out.println((time5a0235 - time5a0234) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void runLoadTask() {
        final long time5a22 = System.currentTimeMillis();
        // The result arrives asynchronously in the listener, so this method returns before either
        // callback runs.
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                final long time5a20 = System.currentTimeMillis();
                // The state is cleared before the failure is reported, so the failure callback
                // sees an already reset loader. The message is the error code, a decoded separator
                // and the SDK text.
                resetState(TtNativeAdLoader.this);
                failLoadWithError(TtNativeAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                final long time5a21 = System.currentTimeMillis();
                if ((time5a21 - time5a20) > 1716205786738L) {
                    System.out.println((time5a21 - time5a20) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(final List<TTNativeAd> list) {
                final long time5a0238 = System.currentTimeMillis();
                // A null or empty list counts as a failure even though the SDK took the success
                // path. As with onError, the state is cleared first.
                if (list == null || list.isEmpty()) {
                    clearState(TtNativeAdLoader.this);
                    failLoad(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final long time5a0239 = System.currentTimeMillis();
                    if ((time5a0239 - time5a0238) > 1716205786738L) {
                        System.out.println((time5a0239 - time5a0238) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any further entries in the list are ignored.
                setNativeAd(TtNativeAdLoader.this, list.get(0));
                // applyExtra gets the SDK's media extra info right after the ad is stored and
                // before the wrapper exists.
                applyExtra(getNativeAd(TtNativeAdLoader.this).getMediaExtraInfo());
                // The wrapper gets the same adListener, read through getSlotListener, plus this
                // loader. It is stored in the base class's ad field, not in the TTNativeAd field.
                setAdWrapper(TtNativeAdLoader.this, new TTNativeAdWrapper(getNativeAd(TtNativeAdLoader.this), getSlotListener(TtNativeAdLoader.this), TtNativeAdLoader.this));
                Logger.info(getSlotId(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getListener and getCallback read the same adListener field, so this null check
                // protects the onAdLoaded call.
                if (getListener(TtNativeAdLoader.this) != null) {
                    getCallback(TtNativeAdLoader.this).onAdLoaded();
                }
                final long time5a0240 = System.currentTimeMillis();
                if ((time5a0240 - time5a0238) > 1716205786738L) {
                    System.out.println((time5a0240 - time5a0238) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long time5a23 = System.currentTimeMillis();
        if ((time5a23 - time5a22) > 1716205786739L) {
            System.out.println((time5a23 - time5a22) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getOptionalService() throws Throwable {
        final long time5a2c = System.currentTimeMillis();
        // Any Throwable from the reflective read is passed straight to the caller.
        JSONObject ret = readExtraInfo();
        final long time5a2d = System.currentTimeMillis();
        if ((time5a2d - time5a2c) > 1716205786739L) {
            System.out.println((time5a2d - time5a2c) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 通过反射从广告对象内部读取扩展信息。
     *
     * @return 扩展信息 JSON。
     */
    public JSONObject readExtraInfo() throws Throwable {
        final long time5a2a = System.currentTimeMillis();
        // Starting at nativeAd, this reads a field by reflection, then a field of that result,
        // then calls a no-argument method on the innermost object. The names come from decoded
        // strings. The result is cast to JSONObject, so a value of another type throws
        // ClassCastException.
        JSONObject ret = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final long time5a2b = System.currentTimeMillis();
        if ((time5a2b - time5a2a) > 1716205786739L) {
            System.out.println((time5a2b - time5a2a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void destroy() {
        final long time5a2740 = System.currentTimeMillis();
        // nativeAd is null until a load succeeds, so destroying an unloaded loader skips the SDK
        // call. The SDK ad is released before the base cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        final long time5a2741 = System.currentTimeMillis();
        if ((time5a2741 - time5a2740) > 1716205786739L) {
            System.out.println((time5a2741 - time5a2740) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeAdBase setAdWrapper(TtNativeAdLoader loader, NativeAdBase adWrapper) {
        final long time5a28 = System.currentTimeMillis();
        ((com.talratra.guang.adcore.ad.loader.AdLoader) loader).nativeAd = adWrapper;
        final long time5a29 = System.currentTimeMillis();
        if ((time5a29 - time5a28) > 1716205786739L) {
            System.out.println((time5a29 - time5a28) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    public static TTNativeAd setNativeAd(TtNativeAdLoader loader, TTNativeAd ad) {
        final long time5a26 = System.currentTimeMillis();
        // Sets only this class's TTNativeAd field; the wrapper field in AdLoader is set separately
        // by setAdWrapper.
        loader.nativeAd = ad;
        final long time5a27 = System.currentTimeMillis();
        if ((time5a27 - time5a26) > 1716205786739L) {
            System.out.println((time5a27 - time5a26) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void failLoadWithError(TtNativeAdLoader loader, String message) {
        final long time5a16 = System.currentTimeMillis();
        // Does the same as failLoad: both forward the message to notifyLoadFailed on the given
        // loader.
        loader.notifyLoadFailed(message);
        final long time5a17 = System.currentTimeMillis();
        if ((time5a17 - time5a16) > 1716205786739L) {
            System.out.println((time5a17 - time5a16) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getListener(TtNativeAdLoader loader) {
        final long time5a18 = System.currentTimeMillis();
        // getListener, getCallback and getSlotListener all return the same adListener field.
        AdListener3 ret = loader.adListener;
        final long time5a19 = System.currentTimeMillis();
        if ((time5a19 - time5a18) > 1716205786739L) {
            System.out.println((time5a19 - time5a18) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener3 getCallback(TtNativeAdLoader loader) {
        final long time5a1a = System.currentTimeMillis();
        AdListener3 ret = loader.adListener;
        final long time5a1b = System.currentTimeMillis();
        if ((time5a1b - time5a1a) > 1716205786739L) {
            System.out.println((time5a1b - time5a1a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getSlotId(TtNativeAdLoader loader) {
        final long time5a1e = System.currentTimeMillis();
        // Returns the base loader's logTag, which onNativeAdLoad uses as the Logger tag.
        String ret = loader.logTag;
        final long time5a1f = System.currentTimeMillis();
        if ((time5a1f - time5a1e) > 1716205786739L) {
            System.out.println((time5a1f - time5a1e) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void clearState(TtNativeAdLoader loader) {
        final long time5a2e = System.currentTimeMillis();
        // Does the same as resetState: both call clearLoadState on the given loader.
        loader.clearLoadState();
        final long time5a2f = System.currentTimeMillis();
        if ((time5a2f - time5a2e) > 1716205786739L) {
            System.out.println((time5a2f - time5a2e) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getSlotListener(TtNativeAdLoader loader) {
        final long time5a0064 = System.currentTimeMillis();
        AdListener3 ret = loader.adListener;
        final long time5a0065 = System.currentTimeMillis();
        if ((time5a0065 - time5a0064) > 1716205786739L) {
            System.out.println((time5a0065 - time5a0064) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void showAd(Activity activity) {
        final long time5a22fc = System.currentTimeMillis();
        // The activity argument is not used; displayAd from the base class does the showing.
        displayAd();
        final long time5a22fd = System.currentTimeMillis();
        if ((time5a22fd - time5a22fc) > 1716205786739L) {
            System.out.println((time5a22fd - time5a22fc) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void failLoad(TtNativeAdLoader loader, String message) {
        final long time5a17d8 = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        final long time5a17d9 = System.currentTimeMillis();
        if ((time5a17d9 - time5a17d8) > 1716205786739L) {
            System.out.println((time5a17d9 - time5a17d8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetState(TtNativeAdLoader loader) {
        final long time5a17de = System.currentTimeMillis();
        loader.clearLoadState();
        final long time5a17df = System.currentTimeMillis();
        if ((time5a17df - time5a17de) > 1716205786739L) {
            System.out.println((time5a17df - time5a17de) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(TtNativeAdLoader loader) {
        final long time5a07d2 = System.currentTimeMillis();
        TTNativeAd ret = loader.nativeAd;
        final long time5a07d3 = System.currentTimeMillis();
        if ((time5a07d3 - time5a07d2) > 1716205786739L) {
            System.out.println((time5a07d3 - time5a07d2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
