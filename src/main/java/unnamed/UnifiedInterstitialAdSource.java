/*
 * Adapts a unified full-screen interstitial ad from the com.qq.e SDK to the app's bidding
 * ad-source framework. runLoadTask builds an SDK listener, creates the ad object (with a bid token
 * when one is set), applies the mute option and starts the load. The SDK listener callbacks then
 * store price and extras, mark the source loaded and forward load, show, click, video-finish and
 * close events to the shared listener. Bid outcomes are sent back to the SDK as win or loss
 * notifications, and showAd and destroy act on the same single ad instance that the load created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Inherits listener, placementId, bidToken, muteMode, floorPriceCents, loaded and tag from
 * RewardBidAdapter; this class adds only the SDK ad object and the callbacks that fill those
 * inherited fields.
 */
public class UnifiedInterstitialAdSource extends RewardBidAdapter {

    /**
     * Null until runLoadTask passes its activity check. Each later call to runLoadTask replaces it
     * with a new SDK object without destroying the previous one.
     */
    private UnifiedInterstitialAD interstitialAd;

    public UnifiedInterstitialAdSource(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener3 adListener, AdSlotState slotState, String extra) {
        super(context, controller, item, adListener, slotState, extra);
    }

    /**
     * Maps muteMode onto the SDK's VideoOption. With 0, nothing is set and the SDK defaults stay.
     * With 1, autoplay and the detail page are both muted. Any other value, such as 2, sets both
     * to unmuted. Nothing happens while interstitialAd is null.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            int i = this.muteMode;
            if (i != 0) {
                // A single flag drives both setters, so autoplay and the detail page always end up
                // with the same mute state.
                boolean muted = true;
                if (i != 1) {
                    muted = false;
                }
                this.interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time of the block is compared against a fixed constant, and output is
        // printed only above it. The same guard closes every method in this class and has no
        // effect on return values.
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the raw JSON ad response pulled out by extractJsonResult. Any exception from the
     * reflective walk propagates to the caller, which is why this method declares Throwable.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractJsonResult = extractJsonResult();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractJsonResult;
    }

    /**
     * Always reports ready and does not consult the loaded flag or the SDK object, so callers get
     * true even before a load has finished or after it has failed.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs the superclass cleanup first, then destroys the SDK ad if one was created. The field
     * keeps its reference afterwards.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, marking this source as one the framework may load ahead of showing.
     */
    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always reports the source as REWARD_VIDEO even though the SDK object is an interstitial. The
     * close handler matches this by firing onRewardFinish before onAdClosed.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Sends a win notification carrying floorPriceCents as the price. If called before runLoadTask
     * has created the ad, it does nothing.
     */
    @Override
    public void onBidStart() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.floorPriceCents);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a lost bid. It logs the platform name, placement, winning adnId and price, then
     * reports the loss to the SDK. Skipped entirely when no ad was created.
     */
    @Override
    public void onBidFinished(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Argument order follows the SDK call: winning price first, then the fixed reason code
            // 1, then the winner's adnId as received.
            this.interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the given activity to the SDK to display the loaded ad full screen. Without a created
     * ad the call silently does nothing, and no failure reaches the listener.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one load. It needs a current activity, because the SDK constructor takes an Activity
     * rather than the stored Context. Results arrive later through the listener built here, either
     * onADReceive or onNoAD.
     */
    @Override
    public void runLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an activity the load fails immediately. Load state is cleared and the failure is
        // reported before returning, so the framework is not left waiting for a callback that will
        // never come.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(this.tag, message);
            clearLoadState();
            reportLoadFailure(message);
            // A short toast showing the positionId and the failure message appears only when the
            // app config is in debug mode. Release builds see just the log and the failure report.
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Context context = this.context;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(this.positionId);
                sb.append(" ");
                sb.append(message);
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205787197L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The anonymous listener refers back to the outer instance for listener, interstitialAd
        // and the reporting helpers. It therefore always acts on whatever interstitialAd holds
        // when the callback fires.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is the only event forwarded as onAdShowed. onADOpened below only logs.
                if (UnifiedInterstitialAdSource.this.listener != null) {
                    UnifiedInterstitialAdSource.this.listener.onAdShowed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (UnifiedInterstitialAdSource.this.listener != null) {
                    UnifiedInterstitialAdSource.this.listener.onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing fires two events in a fixed order: onRewardFinish first, then onAdClosed.
            // Both are skipped together when no listener is set.
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (UnifiedInterstitialAdSource.this.listener != null) {
                    // Sent on every close, whether or not the video completed. Completion is
                    // reported separately through onVideoFinish in the media listener.
                    UnifiedInterstitialAdSource.this.listener.onRewardFinish();
                    UnifiedInterstitialAdSource.this.listener.onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a load failure reported by the SDK. It assumes adError is non-null, since
            // getErrorMsg is called on it without a check.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Reports a bid result with an empty id, price 0 and status 3. This happens before
                // the load state is cleared.
                UnifiedInterstitialAdSource.this.sendBidReport("", 0, 3);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(adError.getErrorMsg());
                Logger.info(null, sb2.toString());
                UnifiedInterstitialAdSource.this.clearLoadState();
                // The failure text is the numeric error code, a separator string, then the SDK
                // message, so the code always comes first.
                UnifiedInterstitialAdSource.this.reportLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a successful load. Price and extras are copied from the SDK before loaded is
            // set and onAdLoaded fires, so a listener reacting to the load already sees the stored
            // price.
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Passes both the raw ECPM and the SDK's ECPM level string to the inherited
                // applyPrice.
                UnifiedInterstitialAdSource.this.applyPrice(UnifiedInterstitialAdSource.this.interstitialAd.getECPM(), UnifiedInterstitialAdSource.this.interstitialAd.getECPMLevel());
                UnifiedInterstitialAdSource.this.applyExtras(UnifiedInterstitialAdSource.this.interstitialAd.getExtraInfo());
                // Set here only. The load-failure paths leave it untouched and call clearLoadState
                // instead.
                UnifiedInterstitialAdSource.this.loaded = true;
                if (UnifiedInterstitialAdSource.this.listener != null) {
                    UnifiedInterstitialAdSource.this.listener.onAdLoaded();
                }
                // Video playback callbacks are attached only after the ad has been received. Up to
                // that point no media events are observed, and each received ad gets a fresh media
                // listener.
                UnifiedInterstitialAdSource.this.interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Video completion is the only media event forwarded to the shared listener,
                    // as onVideoFinish. All the other media callbacks only log.
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (UnifiedInterstitialAdSource.this.listener != null) {
                            UnifiedInterstitialAdSource.this.listener.onVideoFinish();
                        }
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Unlike onNoAD, this handler accepts a null error. The detail is then the
                    // empty string, and only the prefix is logged.
                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(prefix);
                        String detail;
                        // With an error, the message is logged before the code, the reverse of the
                        // order used in the onNoAD failure text.
                        if (adError != null) {
                            detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode();
                        } else {
                            detail = "";
                        }
                        sb2.append(detail);
                        Logger.info(null, sb2.toString());
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716205787197L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716205787197L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null bidToken selects the plain constructor. Otherwise the bidding
        // constructor receives the token, with null in the fourth argument slot.
        this.interstitialAd = TextUtils.isEmpty(this.bidToken) ? new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener) : new UnifiedInterstitialAD(activity, this.placementId, unifiedInterstitialADListener, null, this.bidToken);
        // Must come after the assignment above, because applyVideoOption does nothing while
        // interstitialAd is null.
        applyVideoOption();
        // Asynchronous. The outcome arrives later through onADReceive or onNoAD, not through this
        // method's return.
        this.interstitialAd.loadFullScreenAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private fields down to the JSON object holding the raw ad response.
    public JSONObject extractJsonResult() throws Throwable {
        // Requires a created ad. If interstitialAd is null, or any intermediate field read returns
        // null, the next getClass call throws a NullPointerException to the caller.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        // The first field is declared two superclass levels above the ad's runtime class, so the
        // lookup starts there instead of at getClass.
        Object privateField = ReflectUtils2.getPrivateField(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object privateField2 = ReflectUtils2.getPrivateField(privateField, privateField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object privateField3 = ReflectUtils2.getPrivateField(privateField2, privateField2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object privateField4 = ReflectUtils2.getPrivateField(privateField3, privateField3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is looked up on the superclass of the fourth object's class, and the
        // result is cast to JSONObject. Any other type stored there throws a ClassCastException.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getPrivateField(privateField4, privateField4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205787197L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
