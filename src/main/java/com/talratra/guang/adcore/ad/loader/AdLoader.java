/*
 * Holds the state of one ad request and walks it through a fixed life. load marks the request as
 * loading and enters the overridable request steps. The platform then answers through the inner
 * listener, and onLoadSuccess or onLoadFailed set a wide group of alias flags before telling the
 * chain or, if there is no chain, the caller. Loaders link through next and prev and a shared
 * AdChainNode; reset restarts a loader, and copy moves a loaded one to another slot. Most other
 * members read the same few fields under the names other callers use, and load times are uptime
 * milliseconds kept in LoadStat.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdChainNode;
import unnamed.AdSelector;
import unnamed.Catalog;
import unnamed.TextHolder;
import unnamed.AdLayout;
import unnamed.AdListener3;
import unnamed.AdPositionConfig;
import unnamed.AdSlotManager;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.AdSlotState;
import unnamed.BaseAdController;
import unnamed.Logger;
import unnamed.NativeAdBase;
import unnamed.StringDecoder;

/**
 * One loader of one platform's ad id in a position's chain. A chain node starts it with {@link #reset()}; the platform
 * subclass asks its SDK for the ad and answers through {@link #listener}: a load marks the loader loaded and hands it
 * to its chain, a failure marks it failed and hands the turn to the next loader.
 */
public abstract class AdLoader {
    /**
     * The values loadState takes: IDLE until load runs, LOADING while the platform is asked, then
     * LOADED or FAILED, and SHOWN after a display.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;

    public final Context context;
    /**
     * Null when context is null; otherwise the application context, which outlives any activity
     * passed in.
     */
    public final Context appContext;
    public final BaseAdController controller;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** The caller's listener, as handed in. */
    public AdListener3 userListener;
    /** The listener the platform code answers through: marks the state, tells the chain, then the caller. */
    public final AdListener3 listener;
    /**
     * The same LoaderListener object as listener, under a second name.
     */
    public final AdListener3 adListener;
    /**
     * slotState, adSlotState and mAdSlotState all hold the one state passed to the constructor.
     */
    public final AdSlotState slotState;
    public final AdSlotState adSlotState;
    public final AdSlotState mAdSlotState;
    /**
     * The context as passed in, not the application one.
     */
    public final Context mContext;
    /**
     * sessionId holds the same value, and getUserId, getLoaderId and getRequestKey all return it.
     */
    public final String requestId;
    public final String sessionId;
    public final String logTag;
    public final String tag;

    /**
     * Taken from the config item's ad id. codeId, posId, placementId and unitId are copies made in
     * the constructor, so later writes to positionId do not reach them.
     */
    public String positionId;
    public String codeId;
    public String posId;
    public String placementId;
    public String unitId;

    public int state;
    /**
     * Read by the guard in load, by reset, isLoadable and clearLoadState, and by the status
     * getters.
     */
    public int loadState = STATE_IDLE;
    /**
     * Written by setIndex and setPosition; read back as the position, order, loader index and
     * cache slot id.
     */
    public int index;
    /**
     * Starts from the config's getPriorityS. Up to 1 counts as primary, exactly 2 as secondary and
     * above 2 as tertiary.
     */
    public int priority;
    public int bidState;
    public int peerBidState;
    /**
     * Starts at the config's third-party ecpm; updateEcpm and setBidPrice replace it, and a null
     * value leaves it unchanged.
     */
    public double ecpm;
    /**
     * Only refreshPrice writes it, copying ecpm as it stands at that moment.
     */
    public double price;
    public String errorMessage;
    /**
     * Uptime milliseconds at load start and at a successful answer, so loadedTime minus loadTime
     * is the load's duration.
     */
    public long loadTime;
    public long loadedTime;

    /**
     * volatile, so a write on one thread is seen by reads on any other.
     */
    public volatile boolean isLoaded;
    /**
     * Set by cancel and cleared only by reset. While it is set, a success is dropped and a failure
     * is recorded but not passed on.
     */
    public volatile boolean cancelled;
    public boolean expired;
    /**
     * True by default; isCacheShareable also needs a loaded ad.
     */
    public boolean cacheable = true;
    /**
     * Written only by setCacheChecked.
     */
    public boolean processed;
    public boolean failed;
    /**
     * True by default; isLoadable and canAddToChain both need it.
     */
    public boolean available = true;
    public boolean skipped;
    /**
     * Set by markTimeout, read by isTimeout and isTimedOut, and cleared by reset.
     */
    public boolean stopped;
    /** Whether this load has ended (loaded or failed): the chain waits for its loaders so. */
    public boolean active;
    /**
     * Set by destroy and never cleared in this class. A released loader is not valid, not
     * loadable, not addable to a chain, and findLoaded skips it.
     */
    public boolean released;
    /**
     * Set by a display or markUsed and cleared by markShowFailed; while it is set, canRelease is
     * false.
     */
    public boolean shown;
    /** Whether this loader came from the position's bidding configs. */
    public boolean bidding;


    // ---- what the chain and the caches read of a loader's state ----
    public Double bidPrice;
    public boolean hasEcpm;
    /**
     * Raised by one on each increaseShareCount.
     */
    public int rank;
    /**
     * These flags are written in groups by onLoadSuccess, onLoadFailed and reset. loaded and
     * filled are set on success and cleared only by reset.
     */
    public boolean loaded;
    public boolean loadCompleted;
    public boolean loadFinished;
    public boolean finished;
    public boolean loadSucceeded;
    public boolean loadSucceed;
    public boolean succeeded;
    public boolean filled;
    public boolean ready;
    public boolean valid;
    public boolean cached;
    public boolean paused;
    public boolean reported;
    public boolean biddingFilteredByEcpm;
    public volatile boolean isAlive = true;
    /** When this loader was asked, answered and shown, for the reports. */
    public final LoadStat loadStat = new LoadStat();
    /** This load's report: its position, source and bid figures, filled in as the load goes. */
    public final AdPositionConfig adInfo = new AdPositionConfig();
    /**
     * Another name for loadStat: the same object, not a copy.
     */
    public final LoadStat timer = loadStat;

    /**
     * Null until assigned; destroy and getLoadResult read it.
     */
    public NativeAdBase nativeAd;
    /**
     * Chain links: findLoaded walks next, attachTo splices into it, and copy clears next, prev and
     * chain.
     */
    public AdLoader next;
    public AdLoader prev;
    public AdChainNode chain;
    /**
     * Written by bindSlot and by copy.
     */
    public AdSlotManager slotManager;

    // ---- what the chain factory gives a new loader, and the chain's bid result for its platform ----
    public PositionConfigBean positionConfigBean;
    public TextHolder requestParams;
    public long requestTime;
    /** The key of the position this loader serves in its slot manager's pools. */
    public String slotKey;
    public AdSelector.AdResult adResult;
    public Catalog.Measurement adRange;

    /**
     * With no config item, positionId and its copies stay null and ecpm and priority stay 0, so
     * every id getter returns null.
     */
    public AdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener3 listener, AdSlotState slotState, String requestId) {
        this.context = context;
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.controller = controller;
        this.positionConfigItem = positionConfigItem;
        this.userListener = listener;
        // A new LoaderListener per loader, so each platform answer updates this loader before
        // anyone else hears of it.
        this.listener = new LoaderListener();
        this.adListener = this.listener;
        this.slotState = slotState;
        this.adSlotState = slotState;
        this.mAdSlotState = slotState;
        this.mContext = context;
        this.requestId = requestId;
        this.sessionId = requestId;
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.ecpm = positionConfigItem.getThirdEcpm();
            this.priority = positionConfigItem.getPriorityS();
        }
        this.codeId = positionId;
        this.posId = positionId;
        this.placementId = positionId;
        this.unitId = positionId;
        // The log tag ends with the concrete subclass's simple name, so each platform's log lines
        // name their own loader class.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + getClass().getSimpleName();
        this.logTag = tag;
    }

    // ---- what the platform subclasses give ----

    /** The kind of ad this loader gets; a loader of no single kind says OTHER. */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** Asks the platform for the ad; answers come through {@link #listener}. */
    public void loadAd() {
        // load enters through startBidRequest, which runs startLoad, then loadAd, then requestAd;
        // a subclass can replace any of these steps.
        requestAd();
    }

    public void requestAd() {
    }

    public void startLoad() {
        loadAd();
    }

    /** The first step of a load: a platform with a server-side bid asks for it first; the others load at once. */
    public void startBidRequest() {
        startLoad();
    }

    public void showAd(Activity activity) {
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    /** Shows this loader's ad at the chain's index; a platform shows its one ad. */
    public void show(Activity activity, int index) {
        // index is not used here; the call falls through show to showAd, which a subclass
        // overrides.
        show(activity);
    }

    /**
     * This loader's loaded ad for another slot: bound to that slot's manager and listener, out of any chain
     * (the platform's ad stays the one loaded, so its events reach the new listener).
     */
    public AdLoader copy(Context context, AdSlotManager slotManager, AdSlotState slotState, String slotId, AdListener3 listener) {
        // Returns this same instance, not a new one. The loader drops its old neighbours and
        // chain, and because LoaderListener reads userListener at event time, later platform
        // events reach the new listener.
        this.slotManager = slotManager;
        this.userListener = listener;
        this.next = null;
        this.prev = null;
        this.chain = null;
        return this;
    }

    public boolean isValid() {
        // Loaded, not expired and not released; a loader that failed or was destroyed reads false.
        return isLoaded && !expired && !released;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isPreloadable() {
        // False here; isPreloadType reads it.
        return false;
    }

    /** Whether the platform takes part in the server-side bid; the CSJ and Kuaishou loaders do. */
    public boolean isSupported() {
        return false;
    }

    public boolean isReady() {
        return isLoaded && isValid();
    }

    public Object getAdInfo() throws Throwable {
        return null;
    }

    public void printResponseFields() {
    }

    public void destroy() {
        // released is set before the native ad is destroyed, so isValid, hasLoadedAd and
        // findLoaded already pass this loader over; the nativeAd field keeps its reference.
        released = true;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /** The host screen came back: a platform ad that plays (video) goes on. */
    public void onResume() {
        paused = false;
    }

    // ---- the life the chain drives ----

    /** Starts this loader once: the chain calls it and then waits for {@link #listener}. */
    public void load() {
        // A second call while loading, or after a success, returns without asking again. A failed
        // loader is not blocked, and reset clears both conditions.
        if (loadState == STATE_LOADING || isLoaded) {
            return;
        }
        loadState = STATE_LOADING;
        // Uptime milliseconds do not jump when the wall clock is changed.
        loadTime = SystemClock.uptimeMillis();
        loadStat.setStartTime(loadTime);
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        try {
            startBidRequest();
        } catch (Throwable t) {
            // A throw from the request steps becomes an ordinary failure. A throw without a
            // message is reported as the text "null", because String.valueOf of a null message
            // gives that.
            onLoadFailed(String.valueOf(t.getMessage()));
        }
    }

    public void onLoadSuccess() {
        // A cancelled loader drops the success: loadState stays LOADING, and neither the chain nor
        // the caller is told.
        if (cancelled) {
            return;
        }
        isLoaded = true;
        failed = false;
        loadState = STATE_LOADED;
        loadedTime = SystemClock.uptimeMillis();
        // active turns true here as on failure. All flags are written before the chain is told, so
        // they are current when it looks.
        loaded = loadCompleted = loadFinished = finished = active = true;
        loadSucceeded = loadSucceed = succeeded = filled = ready = valid = true;
        loadStat.setSucceedTime(loadedTime);
        if (chain != null) {
            // With a chain, only the chain hears of the load here; LoaderListener tells the caller
            // itself only when there is no chain.
            chain.loadAsync(this);
        }
    }

    public void onLoadFailed(String message) {
        // The failure is recorded even on a cancelled loader; only loadNext checks cancelled.
        errorMessage = message;
        failed = true;
        isLoaded = false;
        loadState = STATE_FAILED;
        // The completion flags read true on failure as on success, while the success flags turn
        // false.
        loadCompleted = loadFinished = finished = active = true;
        loadSucceeded = loadSucceed = succeeded = ready = valid = false;
        loadStat.setFinishTime(SystemClock.uptimeMillis());
        // A null message is joined into the log line as the text "null".
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + message);
        // Every failure name in this class, from notifyFailed to handleError, comes through
        // onLoadFailed and so ends here.
        loadNext();
    }

    public void onLoadFailed() {
        // Reuses the message stored earlier by fail, setErrorMessage or setFailReason; if none was
        // stored, null is passed on.
        onLoadFailed(errorMessage);
    }

    /** Hands the turn to the next loader of the chain after a failure. */
    public void loadNext() {
        // A cancelled loader keeps its failed state, but neither the chain nor the caller is told.
        if (cancelled) {
            return;
        }
        if (chain != null) {
            // The chain is told through the same call as on success; only the state written just
            // before differs.
            chain.loadAsync(this);
        } else if (userListener != null) {
            // Without a chain, the caller's onAdFailed gets the message here, because
            // LoaderListener's onAdFailed does not forward it.
            userListener.onAdFailed(errorMessage);
        }
    }

    public void fail(String message) {
        // Only stores the message; nothing fails until a failure call runs and reads it.
        errorMessage = message;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public void notifyFailed() {
        onLoadFailed(errorMessage);
    }

    public void notifyLoadFailed() {
        onLoadFailed(errorMessage);
    }

    public void notifyLoadFailed(String message) {
        onLoadFailed(message);
    }

    /** Leaves the loading state after the platform answered, before the answer is handed on. */
    public void clearLoadState() {
        // Only LOADING falls back to IDLE, which lets load run again; a loaded, failed or shown
        // state is left as it is.
        if (loadState == STATE_LOADING) {
            loadState = STATE_IDLE;
        }
    }

    /** The platform ad's extra data (its media-extra JSON), read by reflection in the CSJ loaders. */
    public Object getOptionalService() throws Throwable {
        return null;
    }

    public void finishLoadFailed() {
        onLoadFailed(errorMessage);
    }

    public void reportLoadError(String message) {
        onLoadFailed(message);
    }

    public void reportLoadFailure(String message) {
        onLoadFailed(message);
    }

    public void reportLoadFailure(int code, String message) {
        // The code and message are joined with no separator: code 2 with message "timeout" gives
        // "2timeout".
        onLoadFailed(code + message);
    }

    public void recordLoadFailure(int code, String message) {
        // Joins code and message the same way as reportLoadFailure.
        onLoadFailed(code + message);
    }

    public void reportMessage(String message) {
        // Any message passed here ends the load as failed.
        onLoadFailed(message);
    }

    public void handleError(String message) {
        onLoadFailed(message);
    }

    public void reportFailure(String message) {
        onLoadFailed(message);
    }

    public void onAdError() {
        // Fails with whatever message was stored before.
        onLoadFailed(errorMessage);
    }

    public void onAdDisplayed() {
        shown = true;
        // SHOWN replaces LOADED, so isLoading and getStatus read the display state while isLoaded
        // stays true.
        loadState = STATE_SHOWN;
    }

    public boolean canShowAd() {
        // The same test as isReady.
        return isReady();
    }

    public void showAdView(Activity activity) {
        show(activity);
    }

    /** The view the native ad is shown in; a platform may wrap it in its own frame. */
    public AdLayout wrapResponse(AdLayout adLayout) {
        // The view comes back unchanged unless a subclass wraps it.
        return adLayout;
    }

    /** Shows the loaded native ad, if the platform gave one. */
    public void displayAd() {
        // In this class, displaying only marks the loader as shown.
        onAdDisplayed();
    }

    public void cancel() {
        // Only raises the flag; nothing in this class stops a request already made, and its answer
        // is handled as described at onLoadSuccess and loadNext.
        cancelled = true;
    }

    public void release() {
        destroy();
    }

    public void prepare() {
        // printResponseFields does nothing here, so prepare has no effect unless a subclass
        // overrides it.
        printResponseFields();
    }

    /** Sends the bid's tracking urls ahead of the show; a platform with bid urls (CSJ) overrides it. */
    public void preloadTrackUrls() {
    }

    // ---- price ----

    public void updateEcpm(Double value) {
        // A null value leaves ecpm unchanged, so a missing bid price never resets it to 0.
        if (value != null) {
            ecpm = value;
        }
    }

    public void reportEcpm(Double value) {
        updateEcpm(value);
    }

    public void refreshPrice() {
        // A snapshot: later changes to ecpm do not reach price until this runs again.
        price = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getPrice() {
        return ecpm;
    }

    public boolean isBiddingEnabled() {
        return bidding;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidState(int state) {
        bidState = state;
    }

    public void setPeerBidState(int state) {
        peerBidState = state;
    }

    public void onUpperLoaded(AdLoader upper) {
    }

    public void onLowerLoaded(AdLoader lower) {
    }

    public void prepareLoad() {
        // After this, load returns at once because the state is LOADING; continueLoad is the way
        // to start the request then.
        loadState = STATE_LOADING;
    }

    public void continueLoad() {
        // Goes straight to startLoad, skipping load's guard, its start-time stamp and its catch,
        // so a throw here reaches the caller.
        startLoad();
    }

    public void reportBiddingFail(AdLoader winner) {
    }

    /**
     * reportBiddingFailure, reportBiddingLoss and onBiddingFailed all lead to reportBiddingFail,
     * which does nothing unless a subclass overrides it.
     */
    public void reportBiddingFailure(AdLoader winner) {
        reportBiddingFail(winner);
    }

    public void reportBiddingLoss(AdLoader winner) {
        reportBiddingFail(winner);
    }

    public void onBiddingFailed(AdLoader winner) {
        reportBiddingFail(winner);
    }

    public void applyConfig(PositionConfigBean positionConfigBean) {
        this.positionConfigBean = positionConfigBean;
    }

    public void setRequestParams(TextHolder requestParams) {
        this.requestParams = requestParams;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void bindSlot(AdSlotManager slotManager, String slotKey) {
        // Sets the manager and the pool key together; copy sets only the manager.
        this.slotManager = slotManager;
        this.slotKey = slotKey;
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    /** The chain's bid result for this loader's platform, and the ecpm range of the loader in it. */
    public void applyResult(AdSelector.AdResult adResult, Catalog.Measurement adRange) {
        this.adResult = adResult;
        this.adRange = adRange;
    }

    // ---- chain links ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdChainNode getChain() {
        return chain;
    }

    public void setChain(AdChainNode chain) {
        this.chain = chain;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Writes the same field as setPosition.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    public AdSlotState getAdSlotState() {
        return slotState;
    }

    public AdSlotManager getSlotManager() {
        return slotManager;
    }

    // ---- what it is ----

    public BaseAdController getController() {
        return controller;
    }

    public BaseAdController getAdController() {
        return controller;
    }

    public BaseAdController getAdSource() {
        return controller;
    }

    public String getSourceName() {
        // Null when there is no controller; getName, getProviderName and getSource all pass this
        // value on.
        return controller != null ? controller.getSourceName() : null;
    }

    public int getPriority() {
        return priority;
    }

    /** What the platform of this loader registered (see AdSourceManager.registerSourceInfo). */
    public AdSourceInfo getSourceInfo() {
        // Looked up by source name, so a loader with no controller looks up null.
        return AdSourceManager.getSourceInfo(getSourceName());
    }

    public String getName() {
        return getSourceName();
    }

    public PositionConfigBean.PositionConfigItem getPositionConfig() {
        return positionConfigItem;
    }

    /** This load's report ({@link #adInfo}). */
    public AdPositionConfig getAdPositionConfig() {
        return adInfo;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdListener3 getListener() {
        return userListener;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isSuccess() {
        return isLoaded && !failed;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isLoading() {
        return loadState == STATE_LOADING;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isShown() {
        return shown;
    }

    /** The loaded ad's data, for the views that show it. */
    public NativeAdBase getLoadResult() {
        return nativeAd;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // ---- the names the chain, the pools and the reports read a loader by ----

    public String getLoaderId() {
        return requestId;
    }

    public String getSourceId() {
        AdSourceInfo info = getSourceInfo();
        // Null when nothing is registered for the source; otherwise the id as text, so sourceId 7
        // gives "7".
        return info != null ? String.valueOf(info.sourceId) : null;
    }

    public String getAdSourceId() {
        return getSourceId();
    }

    public String getUserId() {
        return sessionId;
    }

    public String getKey() {
        return positionId;
    }

    public String getUniqueKey() {
        // The parts are joined with no separator: source "S", position "12" and request "3" give
        // "S123", and a null part appears as "null".
        return getSourceName() + positionId + requestId;
    }

    public String getRequestKey() {
        return requestId;
    }

    public String getLoaderKey() {
        return getUniqueKey();
    }

    public String getCacheKey() {
        return positionId;
    }

    public String getAdTag() {
        // Null when the loader has no slot state.
        return slotState != null ? slotState.getSourceTag() : null;
    }

    public String getAdId() {
        return positionId;
    }

    public String getId() {
        return positionId;
    }

    public String getAdUnitId() {
        return positionId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return positionId;
    }

    public String getModelId() {
        return positionId;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getProviderName() {
        return getSourceName();
    }

    public String getSource() {
        return getSourceName();
    }

    public String getAdPlatform() {
        // Prefers the config's platform name and falls back to the source name when there is no
        // config.
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : getSourceName();
    }

    public String getType() {
        // The text form of getAdSourceType.
        return String.valueOf(getAdSourceType());
    }

    public String getAdType() {
        return positionConfigItem != null ? String.valueOf(positionConfigItem.getAdType()) : null;
    }

    public int getAdTypeCode() {
        // -1 without a config, so isTypeOne, isTypeTwo and isTypeThree all read false.
        return positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    public int getChannelType() {
        return getAdTypeCode();
    }

    public int getPosType() {
        // -1 without a config.
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : -1;
    }

    public int getAdPositionType() {
        return getPosType();
    }

    public String getInfo() {
        // Joined with no separator: source "S", position "7" and ecpm 1.5 give "S71.5".
        return getSourceName() + positionId + ecpm;
    }

    public String getDescription() {
        return getInfo();
    }

    public String getDebugInfo() {
        return getInfo();
    }

    public String getStatusInfo() {
        // Appends the state number, so the same loaded loader gives "S71.52".
        return getInfo() + loadState;
    }

    public Object getExtraInfo() {
        return null;
    }

    public int getStatus() {
        return loadState;
    }

    public int getLoadState() {
        return loadState;
    }

    public int getLoadStatus() {
        return loadState;
    }

    public int getStatusCode() {
        return loadState;
    }

    public int getResourceType() {
        // 1 for a loader from the bidding configs, 0 otherwise.
        return bidding ? 1 : 0;
    }

    public int getPositionIndex() {
        return index;
    }

    public int getLoaderIndex() {
        return index;
    }

    public int getOrder() {
        return index;
    }

    public int getPriorityLevel() {
        return priority;
    }

    public int getSubPriority() {
        // The config's weightL, or 0 without a config; getWeight and getTertiaryScore return it
        // too.
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public int getBidLevel() {
        return bidState;
    }

    public double getWeight() {
        return getSubPriority();
    }

    /** Loaders are ranked by price first, then by priority and sort weight. */
    public double getScore() {
        return getEcpm();
    }

    public double getSecondaryScore() {
        return priority;
    }

    public double getTertiaryScore() {
        return getSubPriority();
    }

    public double getBidEcpm() {
        // The bid price when one was set, otherwise the ecpm.
        return bidPrice != null ? bidPrice : ecpm;
    }

    public double getMinEcpm() {
        // The config's bidLimitEcpm, or 0 without a config.
        return positionConfigItem != null ? positionConfigItem.bidLimitEcpm : 0;
    }

    public double getRevenue() {
        return getEcpm();
    }

    public double getWinRate() {
        return 0;
    }

    public double getDelay() {
        return 0;
    }

    public int getRetryCount() {
        return 0;
    }

    public int getCacheCount() {
        // A loader holds at most one ad, so the count is 1 when loaded and 0 otherwise.
        return isLoaded ? 1 : 0;
    }

    public int getRemainingCount() {
        return getCacheCount();
    }

    public int getCacheSlotId() {
        return index;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public long getCacheTime() {
        return loadedTime;
    }

    public int getExpireMinutes() {
        // The same figure for every loader unless a subclass overrides it.
        return 30;
    }

    // ---- the state checks ----

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isUnavailable() {
        return !available;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        return cached;
    }

    public boolean isPreload() {
        return cached;
    }

    public boolean isPreloaded() {
        return cached;
    }

    public void setPreloaded(boolean preloaded) {
        // isCached, isFromCache, isPreload, isPreloaded and isCacheType all read this one flag.
        this.cached = preloaded;
    }

    public boolean isCacheEnabled() {
        return cacheable;
    }

    public boolean isCacheShareable() {
        // Both the flag and a loaded ad are needed: a cacheable loader that has not loaded reads
        // false.
        return cacheable && isLoaded;
    }

    public boolean hasLoadedAd() {
        return isLoaded && !released;
    }

    public boolean isShowing() {
        // True once shown, until the loader is released.
        return shown && !released;
    }

    public boolean isDisplayed() {
        return shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isSucceed() {
        return succeeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadable() {
        // Only IDLE counts: after a failure the state is FAILED, so this stays false until reset
        // or resetToIdle.
        return available && !released && loadState == STATE_IDLE;
    }

    public boolean isDestroyed() {
        return released;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isOutdated() {
        return expired;
    }

    public boolean isTimeout() {
        return stopped;
    }

    public boolean isTimedOut() {
        return stopped;
    }

    public void markTimeout() {
        // Only sets the flag; the load itself goes on, and reset clears it.
        stopped = true;
    }

    public boolean isLocked() {
        return shown;
    }

    public boolean isDirectPlay() {
        return false;
    }

    public boolean isPriority() {
        return false;
    }

    public boolean isRetrying() {
        return false;
    }

    public boolean isMonitored() {
        return bidding;
    }

    public boolean isRequestCompleted() {
        return loadCompleted;
    }

    public boolean isReleasableOnClose() {
        return true;
    }

    public boolean canRelease() {
        // A shown ad is never released through this check.
        return !shown;
    }

    public boolean canAddToChain() {
        return available && !released;
    }

    public boolean isDiscarded() {
        return released;
    }

    public boolean isOpenBroken() {
        return false;
    }

    public boolean isDelayAckBroken() {
        return false;
    }

    public boolean isBiddingAd() {
        return bidding;
    }

    public boolean isBiddingType() {
        return bidding;
    }

    public boolean isCacheType() {
        return cached;
    }

    public boolean isPreloadType() {
        return isPreloadable();
    }

    public boolean hasBidResult() {
        // Only setBidPrice writes bidPrice, so this is false until a price is set or after a null
        // Double clears it.
        return bidPrice != null;
    }

    public boolean isBidFailed() {
        // Needs both a bidding loader and a failed load.
        return bidding && failed;
    }

    public boolean isPrimaryLoader() {
        // Priorities 0 and 1, and any negative value, count as primary here.
        return priority <= 1;
    }

    public boolean isSecondaryLoader() {
        return priority == 2;
    }

    public boolean isTertiaryLoader() {
        return priority > 2;
    }

    public boolean isPrimaryCache() {
        // A cached loader that is also primary, so priority 1 qualifies and priority 2 does not.
        return cached && isPrimaryLoader();
    }

    public boolean isTertiaryCache() {
        return cached && isTertiaryLoader();
    }

    public boolean isTypeOne() {
        // Compares the config's ad type code; a missing config gives -1 and matches none of these.
        return getAdTypeCode() == 1;
    }

    public boolean isTypeTwo() {
        return getAdTypeCode() == 2;
    }

    public boolean isTypeThree() {
        return getAdTypeCode() == 3;
    }

    // ---- the state changes ----

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCacheChecked(boolean checked) {
        // Writes processed, which this class reads nowhere else.
        this.processed = checked;
    }

    public void setBidPrice(double price) {
        this.bidPrice = price;
        updateEcpm(price);
    }

    /**
     * The primitive form boxes its value and acts the same way. A null Double clears bidPrice but
     * leaves ecpm, because updateEcpm skips null.
     */
    public void setBidPrice(Double price) {
        this.bidPrice = price;
        updateEcpm(price);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPosition(int position) {
        this.index = position;
    }

    public void setLoadMode(int mode) {
        // Writes bidState, so getBidLevel returns the mode afterwards.
        this.bidState = mode;
    }

    public void setFailReason(String reason) {
        this.errorMessage = reason;
    }

    public void markShowFailed(String reason) {
        // Stores the reason and clears shown, so canRelease is true again.
        this.errorMessage = reason;
        this.shown = false;
    }

    public void markUsed() {
        this.shown = true;
    }

    public void markShared() {
        this.cached = true;
    }

    public void increaseShareCount() {
        // rank counts these calls.
        this.rank++;
    }

    public void markReady() {
        this.ready = true;
    }

    public void markPending() {
        // Like prepareLoad, this blocks load until the state moves on.
        this.loadState = STATE_LOADING;
    }

    public void resetToIdle() {
        // Only the state moves: isLoaded and the other flags stay, so a loaded loader still
        // returns at once from load.
        this.loadState = STATE_IDLE;
    }

    /**
     * Clears the last load and starts this loader again (a chain node's onReset starts each of its loaders so). While a
     * load runs, its platform is answering it: the load is then only cleared, not asked again.
     */
    public void reset() {
        // Read before the state is cleared, because the clearing below would hide it.
        boolean answering = loadState == STATE_LOADING;
        loadState = STATE_IDLE;
        isLoaded = loaded = loadCompleted = loadFinished = finished = false;
        loadSucceeded = loadSucceed = succeeded = filled = ready = valid = false;
        // cancelled is cleared too, so the answer of a load still running is accepted when it
        // arrives. shown, released, expired and errorMessage are kept.
        failed = cancelled = stopped = active = false;
        if (!answering) {
            // Passes load's guard, since the state is IDLE and isLoaded is false: a failed loader
            // is asked again with a new start time.
            load();
        }
    }

    public void onShown() {
        onAdDisplayed();
    }

    public void prepareForCache() {
        this.cached = true;
    }

    public void cancelFor(AdLoader winner) {
        // Cancels first, so any later answer is dropped, then reports the loss to the winner.
        cancel();
        reportBiddingFail(winner);
    }

    public void attachTo(AdLoader head) {
        if (head != null && head != this) {
            // Splices this loader after head: H then X becomes H, this, X. Null or self heads are
            // ignored.
            this.next = head.next;
            head.next = this;
        }
    }

    public AdLoader next() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getLoader() {
        return this;
    }

    public AdLoader getWrappedLoader() {
        return this;
    }

    /** The first loaded loader from this one down the chain. */
    public AdLoader findLoaded() {
        // Walks next from this loader: for A (failed), B (loaded), C (loaded) it returns B, and it
        // returns null when none is loaded and unreleased.
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.isLoaded && !l.released) {
                return l;
            }
        }
        return null;
    }

    public AdLoader getLoadedLoader() {
        return findLoaded();
    }

    public AdChainNode getOwnerNode() {
        return chain;
    }

    public AdChainNode getTargetChain() {
        return chain;
    }

    public void setLoaderChain(AdChainNode chain) {
        this.chain = chain;
    }

    public BaseAdController getPlatform() {
        return controller;
    }

    public BaseAdController getPlatformInfo() {
        return controller;
    }

    public AdSourceInfo getProvider() {
        return getSourceInfo();
    }

    /**
     * getLoadInfo and the four getters after it all return the same loadStat object.
     */
    public LoadStat getLoadInfo() {
        return loadStat;
    }

    public LoadStat getStatBean() {
        return loadStat;
    }

    public LoadStat getStatistics() {
        return loadStat;
    }

    public LoadStat getReportData() {
        return loadStat;
    }

    public LoadStat getReportParams() {
        return loadStat;
    }

    /**
     * One loader's times and figures for the reports.
     */
    public static final class LoadStat {
        /**
         * This class writes startTime, succeedTime and finishTime as uptime milliseconds; the
         * other fields hold only what callers set.
         */
        public long startTime;
        public long checkTime;
        public long succeedTime;
        public long finishTime;
        public long bidFinishTime;
        public long lastTime;
        public double ecpm;
        public double winEcpm;
        public String positionKey;
        public String host;
        public String prefix;
        public int adPositionType;
        /**
         * Any object; only bindListener stores it.
         */
        public Object listener;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setCheckTime(long checkTime) {
            this.checkTime = checkTime;
        }

        public void setSucceedTime(long succeedTime) {
            this.succeedTime = succeedTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public void setBidFinishTime(long bidFinishTime) {
            this.bidFinishTime = bidFinishTime;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        /** The winner's ecpm, when this loader lost the pick. */
        public void setWinEcpm(double winEcpm) {
            this.winEcpm = winEcpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public void setPositionKey(String positionKey) {
            this.positionKey = positionKey;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void bindListener(Object listener) {
            this.listener = listener;
        }
    }

    /**
     * The loader's own listener: keeps its state and tells its chain, then passes each event on to the caller.
     */
    private final class LoaderListener implements AdListener3 {
        /**
         * A non-static inner class, so it reads the outer loader's chain, cancelled and
         * userListener at the moment each event arrives.
         */
        @Override
        public void onAdLoaded() {
            // onLoadSuccess runs first, so the caller never hears of a load the loader has not
            // recorded; with a chain, the caller is left to the chain.
            onLoadSuccess();
            if (chain == null && !cancelled && userListener != null) {
                userListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String message) {
            // Not forwarded here: onLoadFailed passes the failure to the chain, to the caller
            // through loadNext when there is no chain, or to no one if cancelled.
            onLoadFailed(message);
        }

        @Override
        public void onAdShowed() {
            // shown is set before forwarding, so a caller checking isShown inside its callback
            // sees true.
            onAdDisplayed();
            if (userListener != null) userListener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            // From here on each event is only forwarded, with no state change; a null userListener
            // drops it.
            if (userListener != null) userListener.onAdShowFailed();
        }

        @Override
        public void onAdClicked() {
            if (userListener != null) userListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (userListener != null) userListener.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            if (userListener != null) userListener.onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            if (userListener != null) userListener.onVideoFinish();
        }

        @Override
        public void onRewardFinish() {
            if (userListener != null) userListener.onRewardFinish();
        }

        @Override
        public void onAdPaused() {
            if (userListener != null) userListener.onAdPaused();
        }

        @Override
        public void onAdResumed() {
            if (userListener != null) userListener.onAdResumed();
        }

        @Override
        public void onAdReleased() {
            if (userListener != null) userListener.onAdReleased();
        }
    }
}
