package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What the ad core asks of ad presenter, as its implementations give it.
 */
public interface AdPresenter {
    /**
     * Shows the position's ad with the given loader.
     */
    void present(AdPositionConfig adPositionConfig, AdLoader adLoader);
}
