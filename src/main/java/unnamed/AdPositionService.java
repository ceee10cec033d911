package unnamed;

import android.content.Context;

/**
 * Resolves which position config serves an ad id, and whether it may show now.
 */
public interface AdPositionService {
    /**
     * Finds the config that serves the ad id.
     */
    PositionConfigHolder resolveAd(String adId, boolean userForNew);

    /**
     * Records that the ad id was shown with the given type.
     */
    void markShown(String adId, int type);

    PositionConfigHolder resolveAdById(String adId, int positionType);

    void init(Context context);

    /**
     * Tells whether the ad id may show now.
     */
    boolean isAdAllowed(String adId);
}
