/*
 * Loads one draw-feed ad through the TTAdNative SDK for an ad position and adapts it to the
 * BaseAdLoader flow. runLoadTask requests the ad for the slot from buildAdSlot. Its anonymous
 * listener then either stores the first ad returned, wraps it as nativeAd and notifies the
 * listener, or clears load state and reports a failure. The static accessors give that listener
 * access to the wrapper's fields and base-class methods. showAd, destroy and extractExtraInfo
 * later work on the stored ad, and wrapResponse replaces the base view with a BannerAdView when
 * the slot has a container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWrapper extends BaseAdLoader {
    /**
     * Null until a successful load callback stores an ad. showAd and extractExtraInfo dereference
     * it without a check, so they need a completed load; destroy checks for null first.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWrapper(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem config, AdListener3 adListener, AdSlotState adslotState, String callerTag) {
        super(context, baseAdController, config, adListener, adslotState, callerTag);
    }

    /**
     * Static accessor that lets the anonymous load listener read the stored ad.
     */
    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper) {
        long methodEntryTime = System.currentTimeMillis();
        TTDrawFeedAd result = drawFeedAdWrapper.drawFeedAd;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786752L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * This method and onLoadError both only clear load state. The listener calls one of them
     * before reporting, so state is cleared before observers hear about the failure.
     */
    public static void onLoadSucceededFailed(DrawFeedAdWrapper drawFeedAdWrapper) {
        long methodEntryTime = System.currentTimeMillis();
        drawFeedAdWrapper.clearLoadState();
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdListener3 getAdListener(DrawFeedAdWrapper drawFeedAdWrapper) {
        long methodEntryTime = System.currentTimeMillis();
        AdListener3 result = drawFeedAdWrapper.adListener;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786752L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static void onLoadError(DrawFeedAdWrapper drawFeedAdWrapper) {
        long methodEntryTime = System.currentTimeMillis();
        drawFeedAdWrapper.clearLoadState();
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * reportError and reportFailure both pass their message straight to notifyLoadFailed.
     */
    public static void reportError(DrawFeedAdWrapper drawFeedAdWrapper, String errorMsg) {
        long methodEntryTime = System.currentTimeMillis();
        drawFeedAdWrapper.notifyLoadFailed(errorMsg);
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void reportFailure(DrawFeedAdWrapper drawFeedAdWrapper, String failureCode) {
        long methodEntryTime = System.currentTimeMillis();
        drawFeedAdWrapper.notifyLoadFailed(failureCode);
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns logTag, not an SDK token. onError uses it as the tag for its log line. It is
     * unrelated to the instance getBiddingToken below, which asks the SDK.
     */
    public static String getBiddingToken(DrawFeedAdWrapper drawFeedAdWrapper) {
        long methodEntryTime = System.currentTimeMillis();
        String token = drawFeedAdWrapper.logTag;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return token;
    }

    /**
     * Returns the same ad it stores, so a call can be used inline.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdWrapper drawFeedAdWrapper, TTDrawFeedAd tTDrawFeedAd) {
        long methodEntryTime = System.currentTimeMillis();
        drawFeedAdWrapper.drawFeedAd = tTDrawFeedAd;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tTDrawFeedAd;
    }

    /**
     * getAdListener, getListener and getListenerOrNull all read the same adListener field.
     */
    public static AdListener3 getListener(DrawFeedAdWrapper drawFeedAdWrapper) {
        long methodEntryTime = System.currentTimeMillis();
        AdListener3 adListener = drawFeedAdWrapper.adListener;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786752L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adListener;
    }

    public static AdListener3 getListenerOrNull(DrawFeedAdWrapper drawFeedAdWrapper) {
        long methodEntryTime = System.currentTimeMillis();
        AdListener3 adListener2 = drawFeedAdWrapper.adListener;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786752L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adListener2;
    }

    /**
     * Stores the wrapper into the inherited nativeAd field and returns the value passed in.
     */
    public static NativeAdBase setAdWrapper(DrawFeedAdWrapper drawFeedAdWrapper, NativeAdBase nativeAdBase) {
        long methodEntryTime = System.currentTimeMillis();
        drawFeedAdWrapper.nativeAd = nativeAdBase;
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786752L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return nativeAdBase;
    }

    /**
     * Returns the JSON from extractExtraInfo, and any reflection error propagates as a Throwable.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        long methodEntryTime = System.currentTimeMillis();
        JSONObject extraJson = extractExtraInfo();
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return extraJson;
    }

    /**
     * Releases the SDK ad first, then lets the base class clean up. Without a loaded ad, only the
     * base cleanup runs.
     */
    @Override
    public void destroy() {
        long methodEntryTime = System.currentTimeMillis();
        TTNativeAd tTNativeAd = drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getBiddingToken() {
        long methodEntryTime = System.currentTimeMillis();
        // The token is requested for the same slot description that buildAdSlot gives for loading.
        // The false and 9 arguments are passed through unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return biddingToken;
    }

    @Override
    public void runLoadTask() {
        long methodEntryTime = System.currentTimeMillis();

        getAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ad) {
                long methodEntryTime = System.currentTimeMillis();
                // A null list and an empty list both count as failure: load state is cleared, then
                // a failure is reported.
                if (ad == null || ad.isEmpty()) {
                    onLoadSucceededFailed(DrawFeedAdWrapper.this);
                    reportFailure(DrawFeedAdWrapper.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
                    if (methodElapsedTime > 1716205786751L) {
                        System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // Only the first ad is kept and any others are ignored. It must be stored before
                // the next lines, because they read it back through getDrawFeedAd.
                DrawFeedAdWrapper.setDrawFeedAd(DrawFeedAdWrapper.this, ad.get(0));

                // Hands the ad's media extra info to the base-class applyExtra before the ad is
                // wrapped or announced.
                applyExtra(DrawFeedAdWrapper.getDrawFeedAd(DrawFeedAdWrapper.this).getMediaExtraInfo());

                DrawFeedAdWrapper.getDrawFeedAd(DrawFeedAdWrapper.this).setCanInterruptVideoPlay(true);

                // The wrapper receives the ad, the current listener (possibly null) and this
                // loader. It is stored as nativeAd before onAdLoaded, so it is already in place
                // when the listener is notified.
                DrawFeedAdWrapper.setAdWrapper(DrawFeedAdWrapper.this, new TTNativeAdWrapper(getDrawFeedAd(DrawFeedAdWrapper.this), getListenerOrNull(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));

                // With no listener, the ad is still stored and wrapped, but nobody is told it
                // loaded.
                if (getAdListener(DrawFeedAdWrapper.this) != null) {
                    getListener(DrawFeedAdWrapper.this).onAdLoaded();
                }
                long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
                if (methodElapsedTime > 1716205786751L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long methodEntryTime = System.currentTimeMillis();
                // Clears load state, then reports a failure message made of the SDK error code and
                // message joined by a fixed string.
                onLoadError(DrawFeedAdWrapper.this);
                reportError(DrawFeedAdWrapper.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                // Logs under this loader's logTag via the static getBiddingToken accessor.
                Logger.info(getBiddingToken(DrawFeedAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
                if (methodElapsedTime > 1716205786751L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdLayout wrapResponse(AdLayout realView) {
        long methodEntryTime = System.currentTimeMillis();
        AdLayout attachContainer = super.wrapResponse(realView);
        if (attachContainer instanceof BannerAdView) {
            long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
            if (methodElapsedTime > 1716205786751L) {
                System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return attachContainer;
        }

        AdSlotState adslotState = slotState;
        // Missing slot state and a slot without a container both fall back to the base view.
        ViewGroup container2 = adslotState == null ? null : adslotState.getContainer();
        if (container2 == null) {
            long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
            if (methodElapsedTime > 1716205786751L) {
                System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return attachContainer;
        } else {
            // In this branch the method returns a new BannerAdView built on the slot's container
            // instead of the base view.
            BannerAdView bannerAdView = new BannerAdView(context, container2);
            // Sizes are applied as gradient colors only when present. An index of 0 leaves the
            // text color unchanged.
            if (slotState.getSizes() != null) {
                bannerAdView.setGradientColors(slotState.getSizes());
            }
            if (slotState.getIndex() != 0) {
                bannerAdView.setTextColor(slotState.getIndex());
            }
            long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
            if (methodElapsedTime > 1716205786751L) {
                System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return bannerAdView;
        }
    }

    @Override
    public void showAd(Activity activity) {
        long methodEntryTime = System.currentTimeMillis();
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        displayAd();
        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads a field of the SDK ad object, then a field of that value, then calls a no-argument
     * method on the result and casts it to JSONObject. The names come from StringDecoder. A
     * missing field or method, or a result that is not a JSONObject, surfaces as a thrown
     * Throwable.
     */
    public JSONObject extractExtraInfo() throws Throwable {
        long methodEntryTime = System.currentTimeMillis();

        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                drawFeedAd)
                                .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                .get())
                        .field(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .get())
                .method(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .get();

        long methodElapsedTime = System.currentTimeMillis() - methodEntryTime;
        if (methodElapsedTime > 1716205786751L) {
            System.out.println(methodElapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return jSONObject;
    }
}
