/*
 * Loads one express-rendered native ad through the Pangle SDK, renders it and later places the
 * rendered view in the slot's container. runLoadTask builds the AdSlot from the container's inner
 * width, requests one ad, attaches download and interaction listeners, then calls render. Only
 * onRenderSuccess stores the view and its size and reports loaded; a request error, an empty
 * result or a render failure all report a load failure. showAd therefore has a view to add only
 * after a successful render, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWrapper extends BaseAdLoader {

    /**
     * Taken from the first loaded ad and cleared by destroy; showAd's listener setup and
     * extractMediaExtraJson are skipped while it is null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set only in onRenderSuccess, so showAd adds nothing before a successful render.
     */
    private View adView;
    /**
     * Together with adHeight this is rounded from the render callback; if either is 0, showAd adds
     * the view without explicit size params.
     */
    private int adWidth;
    private int adHeight;
    /**
     * Kept so showAd can attach the same callbacks again.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdWrapper(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionItem,
                                  AdListener3 callback, AdSlotState slotState, String logTag) {
        super(context, controller, positionItem, callback, slotState, logTag);
    }

    /**
     * Shared by runLoadTask and getBiddingToken, so the bid token and the request describe the
     * same slot. Width is the container width minus horizontal padding, e.g. 1080 - 24 - 24 = 1032
     * before conversion.
     */
    public AdSlot buildAdSlot() {
        int widthPx = 0;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            widthPx = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        }
        // Falls back to a width of 320 when the container width is unknown
        int expectWidth = (widthPx > 0) ? DensityUtil2.floatToIntFloor(widthPx) : 320;
        // Height 0 is sent as the accepted height; the actual size is read later in
        // onRenderSuccess.
        float expectHeight = 0.0F;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectWidth, expectHeight)
                .setImageAcceptedSize(640, 320);
        // The bid id is attached only when non-empty, so loads without bidding use a plain slot.
        if(!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // Runs after the defaults above, so any builder setting it makes replaces them.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public void runLoadTask() {

        AdSlot adSlot = buildAdSlot();
        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String error = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message;
                setErrorMessage(error);
                Logger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + code
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is a failure and nothing is rendered.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }

                Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // Only the first ad is used, matching setAdCount(1).
                expressAd = ads.get(0);
                applyExtra(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(NativeExpressAdWrapper.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) adListener.onShow();
                    }

                    @Override
                    public void onRenderFail(View view, String error, int code) {

                        // A render failure counts as a load failure, because the caller learns of
                        // success only after rendering.
                        Logger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error);
                        String errorMessage = code + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error;
                        setErrorMessage(errorMessage);
                        notifyLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view and size are stored before onAdLoaded so a caller that shows at
                        // once finds them set.
                        adView = view;
                        adWidth = DensityUtil2.floatToIntRound(width);
                        adHeight = DensityUtil2.floatToIntRound(height);
                        Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdLoaded();
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering finishes in onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // A missing activity stops the whole call, since the dislike callback and the wrapper
        // frame both need it.
        if (activity == null) {
            Logger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (expressAd != null) {
            // The listeners are attached again at show time so clicks, shows and downloads reach
            // this wrapper.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        // On dislike the ad view is taken out of the layout before the close is
                        // reported.
                        ViewVisibility.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) adListener.onAdClosed();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }

        // The null-parent check keeps a repeated showAd from adding the same view twice.
        if (adView != null && adView.getParent() == null && slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            // The wrapper frame spans the container width and centres the ad inside it.
            FrameLayout frame = new FrameLayout(activity);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.CENTER;
            container.addView(frame, frameParams);

            // With a known size the view gets exactly that size; otherwise FrameLayout's default
            // params apply.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                adViewParams.gravity = Gravity.CENTER;
                frame.addView(adView, adViewParams);
            } else {
                frame.addView(adView);
            }
        }
    }

    @Override
    public String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; nulling expressAd then makes later show or extract calls
        // skip the SDK ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public Object getOptionalService() throws Throwable {
        return extractMediaExtraJson();
    }

    public JSONObject extractMediaExtraJson() throws Throwable {

        // No loaded ad gives null rather than an exception.
        if (expressAd == null) {
            return null;
        }

        // Reads two nested private fields of the SDK ad object, then invokes a method on the inner one
        ReflectUtils reflectAd = ReflectUtils.reflect(expressAd);
        Object fieldValue = reflectAd.field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();

        ReflectUtils reflectField = ReflectUtils.reflect(fieldValue);
        Object innerValue = reflectField.field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();

        ReflectUtils reflectInner = ReflectUtils.reflect(innerValue);
        Object result = reflectInner.method(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        // A null result passes the cast; any other non-JSONObject value throws ClassCastException.
        return (JSONObject) result;
    }
}
