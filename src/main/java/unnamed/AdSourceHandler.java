package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What the ad core asks of ad source handler, as its implementations give it.
 */
public interface AdSourceHandler {
    void loadAds(AdLoader adLoader);

    void initAll();
}
