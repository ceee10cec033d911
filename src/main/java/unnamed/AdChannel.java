package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What the ad core asks of ad channel, as its implementations give it.
 */
public interface AdChannel {
    void remove(AdLoader adLoader, boolean force);

    void setMaxSize(int maxSize);

    int getCount();

    boolean add(AdLoader adLoader);

    String getChannelName();
}
