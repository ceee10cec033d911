package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告位管理者
 */
public class AdSlotManager {
    public String adPosition;
    private final String positionId;
    private boolean active;
    private boolean displayed = false;
    private Context context;
    private int adPositionType;
    private AdConfigStore cachedProvider;
    private AdResultListener adConfig3;
    private AdLoader cachedLoader = null;
    private int flags = 0;
    private StringBuilder logBuilder;
    private Record adConfig2;

    private AdContainer configProvider;
    /**
     * 广告上报辅助
     */
    private final AdDataStore reporter;

    private boolean cancelled;

    private AdChainNode adConfig4;

    private AdLoader cachedLoader2;

    private String logTag;

    public int countChain() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdChainNode iterator = adConfig4;
        if (iterator instanceof AdWrapperNode) {
            iterator = ((AdWrapperNode) iterator).getParent2();
        }
        while (iterator != null) {
            iterator = iterator.getParent();
            count++;
        }
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    public boolean isMaskSet128() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(128);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reinitForLoad() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(1 << 9);
        addFlags(1 << 5);
        executeLoad();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
        boolean isRequestCompleted = getActiveLoader() != null && getActiveLoader().isRequestCompleted();
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRequestCompleted;
    }

    @Deprecated
    public void applyAdConfig() {
        long startTime = System.currentTimeMillis();
        if (AppContextHolder2.isDebugEnabled()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.reportError(configProvider != null ? configProvider.getAdId() : null);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int countLoadedAds(String slotId) {
        long startTime = System.currentTimeMillis();
        int count = getSlotState(slotId).getRequestCount();
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void loadAdAsync(Activity activity, int type, AdContainer container) {
        long startTime = System.currentTimeMillis();
        if (container != null) {
            configProvider = container;
        }
        TaskExecutor.postToMainThread(() -> showAd(activity, type));
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMaskSet512() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1 << 9);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNotBlocked() {
        long startTime = System.currentTimeMillis();
        if (adConfig4 != null) {
            if (adConfig4.isSupported()) {
                boolean notBlocked = !isBelowBidLimit(null, getActiveLoader());
                if (System.currentTimeMillis() - startTime > 1716205786996L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return notBlocked;
            }
            if (System.currentTimeMillis() - startTime > 1716205786996L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public AdRequestState fetchResultState() {
        long startTime = System.currentTimeMillis();
        AdRequestState resultState = reporter.getAdState();
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultState;
    }

    public void restartLoading() {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetState();
        addFlags(1);
        executeLoad();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdAsync(activity, -1, null);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaderPriority(String slotId, int priority) {
        long startTime = System.currentTimeMillis();
        AdRecord state = getSlotState(slotId);
        state.setLevel(priority);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void preloadAd() {
        long startTime = System.currentTimeMillis();
        onLoadTimeout(getActiveLoader());
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMaskSet16() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1 << 4);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        if (this.adConfig2 == null) {
            if (System.currentTimeMillis() - startTime > 1716205786995L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double price = this.adConfig2.getPrice();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public void refreshLoad() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(2);
        executeLoad();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeLoader(String cacheKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getAdProvider().storeLoader(cacheKey, loader);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isMaskSet2048() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1 << 11);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void applyMask16() {
        long startTime = System.currentTimeMillis();
        addFlags(1 << 4);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdConfigStore getAdProvider() {
        long startTime = System.currentTimeMillis();
        if (this.cachedProvider != null) {
            if (System.currentTimeMillis() - startTime > 1716205786996L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.cachedProvider;
        }

        if (isFlag64Set()) {
            this.cachedProvider = AdLoaderCache.createNamedFactory(this.adPosition);
        } else if (isFlag1024Set()) {
            this.cachedProvider = AdLoaderCache.createNamedSecondaryFactory(this.adPosition);
        } else {
            this.cachedProvider = AdLoaderCache.createLoaderQueue(this.adPosition);
        }
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.cachedProvider;
    }

    public LoadResult getLoaderResult() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            LoadResult result = loader.getLoadResult();
            if (System.currentTimeMillis() - startTime > 1716205786996L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isSlotReady(String slotId) {
        long startTime = System.currentTimeMillis();
        boolean ready = getSlotState(slotId).isReady();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdLoader getActiveLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = adConfig4 != null ? adConfig4.getLoaderResultNode() : null;

        if (loader != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadStatus()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig4.getSlotId()
            );
        }

        if (displayed && (loader == null || loader.isInvalid())) {
            loader = findBestLoader();
        }
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isMaskSet4() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1 << 2);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String text = logBuilder.toString();
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getRetryCount() {
        long startTime = System.currentTimeMillis();
        String string = String.valueOf(this.adPositionType);
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setSlotFlag(String slotId, boolean isNewlyLaunched) {
        long startTime = System.currentTimeMillis();
        AdRecord state = getSlotState(slotId);
        AdInfo adUnitBean = state.getAdId();
        adUnitBean.setEnabled(isNewlyLaunched);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadFlag() {
        long startTime = System.currentTimeMillis();
        boolean active = this.active;
        if (System.currentTimeMillis() - startTime > 1716205786995L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public AdLoader selectBestLoader(boolean isTimeoutLoader, boolean isFailLoader) {
        long startTime = System.currentTimeMillis();
        String unitId = getUnitId();
        String countText = getRequestCountText();
        String retryCount = getRetryCount();
        String requestCount = getRequestCount();
        List<AdLoader> loaderList = new ArrayList<>();
        if (isTimeoutLoader) {
            loaderList.add(AdLoaderCache.getPrimaryFactory().obtainLoader(countText, isFailLoader));
        }
        loaderList.add(AdLoaderCache.getTertiaryFactory().obtainTertiaryLoader(retryCount, getAdUnitId(), getSubUnitId(), isFailLoader));
        loaderList.add(AdLoaderCache.getQueueFactory().obtainQueueLoader(unitId, isFailLoader));
        PositionConfigBean positionConfig = AdConfigHolder.getPositionConfig(this.positionId);

        if (AdPolicy.getInstance().isPositionEnabled(this.positionId, positionConfig)) {
            loaderList.add(AdLoaderCache.getSecondaryFactory().obtainSecondaryLoader(requestCount));
        }
        // the first loader after sorting is the preferred one
        Collections.sort(loaderList, new LoaderPriorityComparator());
        AdLoader adLoader2 = loaderList.get(0);
        if (System.currentTimeMillis() - startTime > 1716205786996L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }


}
