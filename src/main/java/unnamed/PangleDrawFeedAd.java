/*
 * Loads one vertical Draw-style express feed ad through the com.bytedance openadsdk SDK, renders
 * it, and attaches its view to the slot's container when shown. runLoadTask builds a request with
 * buildAdSlot, keeps the first returned ad in expressAd, wires download and interaction listeners,
 * then calls render. The render callbacks report loaded or failed through adListener and the
 * base-class helpers. getBiddingToken reuses buildAdSlot, so the token and the load request
 * describe the same slot. showAd and getOptionalService depend on expressAd having been set by a
 * load, and destroy releases it and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 头条的 Draw 信息流
 */
public class PangleDrawFeedAd extends BaseAdLoader {
    /**
     * Holds the single ad kept from the latest non-empty load result. It is null before loading,
     * after an empty result and after destroy. It is written from the SDK load callback and read
     * by showAd, readMediaExtraInfo and destroy.
     */
    public TTNativeExpressAd expressAd;

    public PangleDrawFeedAd(Context context,
                            BaseAdController adController,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener3 adListener,
                            AdSlotState adSlotState,
                            String adSourceId) {
        super(context, adController, positionConfigItem, adListener, adSlotState, adSourceId);
    }

    @Override
    public Object getOptionalService() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
        return extraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is released.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field keeps showAd and readMediaExtraInfo off a destroyed ad and makes
            // a second destroy call skip the SDK release.
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // The token is computed from a freshly built slot, so it reflects the container size and
        // adMarkup at the moment of the call, not at load time.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
        return biddingToken;
    }

    @Override
    public void runLoadTask() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // The request is asynchronous: runLoadTask returns right away and every outcome arrives
        // through the callbacks below.
        getAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                Logger.error(tag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + code + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + message);
                // The reported reason is the numeric code followed by the message, so reports from
                // here and from onRenderFail share one shape.
                reportLoadError(code + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786734L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a load failure but, unlike onError, is not passed
                // to reportLoadError.
                if (ads == null || ads.size() == 0) {
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
                    return;
                }
                // Only the first ad is used, which matches the request made with setAdCount(1).
                expressAd = ads.get(0);
                // The ad's media extra info goes to the base class before rendering starts.
                applyExtra(expressAd.getMediaExtraInfo());
                //开启跳过video
                expressAd.setCanInterruptVideoPlay(true);
                // Download progress for this ad is routed to an AdDownloadListener bound to this
                // loader.
                expressAd.setDownloadListener(new AdDownloadListener(PangleDrawFeedAd.this));

                // The interaction listener is set before render() below, so the render outcome has
                // a listener to reach.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786734L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786734L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(tag, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + message);
                        // A render failure is treated as a load failure even though the network
                        // load succeeded, so no loaded event is ever sent for this ad.
                        notifyLoadFailed();
                        reportLoadError(code + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + message);
                        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786734L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786734L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
                    }
                });
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only if it has no parent yet, since Android's addView rejects a child
        // that already has one; repeated showAd calls therefore do nothing after the first attach.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && adSlotState != null && adSlotState.getContainer() != null) {
            adSlotState.getContainer().addView(expressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
    }

    // -------------------------- inner methods --------------------------

    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // The app screen size is the default. The container size replaces it only when both sides
        // are positive: a container not yet laid out reports 0x0, and a 1080x0 container also
        // falls back to the screen size.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (adSlotState != null) {
            ViewGroup container = adSlotState.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    height = containerHeight;
                    width = containerWidth;
                }
            }
        }
        // The express view size is passed through DensityUtil2.floatToIntFloor, while the image
        // size gets the raw pixel values; one ad in vertical orientation is requested.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(
                        DensityUtil2.floatToIntFloor(width),
                        DensityUtil2.floatToIntFloor(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(TTAdConstant.VERTICAL);
        // Bid markup is attached only when present, which makes the slot load a bidding result
        // instead of a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // configureBuilder runs after all settings above, so the base class can add to or replace
        // them before build.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
        return adSlot;
    }

    public JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Three reflective steps: a field of expressAd, a field of that object, then a method on
        // it whose result is cast to JSONObject; a wrong cast or a missing member throws out of
        // this method.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(expressAd)
                                .field(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                                .get())
                        .field(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                        .get())
                .method(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1716205786735L) System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));;
        return extraInfo;
    }

}
