/*
 * Pages through content items from a NativeCPUManager for one channel and hands them to a
 * ContentCallback2. The constructor reads the LoadRequest settings and builds the manager with a
 * listener. loadAd then advances pageIndex, requests that page and schedules retryLoad on the
 * main-thread Handler. Either listener callback cancels that pending retry, so the retry runs only
 * when no result arrives within the delay. Errors step pageIndex back so the next loadAd asks for
 * the same page again, while successes wrap each item as a BaiduInfoItem before passing the list
 * on.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CpuAdLoader {

    /**
     * Stays null when the constructor returns early for missing params or a missing source id;
     * loadAd checks for that.
     */
    private NativeCPUManager cpuManager;
    /**
     * Set true once the manager is built and cleared after the first non-empty result, so the
     * report event is sent once per loader.
     */
    private boolean firstLoad;
    private Handler mainHandler;
    /**
     * Taken from LoadRequest.getChannel(). It is passed to every page request and handed back as a
     * string along with the loaded content.
     */
    private int placementId;
    /**
     * Holds LoadRequest.getPageType(), the same value the manager gets as its request timeout; the
     * retry waits this long plus 1000 ms.
     */
    private int refreshDelay;

    /**
     * Last page requested. loadAd increments it before each request, so the first request asks for
     * page 1.
     */
    private int pageIndex = 0;

    public CpuAdLoader(Context context, LoadRequest contentAdParams, ContentCallback2 contentCallback) {
        if (contentAdParams == null) {
            // placementId has not been assigned yet at this point, so the log shows its default of
            // 0.
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
            return;
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.placementId = contentAdParams.getChannel();
        String str = contentAdParams.getSourceId();
        this.refreshDelay = contentAdParams.getPageType();

        // A missing source id reports an error through the callback and leaves cpuManager null, so
        // later loadAd calls only log.
        if (TextUtils.isEmpty(str)) {
            if (contentCallback != null) {
                contentCallback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.firstLoad = true;

        NativeCpuAdListener adListener = new NativeCpuAdListener() {
            @Override
            public void onAdError(String str, int code) {
                long startTime = System.currentTimeMillis();
                // Clears everything pending on this loader's own handler, which cancels the retry
                // posted by loadAd.
                getMainHandler(CpuAdLoader.this).removeCallbacksAndMessages(null);
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + CpuAdLoader.getPlacementId(CpuAdLoader.this));
                LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                if (contentCallback != null) {
                    // When the SDK message contains a certain marker text, a fixed message
                    // replaces it; otherwise the SDK message is passed on unchanged.
                    if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        contentCallback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        contentCallback.onLoadedContentError(str);
                    }
                }
                // Steps back so the next loadAd requests the failed page again. For example,
                // pageIndex 3 becomes 2, and loadAd then asks for page 3 once more.
                CpuAdLoader.decrementPageIndex(CpuAdLoader.this);
                long endTime = System.currentTimeMillis() - startTime;
                // Prints the elapsed time only when it exceeds this fixed threshold; the same
                // check closes most methods in this class.
                if (endTime > 1716205793057L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                long startTime = System.currentTimeMillis();
                getMainHandler(CpuAdLoader.this).removeCallbacksAndMessages(null);
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + CpuAdLoader.getPlacementId(CpuAdLoader.this));
                // A null or empty list is reported as an error. Unlike onAdError, it leaves
                // pageIndex as it is, so the next loadAd moves on to the following page.
                if (list == null || list.isEmpty()) {
                    if (contentCallback != null) {
                        contentCallback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1716205793057L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                List<ContentItem> arrayList = new ArrayList<>();
                // Each item is wrapped and given the request's content config before the list is
                // passed on.
                for (IBasicCPUData baiduCpuAd : list) {
                    BaiduInfoItem baiduInfoItem = new BaiduInfoItem(baiduCpuAd);
                    baiduInfoItem.setContentConfig(contentAdParams.getContentConfig());
                    arrayList.add(baiduInfoItem);
                }
                // Only the first non-empty load sends the report event; later loads skip it.
                if (CpuAdLoader.isFirstLoad(CpuAdLoader.this)) {
                    ReportManager.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(contentAdParams.getContentConfig()).send();
                    CpuAdLoader.setFirstLoad(CpuAdLoader.this, false);
                }
                ContentCallback2 contentCallback2 = contentCallback;
                if (contentCallback2 != null) {
                    // The placement id goes out as its decimal string, e.g. 1022 becomes "1022".
                    contentCallback2.onLoadedContent(String.valueOf(CpuAdLoader.getPlacementId(CpuAdLoader.this)), arrayList);
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716205793057L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Landing-page exit and custom landing-page events are received but only run the
            // timing check.
            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716205793057L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716205793057L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.cpuManager = new NativeCPUManager(context, str, adListener);
        // Page size, timeout and request parameters are set once here and reused by every later
        // loadAd and retryLoad.
        this.cpuManager.setPageSize(contentAdParams.getLoadCount());
        this.cpuManager.setRequestTimeoutMillis(contentAdParams.getPageType());
        this.cpuManager.setRequestParameter(contentAdParams.createAdRequest());
    }

    /**
     * Post-decrement of pageIndex on behalf of the listener. It returns the value from before the
     * change, e.g. it returns 3 and leaves pageIndex at 2.
     */
    public static int decrementPageIndex(CpuAdLoader cpuAdLoader) {
        long startTime = System.currentTimeMillis();
        int i = cpuAdLoader.pageIndex;
        cpuAdLoader.pageIndex = i - 1;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205793057L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Static accessor the anonymous listener uses to read placementId.
     */
    public static int getPlacementId(CpuAdLoader cpuAdLoader) {
        long startTime = System.currentTimeMillis();
        int i = cpuAdLoader.placementId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205793057L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    // Requests the current page again when no callback arrived in time.
    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId);
        // Decrementing and then adding one leaves pageIndex unchanged, so the retry asks for the
        // same page as the timed-out loadAd, e.g. 2 becomes 1 and then 2 again.
        int i = --this.pageIndex;
        this.pageIndex = i + 1;
        // No new retry is posted here, so each loadAd gets at most one retry.
        this.cpuManager.loadAd(this.pageIndex, this.placementId, true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205793057L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setFirstLoad(CpuAdLoader cpuAdLoader, boolean firstLoad) {
        long startTime = System.currentTimeMillis();
        cpuAdLoader.firstLoad = firstLoad;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205793057L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLoad;
    }

    public static boolean isFirstLoad(CpuAdLoader cpuAdLoader) {
        long startTime = System.currentTimeMillis();
        boolean firstLoad = cpuAdLoader.firstLoad;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205793057L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLoad;
    }

    /**
     * Lets the listener reach mainHandler so it can cancel pending retries.
     */
    public static Handler getMainHandler(CpuAdLoader cpuAdLoader) {
        long startTime = System.currentTimeMillis();
        Handler handler = cpuAdLoader.mainHandler;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716205793057L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // A constructor that returned early leaves the manager null; the call then only logs.
        if (this.cpuManager == null) {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716205793057L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        int i = this.pageIndex;
        this.pageIndex = i + 1;
        this.cpuManager.loadAd(this.pageIndex, this.placementId, true);
        // Schedules retryLoad on the main thread after refreshDelay + 1000 ms, e.g. 4000 ms for a
        // pageType of 3000. A listener callback arriving before then cancels it.
        this.mainHandler.postDelayed(() -> retryLoad(), this.refreshDelay + 1000);
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1716205793057L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
