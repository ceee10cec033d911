/*
 * Adapts a reward video ad from the bundled SDK to the program's bidding adapter base class,
 * forwarding SDK events to the shared adListener and keeping loaded and shown state for this one
 * slot. runLoadTask must run first: it builds the SDK listener, creates rewardVideoAd and starts
 * loading, and until then that field is null. The SDK then drives the anonymous listener: onADLoad
 * applies price and extras and reports the load once, onError picks a failure path by whether a
 * load already succeeded, and click, close, show, reward and completion events are passed to
 * adListener. showAd marks the ad shown and registers positionKey with reportKeys in
 * ActivityLifecycleHelper before showing, and onADShow or a post-load error removes that key
 * again. The many static accessors each read or write one field of a given adapter, and the
 * listener reaches this adapter's state through them with RewardVideoAdapter.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends RewardBidAdapter {
    /**
     * Null until runLoadTask creates it, so the bid methods and isShown check for null, while
     * readExtraInfo and onADLoad assume it is set.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first handled onADLoad. Later onADLoad calls return early because of it, and
     * onError uses it to choose between the after-load and the load-failed paths.
     */
    private boolean adLoaded = false;
    /**
     * Set by showAd just before the SDK is asked to show, so a second showAd call is refused even
     * before the SDK itself reports the ad as shown.
     */
    private boolean adShown = false;
    /**
     * Key that ties this instance to an entry in ActivityLifecycleHelper. showAd registers it, and
     * onADShow or an error after load removes it.
     */
    private String positionKey;
    /**
     * Four strings handed to ActivityLifecycleHelper together with positionKey when the ad is
     * shown. They are fixed here and never changed afterwards.
     */
    private ArrayList<String> reportKeys;

    public RewardVideoAdapter(Context context, BaseAdController controller,
                              PositionConfigBean.PositionConfigItem item, AdListener3 listener,
                              AdSlotState slotState, String timestamp) {
        // The base constructor receives every argument, and the inherited fields used later
        // (unitId, tag, logTag, adInfo, adListener, context, bidId) come from there.
        super(context, controller, item, listener, slotState, timestamp);

        // The key is a fixed prefix, then the position type, then this object's hashCode(). For
        // example, a type that appends as 5 and a hash of 12345 give the prefix followed by
        // 512345, so two adapters for the same position type still get different keys unless their
        // hashes match.
        StringBuilder keyBuilder = new StringBuilder(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
        keyBuilder.append(item.getAdPositionType());
        keyBuilder.append(hashCode());
        this.positionKey = keyBuilder.toString();

        // The list is filled once here, and the same list object is passed on each time showAd
        // registers the key.
        this.reportKeys = new ArrayList<>();
        reportKeys.add(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
        reportKeys.add(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
        reportKeys.add(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
        reportKeys.add(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the adapter's adListener. The load callback null-checks through this accessor and
     * then calls through getLoadListener, and since both read the same field the check guards that
     * call.
     */
    public static AdListener3 getListener(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Same adListener read. onVideoComplete calls through it after getCompleteListener has checked
     * the field for null.
     */
    public static AdListener3 getListenerForComplete(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Used as the null check in onADShow before getListenerForShowCall forwards onAdShowed.
     */
    public static AdListener3 getListenerForShow(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Returns the inherited tag, which onADShow puts in its log line before the unit id.
     */
    public static String getAdTag(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns adInfo, which onADShow uses to read the title passed to the duplicate check.
     */
    public static AdPositionConfig getAdInfo(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adInfo = recipient.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return adInfo;
        }
        return adInfo;
    }

    /**
     * Null check for the click path. The actual call goes through getClickListener, which reads
     * the same field.
     */
    public static AdListener3 getListenerForClick(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Calls the inherited notifyFailed on the adapter. onError uses it only on the path where no
     * load had succeeded yet.
     */
    public static void reportFailure(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        recipient.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Returns unitId for the load log line. Several other accessors return the same field for
     * other callbacks.
     */
    public static String getUnitIdForLoad(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Null check used by onVideoComplete before it forwards onComplete.
     */
    public static AdListener3 getCompleteListener(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Returns unitId for the show log line.
     */
    public static String getUnitId(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns adInfo so onADClose can store the repeated-touch flag on it between beforeAdClosed
     * and onAdClosed.
     */
    public static AdPositionConfig getAdInfoForClose(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adInfo = recipient.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return adInfo;
        }
        return adInfo;
    }

    /**
     * Returns positionKey, which onADShow and onError pass to
     * ActivityLifecycleHelper.removeIfMatched.
     */
    public static String getPositionKey(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.positionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns logTag for the video-cached log line. Every log-tag accessor in this class returns
     * the same inherited field.
     */
    public static String getLogTagForCache(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Despite its name, onADLoad uses this accessor for the tag in its load log line.
     */
    public static String getAdTagForShow(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns adInfo so onADShow can store the result of the duplicate check on it with
     * setStarred.
     */
    public static AdPositionConfig getAdInfoForShowFlag(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adInfo = recipient.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return adInfo;
        }
        return adInfo;
    }

    /**
     * Log tag for the click callback.
     */
    public static String getLogTag(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns adInfo so onADShow can store the result of removeIfMatched with setFlagBoxed.
     */
    public static AdPositionConfig getAdInfoForTouch(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adInfo = recipient.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return adInfo;
        }
        return adInfo;
    }

    /**
     * Writes the inherited loaded field and echoes the value back. onADLoad sets it to true after
     * price and extras are applied and before listeners are notified.
     */
    public static boolean setLoadNotified(RewardVideoAdapter recipient, boolean value) {
        long startTime = System.currentTimeMillis();
        recipient.loaded = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Log tag for the error callback.
     */
    public static String getLogTagForError(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Writes this class's adLoaded field and returns the value written. onADLoad sets it first, so
     * a repeated load callback sees true and returns early.
     */
    public static boolean setAdLoaded(RewardVideoAdapter recipient, boolean value) {
        long startTime = System.currentTimeMillis();
        recipient.adLoaded = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns unitId for the error log line.
     */
    public static String getUnitIdForError(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns adInfo so onADClick can set the repeated-touch flag before forwarding the click.
     */
    public static AdPositionConfig getAdInfoForClick(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adInfo = recipient.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return adInfo;
        }
        return adInfo;
    }

    /**
     * Log tag for the show callback.
     */
    public static String getLogTagForShow(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Passes the text to the inherited setErrorMessage. It is used on the load-failed path of
     * onError, and setFailureReason does the same for the after-load path.
     */
    public static void setErrorInfo(RewardVideoAdapter recipient, String value) {
        long startTime = System.currentTimeMillis();
        recipient.setErrorMessage(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Forwards onAdShowed in onADShow after getListenerForShow has checked that the listener is
     * not null.
     */
    public static AdListener3 getListenerForShowCall(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Listener used for onAdClosed, the last of the three close steps.
     */
    public static AdListener3 getListenerForClose(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Returns the SDK ad object. onADLoad reads it three times for eCPM, eCPM level and extra
     * info, so it must already be assigned when that callback runs.
     */
    public static RewardVideoAD getRewardVideoAD(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD ad = recipient.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return ad;
        }
        return ad;
    }

    /**
     * Listener that receives onAdClicked once the null check in onADClick passes.
     */
    public static AdListener3 getClickListener(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Log tag for the first reward log line.
     */
    public static String getLogTagForReward(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Log tag for the load log line.
     */
    public static String getLogTagForLoad(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns tag for the error log line.
     */
    public static String getAdTagForError(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Receives onAdLoaded from onADLoad, which happens only on the first handled load.
     */
    public static AdListener3 getLoadListener(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Returns unitId for the expose log line.
     */
    public static String getUnitIdForExpose(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Log tag for the close log line.
     */
    public static String getLogTagForClose(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns tag for the expose log line.
     */
    public static String getAdTagForExpose(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Always reports bidding as enabled for this adapter, so the bid hooks onBidStart and
     * onBidFinished below apply to it.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    /**
     * Log tag for the second reward log line, which carries the value read from the reward map.
     */
    public static String getLogTagForRewardCallback(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Returns the JSON that readExtraInfo digs out of the SDK object. It throws whatever
     * readExtraInfo throws, including NullPointerException when called before runLoadTask has
     * created the ad.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = this.readExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return extraJson;
        }
        return extraJson;
    }

    /**
     * Same effect as setErrorInfo. onError calls it only when an error arrives after a successful
     * load.
     */
    public static void setFailureReason(RewardVideoAdapter recipient, String value) {
        long startTime = System.currentTimeMillis();
        recipient.setErrorMessage(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Null check in onReward before onRewardFinish is forwarded through getRewardListener.
     */
    public static AdListener3 getRewardListenerCheck(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Null check that guards all three close steps in onADClose.
     */
    public static AdListener3 getCloseListenerCheck(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Log tag for the video-complete log line.
     */
    public static String getLogTagForComplete(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Log tag for the expose log line.
     */
    public static String getLogTagForExpose(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        String value = recipient.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return value;
        }
        return value;
    }

    /**
     * Listener that receives onRewardFinish.
     */
    public static AdListener3 getRewardListener(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Listener that receives beforeAdClosed, the first close step.
     */
    public static AdListener3 getCloseListener(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = recipient.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return listener;
        }
        return listener;
    }

    /**
     * Returns adLoaded. onADLoad uses it to skip repeat loads, and onError uses it to choose a
     * failure path.
     */
    public static boolean isAdLoaded(RewardVideoAdapter recipient) {
        long startTime = System.currentTimeMillis();
        boolean loaded = recipient.adLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return loaded;
        }
        return loaded;
    }

    /**
     * The ad counts as shown if showAd has set adShown, or if the SDK object exists and reports
     * hasShown(). With no ad created and no showAd call, the result is false.
     */
    @Override
    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean shown;
        if (adShown) {
            shown = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787199L) {
                System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                return shown;
            }
            return shown;
        }
        if (rewardVideoAd != null && rewardVideoAd.hasShown()) {
            shown = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787199L) {
                System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                return shown;
            }
            return shown;
        }
        shown = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return shown;
        }
        return shown;
    }

    // Walks the SDK's private fields by reflection down to the JSON object holding the ad's extra data.
    public JSONObject readExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first field is looked up on the grandparent class of the SDK object's runtime class
        // rather than on the class itself, because getPrivateField is given the class that
        // declares the field. Each later hop uses the previous result's own class, except the last
        // one, which uses adModel's superclass. If rewardVideoAd or any intermediate value is
        // null, the next getClass() call throws NullPointerException.
        Object delegate = ReflectUtils2.getPrivateField(
                rewardVideoAd,
                rewardVideoAd.getClass().getSuperclass().getSuperclass(),
                DecryptedData.decrypt(new byte[]{}, new byte[]{})
        );
        Object adData = ReflectUtils2.getPrivateField(
                delegate,
                delegate.getClass(),
                DecryptedData.decrypt(new byte[]{}, new byte[]{})
        );
        Object adModel = ReflectUtils2.getPrivateField(
                adData,
                adData.getClass(),
                DecryptedData.decrypt(new byte[]{}, new byte[]{})
        );
        // The cast throws ClassCastException if the final field does not hold a JSONObject.
        JSONObject extraJson = (JSONObject) ReflectUtils2.getPrivateField(
                adModel,
                adModel.getClass().getSuperclass(),
                DecryptedData.decrypt(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return extraJson;
        }
        return extraJson;
    }

    @Override
    public void onBidStart() {
        // Sends the SDK a win notification carrying the inherited floorPriceCents. This is skipped
        // when no ad has been created yet.
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(floorPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void onBidFinished(String winner, int price) {
        long startTime = System.currentTimeMillis();
        // Nothing is logged or sent unless the ad exists. Otherwise the platform name, unit id,
        // winner and price are logged, and a loss notification is sent with the winning price and
        // the winner's name.
        if (rewardVideoAd != null) {
            StringBuilder logBuilder = new StringBuilder(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            logBuilder.append(getController().getPlatformName());
            logBuilder.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            logBuilder.append(unitId);
            logBuilder.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            logBuilder.append(winner);
            logBuilder.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            logBuilder.append(price);
            Logger.debug(logTag, logBuilder.toString());
            rewardVideoAd.sendLossNotification(price, 1, winner);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void runLoadTask() {
        long startTime = System.currentTimeMillis();
        // Each callback below gets to the adapter's state only through the static accessors, and
        // it forwards to adListener only after a null check on that same field.
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                Logger.debug(getLogTag(RewardVideoAdapter.this), DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                if (getListenerForClick(RewardVideoAdapter.this) != null) {
                    // The repeated-touch result from ActivityLifecycleHelper is stored on adInfo
                    // before onAdClicked is forwarded, so the flag is already set when the click
                    // is reported.
                    getAdInfoForClick(RewardVideoAdapter.this).setEnabled(ActivityLifecycleHelper.getInstance().isRepeatedTouch());
                    getClickListener(RewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                Logger.debug(getLogTagForClose(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                // If adListener is null, the close is only logged and adInfo is left unchanged.
                if (getCloseListenerCheck(RewardVideoAdapter.this) != null) {
                    // The order is beforeAdClosed, then the repeated-touch flag on adInfo, then
                    // onAdClosed. The flag is therefore written between the two listener calls.
                    getCloseListener(RewardVideoAdapter.this).beforeAdClosed();
                    getAdInfoForClose(RewardVideoAdapter.this).setEnabled(ActivityLifecycleHelper.getInstance().isRepeatedTouch());
                    getListenerForClose(RewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                // Expose only logs the adapter, tag and unit id. No state changes and no listener
                // is called.
                StringBuilder exposeLog = new StringBuilder(RewardVideoAdapter.this.toString());
                exposeLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                exposeLog.append(getAdTagForExpose(RewardVideoAdapter.this));
                exposeLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                exposeLog.append(getUnitIdForExpose(RewardVideoAdapter.this));
                Logger.debug(getLogTagForExpose(RewardVideoAdapter.this), exposeLog.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                StringBuilder loadLog = new StringBuilder(RewardVideoAdapter.this.toString());
                loadLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                loadLog.append(getAdTagForShow(RewardVideoAdapter.this));
                loadLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                loadLog.append(getUnitIdForLoad(RewardVideoAdapter.this));
                Logger.debug(getLogTagForLoad(RewardVideoAdapter.this), loadLog.toString());
                // The SDK may report a load more than once, and only the first one is acted on. A
                // repeat call logs and returns without re-applying the price or calling onAdLoaded
                // again.
                if (isAdLoaded(RewardVideoAdapter.this)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787199L) {
                        System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // adLoaded is set before anything else, so an onError arriving after this point
                // takes the after-load path.
                setAdLoaded(RewardVideoAdapter.this, true);
                // Price and extras are read from the SDK object and applied before onAdLoaded, so
                // both are in place by the time the listener hears of the load.
                applyPrice(getRewardVideoAD(RewardVideoAdapter.this).getECPM(), getRewardVideoAD(RewardVideoAdapter.this).getECPMLevel());
                applyExtras(getRewardVideoAD(RewardVideoAdapter.this).getExtraInfo());
                setLoadNotified(RewardVideoAdapter.this, true);
                if (getListener(RewardVideoAdapter.this) != null) {
                    getLoadListener(RewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                StringBuilder showLog = new StringBuilder(RewardVideoAdapter.this.toString());
                showLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                showLog.append(getAdTag(RewardVideoAdapter.this));
                showLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                showLog.append(getUnitId(RewardVideoAdapter.this));
                Logger.debug(getLogTagForShow(RewardVideoAdapter.this), showLog.toString());
                // The key that showAd registered is removed here. removeIfMatched's boolean result
                // is kept on adInfo through setFlagBoxed.
                boolean removed = ActivityLifecycleHelper.getInstance().removeIfMatched(getPositionKey(RewardVideoAdapter.this));
                getAdInfoForTouch(RewardVideoAdapter.this).setFlagBoxed(removed);
                // adInfo's title is passed to addToSetAndCheckDuplicate, and its boolean result is
                // stored on adInfo through setStarred before onAdShowed is forwarded.
                boolean duplicate = ActivityLifecycleHelper.getInstance().addToSetAndCheckDuplicate(DecryptedData.decrypt(new byte[]{}, new byte[]{}), getAdInfo(RewardVideoAdapter.this).getTitle3());
                getAdInfoForShowFlag(RewardVideoAdapter.this).setStarred(duplicate);
                if (getListenerForShow(RewardVideoAdapter.this) != null) {
                    getListenerForShowCall(RewardVideoAdapter.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onError(AdError error) {
                long startTime = System.currentTimeMillis();
                // These defaults matter only when error is null. In that case only the log line is
                // written and neither failure path runs.
                int code = 500;
                String message = "";
                if (error != null) {
                    code = error.getErrorCode();
                    message = error.getErrorMsg();
                }
                StringBuilder errorLog = new StringBuilder(RewardVideoAdapter.this.toString());
                errorLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                errorLog.append(getAdTagForError(RewardVideoAdapter.this));
                errorLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                errorLog.append(getUnitIdForError(RewardVideoAdapter.this));
                errorLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                String errorMsg = error != null ? error.getErrorMsg() : "";
                errorLog.append(errorMsg);
                Logger.debug(getLogTagForError(RewardVideoAdapter.this), errorLog.toString());
                if (error != null) {
                    // After a successful load, the error removes the registered key, stores code,
                    // separator and message as the failure reason, and reports through
                    // notifyFailure with the code and message. For example, code 4001 with message
                    // x stores 4001 followed by the separator and x, and then calls
                    // notifyFailure(4001, x).
                    if (isAdLoaded(RewardVideoAdapter.this)) {
                        ActivityLifecycleHelper.getInstance().removeIfMatched(getPositionKey(RewardVideoAdapter.this));
                        String failureReason = error.getErrorCode() + DecryptedData.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                        setFailureReason(RewardVideoAdapter.this, failureReason);
                        notifyFailure(code, message);
                    } else {
                        sendBidReport("", 0, 3);
                        String errorInfo = error.getErrorCode() + DecryptedData.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                        setErrorInfo(RewardVideoAdapter.this, errorInfo);
                        reportFailure(RewardVideoAdapter.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                Logger.debug(getLogTagForReward(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                // The reward value is looked up in the SDK's map by a fixed key. A missing entry
                // appends as null in the log, and a null map would throw here before any listener
                // is called.
                Object rewardValue = map.get(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                StringBuilder rewardCallbackLog = new StringBuilder(RewardVideoAdapter.this.toString());
                rewardCallbackLog.append(rewardValue);
                Logger.debug(getLogTagForRewardCallback(RewardVideoAdapter.this), rewardCallbackLog.toString());
                if (getRewardListenerCheck(RewardVideoAdapter.this) != null) {
                    getRewardListener(RewardVideoAdapter.this).onRewardFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                // Caching only writes a log line and changes no state.
                StringBuilder cacheLog = new StringBuilder(RewardVideoAdapter.this.toString());
                cacheLog.append(DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                Logger.debug(getLogTagForCache(RewardVideoAdapter.this), cacheLog.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                Logger.debug(getLogTagForComplete(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                // Completion is forwarded as onComplete, separately from onReward's
                // onRewardFinish. The two callbacks each reach adListener on their own.
                if (getCompleteListener(RewardVideoAdapter.this) != null) {
                    getListenerForComplete(RewardVideoAdapter.this).onComplete();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787199L) {
                    System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        };
        // rewardVideoAd is assigned before loadAD() so that onADLoad can read eCPM and extras from
        // it through getRewardVideoAD.
        rewardVideoAd = createRewardVideoAd(context, unitId, listener, bidId);
        rewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public boolean isPreloadable() {
        // Always reports that this adapter can be preloaded.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        // Always reports true.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A repeated showAd call only logs a warning and returns, so the SDK is asked to show at
        // most once through this method.
        if (adShown) {
            Logger.warn(null, DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787199L) {
                System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // If no ad has been created yet, nothing happens and adShown stays false, so a later call
        // can still show.
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // adShown is set and the key is registered before showAD(), so the key already
                // exists when onADShow removes it, and a call made while the SDK is showing is
                // refused.
                adShown = true;
                ActivityLifecycleHelper.getInstance().putActivityRules(positionKey, reportKeys);
                rewardVideoAd.showAD();
            } else {
                Logger.warn(null, DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787199L) {
            System.out.println(elapsed + DecryptedData.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
    }
}
