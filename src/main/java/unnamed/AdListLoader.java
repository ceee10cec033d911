/*
 * Builds an ordered list of ad candidates for one ad position and delivers it on the main thread.
 * load hands the work to a background task, which wraps each config item in a candidate, sorts the
 * candidates in place by ecpm from high to low, and numbers them so that equal prices share a
 * rank. It then creates a loader for each candidate, drops the candidates whose loader could not
 * be created, and returns the rest as an unmodifiable list. positionConfig and loaderParams are
 * shared by every step, and setLogInfo supplies the tag and prefix used by every log line. Each
 * method also measures its own wall-clock time and prints it when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader implements AdDispatcher2 {

    /**
     * Set only by setLogInfo, not by the constructor, so log lines built before that call use null
     * for the tag and prefix.
     */
    public String logPrefix;
    /**
     * Read by buildCandidates, buildLoadParams and filterValidAds, so a replacement through
     * setPositionConfig affects every one of them that runs afterwards.
     */
    public PositionConfigBean positionConfig;
    public Card adSource;
    /**
     * Supplies the context, provider name, source and strategy for loader creation, and also
     * collects every loader that filterValidAds creates successfully.
     */
    public AdChainNode loaderParams;

    public String logTag;


    public boolean preferCache;

    public AdListLoader(AdChainNode loaderParams, PositionConfigBean positionConfig, Card adSource, boolean preferCache) {
        this.preferCache = preferCache;
        this.positionConfig = positionConfig;
        this.loaderParams = loaderParams;
        this.adSource = adSource;
    }

    /**
     * Runs on the worker thread started by load. The order of steps matters: rankByEcpm compares
     * each price with the one before it, so it needs sorted input, and filterValidAds copies each
     * rank into its loader, so ranks must already be set.
     */
    private void loadInBackground(final ResultCallback3 callback) {
        long startTime = System.currentTimeMillis();

        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //构造列表
        List<AdCandidate> candidates = buildCandidates();
        //根据ecpm排序
        List<AdCandidate> sortedCandidates = rankByEcpm(sortByEcpm(candidates, new EcpmComparator()));
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedCandidates.size());
        //按照规则过滤
        final List<AdCandidate> results = filterValidAds(sortedCandidates);
        //回调
        ThreadHelper.postToMainThread(()->{
            // This timing covers only onResult, not the wait before the main thread runs the task.
            long callbackStartTime = System.currentTimeMillis();
            callback.onResult(results);
            long callbackEndTime = System.currentTimeMillis();
            long callbackCostTime = callbackEndTime - callbackStartTime;
            long callbackThreshold = 1716205786952L;
            if (callbackCostTime > callbackThreshold) {
                System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // Measured right after posting, so this duration leaves out the time the callback takes.
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logResults(List<AdCandidate> candidates) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对排序后广告集进行编号
     */
    @Override
    public List<AdCandidate> rankByEcpm(List<AdCandidate> candidates) {
        long startTime = System.currentTimeMillis();

        // The sentinel sits below normal prices, so the first candidate moves rank from 0 to 1.
        // Rank rises only when the price changes, which gives dense ranking: prices 5.0, 5.0, 3.0
        // get ranks 1, 1, 2.
        final double compareInit = -999.0;
        double lastEcpmPrice = compareInit;
        int rank = 0;
        for (AdCandidate candidate : candidates) {
            final double ecpmPrice = candidate.configItem.getEcpmPrice();
            if (lastEcpmPrice != ecpmPrice) {
                rank++;
            }
            // The rank is written into the caller's candidate objects, and the same list is
            // returned.
            candidate.rank = rank;
            lastEcpmPrice = ecpmPrice;
            // The check skips building the log string when logging is off.
            if (Logger.isEnabled()) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.configItem.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpmPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }


    /**
     * 构造候选列表
     */
    @Override
    public List<AdCandidate> buildCandidates() {
        long startTime = System.currentTimeMillis();
        // A null or empty ad config yields an empty list, never null, so the later steps simply
        // produce an empty result.
        List<AdCandidate> results = new ArrayList<>();

        final ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                AdCandidate candidate = new AdCandidate();
                // Only the config item is set here; rank and loader are filled in by later steps.
                candidate.configItem = item;
                results.add(candidate);
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }


    /**
     * 修改内存中的广告位信息
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        // Takes effect for the next candidate build and the next loader creation.
        this.positionConfig = positionConfig;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786951L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定广告loader和候选者
     */
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Copies the candidate's ecpm rank into the loader so the loader carries it from here on;
        // the candidate then keeps a reference to its loader.
        loader.rank = candidate.rank;
        candidate.loader = loader;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String tag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        // Both values are prefixed to every log line written by this class.
        this.logPrefix = logPrefix;
        this.logTag = tag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786951L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates creation to AdChainFactory.tryLoadItem. When no loader is produced, any non-empty
     * reason message is logged. The result is returned in both cases, so the caller has to check
     * loader itself and can still read the skip flag.
     */
    public AdChainFactory.LoadResult buildLoadResult(PositionConfigBean.PositionConfigItem config, GlobalConfig.PositionAdType param,
            AdChainFactory.AdRequestParams loadParams, @Nullable SkipPolicy monitor) {
        long startTime = System.currentTimeMillis();
        AdChainFactory.LoadResult result = AdChainFactory.tryLoadItem(loadParams, config, param, monitor);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                Logger.debug(logTag, logPrefix + result.message);
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            long threshold = 1716205786952L;
            if (costTime > threshold) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在后台线程构造候选列表，结果在主线程回调
     */
    @Override
    public void load(@MainThread ResultCallback3<List<AdCandidate>> callback) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.executeTask(() -> loadInBackground(callback));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786951L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built once per filterValidAds call and shared by all candidates. It copies context, provider
     * name and source from loaderParams, adds the current positionConfig, and takes the callback
     * payload and timestamp from the strategy.
     */
    public AdChainFactory.AdRequestParams buildLoadParams() {
        long startTime = System.currentTimeMillis();
        AdChainFactory.AdRequestParams params = new AdChainFactory.AdRequestParams();
        AdChainNode chain = loaderParams;
        params.context = chain.context;
        params.posName = chain.providerName;
        params.positionConfig = positionConfig;
        params.sourceConfig = chain.source;
        params.callback = chain.strategy.getPayload();
        params.requestTime = loaderParams.strategy.getTimestamp();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * 为每个候选者创建loader，去掉创建失败的
     */
    @Override
    public List<AdCandidate> filterValidAds(List<AdCandidate> candidates) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> validCandidates = new ArrayList<>();
        // The position type lookup is done once, outside the loop, because it is the same for
        // every candidate.
        GlobalConfig.PositionAdType requestParams = AdConfigCenter.getInstance().getSourceById(positionConfig.getAdPositionType());
        // A trace recorder is created only when debug is enabled; otherwise null is passed through
        // to tryLoadItem.
        SkipPolicy monitor = AppBootstrap.isDebugEnabled() ? new TraceRecorder() : null;
        // Keyed by the source's position key and attached to every loader that is created
        // successfully.
        LoaderBinder collector = new LoaderBinder(loaderParams.source.getPositionKey());
        AdChainFactory.AdRequestParams loadParams = buildLoadParams();
        boolean shouldNotify = false;
        for (AdCandidate candidate : candidates) {
            AdChainFactory.LoadResult result = buildLoadResult(candidate.configItem, requestParams, loadParams, monitor);
            // The skip flag is ORed over every candidate, including those with no loader, so one
            // skipped item is enough to show the message after the loop.
            shouldNotify |= result.skip;
            AdLoader loader = result.loader;
            // Failed candidates are dropped and the survivors keep their sorted order, so ranks
            // can have gaps: if rank 2 fails, the result holds ranks 1 and 3.
            if (loader == null) {
                continue;
            }
            bindLoader(candidate, loader);
            validCandidates.add(candidate);
            collector.attachToLoader(loader);
            // Registers the loader with the chain node in addition to binding it to the candidate.
            loaderParams.addLoader(loader);
        }
        if (shouldNotify) {
            // Shown at most once per call, however many items were skipped.
            MessageHelper.show(loaderParams.context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (Logger.isEnabled() && validCandidates.size() > 0) {
            for (AdCandidate candidate : validCandidates) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidate.loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.rank
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The caller gets a read-only view of the list.
        List<AdCandidate> results = Collections.unmodifiableList(validCandidates);
        logResults(results);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    @Override
    public List<AdCandidate> sortByEcpm(List<AdCandidate> candidates, Comparator<AdCandidate> comparator) {
        long startTime = System.currentTimeMillis();
        // Sorts the caller's list in place. Collections.sort is stable, so candidates with equal
        // prices keep their config order, and the ranks that follow depend on that order.
        Collections.sort(candidates, new EcpmComparator());
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long threshold = 1716205786952L;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    /**
     * 按ecpm从高到低排序
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            long startTime = System.currentTimeMillis();
            int result = compareByEcpm((AdCandidate) first, (AdCandidate) second);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            long threshold = 1716205786951L;
            if (costTime > threshold) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareByEcpm(AdCandidate first, AdCandidate second) {
            long startTime = System.currentTimeMillis();
            double ecpmPrice = first.configItem.getEcpmPrice();
            double otherEcpmPrice = second.configItem.getEcpmPrice();
            // The same object compares equal without a price comparison.
            if (first == second) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                long threshold = 1716205786951L;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // The arguments are swapped to get descending order: first at 5.0 and second at 3.0
            // gives Double.compare(3.0, 5.0) = -1, so first sorts ahead. Double.compare ranks NaN
            // above every other value, so a NaN price sorts first.
            int result = Double.compare(otherEcpmPrice, ecpmPrice);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            long threshold = 1716205786951L;
            if (costTime > threshold) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
