package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends LoaderChain implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long ds = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_AD_READY: {

                    AdLoader adLoader = (AdLoader) msg.obj;
                    getLoaderStates(AdLoadController2.this).put(adLoader, true);
                    Logger.infoToFile(logTag, logPrefix +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + adLoader.getSource().getName() +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + adLoader.getPositionId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                            ordered);
                }
                break;
            }

            long time = System.currentTimeMillis() - ds;
            if (time > 1716205786913L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public static final int MSG_AD_READY = 1; // 返回广告标志
    public boolean active;
    public boolean adReady;
    private AdStrategy adTracker;
    public AdWaterfall adConfig;
    public boolean allowFallback;
    private boolean cancelled = false;
    public boolean emptyWaterfall;
    private AdLoader cachedLoader;
    public boolean configured;
    public AdLoader currentLoader;
    public LoaderChain delegate;
    public boolean isBlocked = false;
    private boolean isLoading;
    private boolean stopped;
    public static final int INVALID_INDEX = -1;
    private AdLoader pendingLoader;
    private static final int MAX_ATTEMPTS = 25;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestEcpm = -1.0;

    public AdLoadController2(AdLoadParams params) {
        super(params);
    }

    private void configure(AdWaterfall config) {
        long startTime = System.currentTimeMillis();
        this.adConfig = config;
        configured = true;
        if (config == null) {
            emptyWaterfall = true;
        } else {
            emptyWaterfall = (currentLoader = config.getFirstLoader()) == null;
        }
        if (!canLoad() && !allowFallback) {
            Logger.infoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), ordered);
        } else if (parallelLoad) {
            startConcurrentLoad();
        } else {
            startSequentialLoad();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786914L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the loader chain (at most MAX_ATTEMPTS steps); true only if every loader
    // has finished and none of them succeeded.
    private boolean allLoadersFailed() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        int remaining = MAX_ATTEMPTS;
        while (loader != null && remaining > 0) {
            if (loader.finished) {
                if (loader.succeeded) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1716205786914L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                remaining--;
                loader = loader.getNext();
                continue;
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1716205786914L) {
                System.out.println(time
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (remaining == 0 && Logger.isDebug()) {
            Logger.logError(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786914L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void handleLoadSuccess() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getBestLoader();
        if (loader != null) {
            if (loader.isBidding() || loader.isFromCache()) {
                onLoaderReplaced(loader, currentLoader);
            }
            loader.markUsed();
        }
        String empty = "";
        String details = loader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + details, ordered);
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), ordered);
        stopLoading();
        recordWinner(loader);
        AdLoader winner = getBestLoader();
        String winnerDetails = winner != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + winner.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + winner.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + winner.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerDetails, ordered);
        ThreadUtils.runOnUiThread(() -> onLoadFinished());
        adReady = true;
        LoadListener listener = this.listener;
        if (listener != null) {
            listener.onLoaded(resultInfo);
        }
        AdLoader last = getBestLoader();
        String positionId = last != null ? last.getPositionId() : empty;
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786913L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        AdCallback callback = this.adCallback;
        if (callback != null) {
            callback.onAdLoaded();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716205786914L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
