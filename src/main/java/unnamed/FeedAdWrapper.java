/*
 * Loads a single feed ad through the TTAdSdk native loader and keeps it for later display, bid
 * data and teardown. buildAdSlot is the only place the request settings are put together, and both
 * getBiddingToken and runLoadTask call it, so a token and a load share the same code id, image
 * size, markup and render-control settings. runLoadTask hands the slot to the SDK and returns at
 * once; the listener callbacks later either fill feedAd and nativeAd or clear the load state.
 * extractJson, reached through getOptionalService, and destroy both read feedAd, so they only
 * reach an ad after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdWrapper extends BaseAdLoader {

    /**
     * First ad of the latest successful load; null before any load and again after destroy.
     */
    private TTFeedAd feedAd;

    public FeedAdWrapper(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdListener3 listener, AdSlotState adSlotState, String unitId) {
        super(context, controller, mPositionConfigItem, listener, adSlotState, unitId);
        // Set here so that every slot this loader builds asks for render control.
        renderControl = true;
    }

    /**
     * Builds a new slot on each call, asking for one ad with 640x320 images; nothing is cached
     * between calls.
     */
    public AdSlot buildAdSlot() {
        long a = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId()).setMediaExtra(getExtraMedia())
                .setOrientation(1);
        // Runs after the fixed settings above, so any setter it calls replaces those values, while
        // render control and bid markup are added after it.
        configureBuilder(adSlotBuilder);
        if (renderControl) {
            adSlotBuilder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for both null and "", so a load with no markup leaves withBid
        // out of the slot.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        AdSlot build = adSlotBuilder.build();
        long b = System.currentTimeMillis();
        if (b - a > 1716205786746L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    // Follows three nested fields of the feed ad by reflection and calls a method on the last one
    public JSONObject extractJson() throws Throwable {
        long a = System.currentTimeMillis();
        // Each step reflects on the object the previous get returned, so a null link, a null
        // feedAd before loading or a member that is not found fails with an exception, which the
        // throws clause passes to the caller.
        Object needed = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long b = System.currentTimeMillis();
        if (b - a > 1716205786746L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null result passes the cast as null; any other type than JSONObject throws
        // ClassCastException.
        return (JSONObject) needed;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        long a = System.currentTimeMillis();
        // Gives callers the reflected JSON, so it depends on runLoadTask having stored feedAd
        // first.
        JSONObject result = extractJson();
        long b = System.currentTimeMillis();
        if (b - a > 1716205786746L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBiddingToken() {
        long a = System.currentTimeMillis();
        // Uses a freshly built slot, so the token reflects the current code id and markup.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long b = System.currentTimeMillis();
        if (b - a > 1716205786746L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void runLoadTask() {
        long a = System.currentTimeMillis();
        // The callbacks below run later, after this method has returned.
        getAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long a = System.currentTimeMillis();
                Logger.info(FeedAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdWrapper.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdWrapper.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Clears the load state before the failure is reported to the listener.
                FeedAdWrapper.this.clearLoadState();
                // The failure reason is the SDK error code joined to its message.
                FeedAdWrapper.this.notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long b = System.currentTimeMillis();
                if (b - a > 1716205786745L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long a = System.currentTimeMillis();
                Logger.info(FeedAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdWrapper.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdWrapper.this.codeId);
                // Only the first ad is kept; a null or empty list goes to the branch after this
                // block.
                if (ads != null && !ads.isEmpty()) {
                    FeedAdWrapper.this.feedAd = ads.get(0);
                    // nativeAd wraps the same SDK ad together with the listener and this loader.
                    FeedAdWrapper.this.nativeAd = new TTNativeAdWrapper(FeedAdWrapper.this.feedAd, FeedAdWrapper.this.listener, FeedAdWrapper.this);
                    FeedAdWrapper.this.applyExtra(ads.get(0).getMediaExtraInfo());
                    // The listener may be null, so loading still succeeds without it.
                    if (FeedAdWrapper.this.listener != null) {
                        FeedAdWrapper.this.listener.onAdLoaded();
                    }
                    long b = System.currentTimeMillis();
                    if (b - a > 1716205786745L) {
                        System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // With no ad returned, the state is cleared and no listener method is called.
                FeedAdWrapper.this.clearLoadState();
                long b = System.currentTimeMillis();
                if (b - a > 1716205786745L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis();
        if (b - a > 1716205786746L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        // The base teardown runs first, then the SDK ad is released; nulling the field makes a
        // second destroy skip the SDK call.
        super.destroy();
        if (this.feedAd != null) {
            this.feedAd.destroy();
            this.feedAd = null;
        }
        long b = System.currentTimeMillis();
        if (b - a > 1716205786746L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long a = System.currentTimeMillis();
        // The activity argument is not used; display goes through displayAd.
        displayAd();
        long b = System.currentTimeMillis();
        if (b - a > 1716205786746L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
