/*
 * Loads and shows a splash ad through the ad SDK for one configured position, reporting load,
 * render, show, click and close events to the listener and tag held by BaseAdLoader. runLoadTask
 * requests the ad, and only its render-success callback stores the SDK ad, so showAd, getExtraInfo
 * and fetchMediaExtraInfo depend on that callback having run first. When the position's useIcon
 * flag is set, the slot is sized to the container and, after showing, the ad is bound to the
 * singleton ClickEyeManager through SplashClickEyeHelper. Close handling routes by reason code,
 * then releases the manager if its view was never shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAd extends BaseAdLoader {

    /**
     * True only when the config value equals 1; any other value selects the base slot build and
     * skips the click-eye path in showAd.
     */
    private final boolean useIcon;

    /**
     * Null until onSplashRenderSuccess stores the rendered ad; while null, showAd does nothing and
     * the reflection lookup has no object to read.
     */
    private CSJSplashAd splashAd;

    /**
     * Assigned only in attachClickEye, so it stays null when useIcon is false or showAd never
     * reached that step; showClickEyeTip checks for this.
     */
    private ClickEyeManager clickEyeManager;

    private SplashClickEyeHelper clickEyeListener;

    public SplashAd(Context ctx,
                    BaseAdController adContext,
                    PositionConfigBean.PositionConfigItem pic,
                    AdListener3 al,
                    AdSlotState as,
                    String tag) {
        super(ctx, adContext, pic, al, as, tag);
        this.useIcon = pic.getUseIcon() == 1;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getExtraInfo() {
        return splashAd;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        // Any Throwable from the reflection chain propagates unchanged to the caller.
        return fetchMediaExtraInfo();
    }

    @Override
    public void showAd(Activity act) {
        // If the ad, slot state or container is missing, the call is a silent no-op and no
        // listener is told.
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            splashAd.showSplashView(slotState.getContainer());
            if (useIcon) {
                Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Runs after showSplashView and passes the view the ad reports through
                // getSplashView.
                attachClickEye(act, splashAd, splashAd.getSplashView());
            } else {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void runLoadTask() {
        AdSlot adSlot = buildAdSlot();
        // The trailing 5000 is passed to the SDK as its load timeout argument.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError err) {
                // Load state is cleared before the failure is reported, and the message joins the
                // error code and message with a separator.
                dismissOnLoadFail(SplashAd.this);
                reportLoadFailure(SplashAd.this, err.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMsg());
                Logger.info(getLoadFailTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError err) {
                dismissOnRenderFail(SplashAd.this);
                reportRenderFailure(SplashAd.this, err.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMsg());
                Logger.info(getRenderFailTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger.info(getRenderSuccessTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before extras are applied and listeners notified, so a listener
                // that calls showAd or getExtraInfo at once finds it.
                setSplashAd(SplashAd.this, ad);
                applyExtra(ad.getMediaExtraInfo());
                if (getRenderCheckListener(SplashAd.this) != null) {
                    getLoadedListener(SplashAd.this).onAdLoaded();
                }
                // Only ads whose interaction type equals 4 get a download listener.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(SplashAd.this));
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Logger.info(getShowTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowCheckListener(SplashAd.this) != null) {
                            getShowListener(SplashAd.this).onAdShow();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Logger.info(getClickTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(SplashAd.this) != null) {
                            getClickListener(SplashAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int reason) {
                        Logger.info(getCloseTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                        hintAfterClose(SplashAd.this);

                        // Reason 1 closes via the first branch, 2 and 4 call onFallback then
                        // onAdClosed, and 3 closes via the third branch.
                        if (reason == 1) {
                            Logger.info(getFirstCloseTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getFirstCheckListener(SplashAd.this) != null) {
                                getFirstCloseListener(SplashAd.this).onAdClosed();
                            }
                        } else if (reason == 2 || reason == 4) {
                            Logger.info(getElseTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getElseNotifyListener(SplashAd.this) != null) {
                                getElseFallbackListener(SplashAd.this).onFallback();
                                getElseCloseListener(SplashAd.this).onAdClosed();
                            }
                        } else if (reason == 3) {
                            Logger.info(getSkipTag(SplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseListener(SplashAd.this) != null) {
                                getCloseNotifyListener(SplashAd.this).onAdClosed();
                            }
                        } else {
                            // Any other reason code still ends in onAdClosed, so every close
                            // reaches the listener once it is non-null.
                            if (getElseCheckListener(SplashAd.this) != null) {
                                getLastCloseListener(SplashAd.this).onAdClosed();
                            }
                        }

                        // Release happens here only for icon ads whose small view was never marked
                        // shown; once shown, SplashClickEyeHelper releases the manager from onEnd
                        // or its close callback.
                        boolean pIsShowing = ClickEyeManager.getInstance().isShown();
                        if (isUseIcon(SplashAd.this) && !pIsShowing) {
                            ClickEyeManager.getInstance().release();
                        }
                    }
                });
            }
        }, 5000);
    }

    public JSONObject fetchMediaExtraInfo() throws Throwable {
        // Reads a field of the stored ad, then a field of that object, then invokes a method on
        // the result and casts it to JSONObject; it must run after render success has set
        // splashAd.
        Object adHolder = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adModel = ReflectUtils.reflect(adHolder).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(adModel).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public String getBiddingToken() {
        // Uses the same slot builder as the load, so icon sizing and bid markup also shape the
        // token request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 3);
    }

    /////////////////////////////////////////////////////////////////
    // private methods
    //////////////////////////////////////////////////////////////

    private void attachClickEye(Activity act, final CSJSplashAd pSplashAd, final View pSplashView) {
        // Without both the ad and its view, no helper is registered and clickEyeManager stays
        // null.
        if (pSplashAd != null && pSplashView != null) {
            // slotState.isReady() is captured now; that snapshot alone decides later whether the
            // helper attaches the small view.
            clickEyeListener = new SplashClickEyeHelper(act, pSplashAd, slotState.getContainer(), pSplashView, slotState.isReady());
            pSplashAd.setSplashClickEyeListener(clickEyeListener);
            clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.bindSplashAd(pSplashAd, pSplashView, act.getWindow().getDecorView());
        }
    }

    public AdSlot buildAdSlot() {
        AdSlot adSlot;
        if (this.useIcon) {
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A laid-out 720x1280 container gives 720x1280, while a container not yet
                // measured, for example 0x1280, falls back to the app screen size.
                if (width > 0 && height > 0) {
                    adSlotBuilder.setImageAcceptedSize(width, height);
                } else {
                    int screenWidth = ScreenUtils.getAppScreenWidth();
                    int screenHeight = ScreenUtils.getAppScreenHeight();
                    adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                }
            }
            // Bid markup is attached only when non-empty, so a plain request sends none.
            if (!TextUtils.isEmpty(this.adMarkup)) {
                adSlotBuilder.withBid(this.adMarkup);
            }
            // The shared builder settings from the base class are applied just before build, in
            // both the icon and bid cases.
            configureBuilder(adSlotBuilder);
            adSlot = adSlotBuilder.build();
        } else {
            adSlot = super.buildAdSlot();
        }
        return adSlot;
    }

    private void showClickEyeTip() {
        // With useIcon set but no manager bound, nothing is logged.
        if (useIcon && clickEyeManager != null) {
            boolean pIsShowing = clickEyeManager.isShown();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pIsShowing;
            Logger.warn(null, msg);
            // The toast appears only in debug mode and only when the small view was not shown.
            if (DebugConfig.isDebugMode() && !pIsShowing) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registered on the SDK ad as its click-eye listener; it marks the manager shown when the SDK
     * is ready and hands the splash view and container to ClickEyeManager.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * A SoftReference does not keep the activity strongly reachable; showClickEye bails out
         * when it has been collected.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View splashView;
        private boolean clickEyeEnabled = false;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = ad;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        /**
         * Static accessor so the anonymous callback in showClickEye can read the container.
         */
        public static ViewGroup getContainer(SplashClickEyeHelper helper) {
            return helper.container;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Shown is set before showClickEye checks its flags, so even when nothing attaches,
            // the close handler in SplashAd sees true and skips its release.
            ClickEyeManager.getInstance().setShown(true);
            showClickEye(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClickEyeManager pClickEyeManager = ClickEyeManager.getInstance();
            pClickEyeManager.isShown();
            // Closing the small view releases the manager.
            pClickEyeManager.release();
        }

        private void showClickEye(CSJSplashAd ad) {
            // Needs the activity still alive, the ad and the container; with clickEyeEnabled false
            // it returns before attaching.
            if (activityRef.get() != null && splashAd != null && container != null) {
                if (!clickEyeEnabled) {
                    return;
                }
                ClickEyeManager.getInstance().attachClickEye(splashView, container, new ClickEyeManager.ClickEyeCallback() {
                    @Override
                    public void onEnd() {
                        // When the manager's animation ends, the SDK's click-eye view is shown in
                        // the container, then the manager is released.
                        ad.showSplashClickEyeView(getContainer(SplashClickEyeHelper.this));
                        // 展示过之后，直接dismiss
                        ClickEyeManager.getInstance().release();
                    }

                    @Override
                    public void onStart(final int duration) {
                    }

                });
            }
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // accessors used by the anonymous listeners
    ////////////////////////////////////////////////////////////////////////

    public static String getRenderSuccessTag(SplashAd as) {return as.tag;}
    /**
     * These accessors give the anonymous listeners access to private state; every tag accessor
     * returns the same tag field and every listener accessor the same listener, so each null check
     * guards the object then called.
     */
    public static String getCloseTag(SplashAd as) {return as.tag;}
    public static AdListener3 getClickCheckListener(SplashAd as) {return as.listener;}
    public static AdListener3 getCloseListener(SplashAd as) {return as.listener;}
    public static AdListener3 getFirstCloseListener(SplashAd as) {return as.listener;}
    /**
     * Both failure paths clear the same load state.
     */
    public static void dismissOnRenderFail(SplashAd as) {as.clearLoadState();}
    public static void dismissOnLoadFail(SplashAd as) {as.clearLoadState();}
    public static AdListener3 getLoadedListener(SplashAd as) {return as.listener;}
    /**
     * Load and render failures both go through notifyLoadFailed, so the receiver tells them apart
     * only by message text.
     */
    public static void reportLoadFailure(SplashAd as, String desc) {as.notifyLoadFailed(desc);}
    public static AdListener3 getClickListener(SplashAd as) {return as.listener;}
    public static String getSkipTag(SplashAd as) {return as.tag;}
    public static String getClickTag(SplashAd as) {return as.tag;}
    public static AdListener3 getShowCheckListener(SplashAd as) {return as.listener;}
    public static void reportRenderFailure(SplashAd as, String desc) {as.notifyLoadFailed(desc);}
    public static AdListener3 getShowListener(SplashAd as) {return as.listener;}
    public static AdListener3 getCloseNotifyListener(SplashAd as) {return as.listener;}

    /**
     * Called from onSplashAdClose before the reason routing, so the click-eye status is logged on
     * every close.
     */
    public static void hintAfterClose(SplashAd as) {as.showClickEyeTip();}

    public static String getShowTag(SplashAd as) {return as.tag;}
    public static AdListener3 getElseCheckListener(SplashAd as) {return as.listener;}
    public static AdListener3 getElseNotifyListener(SplashAd as) {return as.listener;}
    public static String getElseTag(SplashAd as) {return as.tag;}
    public static String getRenderFailTag(SplashAd as) {return as.tag;}
    public static AdListener3 getFirstCheckListener(SplashAd as) {return as.listener;}
    public static String getLoadFailTag(SplashAd as) {return as.tag;}
    public static AdListener3 getElseFallbackListener(SplashAd as) {return as.listener;}
    /**
     * Stores the rendered ad and returns it unchanged.
     */
    public static CSJSplashAd setSplashAd(SplashAd a, CSJSplashAd b) {a.splashAd = b;return b;}
    public static AdListener3 getLastCloseListener(SplashAd as) {return as.listener;}

    public static String getFirstCloseTag(SplashAd as) {return as.tag;}
    public static AdListener3 getElseCloseListener(SplashAd as) {return as.listener;}
    public static AdListener3 getRenderCheckListener(SplashAd as) {return as.listener;}
    /**
     * Read in onSplashAdClose to decide whether the manager is released there.
     */
    public static boolean isUseIcon(SplashAd as) {return as.useIcon;}
}
