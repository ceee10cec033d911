/*
 * Loads and shows a banner ad through the GDT UnifiedBannerView SDK on behalf of RewardBidAdapter.
 * runLoadTask builds the view with an anonymous listener. On receipt that listener sets price and
 * extras, it forwards show, click and close events to adListener, and it routes failures through
 * clearLoadState and handleError. showAd then places the loaded view in the slot's container. The
 * bidding hooks send win or loss notices to the SDK, and getOptionalService reads the bid response
 * JSON out of the SDK's private fields. All of these share bannerView, which stays null until
 * runLoadTask gets past its activity check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAd extends RewardBidAdapter {
    /**
     * Created in runLoadTask; the bidding hooks, showAd and destroy check it for null, but
     * extractInfoJson and the listener callbacks rely on it already being set.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set once the first no-ad callback has been handled; nothing here clears it, so later no-ad
     * callbacks on this instance only log.
     */
    private boolean failed;

    /**
     * All arguments go straight to RewardBidAdapter; no SDK object exists until runLoadTask runs.
     */
    public GdtBannerAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem item, AdListener3 listener3, AdSlotState slotState, String posId) {
        super(context, adController, item, listener3, slotState, posId);
    }

    @Override
    public void runLoadTask() {
        long startTime = System.currentTimeMillis();
        // Without an activity the SDK view cannot be built, so the load ends at once: load state
        // is cleared, the error goes to handleError, and in debug mode a toast shows the position
        // id with the message.
        if (getActivity() == null) {
            final String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(tag, errorMsg);
            clearLoadState();
            handleError(errorMsg);
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callbacks fire after loadAD below, by which time bannerView has been assigned;
        // onADReceive depends on that when it reads the price and extra info.
        final UnifiedBannerADListener listener = new UnifiedBannerADListener() {


            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // report and fail only once
                if (!failed) {
                    sendBidReport("", 0, 3);
                    clearLoadState();
                    // The error text joins the SDK error code and message so handleError receives
                    // both.
                    handleError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    failed = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // Price and extras are applied before onAdLoaded so a listener reacting to the
                // load already sees them; with a null adListener only the values are applied.
                applyPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is not forwarded to adListener.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // A null or empty bidId selects the plain constructor; otherwise the bid id goes in as the
        // last argument of the five-argument constructor, with null as its fourth.
        if (TextUtils.isEmpty(bidId)) {
            bannerView = new UnifiedBannerView(activity, posId, listener);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, listener, null, bidId);
        }
        // The refresh interval is set to 0 before loadAD so it applies from the first request.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidStart() {
        // Called when bidding starts; if a view exists the SDK gets a win notification carrying
        // floorPriceCents, otherwise nothing is sent.
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(floorPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidFinished(String winExt, int winPriceCents) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            // Logs platform, position, winner extra and price, then sends the SDK a loss
            // notification with the winning price, 1 as its second argument and the winner extra;
            // skipped entirely when no view was created.
            LogUtil.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winExt + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPriceCents);
            bannerView.sendLossNotification(winPriceCents, 1, winExt);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // walks the SDK's private object chain down to the bid response JSON
    public JSONObject extractInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Each step reads one named private field via ReflectUtils2, looked up on the object's own
        // class or on a superclass one or two levels up, and feeds the result to the next step; a
        // null bannerView fails here, and any null field makes the following getClass() throw
        // NullPointerException.
        Object bannerObject = ReflectUtils2.getPrivateField(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adViewObject = ReflectUtils2.getPrivateField(bannerObject, bannerObject.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adDataObject = ReflectUtils2.getPrivateField(adViewObject, adViewObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object unifiedADDataObject = ReflectUtils2.getPrivateField(adDataObject, adDataObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object pbObject = ReflectUtils2.getPrivateField(unifiedADDataObject, unifiedADDataObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object pbObject0 = ReflectUtils2.getPrivateField(pbObject, pbObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object litObject = ReflectUtils2.getPrivateField(pbObject0, pbObject0.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object rspObject = ReflectUtils2.getPrivateField(litObject, litObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object seatbidObject = ReflectUtils2.getPrivateField(rspObject, rspObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The last field is cast to JSONObject, so a value of another type throws
        // ClassCastException; every failure leaves through the declared Throwable.
        JSONObject bidJson = (JSONObject) ReflectUtils2.getPrivateField(seatbidObject, seatbidObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidJson;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns exactly what extractInfoJson gives and lets its exceptions propagate, so it only
        // yields data after a successful load.
        JSONObject infoJson = extractInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoJson;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Nothing is shown unless the view, the slot state and its container all exist; the
        // activity argument is not used.
        if (bannerView != null && slotState != null && slotState.getContainer() != null) {
            // Adding only when the view has no parent keeps repeated showAd calls from adding it
            // twice, which Android rejects with IllegalStateException.
            if (bannerView.getParent() == null) {
                slotState.getContainer().addView(bannerView);
                // destroy is handed to ViewRemoveHelper along with the container and view, so
                // removal handling can release the SDK view through this adapter.
                ViewRemoveHelper.attachRemoveListener(slotState.getContainer(), bannerView, this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK view if one was created; bannerView
        // keeps its reference afterwards.
        super.destroy();
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
