package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A strategy the ad core runs beside the loaders: a revenue strategy warms up and prices each loaded ad
 * ({@link #warmUp}, {@link #loadAd}); a load strategy of a chain starts, times out and stops its loading
 * ({@link #start}, {@link #getTimeoutTask}, {@link #onStopped}, {@link #onExhausted}).
 */
public interface AdStrategy {

    /** Gets the price a strategy works out. */
    interface PriceCallback {
        void onResult(String result);
    }

    /**
     * Every method has a default, so a strategy overrides only its side: revenue or load.
     */
    default void warmUp(PriceCallback callback) {
    }

    default void loadAd(AdLoader loader, PriceCallback callback) {
    }

    default int getAdType() {
        return 0;
    }

    default void start() {
    }

    default boolean isActive() {
        return false;
    }

    /**
     * Null means the strategy has no timeout to schedule.
     */
    default Runnable getTimeoutTask() {
        return null;
    }

    default void onStopped() {
    }

    default void onExhausted() {
    }
}
