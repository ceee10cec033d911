/*
 * Runs one bidding round for an ad slot. start() gathers the best price per ad source from the
 * loader chain, posts a five-second timeout, then asks ConfigManager for a position config with
 * this object as the callback. The answer arrives in onConfigLoaded or onConfigFailed; the timeout
 * also goes through onConfigFailed. Each path cancels the timeout and ends in dispatchNext, which
 * either resets the delegate node or marks the controller configured and schedules the next load
 * step. State is shared with the owning AdLoadController2 through its public flags, and the
 * requesting flag lets start() send at most one request per instance.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BiddingController implements AdStrategy, AdConfig4 {
    /**
     * Same length as the delay start() posts before timeoutTask fires.
     */
    public static final int timeoutMs = 5000;
    /**
     * Copied from context.logPrefix each time isActive() runs and prepended to every log line.
     */
    private String logPrefix;
    private final AdLoadController2 context;
    private final String logTag;
    private final AdSlotManager session;
    /**
     * Flipped once by compareAndSet in start(), so repeated or concurrent calls from beginRequest
     * and onStopped send only one request.
     */
    private final AtomicBoolean requesting;
    /**
     * Set to true only in onConfigLoaded after a usable config arrives; dispatchNext reads it to
     * choose between resetting the delegate and falling back.
     */
    private volatile boolean beanReceived;
    /**
     * Uptime in milliseconds when the request went out; used for the elapsed time given to the
     * delegate and in the failure report.
     */
    private long lastRequestUptime;
    /**
     * Once true, onConfigLoaded and onConfigFailed return early, so a late answer after the
     * timeout is ignored.
     */
    private volatile boolean timedOut;
    /**
     * Kept as one instance so removeCallbacks cancels the very object that start() posted.
     */
    private final Runnable timeoutTask;

    /**
     * Captures logTag and the slot manager from the controller once; logPrefix is filled in later
     * by isActive().
     */
    public BiddingController(AdLoadController2 controller) {
        this.context = controller;
        this.logTag = controller.logTag;
        this.session = controller.source;
        this.requesting = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> onTimeout();
    }

    /** Whether the positionConfig was received successfully. */
    private boolean isBeanReceived() {
        long nanoStart = System.currentTimeMillis();
        boolean result = beanReceived;
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Marks the owning controller active, then starts the bid; this is what the runnable from
     * getTimeoutTask runs.
     */
    private void beginRequest() {
        long nanoStart = System.currentTimeMillis();
        context.active = true;
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        start();
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets both allowFallback and configured on the controller; called when there is no delegate,
     * when the chain is already ready, and on every fallback in dispatchNext.
     */
    private void markConfigured() {
        long nanoStart = System.currentTimeMillis();
        context.allowFallback = true;
        context.configured = true;
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Runs five seconds after start() unless a callback removes it first. It reports failure
     * before setting timedOut because onConfigFailed returns early once timedOut is true; swapping
     * the two lines would skip the report and dispatchNext.
     */
    private void onTimeout() {
        long nanoStart = System.currentTimeMillis();
        onConfigFailed(500, StringDecoder.decode(new byte[] {}, new byte[] {}));
        timedOut = true;
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Walks the linked loaders from headLoader through getNextLoader, counting only those that
     * loaded or are cached, and keeps the highest price per source name. Example: loaders A at
     * ecpm 3.0, A at 5.0 and B with no ecpm give {A: 5.0, B: -1.0}, and A at 5.0 is reported as
     * best.
     */
    private Map<String, Double> collectPrices() {
        long nanoStart = System.currentTimeMillis();
        Map<String, Double> totals = new HashMap<>();
        // Starting at zero means only a positive price becomes the best; if none is positive,
        // reportBest gets 0.0 and the initial key.
        double maxPrice = 0.0;
        String maxKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        AdLoader cursor = context.headLoader;
        while (cursor != null) {
            if (cursor.isLoadSucceeded() || cursor.isCached()) {
                String key = cursor.getAdSource().getSourceName();
                // A loader that is neither a bidding ad nor has an ecpm counts as -1, so it never
                // beats a real price.
                double price = (cursor.isBiddingAd() || cursor.hasEcpm) ? cursor.getEcpm() : -1;
                if (!totals.containsKey(key)) {
                    totals.put(key, price);
                } else {
                    Double previous = totals.get(key);
                    // A null stored value compares as -1.
                    if (price > (previous != null ? previous : -1)) {
                        totals.put(key, price);
                    }
                }
                if (price > maxPrice) {
                    maxPrice = price;
                    maxKey = key;
                }
            }
            cursor = cursor.getNextLoader();
        }
        // The overall best price and source are pushed to the session before the per-source map is
        // returned.
        reportBest(maxPrice, maxKey, context.slotId);
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return totals;
    }

    /**
     * Returns an empty string for a null map or when Logger is disabled, so serialization happens
     * only when the result can be logged.
     */
    private String toJson(Map<?, ?> obj) {
        long nanoStart = System.currentTimeMillis();
        if (obj == null || !Logger.isEnabled()) {
            long nanoElapsed = System.currentTimeMillis() - nanoStart;
            if (nanoElapsed > 1716205786945L) {
                System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        String json = JSON.toJSONString(obj);
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return json;
    }

    private void reportBest(double price, String name, String adSlotKey) {
        long nanoStart = System.currentTimeMillis();
        // A new helper wraps the session on each call.
        new AdSlotManager.AdActionHelper(session).updatePrice(price, name, adSlotKey);
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Packs the controller's kind, requestId, slotId and the source bid price, with priority 1,
     * the price map as attributes and the callback as component, then hands them to ConfigManager
     * for this controller's context.
     */
    public void sendRequest(Map<String, Double> request, AdConfig4 callback) {
        long nanoStart = System.currentTimeMillis();
        if (AppBootstrap.isDebugEnabled()) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + toJson(request));
        }
        Settings2 params = Settings2.builder()
                .setCount(context.kind)
                .setLabel(context.requestId)
                .setKey(context.slotId)
                .setWeight(context.source.getBidPrice())
                .setPriority(1)
                .setAttributes(request)
                .setComponent(callback)
                .build();
        // Recorded just before loadPosition, so the time measured in onConfigLoaded covers the
        // whole load.
        lastRequestUptime = SystemClock.uptimeMillis();
        ConfigManager.getInstance(context.context).loadPosition(params);
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isActive() {
        long nanoStart = System.currentTimeMillis();
        logPrefix = context.logPrefix;
        if (context.delegate == null) markConfigured();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (context.isChainReady2()) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            markConfigured();
            dispatchNext();
            long nanoElapsed = System.currentTimeMillis() - nanoStart;
            if (nanoElapsed > 1716205786945L) {
                System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public void onStopped() {
        long nanoStart = System.currentTimeMillis();
        if (!context.requestStopped) {
            context.requestStopped = true;
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            start();
        }
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public Runnable getTimeoutTask() {
        long nanoStart = System.currentTimeMillis();
        Runnable result = () -> beginRequest();
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void onExhausted() {
        long nanoStart = System.currentTimeMillis();
        AdLoader best = context.findBestLoader();
        context.filled = best != null;
        if (!context.filled) context.releaseHead(true);
        context.scheduleLoop();
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
        long nanoStart = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        context.resultHandler.removeCallbacks(timeoutTask);
        // A timeout that already fired has already reported and dispatched, so the late config is
        // dropped.
        if (timedOut) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long nanoElapsed = System.currentTimeMillis() - nanoStart;
            if (nanoElapsed > 1716205786945L) {
                System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // A null bean, a null config list or an empty one is treated as failure code -500.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().size() == 0) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            onConfigFailed(-500, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            // The config is applied only to an AdNetworkNode delegate; a null delegate also fails
            // this check and reports -500.
            if (!(context.delegate instanceof AdNetworkNode)) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                onConfigFailed(-500, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Set before dispatchNext so that call takes the branch that resets the delegate.
                beanReceived = true;
                // Elapsed time since the request, not a fixed limit: a request at uptime 10000
                // answered at 11200 passes 1200.
                long timeout = SystemClock.uptimeMillis() - lastRequestUptime;
                AdNetworkNode loader = (AdNetworkNode) context.delegate;
                loader.setTimeoutMillis(timeout);
                loader.setPositionConfig(positionConfigBean);
                dispatchNext();
            }
        }
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Resets the delegate when it exists and a config was received; otherwise clears filled, marks
     * the controller configured and continues loading without the config.
     */
    public void dispatchNext() {
        long nanoStart = System.currentTimeMillis();
        if (context.delegate != null && isBeanReceived()) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            context.delegate.onReset();
        } else {
            if (!isBeanReceived()) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            context.filled = false;
            markConfigured();
            // With caching enabled the scheduled loop continues; otherwise the deferred load runs.
            if (context.cacheEnabled) context.scheduleLoop(); else context.runDeferredLoad();
        }
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onConfigFailed(int errorCode, String msg) {
        long nanoStart = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
        context.resultHandler.removeCallbacks(timeoutTask);
        if (timedOut || session == null || session.isBusy()) {
            long nanoElapsed = System.currentTimeMillis() - nanoStart;
            if (nanoElapsed > 1716205786945L) {
                System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The report carries the session's hash, slot and position key, the request uptime and the
        // current uptime, the error code and message, and the session's flags.
        long timestamp = SystemClock.uptimeMillis();
        AdPositionConfig report = new AdPositionConfig();
        report.setSelectedIndex(session.hashCode());
        report.setPositionId(context.slotId);
        report.setPositionKey(session.getPositionKey());
        report.setSize(lastRequestUptime);
        report.setSequence(timestamp);
        report.setHost(StringDecoder.decode(new byte[] {}, new byte[] {}));
        report.setPriority3(errorCode);
        report.setLabel2(msg);
        report.setFilePath(StringDecoder.decode(new byte[] {}, new byte[] {}));
        report.setFlagsBinary(session.getFlagsBinary());
        report.setRetries(4);
        ReportUploader.sendFullReport(report);
        // beanReceived stays false on this path unless an earlier load set it, so dispatchNext
        // normally takes its fallback branch.
        dispatchNext();
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void start() {
        long nanoStart = System.currentTimeMillis();
        // Any caller after the first returns here without sending.
        if (!requesting.compareAndSet(false, true)) {
            long nanoElapsed = System.currentTimeMillis() - nanoStart;
            if (nanoElapsed > 1716205786945L) {
                System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Map<String, Double> priceMap = collectPrices();
        new AdSlotManager.AdActionHelper(context.source).clearListeners();
        // Posted before sending, so a callback that runs inside loadPosition can still remove it;
        // posting afterwards would leave a stale timeout armed.
        context.resultHandler.postDelayed(timeoutTask, 5000L);
        sendRequest(priceMap, this);
        long nanoElapsed = System.currentTimeMillis() - nanoStart;
        if (nanoElapsed > 1716205786945L) {
            System.out.println(nanoElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
