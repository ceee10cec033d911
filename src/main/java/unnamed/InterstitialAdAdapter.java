/*
 * Wraps the ad SDK's UnifiedInterstitialAD so it can run as a RewardBidAdapter. runLoadTask builds
 * the SDK ad with an anonymous listener and starts an asynchronous load; the listener's callbacks
 * then update the inherited price, extras and loaded state and pass clicks, closes, exposures,
 * loads and failures on to the shared AdListener3. onBidStart and onBidFinished send win or loss
 * results back to the SDK ad, and showAd and destroy act on it once it exists. The public static
 * accessors take the adapter as a parameter and read or write its inherited listener, tag and
 * loaded fields; the anonymous listener reaches the outer state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Only one SDK ad object is held at a time. It is replaced on every runLoadTask that gets past the
 * activity check, and methods that use it either check it for null or assume a load has already
 * created it.
 */
public class InterstitialAdAdapter extends RewardBidAdapter {
    /**
     * Null until runLoadTask finds an activity and constructs the SDK ad. showAd, onBidStart,
     * onBidFinished, destroy and applyVideoOption check it for null first; getAdInfoJson and the
     * onADReceive callback use it directly.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to the base class and sets no state of its own, so interstitialAd
     * stays null until runLoadTask runs.
     */
    public InterstitialAdAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener3, adSlotState, str);
    }

    /**
     * Passes the failure text to the inherited notifyLoadFailed. onNoAD calls this after
     * resetState, with the SDK error code, a fixed separator and the SDK message joined into one
     * string.
     */
    public static void reportError(InterstitialAdAdapter interstitialAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.notifyLoadFailed(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method and the other seven AdListener3 accessors all return the same inherited listener
     * field, which may be null. Each call reads the field again, so the callbacks' null check and
     * the call that follows it are two separate reads.
     */
    public static AdListener3 getExposureListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getCloseCheckListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getLoadCheckListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * This method and the load, exposure and error tag accessors all return the same inherited tag
     * field. The callbacks use it as the logging tag.
     */
    public static String getClickTag(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getClickListenerOrNull(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Clears the inherited load state through clearLoadState. onNoAD calls it before reportError,
     * so the state is already cleared when the failure is reported.
     */
    public static void resetState(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.clearLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener3 getCloseListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static AdListener3 getClickListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    public static String getLoadTag(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getExposureTag(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getErrorTag(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener3 getLoadedListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Stores the flag in the inherited loaded field and returns the value it was given, not the
     * value read back from the field. onADReceive calls it with true.
     */
    public static boolean setLoaded(InterstitialAdAdapter interstitialAdAdapter, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.loaded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdListener3 getExposureCheckListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 adListener3 = interstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Maps muteMode onto the SDK video option. 0 leaves the SDK default untouched, 1 mutes both
     * autoplay and the detail page, and any other value turns muting off for both; for example,
     * muteMode 2 gives z=false and builds a VideoOption with both flags false. Nothing happens
     * when no ad has been created yet.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            int i = this.muteMode;
            // Zero means no option is sent at all, which is not the same as sending an unmuted
            // option.
            if (i != 0) {
                boolean z = true;
                if (i != 1) {
                    z = false;
                }
                unifiedInterstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK ad, or null before runLoadTask has created one. onADReceive calls it three
     * times, so each read sees whatever the field holds at that moment.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Returns the JSON found by the reflective walk in getAdInfoJson, typed as Object. Any failure
     * during that walk propagates to the caller as a Throwable.
     */
    @Override
    public Object getOptionalService() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfoJson = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfoJson;
    }

    /**
     * Reports a lost bid to the SDK. The int argument goes first, a fixed 1 second and the string
     * third, after a debug log of the source name, placementId and both arguments. Nothing is
     * logged or sent if no ad exists.
     */
    @Override
    public void onBidFinished(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the base-class resources first, then the SDK ad if one was created. The field keeps
     * its reference afterwards.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a win to the SDK, using the inherited floorPriceCents as the price argument. Nothing
     * is sent before an ad exists.
     */
    @Override
    public void onBidStart() {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.sendWinNotification(this.floorPriceCents);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loading needs an Activity because the SDK constructor takes one. Without an activity, the
     * method logs, clears state, fires the failure callback and returns before any SDK ad is
     * built.
     */
    @Override
    public void runLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(this.tag, message);
            // State is cleared before notifyLoadFailed, so code reacting to the failure sees the
            // cleared state.
            clearLoadState();
            notifyLoadFailed(message);
            // The toast is shown only in debug mode. Duration 0 is Toast.LENGTH_SHORT, and the
            // text carries the positionId and the same message that was logged.
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.positionId + " " + message, 0).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716205787202L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each load run creates a new listener. It captures the adapter instance, so its callbacks
        // act on whatever fields the adapter holds when the SDK calls them.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(InterstitialAdAdapter.getClickTag(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener field may be null. In that case the click is logged but not
                // forwarded.
                if (InterstitialAdAdapter.getClickListenerOrNull(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Unlike the other callbacks, the close log is written with a null tag instead of
                // the adapter's tag.
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdAdapter.getCloseCheckListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getCloseListener(InterstitialAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(InterstitialAdAdapter.getExposureTag(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdAdapter.getExposureCheckListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getExposureListener(InterstitialAdAdapter.this).onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application has no effect beyond this method's own timing.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Opening the ad is not forwarded to the listener.
            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(InterstitialAdAdapter.getLoadTag(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                InterstitialAdAdapter adapter = InterstitialAdAdapter.this;
                // The price is applied from the SDK's eCPM and eCPM level, then the extras, all
                // before loaded is set and onAdLoaded fires. Any listener reacting to the load
                // therefore already sees price and extras in place.
                adapter.applyPrice(InterstitialAdAdapter.getInterstitialAd(adapter).getECPM(), InterstitialAdAdapter.getInterstitialAd(InterstitialAdAdapter.this).getECPMLevel());
                InterstitialAdAdapter adapter2 = InterstitialAdAdapter.this;
                adapter2.applyExtras(InterstitialAdAdapter.getInterstitialAd(adapter2).getExtraInfo());
                // The loaded flag is set only in this callback; a render or video-cache event does
                // not set it.
                InterstitialAdAdapter.setLoaded(InterstitialAdAdapter.this, true);
                if (InterstitialAdAdapter.getLoadCheckListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getLoadedListener(InterstitialAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError e) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK error message is logged and also reused in the text passed to
                // reportError.
                Logger.info(InterstitialAdAdapter.getErrorTag(InterstitialAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
                // A bid report is sent with an empty string, 0 and 3 before state is reset, so a
                // failed load still produces a report.
                InterstitialAdAdapter.this.sendBidReport("", 0, 3);
                InterstitialAdAdapter.resetState(InterstitialAdAdapter.this);
                InterstitialAdAdapter.reportError(InterstitialAdAdapter.this,
                        e.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + e.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A render failure does not call notifyLoadFailed or clear state; onNoAD is the only
            // failure path here.
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success changes no state; loaded was already set in onADReceive.
            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching is not tracked, so showAd can run before the video has cached.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716205787201L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and an empty bidId, so either one selects the
        // plain constructor. A non-empty bidId uses the bidding constructor, with null in the
        // fourth argument.
        if (TextUtils.isEmpty(this.bidId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener, null, this.bidId);
        }
        // The video option is applied before loadAD, so it is in place for the load. showAd
        // applies it again in case muteMode changed in the meantime.
        applyVideoOption();
        // loadAD returns at once; the outcome arrives later through onADReceive or onNoAD on the
        // listener built above.
        this.interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            applyVideoOption();
            this.interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private fields by reflection down to the ad's JSON data.
    public JSONObject getAdInfoJson() throws Throwable {
        // Eight private-field reads. The first is looked up on the ad's grandparent class, the
        // next five on each object's own runtime class, and the last two on the runtime class's
        // superclass, so fields declared in parent classes can be reached. It needs runLoadTask to
        // have set interstitialAd; if that field or any intermediate value is null, the next
        // getClass call throws NullPointerException.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        Object privateField = ReflectUtils2.getPrivateField(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object privateField2 = ReflectUtils2.getPrivateField(privateField, privateField.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object privateField3 = ReflectUtils2.getPrivateField(privateField2, privateField2.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object privateField4 = ReflectUtils2.getPrivateField(privateField3, privateField3.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object privateField5 = ReflectUtils2.getPrivateField(privateField4, privateField4.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object privateField6 = ReflectUtils2.getPrivateField(privateField5, privateField5.getClass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Object privateField7 = ReflectUtils2.getPrivateField(privateField6, privateField6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The final value is cast to JSONObject. A field holding another type throws
        // ClassCastException, while a null field is returned as null.
        JSONObject json = (JSONObject) ReflectUtils2.getPrivateField(privateField7, privateField7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
