/*
 * Logs a description of one auxiliary-pool slot once a minute on the main thread. init must run
 * first, because start does nothing without a handler. start posts the first check at once, and
 * each check reposts itself while running stays true. destroy also drops the handler, so init is
 * needed again before the next start.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Looper;

import unnamed.AdLoaderPool;
import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * 广告缓存监控：开启后每隔一段时间把广告池里缓存的广告记到日志
 */
public class AdCacheMonitor {
    private static final long INTERVAL_MS = 60 * 1000L;

    private Handler handler;
    private boolean running;

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // A check already queued when stop ran exits here without reposting.
            if (!running) {
                return;
            }
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderPool.getAuxiliaryPool().describeSlot(StringDecoder.decode(new byte[]{}, new byte[]{})));
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void start() {
        // Calling start again while running does not queue a second loop.
        if (handler == null || running) {
            return;
        }
        running = true;
        handler.post(checkTask);
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(checkTask);
        }
    }

    /**
     * After this, start does nothing until init is called again.
     */
    public void destroy() {
        stop();
        handler = null;
    }
}
