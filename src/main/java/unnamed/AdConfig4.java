package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Hears whether a position's config came in.
 */
public interface AdConfig4 {
    /**
     * Called with the position's config once it has come in.
     */
    void onConfigLoaded(PositionConfigBean config);

    /**
     * Does nothing by default, so a listener overrides it only if it cares about failures.
     */
    default void onConfigFailed(int code, String message) {
    }
}
