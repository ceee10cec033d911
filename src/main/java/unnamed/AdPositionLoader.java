/*
 * Turns a position's config entries into ad candidates and then passes the base list loader's
 * steps through, adding a few extras. buildCandidates looks up each entry's platform in the
 * waterfall manager's resultMap. It falls back to a fixed key when the platform is absent, then
 * finds the eCPM range for the entry's price. Entries with no result, no range, or a price under a
 * positive range start are logged and dropped. Each remaining entry becomes a candidate. Its
 * result and measurement are applied to the real loader in bindLoader, and logResults also records
 * the candidate count in StatsTracker.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

// 广告位加载
public class AdPositionLoader extends AdListLoader {
    /**
     * Kept here as well as in the base class because findResult reads its resultMap.
     */
    public AdWaterfall manager;

    public AdPositionLoader(AdWaterfall manager, PositionConfigBean positionConfig, Card card, boolean preloadCache) {
        super(manager, positionConfig, card, preloadCache);
        this.manager = manager;
    }

    /**
     * Builds one candidate per usable config entry, in config order. A null or empty config list
     * gives an empty list, not null.
     */
    @Override
    public List<AdCandidate> buildCandidates() {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> candidates = new ArrayList<>();

        List<PositionConfigBean.PositionConfigItem> configAds = positionConfig.getAdConfig();
        if (configAds != null && configAds.size() > 0) {
            double ecpm;
            String platform;
            AdSelector.AdResult result;
            Catalog.Measurement ecpmRanking;
            for (PositionConfigBean.PositionConfigItem item : configAds) {
                ecpm = item.getEcpmPrice();
                platform = item.getAdPlatform();
                // The result can still be null when neither the platform key nor the fallback key
                // is in the map.
                result = findResult(platform);
                ecpmRanking = null;

                if (result != null) {
                    // findRange is only reached with a non-null result. A null return means the
                    // price matched no range of that result.
                    ecpmRanking = AdSelector.findRange(ecpm, result);
                }

                if (ecpmRanking == null) {
                    // The two warnings separate a platform with no result at all from a price that
                    // fits none of the result's ranges.
                    if (result == null) {
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.offset
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    // A floor applies only when rangeStart is positive. With rangeStart 5.0, a
                    // price of 3.2 is dropped, while rangeStart 0 accepts any price that found a
                    // range. This warning is written without checking Logger.isEnabled().
                    if (result.rangeStart > 0 && ecpm < result.rangeStart) {
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.offset
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.rangeStart
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // The candidate keeps the result and measurement so that bindLoader can
                        // later pass them to the loader created for it.
                        AdCandidate candidate = new AdCandidate();
                        candidate.result = result;
                        candidate.configItem = item;
                        candidate.measurement = ecpmRanking;
                        candidates.add(candidate);
                        if (Logger.isEnabled()) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.offset
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmRanking.getCount()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmRanking.getRank()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
	// Elapsed milliseconds are printed only past a fixed threshold; the other overrides repeat
	// this pattern.
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return candidates;
    }

    @Override
    public void setLogInfo(String postfix, String cardName) {
        long startTime = System.currentTimeMillis();
        super.setLogInfo(postfix, cardName);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Base logging runs first, then the candidate count is recorded under ADS_LOADED. The list
     * must be non-null because size() is called on it.
     */
    @Override
    public void logResults(List<AdCandidate> candidates) {
        long startTime = System.currentTimeMillis();
        super.logResults(candidates);
        StatsTracker.getInstance().record(StatsTracker.ADS_LOADED, candidates.size());
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * If resultMap lacks the platform key, the lookup switches to one fixed key. The returned
     * value comes straight from the map and may be null.
     */
    public AdSelector.AdResult findResult(String platform) {
        long startTime = System.currentTimeMillis();
        if (!manager.resultMap.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdSelector.AdResult result = manager.resultMap.get(platform);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return result;
    }

    /**
     * The base binding runs before applyResult, so the loader receives the candidate's result and
     * range after the base setup. The candidate is expected to come from buildCandidates.
     */
    @Override
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(candidate, loader);
        loader.applyResult(candidate.result, candidate.measurement);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Ordering is left entirely to the base implementation and the given comparator; the sorted
     * list it returns is passed back.
     */
    @Override
    public List sortByEcpm(List candidates, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        candidates = super.sortByEcpm(candidates, comparator);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return candidates;
    }

    /**
     * Filtering is done only by the base class; its returned list is passed back unchanged.
     */
    @Override
    public List filterValidAds(List value) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> candidates = super.filterValidAds(value);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return candidates;
    }

    /**
     * Ranking is done only by the base class; its returned list is passed back unchanged.
     */
    @Override
    public List rankByEcpm(List candidates) {
        long startTime = System.currentTimeMillis();
        candidates = super.rankByEcpm(candidates);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return candidates;
    }

    /**
     * Replacing the config affects the next buildCandidates call, which reads positionConfig.
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * The whole loading flow runs in the base class, which calls back through the overrides above.
     */
    @Override
    public void load(@MainThread ResultCallback3<List<AdCandidate>> callback) {
        long startTime = System.currentTimeMillis();
        super.load(callback);
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
}
