/*
 * Wraps the Tencent GDT splash SDK as one bidding slot: runLoadTask creates a SplashAD with a
 * listener and only fetches it, and show later places the fetched ad into the slot's container.
 * The anonymous SplashADListener is the single path back from the SDK, and it reaches this
 * object's listener, log tag and flags only through the static accessors below. The adLoaded flag
 * set in onADLoaded decides how a later onNoAD is handled, either as a failure after load or as a
 * load miss that falls through to the next source. The bid callbacks report the SDK ad's win or
 * loss only after runLoadTask has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdProvider extends RewardBidAdapter {

    /**
     * Created anew on each runLoadTask and stays null until then, so the bid callbacks check it
     * first.
     */
    private SplashAD splashAd;
    /**
     * Guards onADTick so that onAdShowFinish fires at most once per provider instance; nothing
     * here resets it.
     */
    private boolean tickDone;
    /**
     * Set true in onADLoaded and read in onNoAD to tell a failure after a successful fetch from a
     * failed fetch.
     */
    private boolean adLoaded;

    public SplashAdProvider(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdSlotState slotState, String logTag) {
        super(context, controller, config, listener, slotState, logTag);
    }

    /**
     * The static accessors expose private or inherited state to the anonymous SDK listener;
     * several return the same field, so a null check through one getter and a call through another
     * see the same listener.
     */
    public static boolean getTickDone(SplashAdProvider provider) {
        return provider.tickDone;
    }

    public static AdListener3 getPresentListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static AdListener3 getClickListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static boolean isAdLoaded(SplashAdProvider provider) {
        return provider.adLoaded;
    }

    public static String getExposureLogTag(SplashAdProvider provider) {
        return provider.logTag;
    }

    public static String getPresentLogTag(SplashAdProvider provider) {
        return provider.logTag;
    }

    public static AdListener3 getPresentCallbackListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static String getClickLogTag(SplashAdProvider provider) {
        return provider.logTag;
    }

    public static AdListener3 getClosedListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static AdListener3 getTickListener(SplashAdProvider provider) {
        return provider.listener;
    }

    /**
     * Clears load state only when passed false and returns its argument unchanged, so
     * setRequesting(p, true) has no effect.
     */
    public static boolean setRequesting(SplashAdProvider provider, boolean requesting) {
        if (!requesting) provider.clearLoadState();
        return requesting;
    }

    public static AdListener3 getListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static boolean setAdLoaded(SplashAdProvider provider, boolean adLoaded) {
        provider.adLoaded = adLoaded;
        return adLoaded;
    }

    public static boolean setTickDone(SplashAdProvider provider, boolean tickDone) {
        provider.tickDone = tickDone;
        return tickDone;
    }

    public static void dispatchError(SplashAdProvider provider, String message) {
        provider.handleError(message);
    }

    public static SplashAD getSplashAd(SplashAdProvider provider) {
        return provider.splashAd;
    }

    public static String getDismissLogTag(SplashAdProvider provider) {
        return provider.logTag;
    }

    public static AdListener3 getClosedCallbackListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static AdListener3 getTickCallbackListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static AdListener3 getLoadedListener(SplashAdProvider provider) {
        return provider.listener;
    }

    public static AdListener3 getLoadedCallbackListener(SplashAdProvider provider) {
        return provider.listener;
    }

    /**
     * Reports through notifyLoadFailed, unlike dispatchError, which goes through handleError;
     * onNoAD picks one by the adLoaded flag.
     */
    public static void dispatchErrorFallback(SplashAdProvider provider, String message) {
        provider.notifyLoadFailed(message);
    }

    public static String getTickLogTag(SplashAdProvider provider) {
        return provider.logTag;
    }

    public static String getNoAdLogTag(SplashAdProvider provider) {
        return provider.logTag;
    }

    public static void requestFallback(SplashAdProvider provider) {
        provider.loadNext();
    }

    // Walks the SDK's private fields by reflection down to the ad's JSON data
    public JSONObject parseSplashJson() throws Throwable {
        SplashAD ad = this.splashAd;
        // Also throws NullPointerException if called before runLoadTask, since splashAd is still
        // null then.
        Object field = unnamed.ReflectUtils2.getPrivateField(ad, ad.getClass().getSuperclass().getSuperclass(), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field2 = unnamed.ReflectUtils2.getPrivateField(field, field.getClass(), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field3 = unnamed.ReflectUtils2.getPrivateField(field2, field2.getClass(), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field4 = unnamed.ReflectUtils2.getPrivateField(field3, field3.getClass(), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field5 = unnamed.ReflectUtils2.getPrivateField(field4, field4.getClass(), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field6 = unnamed.ReflectUtils2.getPrivateField(field5, field5.getClass().getSuperclass(), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        return (JSONObject) field6;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        return parseSplashJson();
    }

    @Override
    public void onBidFinished(String winPlatformName, int winPrice) {
        if (this.splashAd != null) {
            unnamed.Logger.debug(this.logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidPrice + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + winPlatformName + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            this.splashAd.sendLossNotification(winPrice, 1, winPlatformName);
        }
    }

    @Override
    public void onBidStart() {
        if (this.splashAd != null) {
            this.splashAd.sendWinNotification(this.floorPriceCents);
        }
    }

    @Override
    public void runLoadTask() {

        // Callbacks are delivered by the SDK; onADExposure only logs, while the others forward to
        // the shared listener when one is set.
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADClicked() {
                unnamed.Logger.info(SplashAdProvider.getClickLogTag(SplashAdProvider.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.getListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getClickListener(SplashAdProvider.this).onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                unnamed.Logger.info(SplashAdProvider.getDismissLogTag(SplashAdProvider.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.getClosedListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getClosedCallbackListener(SplashAdProvider.this).onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                unnamed.Logger.info(SplashAdProvider.getExposureLogTag(SplashAdProvider.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTime) {
                // Price and eCPM level are applied before adLoaded and the loaded callback, so a
                // listener reacting to onAdLoaded already sees the bid price.
                SplashAdProvider.this.applyPrice(SplashAdProvider.getSplashAd(SplashAdProvider.this).getECPM(), SplashAdProvider.getSplashAd(SplashAdProvider.this).getECPMLevel());
                SplashAdProvider.setAdLoaded(SplashAdProvider.this, true);
                SplashAdProvider.this.applyExtras(SplashAdProvider.this.splashAd.getExtraInfo());
                if (SplashAdProvider.getLoadedListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getLoadedCallbackListener(SplashAdProvider.this).onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                unnamed.Logger.info(SplashAdProvider.getPresentLogTag(SplashAdProvider.this), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.getPresentListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getPresentCallbackListener(SplashAdProvider.this).onAdShowed();
                }
            }

            @Override
            public void onADTick(long millisFinished) {
                // Fires onAdShowFinish once the countdown reaches 900 ms or less. For example,
                // ticks of 1900 and 950 pass through, 850 fires it and sets tickDone, and a later
                // 100 is ignored.
                if (millisFinished <= 900 &&
                        SplashAdProvider.getTickListener(SplashAdProvider.this) != null &&
                        !SplashAdProvider.getTickDone(SplashAdProvider.this)) {

                    unnamed.Logger.info(SplashAdProvider.getTickLogTag(SplashAdProvider.this),
                            unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + millisFinished);

                    SplashAdProvider.getTickCallbackListener(SplashAdProvider.this).onAdShowFinish();
                    SplashAdProvider.setTickDone(SplashAdProvider.this, true);
                }
            }

            @Override
            public void onNoAD(AdError error) {

                // Used when the SDK passes a null error, so the Integer.parseInt below always gets
                // a numeric string.
                String code = "500";
                String msg = "";

                if (error != null) {
                    code = String.valueOf(error.getErrorCode());
                    msg = error.getErrorMsg();
                }

                unnamed.Logger.error(
                        SplashAdProvider.getNoAdLogTag(SplashAdProvider.this),
                        unnamed.StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + code + unnamed.StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + msg
                );

                // Load state is cleared before either branch, so the fallback request below starts
                // from a cleared state.
                SplashAdProvider.setRequesting(SplashAdProvider.this, false);

                // An ad that had already loaded and then fails, for example at show time, is
                // reported as an ad failure; no next source is tried.
                if (SplashAdProvider.isAdLoaded(SplashAdProvider.this)) {

                    notifyFailure(Integer.parseInt(code), msg);

                    SplashAdProvider.dispatchError(
                            SplashAdProvider.this,
                            code + unnamed.StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + msg
                    );

                } else {

                    // Otherwise the fetch itself failed: a bid report with empty winner, price 0
                    // and code 3 is sent, the load failure is announced, and loadNext moves on to
                    // the next source.
                    SplashAdProvider.this.sendBidReport(
                            "",
                            0,
                            3
                    );

                    SplashAdProvider.dispatchErrorFallback(
                            SplashAdProvider.this,
                            code + unnamed.StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + msg
                    );

                    SplashAdProvider.requestFallback(SplashAdProvider.this);
                }
            }
        };

        // A non-empty bidId selects the bidding constructor that passes the token. Both
        // constructors pass 5000 as the fetch delay in milliseconds.
        if (TextUtils.isEmpty(bidId)) {
            this.splashAd = new SplashAD(this.appContext, posId, listener, 5000);
        } else {
            this.splashAd = new SplashAD(this.appContext, posId, listener, 5000, this.bidId);
        }

        // Fetches without displaying; display happens only when show calls showAd with a
        // container.
        this.splashAd.fetchAdOnly();
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void show(Activity activity) {
        showIfReady(activity);
    }

    private void showIfReady(Activity activity) {
        // Showing needs a non-null slot state and container, a container attached to a window, and
        // an activity that exists and is not finishing. If any one is missing, nothing is shown.
        boolean hasContainer = this.slotState != null && this.slotState.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        boolean canShow = hasContainer && this.slotState.getContainer().isAttachedToWindow() && activityAlive;
        unnamed.Logger.info(this.logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            this.splashAd.showAd(this.slotState.getContainer());
        } else {
            unnamed.Logger.error(null, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailure(-500, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleError(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
