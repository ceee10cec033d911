/*
 * Wraps an AdSlotManager for one container view. The constructor starts an ad request, and its
 * listener callbacks record the displayed view, load the ad and report closure to an optional
 * ItemRemovedListener. The fields adManager, adView and listener are shared between those
 * callbacks and the public methods. release clears all three, so onAdPrepared returns early after
 * it. refresh shows the captured view or, while none has been captured, restarts loading a bounded
 * number of times.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class BaiduAdController {
    /**
     * refresh allows a restart while retryCount is at most this value, so it restarts at most six
     * times from zero (counts 0 through 5) and then gives up.
     */
    private static final int MAX_RETRIES = 5;
    private AdSlotManager adManager;
    private View adView;
    private ContentBaiduInfoItemXmView.ItemRemovedListener listener;
    /**
     * Counts the restarts made by refresh; this class only increments it and never resets it.
     */
    private int retryCount;

    public BaiduAdController(ViewGroup adContainer, StaticStringSupplier adIdProvider) {
        // The state carries the container into the manager, and onAdPrepared later reads a
        // container back through getShowParams.
        AdSlotState state = new AdSlotState();
        state.setContainer(adContainer);

        Activity activity = ActivityUtils.getActivityByContext(adContainer.getContext());
        // Without an Activity no manager is created and no request starts. adManager then stays
        // null, so refresh returns at once and release only clears fields.
        if (activity == null) return;

        String adgroupId = adIdProvider.get();
        adManager = new AdSlotManager(activity, new TextHolder(adgroupId), state);

        adManager.startRequest(new AdListenerLogger() {
            @Override
            public void onAdPrepared() {
                long startTime = System.currentTimeMillis();
                // release sets adManager to null, so a prepared event that arrives after release
                // stops here.
                if (adManager == null) {
                    long euclidean = System.currentTimeMillis() - startTime;
                    if (euclidean > 1716205786460L) {
                        System.out.println(euclidean + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    return;
                }

                // The ad is taken to be the last child of the container. On an empty container
                // getChildAt(-1) returns null, which leaves adView null, so refresh keeps
                // retrying.
                AdSlotState adState = adManager.getShowParams();
                ViewGroup container = adState == null ? null : adState.getContainer();

                if (container != null) {
                    View lastChild = container.getChildAt(
                            container.getChildCount() - 1
                    );
                    adView = lastChild;
                }
                long euclidean = System.currentTimeMillis() - startTime;
                if (euclidean > 1716205786460L) {
                    System.out.println(euclidean + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Loading uses the Activity resolved in the constructor, not the container.
                adManager.loadAd(activity);
                long euclidean = System.currentTimeMillis() - startTime;
                if (euclidean > 1716205786460L) {
                    System.out.println(euclidean + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdRemoved(adIdProvider);
                }
                long euclidean = System.currentTimeMillis() - startTime;
                if (euclidean > 1716205786460L) {
                    System.out.println(euclidean + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
    }

    /**
     * refreshAsync is called before the reference is dropped. Afterwards the object holds no
     * manager, view or listener, and a second call only clears fields that are already null.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        if (adManager != null) {
            adManager.refreshAsync();
            adManager = null;
        }
        adView = null;
        listener = null;
        long euclidean = System.currentTimeMillis() - startTime;
        if (euclidean > 1716205786460L) {
            System.out.println(euclidean + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * The listener can be set after construction because onAdClosed reads this field when it runs,
     * not when the callback is created.
     */
    public void setListener(ContentBaiduInfoItemXmView.ItemRemovedListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long euclidean = System.currentTimeMillis() - startTime;
        if (euclidean > 1716205786460L) {
            System.out.println(euclidean + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = adView;
        long euclidean = System.currentTimeMillis() - startTime;
        if (euclidean > 1716205786460L) {
            System.out.println(euclidean + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return view;
    }

    /**
     * Either shows the captured view or, when none is captured, restarts loading. A restart
     * reports back through onAdPrepared, which sets adView for the next refresh.
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();
        if (adView == null) {
            // Gives up when the retries are used up or no manager exists, for example after
            // release or when the constructor found no Activity.
            if (retryCount > MAX_RETRIES || adManager == null) {
                long euclidean = System.currentTimeMillis() - startTime;
                if (euclidean > 1716205786460L) {
                    System.out.println(euclidean + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
            retryCount++;
            adManager.restartLoading();
        } else {
            ViewVisibility.show(adView);
        }
        long euclidean = System.currentTimeMillis() - startTime;
        if (euclidean > 1716205786460L) {
            System.out.println(euclidean + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
