/*
 * Loads and shows a template banner ad from the bytedance open ad SDK, sized to fit the slot's
 * container. runLoadTask builds the request, keeps the first returned ad and its interaction
 * listener in fields, and starts rendering. Load success is reported only from the render
 * callback. showAd later reuses those fields to attach the ad view to the container, so it does
 * nothing until a load has delivered an ad. destroy clears the ad, after which showAd again
 * returns early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends BaseAdLoader {

    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    public int expressHeight = 0;
    private boolean rendered;

    public ExpressBannerAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 listener, AdSlotState slotState, String tag) {
        super(context, adController, positionConfig, listener, slotState, tag);
    }

    @Override
    public AdSlot buildAdSlot() {
        // Falls back to 320 dp when there is no container or its inner width is not positive, for
        // example before layout. A 1020 px inner width is passed through DensityUtil.pxToDp
        // instead.
        int expressWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int viewWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (viewWidth > 0) {
                expressWidth = DensityUtil.pxToDp(viewWidth);
            }
        }
        // expressHeight starts at 0 and is a public field, so callers must set it before building
        // if they want a fixed height.
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                //模板Banner广告需要设置期望的模板广告大小,单位dp
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, this.expressHeight)
                .setImageAcceptedSize(640, 320);
        // Bid markup is attached only when present. Otherwise the request relies on the code id
        // alone.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            slotBuilder.withBid(this.adMarkup);
        }
        configureBuilder(slotBuilder);
        return slotBuilder.build();
    }

    @Override
    public String getBiddingToken() {
        // The token is computed from the same slot a load would send, so the size and markup
        // match.
        AdSlot slot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 1);
    }

    @Override
    public Object getOptionalService() throws Throwable {
        return readExtraJson();
    }

    @Override
    public void runLoadTask() {
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // An empty result returns without calling notifyLoadFailed or the listener, so neither
            // success nor failure is reported.
            if (ads == null || ads.size() == 0) {
                return;
            }
            // Only the first ad is used, which matches setAdCount(1).
            expressAd = ads.get(0);
            applyExtra(expressAd.getMediaExtraInfo());
            expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
            // Kept in a field so showAd can reattach the same listener instance.
            expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShow(View view, int type) {
                    // Each show resets the rendered and shown flags.
                    rendered = false;
                    shown = false;
                    if (listener != null) {
                        listener.onAdShowed();
                    }
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // Render failure counts as a load failure, because onAdLoaded is only sent
                    // after a successful render.
                    notifyLoadFailed();
                    Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // Rendering is asynchronous. Its outcome arrives through onRenderSuccess or
            // onRenderFail above.
            expressAd.render();
        }
        });
    }

    // 通过反射读取广告对象内部的JSON数据
    public JSONObject readExtraJson() throws Throwable {
        // Walks two field reads and then a method call inside the ad object and casts the result
        // to JSONObject. A missing member or wrong type throws, and getOptionalService passes that
        // straight on.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd == null) {
            return;
        }
        // A view that already has a parent is not added again. Android's addView throws for a
        // child that is still attached elsewhere.
        if (expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (slotState == null || slotState.getContainer() == null) {
            return;
        }
        // Listeners are set again on every show before the view is attached.
        expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
        expressAd.setExpressInteractionListener(expressInteractionListener);
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike option detaches the view and reports a close. Cancel and show
                // are ignored.
                if (expressAd != null) {
                    ViewVisibility.removeFromParent(expressAd.getExpressAdView());
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onShow() {
            }
        });
        slotState.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling the field makes later showAd calls return at the first check.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

}
