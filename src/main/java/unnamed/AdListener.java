package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * What the ad core asks of ad listener, as its implementations give it.
 */
public interface AdListener {
    /**
     * An error for the given kind of content ad.
     */
    void onAdError(ContentAdType type, String error);

    void onAdLoaded();

    void onAdShown(ContentAdType type);

    void onAdClicked(ContentAdType type);

    void onAdClosed(ContentAdType type);

    /**
     * The id of the ad this listener hears about.
     */
    String getAdId();

    /**
     * Plain load events, with no ad kind attached.
     */
    void onLoaded();

    void onLoadedError(String s);
}
