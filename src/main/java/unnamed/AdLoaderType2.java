/*
 * Wraps a reward video ad from the bytedance open ad SDK behind the BaseAdLoader contract.
 * runLoadTask asks the ad native for a reward video using buildAdSlot() and a fresh
 * AdLoadStepType2 callback. On success that callback stores the ad, attaches a download listener
 * and a RewardInteractionListener, and reports onAdLoaded; on error it clears load state and
 * reports the failure. showAd then registers trackingKey with ActivityLifecycleHelper and shows
 * the ad in the given activity, and RewardInteractionListener turns each SDK playback event into
 * adListener calls, with rewardGranted limiting onRewardGranted to one delivery per loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdLoaderType2 extends BaseAdLoader {
    /**
     * Starts false and is flipped only by compareAndSet in onRewardArrived, so at most one
     * onRewardGranted reaches the listener even if the SDK reports reward arrival several times;
     * nothing resets it, so one loader grants at most once in its lifetime.
     */
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Null until onRewardVideoAdLoad runs; showAd does nothing while it is null, and
     * fetchAdInfoJson starts its reflection chain from it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Created at load time and kept so showAd can attach the same instance again just before each
     * show.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Built in the constructor from a decoded prefix, the position type and this object's
     * hashCode, so two loaders of the same position type get different keys; it is registered in
     * showAd and removed again in onAdShow or onVideoError.
     */
    private String trackingKey;
    /**
     * Holds the single decoded entry added in the constructor and is passed together with
     * trackingKey to putActivityRules in showAd.
     */
    private ArrayList<String> trackingList;

    /**
     * SDK load callback; runLoadTask creates a new one for each load, and its methods write their
     * results into the enclosing loader's fields.
     */
    public class AdLoadStepType2 implements TTAdNative.RewardVideoAdListener {
        AdLoadStepType2() {
        }

        @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            long l = System.currentTimeMillis();
            Logger.info(AdLoaderType2.this.logTag, AdLoaderType2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.codeId);
            // The ad is stored first because every following line reads it back through the field
            // rather than through the parameter.
            AdLoaderType2.this.rewardVideoAd = ad;
            AdLoaderType2 adLoaderType = AdLoaderType2.this;
            // The SDK's media extra info goes to the base class through applyExtra before any
            // listener is told the ad is loaded.
            adLoaderType.applyExtra(adLoaderType.rewardVideoAd.getMediaExtraInfo());
            AdLoaderType2.this.rewardVideoAd.setDownloadListener(new AdDownloadListener(AdLoaderType2.this));
            // Kept in the field so showAd can re-attach exactly this listener instance before
            // playback.
            AdLoaderType2.this.rewardInteractionListener = new RewardInteractionListener();
            AdLoaderType2.this.rewardVideoAd.setRewardAdInteractionListener(AdLoaderType2.this.rewardInteractionListener);
            // adListener may be null; each callback in this file checks it before use, and
            // skipping the call loses the event rather than failing.
            if (AdLoaderType2.this.adListener != null) {
                AdLoaderType2.this.adListener.onAdLoaded();
            }
            long duration = System.currentTimeMillis() - l;
            // The print runs only when the elapsed milliseconds exceed this constant; the same
            // guard closes every method in this file.
            if (duration > 1716205786736L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
        public void onRewardVideoCached() {
            long l = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786736L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
        public void onError(int code, String message) {
            long l = System.currentTimeMillis();
            Logger.error(AdLoaderType2.this.logTag, AdLoaderType2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            // Load state is cleared before onLoadFailed is called, so the failure is reported
            // against a loader that is already reset.
            AdLoaderType2.this.clearLoadState();
            // The failure text is the numeric code and the SDK message joined by a decoded
            // separator, for example code 40001 with message "x" gives "40001" + separator + "x".
            AdLoaderType2.this.onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786736L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            long l = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786736L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Bridges the SDK's playback events for the stored ad to adListener, adInfo flags and the
     * SingletonHelper tracking calls.
     */
    public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
        RewardInteractionListener() {
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        public void onAdShow() {
            long l = System.currentTimeMillis();
            Logger.info(AdLoaderType2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.codeId);
            // The boolean from removing trackingKey is stored on adInfo, and the key registered by
            // showAd is taken out as soon as the ad is shown.
            boolean trackingFlag = ActivityLifecycleHelper.getInstance().removeIfMatched(AdLoaderType2.this.trackingKey);
            AdLoaderType2.this.adInfo.setFlagBoxed(trackingFlag);
            // Adds the legacy code to a decoded set name; the returned duplicate flag is recorded
            // on adInfo as starred before the listener hears about the show.
            boolean duplicated = ActivityLifecycleHelper.getInstance().addToSetAndCheckDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderType2.this.adInfo.getLegacyCode());
            AdLoaderType2.this.adInfo.setStarred(duplicated);
            if (AdLoaderType2.this.adListener != null) {
                AdLoaderType2.this.adListener.onAdShowed();
            }
            // Tracks the slot's source tag, falling back to an empty string when no adSlotState
            // was supplied.
            SingletonHelper.getInstance(AdLoaderType2.this.appContext).track(AdLoaderType2.this.adSlotState != null ? AdLoaderType2.this.adSlotState.getSourceTag() : "");
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        public void onAdVideoBarClick() {
            long l = System.currentTimeMillis();
            Logger.info(AdLoaderType2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AdLoaderType2.this.adListener != null) {
                // The repeated-touch state is written to adInfo before onAdClicked so the listener
                // can read it; with no listener it is not recorded at all.
                AdLoaderType2.this.adInfo.setEnabled(ActivityLifecycleHelper.getInstance().isRepeatedTouch());
                AdLoaderType2.this.adListener.onAdClicked();
            }
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        public void onAdClose() {
            long l = System.currentTimeMillis();
            Logger.info(AdLoaderType2.this.logTag, AdLoaderType2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AdLoaderType2.this.adListener != null) {
                // Order is beforeAdClosed, then the repeated-touch flag, then onAdClosed, so the
                // final close handler sees the updated adInfo.
                AdLoaderType2.this.adListener.beforeAdClosed();
                AdLoaderType2.this.adInfo.setEnabled(ActivityLifecycleHelper.getInstance().isRepeatedTouch());
                AdLoaderType2.this.adListener.onAdClosed();
            }
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        public void onVideoComplete() {
            long l = System.currentTimeMillis();
            Logger.info(AdLoaderType2.this.logTag, AdLoaderType2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AdLoaderType2.this.adListener != null) {
                AdLoaderType2.this.adListener.onVideoFinish();
            }
            // SingletonHelper is released once the video completes; onVideoError releases it as
            // well, so either ending frees it.
            SingletonHelper.getInstance(AdLoaderType2.this.appContext).release();
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        @Deprecated
        public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int rewardCount, String ext) {
            long l = System.currentTimeMillis();
            Logger.debug(AdLoaderType2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        public void onSkippedVideo() {
            long l = System.currentTimeMillis();
            if (AdLoaderType2.this.adListener != null) {
                AdLoaderType2.this.adListener.onSkippedVideo();
            }
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraData) {
            long l = System.currentTimeMillis();
            // Wraps extraData so text, count, ratio, kind and label can be read through accessors
            // for logging and error reporting.
            BundleState state = new BundleState(extraData);
            Logger.info(AdLoaderType2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getRatio());
            // Three branches: an invalid reward reports kind and label through onError; type 0
            // logs text and count and then grants; any other type grants without that log.
            // Example: two calls of (true, 0) give one onRewardGranted, because the second
            // compareAndSet finds the flag already true.
            if (!isRewardValid) {
                Logger.warn(AdLoaderType2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getKind() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getLabel());
                if (AdLoaderType2.this.adListener != null) {
                    AdLoaderType2.this.adListener.onError(new KeyValueInfo(state.getKind(), state.getLabel()));
                }
            } else if (rewardType == 0) {
                Logger.debug(AdLoaderType2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getCount());
                // The null check comes first and short-circuits, so when no listener is set the
                // flag stays false and a later arrival with a listener present can still grant.
                if (AdLoaderType2.this.adListener != null && AdLoaderType2.this.rewardGranted.compareAndSet(false, true)) {
                    AdLoaderType2.this.adListener.onRewardGranted();
                }
            } else if (AdLoaderType2.this.adListener != null && AdLoaderType2.this.rewardGranted.compareAndSet(false, true)) {
                AdLoaderType2.this.adListener.onRewardGranted();
            }
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
        public void onVideoError() {
            long l = System.currentTimeMillis();
            // The returned boolean is ignored here; the call only ensures the show rules for this
            // loader are removed after a playback error.
            ActivityLifecycleHelper.getInstance().removeIfMatched(AdLoaderType2.this.trackingKey);
            Logger.info(AdLoaderType2.this.logTag, AdLoaderType2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoaderType2.this.codeId);
            SingletonHelper.getInstance(AdLoaderType2.this.appContext).release();
            // The message is a decoded prefix plus a decoded suffix only when an ad exists and the
            // current time is past its getExpirationTimestamp; otherwise the suffix is empty.
            String builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(AdLoaderType2.this.rewardVideoAd != null && System.currentTimeMillis() > AdLoaderType2.this.rewardVideoAd.getExpirationTimestamp() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "").toString();
            AdLoaderType2.this.setErrorMessage(builder);
            // Reports the error with code -500 through notifyRewardError, which picks the detailed
            // or plain failure callback.
            AdLoaderType2.this.notifyRewardError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - l;
            if (duration > 1716205786735L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdLoaderType2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem itemPositionConfig, AdListener3 listener, AdSlotState slot, String groupName) {
        super(context, controller, itemPositionConfig, listener, slot, groupName);
        this.trackingKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemPositionConfig.getAdPositionType() + hashCode();
        this.trackingList = new ArrayList<>();
        this.trackingList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Routes a show failure: AdListener2 receives onShowError with the code and message, any other
     * listener gets onAdShowFailed without details, and a null listener gets nothing.
     */
    private void notifyRewardError(int code, String message) {
        long l = System.currentTimeMillis();
        // Read once into a local so the null check, the type check and the call all use the same
        // listener reference.
        AdListener3 listener = this.adListener;
        if (listener != null) {
            if (listener instanceof AdListener2) {
                ((AdListener2) listener).onShowError(new KeyValueInfo(code, message));
            } else {
                listener.onAdShowFailed();
            }
        }
        long duration = System.currentTimeMillis() - l;
        if (duration > 1716205786736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void runLoadTask() {
        long l = System.currentTimeMillis();
        // A new callback per call means results of each load arrive asynchronously through their
        // own AdLoadStepType2.
        AdLoadStepType2 adLoadStep = new AdLoadStepType2();
        // buildAdSlot is evaluated on each load, so changes to the slot settings apply to the next
        // request.
        getAdNative().loadRewardVideoAd(buildAdSlot(), adLoadStep);
        long duration = System.currentTimeMillis() - l;
        if (duration > 1716205786736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        TTRewardVideoAd ad = this.rewardVideoAd;
        // Both the ad and the activity must be non-null; otherwise the call returns silently with
        // no error sent to the listener.
        if (ad != null && activity != null) {
            // Re-attaching before every show makes sure the ad reports to this loader's
            // interaction listener.
            ad.setRewardAdInteractionListener(this.rewardInteractionListener);
            // Rules are registered before showing so that onAdShow can find and remove trackingKey
            // when the SDK reports the show.
            ActivityLifecycleHelper.getInstance().putActivityRules(this.trackingKey, this.trackingList);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long duration = System.currentTimeMillis() - l;
        if (duration > 1716205786736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's internal JSON data through reflection on the SDK objects.
    public JSONObject fetchAdInfoJson() throws Throwable {
        long l = System.currentTimeMillis();
        // Three reflective steps: a decoded field on the ad, a decoded field on that object, then
        // a decoded no-argument method whose result is cast to JSONObject; a missing member or a
        // different result type makes the call throw.
        Object rewardModel = ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adInfo = ReflectUtils.reflect(rewardModel).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject result = (JSONObject) ReflectUtils.reflect(adInfo).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - l;
        if (duration > 1716205786736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        long l = System.currentTimeMillis();
        // Returns the JSON from fetchAdInfoJson unchanged; any failure there propagates to the
        // caller.
        JSONObject biddingInfo = fetchAdInfoJson();
        long duration = System.currentTimeMillis() - l;
        if (duration > 1716205786736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingInfo;
    }

    @Override
    public String getBiddingToken() {
        long l = System.currentTimeMillis();
        // Asks the SDK's ad manager for a bidding token for the same slot that a load would use,
        // passing true and 7 as given.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long duration = System.currentTimeMillis() - l;
        if (duration > 1716205786736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public boolean isReady() {
        // Always reports true, even before a load succeeds; showAd is the place that skips
        // playback when no ad is stored.
        long l = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - l;
        if (duration > 1716205786736L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
