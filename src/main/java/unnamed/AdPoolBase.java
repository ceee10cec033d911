/*
 * Abstract ad pool that feeds a fetched list of ad candidates into an AdScheduler (created in the
 * constructor as an AdDispatcher bound to this pool) and forwards loader events from the
 * AdWaterfall base class to it. A cycle starts in onReset: it resets the dispatcher's state, then
 * either re-initialises or asks adSource for a list, whose callback stores it, hands it to the
 * dispatcher as slots and starts loading through resetAndLoad. Loader outcomes arrive through
 * onLoad and onLoaded, and ordering and play decisions are asked of the dispatcher. adSource is
 * never assigned here, so it must be set before onReset or resetState run; release tears the
 * dispatcher down and drops the list.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdPoolBase extends AdWaterfall {

    /**
     * Class-wide tag returned by getLogTag, kept separate from the inherited instance logTag; both
     * are passed to the dispatcher in resetState.
     */
    public static final String logTag3 = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Candidates from the last adSource load; null before the first load and after release, and
     * isEmpty treats that the same as an empty list.
     */
    public List<AdCandidate> adList;
    public AdDispatcher2 adSource;
    public final AdScheduler loaderManager;
    public String positionKey;

    public AdPoolBase(Card card, PositionConfigBean positionConfigBean) {
        super(card);
        this.closed = true;
        // The dispatcher gets a reference to this pool, so it is built once and shared by every
        // later cycle; reset and destroy act on this same instance.
        this.loaderManager = new AdDispatcher(this);
    }

    /**
     * Callback target for adSource.load. The list is stored before setSlots and resetAndLoad,
     * because resetAndLoad checks adList through isEmpty.
     */
    private void onListLoaded(List list) {
        // Every method here times its own body and prints the elapsed milliseconds only when they
        // exceed the fixed constant; the timing never changes a result.
        long currentTimeMillis = System.currentTimeMillis();
        this.adList = list;
        this.loaderManager.setSlots(list);
        resetAndLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean hasPendingLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        // Busy status counts only when more than one loader may run. With maxLoaders at 1, this
        // returns false even while the dispatcher is busy.
        boolean isBusy = this.loaderManager.isBusy() && this.maxLoaders > 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isBusy;
    }

    /**
     * Does nothing beyond the timing wrapper in this class; onReset calls it before onInit on the
     * load-finished path, so a subclass can hook in there.
     */
    public void refreshState() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isLogEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = Logger.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isEnabled;
    }

    /**
     * Can also run from the adSource callback after the pool was released, so the released check
     * comes first and such a late callback changes nothing.
     */
    public void resetAndLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.released) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786919L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        // Candidates are cleared before the emptiness check, so neither branch keeps entries from
        // a previous cycle.
        this.candidates.clear();
        // Empty means the base class reports empty or adList is null or has no entries; in that
        // case onInit runs instead of starting the dispatcher.
        if (isEmpty()) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]));
            onInit();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716205786919L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        this.log.append(this.positionKey).append(StringDecoder.decode(new byte[0], new byte[0]));
        this.loaderManager.start();
        // Copies the current head of the loader chain into the shared chain state once the
        // dispatcher has started.
        this.chainState.headLoader = this.headLoader;
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716205786919L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.onLoadFinished(adLoader, false);
        super.onLoad(adLoader);
        this.loaderManager.requestLoad(adLoader, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always false here, so onReset's early return for expiry is taken only if a subclass
     * overrides this.
     */
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    @Override
    public void onReset() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]) + this.positionKey + StringDecoder.decode(new byte[0], new byte[0]));
        resetState();
        if (isExpired()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716205786919L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        if (isLoadFinished()) {
            Logger.warn(this.logTag, this.positionKey + StringDecoder.decode(new byte[0], new byte[0]));
            refreshState();
            onInit();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716205786919L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        this.adSource.load(list -> onListLoaded(list));
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716205786919L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public abstract boolean isCacheEnabled();

    public abstract boolean isLoadFinished();

    @Override
    public boolean checkLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader passes if the base check accepts it or if it has already finished.
        boolean z = super.checkLoader(adLoader) || adLoader.isFinished();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    @Override
    public void flushObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only marks the dispatcher busy; no observer is touched in this class.
        this.loaderManager.markBusy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onFallback() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLogEnabled()) {
            Logger.debug(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]));
            for (AdLoader adLoader = this.headLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
                String describeLoader = this.loaderManager.describeLoader(adLoader);
                Logger.debug(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.positionId + StringDecoder.decode(new byte[0], new byte[0]) + describeLoader);
            }
            if (this.currentLoader != null) {
                Logger.info(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader.positionId + StringDecoder.decode(new byte[0], new byte[0]) + this.currentLoader.getStatusInfo() + StringDecoder.decode(new byte[0], new byte[0]));
            }
            Logger.debug(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]));
        }
        super.onFallback();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = logTag3;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    @Override
    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void updateLoadState(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.strategy.getLoadedCount() < this.maxLoaders && verifyChain()) {
            Logger.infoSection(this.logTag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]) + this.strategy.getLoadedCount() + StringDecoder.decode(new byte[0], new byte[0]) + this.maxLoaders + StringDecoder.decode(new byte[0], new byte[0]));
            this.loaderManager.onSlotFailed(adLoader, this.strategy.getLoadedCount());
        } else if (verifyChain() && this.maxLoaders > 1 && this.strategy.getLoadedCount() >= this.maxLoaders) {
            Logger.infoSection(this.logTag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]) + this.strategy.getLoadedCount() + StringDecoder.decode(new byte[0], new byte[0]) + this.maxLoaders + StringDecoder.decode(new byte[0], new byte[0]));
        } else if (verifyChain() && this.maxLoaders <= 1) {
            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Resets the dispatcher, then passes it the instance tag, the prefix and the class tag.
     * adSource also gets the class tag and prefix, so adSource must be non-null here.
     */
    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.reset();
        this.loaderManager.setTags(this.logTag, this.logPrefix, getLogTag());
        this.adSource.setLogInfo(getLogTag(), this.logPrefix);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean canPlay(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean tryLoadNext = this.loaderManager.tryLoadNext(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tryLoadNext;
    }

    @Override
    public void releaseHead(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.onLoadFinished(adLoader, true);
        this.loaderManager.requestLoad(adLoader, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = super.isEmpty() || this.adList == null || this.adList.size() == 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    @Override
    public boolean isHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isOrderedAfter = this.loaderManager.isOrderedAfter(adLoader, adLoader2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isOrderedAfter;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        this.loaderManager.destroy();
        this.adList = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786919L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
