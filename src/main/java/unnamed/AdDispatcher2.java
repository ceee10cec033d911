package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.Comparator;
import java.util.List;

/**
 * What the ad core asks of ad dispatcher2, as its implementations give it.
 */
public interface AdDispatcher2 {
    /**
     * Orders the candidates by ecpm.
     */
    List<AdCandidate> rankByEcpm(List<AdCandidate> candidates);

    /**
     * Builds the candidates from the position config that setPositionConfig set.
     */
    List<AdCandidate> buildCandidates();

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogInfo(String tag, String logPrefix);

    /**
     * The callback receives the candidates the load ends with.
     */
    void load(ResultCallback3<List<AdCandidate>> callback);

    /**
     * Keeps only the candidates that can still be shown.
     */
    List<AdCandidate> filterValidAds(List<AdCandidate> candidates);

    /**
     * Sorts with the caller's comparator.
     */
    List<AdCandidate> sortByEcpm(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);
}
