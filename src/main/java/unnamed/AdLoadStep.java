/*
 * Hands ad load scheduling back to the shared AdLoadController2 by setting its flags and then
 * calling either scheduleLoop or runDeferredLoad, chosen by the controller's cacheEnabled. start
 * marks the controller as loading and dispatches. isActive first resets the delegate or enables
 * fallback, then dispatches once the chain is ready. onStopped requests a single loop while the
 * chain is not ready. getTimeoutTask defers doLoad, which also records whether a loader is
 * available. This step keeps no state of its own, so every effect lands on the controller it was
 * built with.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载步骤：在开始、停止与取消时驱动 AdLoadController2 的调度
 */
public class AdLoadStep implements AdStrategy {

    /**
     * Shared controller whose fields this step reads and writes directly; other steps built on the
     * same controller see these writes.
     */
    private final AdLoadController2 controller;

    public AdLoadStep(AdLoadController2 controller) {
        this.controller = controller;
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        controller.loading = true;
        dispatchLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns true while isChainReady2 is false, and false after dispatching once it is true. With
     * no delegate, allowFallback and configured are both set to true before the readiness check is
     * asked.
     */
    @Override
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        AdChainNode delegate = controller.delegate;
        if (delegate != null) {
            delegate.onReset();
        } else {
            controller.allowFallback = true;
            controller.configured = true;
        }
        if (controller.isChainReady2()) {
            dispatchLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786946L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786946L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Makes no change to the controller when the strategy is exhausted.
     */
    @Override
    public void onExhausted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onStopped() {
        long startTime = System.currentTimeMillis();
        // requestStopped makes only the first stop, while the chain is not ready, log and schedule
        // a loop; later calls do nothing until that flag is cleared elsewhere.
        if (!controller.requestStopped && !controller.isChainReady2()) {
            controller.requestStopped = true;
            Logger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            controller.scheduleLoop();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Clears filled before dispatching, so the loop or deferred load starts from an unfilled
     * state; with cacheEnabled true it schedules the loop, otherwise it runs the deferred load.
     */
    public void dispatchLoad() {
        long startTime = System.currentTimeMillis();
        controller.filled = false;
        if (controller.cacheEnabled) {
            controller.scheduleLoop();
        } else {
            controller.runDeferredLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Unlike dispatchLoad, this computes filled instead of clearing it: on the cache path filled
     * is true when findBestLoader returns non-null, otherwise it takes hasAvailableLoader's
     * answer. It also marks the controller active.
     */
    private void doLoad() {
        long startTime = System.currentTimeMillis();
        controller.active = true;
        Logger.infoToFile(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + controller.expireTime, controller.ordered);
        if (controller.cacheEnabled) {
            AdLoader bestLoader = controller.findBestLoader();
            controller.filled = bestLoader != null;
            controller.scheduleLoop();
        } else {
            controller.filled = controller.hasAvailableLoader();
            controller.runDeferredLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds a new lambda on each call; doLoad runs only when whoever holds the task executes it,
     * not now.
     */
    @Override
    public Runnable getTimeoutTask() {
        long startTime = System.currentTimeMillis();
        Runnable task = () -> doLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return task;
    }
}
