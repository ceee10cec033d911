/*
 * Adapts the com.qq.e native express ad SDK to the bidding adapter base. runLoadTask builds a
 * NativeExpressAD sized to the slot container and asks for one ad. Its listener stores the first
 * returned view in adView, applies that view's price and extras, marks the adapter loaded and
 * informs the listener. showAd later renders the stored view inside a new centered FrameLayout in
 * the slot container and hands destroyAdView over as cleanup. Bid outcomes are forwarded to adView
 * as win or loss notices, and readAdJson pulls the raw ad JSON out of the view through private
 * fields, so all of these depend on a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd extends RewardBidAdapter {
    /**
     * The view from the last successful load. It stays null until onADLoaded receives a non-empty
     * list, and it is what showAd, the bid callbacks and readAdJson act on.
     */
    private NativeExpressADView adView;

    public NativeExpressAd(Context appContext, BaseAdController controller, PositionConfigBean.PositionConfigItem itemConfig, AdListener3 listener, AdSlotState adSlotState, String suitPosId) {
        super(appContext, controller, itemConfig, listener, adSlotState, suitPosId);
    }

    /**
     * Passed to ViewRemoveHelper in showAd as the cleanup callback. It does not clear the field,
     * so adView still references the destroyed view afterwards.
     */
    private void destroyAdView() {
        long LL = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
    }

    @Override
    public void showAd(Activity activity) {
        long LL = System.currentTimeMillis();
        // Because of the getParent check, a second call after the view is attached does nothing.
        // The method also returns silently when there is no slot state or no container.
        if (adView != null && adView.getParent() == null) {
            if (slotState != null) {
                ViewGroup parent = slotState.getContainer();
                if (parent != null) {
                    // render is requested before the view is attached. Its outcome arrives in
                    // onRenderSuccess or onRenderFail, and both of those only log.
                    adView.render();

                    // The wrapper fills the parent's width and wraps its height, and the ad is
                    // centered inside it at its own wrapped size.
                    FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    FrameLayout container = new FrameLayout(activity);
                    containerParams.gravity = android.view.Gravity.CENTER;
                    parent.addView(container, containerParams);

                    FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bannerParams.gravity = android.view.Gravity.CENTER;
                    container.addView(adView, bannerParams);

                    // Binds cleanup to the wrapper rather than to the parent by handing container,
                    // adView and destroyAdView to ViewRemoveHelper.
                    ViewRemoveHelper.attachRemoveListener(container, adView, this::destroyAdView);
                }
            }
        }
        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
    }

    @Override
    public void runLoadTask() {
        long LL = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                // Before the state is cleared, a bid report is sent with an empty id, price 0 and
                // code 3. The failure message then joins the SDK error code and message.
                sendBidReport("", 0, 3);
                clearLoadState();
                notifyLoadFailed(error.getErrorCode() + con.decode(new byte[] {}
                ,new byte[] {}) + error.getErrorMsg());
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                // A null or empty list only clears the load state. Unlike onNoAD, it sends no bid
                // report and does not call notifyLoadFailed.
                if (list == null || list.isEmpty()) {
                    clearLoadState();
                } else {
                    // Only the first view is kept, since runLoadTask requests a single ad.
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    if (adData != null) {
                        // eCPM and its level come from the bound AdData when there is one. Without
                        // it, only the extras are applied.
                        applyPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyExtras(adView.getExtraInfo());
                    // loaded is set before the listener is told, so the listener sees an adapter
                    // that is already marked as loaded.
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                // For the listener, exposure is what counts as shown, not load or render success.
                if (listener != null) {
                    listener.onAdShowed();
                }
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long LL = System.currentTimeMillis();
                Logger.info(logTag, con.decode(new byte[] {}
                ,new byte[] {}));
                long LLLL = (System.currentTimeMillis() - LL);
                if (LLLL > 1716205787198L)
                    System.out.println(LLLL+con.decode(new byte[] {}
                    ,new byte[] {}));
            }
        };

        // The activity is preferred as the SDK context, with the application context as the
        // fallback.
        ContextWrapper activity = getActivity();
        Context context = activity != null ? activity : appContext;
        // Ad width in dp: the container's inner width if it is laid out, otherwise 320
        int width = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            // For example, a container 1080 px wide with 24 px padding on each side gives 1032 px,
            // which px2dp turns into 344 dp at density 3. A container not yet laid out reports
            // width 0, so the 320 default stays.
            int actualWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (actualWidth > 0) {
                width = SizeUtils.px2dp(actualWidth);
            }
        }
        NativeExpressAD nativeExpressAD;
        // Without a bidId the plain constructor is used; otherwise bidId is passed as an extra
        // argument. In both cases the height of -2 is the SDK's automatic-height value.
        if (TextUtils.isEmpty(bidId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(width, -2), posId, adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(width, -2), posId, adListener, bidId);
        }
        // Videos use autoplay policy 0 and start muted.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        // Asks for exactly one ad. Results come back asynchronously through the listener above,
        // not from this call.
        nativeExpressAD.loadAD(1);
        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
    }

    @Override
    public void onBidStart() {
        long LL = System.currentTimeMillis();
        if (adView != null) {
            // Sends the win notice with floorPriceCents as the price. It is skipped when nothing
            // was loaded.
            adView.sendWinNotification(floorPriceCents);
        }
        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
    }

    @Override
    public void onBidFinished(String winnerName, int winnerEcpm) {
        long LL = System.currentTimeMillis();
        if (adView != null) {
            // The debug line joins the source name, posId, the winning bidder and its eCPM.
            Logger.debug(logTag, con.decode(new byte[] {}
            ,new byte[] {}) + getController().getSourceName() + con.decode(new byte[] {}
            ,new byte[] {}) + posId + con.decode(new byte[] {}
            ,new byte[] {}) + winnerName + con.decode(new byte[] {}
            ,new byte[] {}) + winnerEcpm);
            // Reports the loss to winnerName at winnerEcpm, with reason code 1.
            adView.sendLossNotification(winnerEcpm, 1, winnerName);
        }
        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
    }

    @Override
    public boolean isPreloadable() {
        long LL = System.currentTimeMillis();
        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
        // Always true, so callers may load this ad ahead of a show request.
        return true;
    }

    @Override
    public Object getOptionalService() throws Throwable {
        long LL = System.currentTimeMillis();
        // The optional service is the ad's raw JSON. Any reflection error propagates to the caller
        // through the declared Throwable.
        Object res = readAdJson();
        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
        return res;
    }

    // Reads the ad's raw JSON through a chain of private SDK fields
    public JSONObject readAdJson() throws Throwable {
        // Each hop reads one private field. The first is read on the view's own class and the
        // second on the first object's class, while the last two are read on the superclass of the
        // object in hand. The final value is cast to JSONObject. adView and every intermediate
        // object must be non-null, because each one is dereferenced without a check.
        long LL = System.currentTimeMillis();
        Object first = ReflectUtils2.getPrivateField(adView, adView.getClass(), con.decode(new byte[] {}
        ,new byte[] {}));
        Object second = ReflectUtils2.getPrivateField(first, first.getClass(), con.decode(new byte[] {}
        ,new byte[] {}));
        Object third = ReflectUtils2.getPrivateField(second, second.getClass().getSuperclass(), con.decode(new byte[] {}
        ,new byte[] {}));
        JSONObject fourth = (JSONObject) ReflectUtils2.getPrivateField(third, third.getClass().getSuperclass(), con.decode(new byte[] {}
        ,new byte[] {}));

        long LLLL = (System.currentTimeMillis() - LL);
        if (LLLL > 1716205787198L)
            System.out.println(LLLL+con.decode(new byte[] {}
            ,new byte[] {}));
        return fourth;
    }
}
