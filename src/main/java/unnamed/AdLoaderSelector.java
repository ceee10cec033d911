/*
 * Chooses which ad loader a slot should use by polling up to four candidate sources from
 * AdLoaderPool (primary, cloud, queue and flex factories), each gated by its own check on the
 * slot's PositionConfigBean or a global switch. selectBestLoader reduces the candidates to the
 * highest-priced one with pickMaxPrice. selectLoaders pools every loader the factories return into
 * a TreeSet of AdLoaderWrapper2 and also reports a runner-up. Both then weigh the winner against
 * the loader already held: price first, getPriorityRank on a tie, and a cooldown bypass for
 * synchronous loads. A switch starts the winner's load unless delay is set, while buildLoaderList
 * gathers LoaderInfo entries from the same four gated sources and sorts them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器：负责从多个广告源中选择最优的广告加载器
 * 
 * <p>选择策略：
 * <ol>
 *   <li>分别从主工厂、云端工厂、队列工厂和弹性工厂查询候选加载器</li>
 *   <li>比较所有候选加载器的价格，选出价格最高的</li>
 *   <li>再与当前加载器的价格和优先级比较，决定是否替换</li>
 * </ol>
 * 
 * @see AdLoader
 * @see AdLoaderPool
 */
public class AdLoaderSelector {

    /**
     * 选择最优广告加载器
     * 
     * <p>选择流程：
     * <ol>
     *   <li>从多个广告源池查询可用广告加载器</li>
     *   <li>选出价格最高的候选加载器</li>
     *   <li>与当前加载器比较，决定是否返回该候选</li>
     * </ol>
     * 
     * @param positionId 广告位 ID
     * @param params   广告位参数
     * @param currentLoader 当前已持有的广告加载器
     * @param isSyncLoad 是否同步加载
     * @param delay 为 true 时不立即启动所选加载器的加载
     * @return 最优广告加载器，如果当前加载器价格不低于候选加载器，返回 null
     */
    public static AdLoader selectBestLoader(String positionId, AdSlotManager params, AdLoader currentLoader, boolean isSyncLoad, boolean delay) {
        // Every method here records its start time and prints the elapsed milliseconds only when
        // they exceed the same fixed threshold, so the timing checks never change a result.
        long startTime = System.currentTimeMillis();
        // With no current loader the baseline is -1, so any candidate priced at or above -1 passes
        // the price comparison below; a tie at -1 goes to the priority check, where a null current
        // loader ranks -1 and therefore loses.
        double currentPrice = currentLoader != null ? currentLoader.getPrice() : -1;
        // The config may be null. The queue gate then fails outright, and the other gates receive
        // the null as an argument.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        // 从 params 获取各类广告信息
        String adUnitId = params.getUnitId();
        
        // Each factory is queried with its own value taken from params, so the four sources are
        // keyed independently even though they serve the same slot.
        String cachePoolAdInfo = params.getRequestCountText();
        String poolAdInfo = params.getRetryCount();
        String abPolicyAdInfo = params.getRequestCount();
        String logTag = params.getAdTag(); // 用于日志记录的标签

        // 主工厂候选
        AdLoader cacheLoader = null;
        // This gate decides whether the primary factory is consulted at all. When it fails,
        // cacheLoader stays null and pickMaxPrice skips it.
        if (AdPositionCache.getInstance().isPositionAllowed(positionId, positionConfig)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current loader and the sync flag are passed through, so the factory itself may
            // return currentLoader. That case is caught by the identity check further down.
            cacheLoader = AdLoaderPool.getPrimaryFactory().getOrPutLoader(
                    cachePoolAdInfo, currentLoader, isSyncLoad, true
            );
            if (cacheLoader != null) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceId());
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPrice());
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 云端工厂候选
        AdLoader expALoader = null;
        // The cloud source is gated by a global switch rather than by this position's config.
        if (AdConfigCenter.isEnabledByConfig()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other sources, the cloud factory also receives the position id and the
            // slot's ad unit id from params.
            expALoader = AdLoaderPool.getCloudFactory().fetchAd(
                    poolAdInfo, positionId, params.getAdUnitId(), currentLoader, isSyncLoad, true
            );
            if (expALoader != null) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + expALoader.getSourceId());
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + expALoader.getPrice());
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 队列工厂候选（需广告位开启缓存）
        AdLoader logicBLoader = null;
        // The queue source is the only one that requires a non-null config with caching enabled. A
        // missing config therefore always excludes it.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The queue factory is keyed by params.getUnitId(), which was read into adUnitId
            // above.
            logicBLoader = AdLoaderPool.getQueueFactory().createAdLoader(
                    adUnitId, currentLoader, isSyncLoad, true
            );
            if (logicBLoader != null) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logicBLoader.getSourceId());
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logicBLoader.getPrice());
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 弹性工厂候选
        AdLoader logicCLoader = null;
        // Flex is the last candidate gathered. The nested pickMaxPrice call that follows compares
        // flex against cloud first, then the primary candidate, then the queue candidate.
        if (AdPolicy.getInstance().isAllowedPosition(positionId, positionConfig)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flex factory's getLoader takes no trailing boolean, unlike the other three
            // candidate calls.
            logicCLoader = AdLoaderPool.getFlexFactory().getLoader(
                    abPolicyAdInfo, currentLoader, isSyncLoad
            );
            if (logicCLoader != null) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logicCLoader.getSourceId());
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logicCLoader.getPrice());
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 比较所有候选加载器，选择价格最高的
        AdLoader bestLoader = pickMaxPrice(logicBLoader, pickMaxPrice(cacheLoader, pickMaxPrice(logicCLoader, expALoader)));

        // 处理选择结果
        if (bestLoader != null) {
            // 如果最优加载器是当前加载器，不切换
            if (bestLoader == currentLoader) {
                // The winning candidate is the very object already held, so there is nothing to
                // switch to and null tells the caller to keep its loader.
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A null return means the current loader stays in place, both here and in the
                // price and priority rejections below.
                return null;
            } else {
                // 记录最优加载器信息
                double bestPrice = bestLoader.getPrice();
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);

                // 同步加载且当前加载器处于冷却中时，跳过价格比较
                if (isSyncLoad && currentLoader != null && AdCacheManager3.isInCooldown(currentLoader)) {
                    // A synchronous load whose current loader is in cooldown skips both the price
                    // and priority checks, so even a cheaper candidate replaces it.
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice);
                } else {
                    // Strictly lower only: an equal price falls through to the priority comparison
                    // instead of being rejected here.
                    if (bestPrice < currentPrice) {
                        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786953L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    } else if (bestPrice == currentPrice) {
                        // 当价格相同时，比较优先级
                        int bestPriority = getPriorityRank(bestLoader);
                        // currentLoader can be null here only when currentPrice is -1, and then
                        // this rank is -1. Every non-null loader ranks at least 6, so the
                        // condition below is false and the getSourceId call on currentLoader is
                        // not reached.
                        int currentPriority = getPriorityRank(currentLoader);
                        // Ties on priority favour the current loader. A candidate must rank
                        // strictly higher to replace it at equal price, for example a rank of 10
                        // against 9.
                        if (currentPriority >= bestPriority) {
                            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716205786953L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                    }
                }

                // 未要求延迟时，立即启动广告加载
                if (!delay) {
                    // The load starts before the loader is returned, so callers passing
                    // delay=false receive a loader that is already loading.
                    bestLoader.startLoad();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Reached when the price is higher, when equal price comes with a better rank, or
                // when the cooldown bypass applies.
                return bestLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No source produced a candidate, for instance when all four gates failed or every factory
        // returned null.
        return null;
    }

    /**
     * 比较两个加载器，返回价格更高的一个
     * 
     * @param l1 加载器 1
     * @param l2 加载器 2
     * @return 价格更高的加载器（价格相同时返回 l1），如果 l2 为 null 返回 l1
     */
    private static AdLoader pickMaxPrice(AdLoader l1, AdLoader l2) {
        // Null operands drop out, so folding pickMaxPrice over several candidates yields the
        // highest-priced non-null one, or null if all are null.
        long startTime = System.currentTimeMillis();
        // l2 is tested first, so two nulls return l1, which is null.
        if (l2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l1;
        }

        if (l1 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l2;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Using >= makes l1 win ties. In selectBestLoader's nesting, a tie among all four prices
        // therefore goes to the queue candidate, then primary, then flex, then cloud. Example:
        // flex 2.0 and cloud 3.0 give cloud, primary 3.0 then beats it on the tie, and queue 1.0
        // loses.
        return l1.getPrice() >= l2.getPrice() ? l1 : l2;
    }

    /**
     * 选择广告加载器（主方法，供外部调用）
     * 
     * <p>这是 selectBestLoader() 方法的简化版本，选中后总会立即启动加载。
     * 
     * @param positionId 广告位 ID
     * @param params 广告位参数
     * @param currentLoader 当前已持有的广告加载器
     * @param isSyncLoad 是否是同步执行
     * 
     * @return 正常情况下，返回最优的 AdLoader 对象；
     */
    public static AdLoader selectLoader(String positionId, AdSlotManager params, AdLoader currentLoader, boolean isSyncLoad) {
        long startTime = System.currentTimeMillis();
        // delay is fixed to false, so any loader returned here has already had startLoad called. A
        // null result still means keep the current one.
        AdLoader bestLoader = selectBestLoader(positionId, params, currentLoader, isSyncLoad, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    // 数值越大，同价时越优先；null 返回 -1
    private static int getPriorityRank(@Nullable AdLoader adLoader) {
        // This rank only breaks exact price ties between a candidate and the current loader.
        long startTime = System.currentTimeMillis();
        // Null ranks below every real loader, which lets an absent current loader lose any
        // equal-price contest.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // The three flags are read once; isTimedOut is queried separately in the chain below.
        boolean isOpenBroken = adLoader.isOpenBroken();
        boolean isDelayAckBroken = adLoader.isDelayAckBroken();
        boolean isShowing = adLoader.isShowing();

        // isOverTime holds only for a timed-out loader with no other flag set. A timed-out loader
        // thus gets 9 when clean, otherwise 8, 7 or 6 depending on which flag comes first.
        boolean isOverTime = adLoader.isTimedOut() && !isOpenBroken && !isDelayAckBroken && !isShowing;
        // For a non-null loader the chain always assigns a value from 6 to 10. Example: timed out,
        // open broken and showing gives 8, because open broken is checked before showing.
        int priority = 0;
        // A loader that has not timed out gets the top rank of 10 regardless of its other flags.
        if (!adLoader.isTimedOut()) {
            priority = 10;
        } else if (isOverTime) {
            priority = 9;
        } else if (isOpenBroken) {
            priority = 8;
        } else if (isDelayAckBroken) {
            priority = 7;
        } else if (isShowing) {
            priority = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Wraps each non-null loader and adds it to the collection. With a TreeSet, a wrapper that the
     * ordering treats as equal to an existing one is not added again.
     */
    private static void addLoadersToSet(Collection<AdLoaderWrapper2> loaderSets, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        // A null varargs array, such as a factory result that was never fetched, adds nothing.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    AdLoaderWrapper2 wrapper = new AdLoaderWrapper2(loader);
                    loaderSets.add(wrapper);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Array variant of selectBestLoader. Slot 0 holds the loader to switch to, which has been
     * started unless delay is set, or null to keep oldLoader. Slot 1 holds a runner-up candidate,
     * or null.
     */
    public static AdLoader[] selectLoaders(String posId, AdSlotManager params, AdLoader oldLoader, boolean isSyncLoad, boolean delay) {
        long startTime = System.currentTimeMillis();
        // As in selectBestLoader, a missing old loader gives the baseline -1, so any candidate
        // priced at or above it is accepted or goes to the tie check.
        double oldLoaderPrice = (double) -1;
        if (null != oldLoader) {
            oldLoaderPrice = oldLoader.getPrice();
        }
        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(posId);
        String scenes = params.getUnitId();
        String main = params.getRequestCountText();
        String experimentSwitch = params.getRetryCount();
        String delayBid = params.getRequestCount();
        String tag = params.getAdTag();
        // Slot 0 stays null on every path except a confirmed switch.
        AdLoader[] returnArray = new AdLoader[2];

        // Each factory here returns an array of loaders, and only element 0 is used for logging.
        // Any element may be null, and addLoadersToSet skips those.
        AdLoader[] mainLoader = null;
        // 主工厂候选
        if (AdPositionCache.getInstance().isPositionAllowed(posId, posConfig)) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same gate and params value as the primary source in selectBestLoader, but this call
            // fetches an array rather than one loader.
            mainLoader = AdLoaderPool.getPrimaryFactory().getAllLoaders(main, oldLoader, isSyncLoad);
            if (mainLoader != null && mainLoader[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader[0].getSourceId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] cloudMainPlanAdLoader = null;
        // 云端工厂候选
        if (AdConfigCenter.isEnabledByConfig()) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Cloud array query, keyed by the same params value, position id and ad unit id as the
            // single-loader cloud call.
            cloudMainPlanAdLoader = AdLoaderPool.getCloudFactory().getAds(experimentSwitch, posId, params.getAdUnitId(), oldLoader, isSyncLoad);
            if (cloudMainPlanAdLoader != null && cloudMainPlanAdLoader[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cloudMainPlanAdLoader[0].getSourceId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cloudMainPlanAdLoader[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 队列工厂候选（需广告位开启缓存）
        AdLoader[] queueMainPlanAddLoader = null;
        if (posConfig != null && posConfig.isEnableCache()) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Queue array query keyed by params.getUnitId(), still requiring caching to be enabled
            // on the config.
            queueMainPlanAddLoader = AdLoaderPool.getQueueFactory().getAdLoaders(scenes, oldLoader, isSyncLoad);
            if (queueMainPlanAddLoader != null && queueMainPlanAddLoader[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueMainPlanAddLoader[0].getSourceId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueMainPlanAddLoader[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] cloudFlexPlanAddLoader = null;
        // 弹性工厂候选
        if (AdPolicy.getInstance().isAllowedPosition(posId, posConfig)) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Flex array query, gated by AdPolicy as in selectBestLoader.
            cloudFlexPlanAddLoader = AdLoaderPool.getFlexFactory().getLoaders(delayBid, oldLoader, isSyncLoad);
            if (cloudFlexPlanAddLoader != null && cloudFlexPlanAddLoader[0] != null) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cloudFlexPlanAddLoader[0].getSourceId());
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cloudFlexPlanAddLoader[0].getPrice());
            } else {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * 最终生成两个加载器：[0] 为选中的加载器，[1] 为次优候选
         */
        //处理去重的逻辑
        NavigableSet<AdLoaderWrapper2> set = new TreeSet<>();
        // The TreeSet both removes duplicates and orders the candidates by AdLoaderWrapper2's
        // ordering. The order of these four adds matters only for which of two equal wrappers is
        // kept, since TreeSet keeps the first.
        addLoadersToSet(set, queueMainPlanAddLoader);
        addLoadersToSet(set, mainLoader);
        addLoadersToSet(set, cloudFlexPlanAddLoader);
        addLoadersToSet(set, cloudMainPlanAdLoader);
        // set.first() is taken as the best candidate, so the "best" here is whatever the wrapper
        // ordering puts lowest, not a price comparison made in this method.
        AdLoaderWrapper2 optimalCandidate = null;
        AdLoader bestPlanAdLoader = null;
        if (!set.isEmpty()) {
            optimalCandidate = set.first();
            if (null != optimalCandidate) {
                bestPlanAdLoader = optimalCandidate.loader;
            }
        }
        // The runner-up is chosen after oldLoader joins the set, so the currently held loader
        // itself can be reported as the runner-up.
        AdLoaderWrapper2 suboptimalCandidate = null;
        AdLoader secondPlanAdLoader = null;
        // oldLoader is added only after the best candidate has been fixed, so it can never be
        // chosen as slot 0 through the set, even if it would sort first.
        addLoadersToSet(set, oldLoader);
        // A runner-up is looked for only when a best candidate exists.
        if (null != optimalCandidate && !set.isEmpty()) {
            // higher() returns the next element strictly after the best one in the wrapper
            // ordering, or null when the best is last.
            suboptimalCandidate = set.higher(optimalCandidate);
            if (null != suboptimalCandidate) {
                secondPlanAdLoader = suboptimalCandidate.loader;
            }
        }
        // Slot 1 is already set before validation, so rejections that return early still report
        // the runner-up.
        returnArray[0] = null;
        // May be null, for example when the set held only the best candidate and no old loader was
        // given.
        returnArray[1] = secondPlanAdLoader;//存储次优候选

        //验证是否替换最终的结果
        AdLoader bidBestAdLoader = bestPlanAdLoader;
        // When the set was empty there is no best candidate, and the array returns with both slots
        // null.
        if (bidBestAdLoader != null) {
            // The best candidate is the very object already held, so slot 0 stays null and only
            // the runner-up is reported.
            if (bidBestAdLoader == oldLoader) {
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205786953L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Keeping the current loader in this case still passes back the runner-up in slot
                // 1.
                return returnArray;
            } else {
                // Price is compared only now, after the set chose the candidate by its own
                // ordering.
                double maxPrice = bidBestAdLoader.getPrice();
                Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidBestAdLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidBestAdLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice);

                // Same cooldown bypass as selectBestLoader: a synchronous load with a cooling-down
                // old loader accepts the best candidate regardless of price.
                if (isSyncLoad && oldLoader != null && AdCacheManager3.isInCooldown(oldLoader)) {
                    Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice);
                } else {
                    // Strictly cheaper than the held loader means no switch. The candidate is
                    // demoted to slot 1, replacing the runner-up found by the set.
                    if (maxPrice < oldLoaderPrice) {
                        Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoaderPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //最优候选作为次选返回
                        returnArray[1] = bidBestAdLoader;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716205786953L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Slot 0 is null, so the caller keeps oldLoader and holds the rejected
                        // best candidate as its runner-up.
                        return returnArray;
                    } else if (maxPrice == oldLoaderPrice) {
                        //同价时比较优先级
                        int bestPrio = getPriorityRank(bidBestAdLoader);
                        // As in selectBestLoader, a null oldLoader ranks -1 and always loses here,
                        // so the getSourceId call on oldLoader below is reached only when it is
                        // non-null.
                        int oldPrio = getPriorityRank(oldLoader);
                        // An equal price with an equal or better rank keeps the old loader. Slot 1
                        // keeps the set's runner-up in this case.
                        if (oldPrio >= bestPrio) {
                            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidBestAdLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + oldLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716205786953L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returns with slot 0 null.
                            return returnArray;
                        }
                    }
                }
                //合格的广告，未要求延迟时提前启动加载
                if (!delay) {
                    // Loading starts before the loader is stored in slot 0, so with delay=false
                    // the caller receives a loader that is already loading.
                    bidBestAdLoader.startLoad();
                }
                // Only this line puts a loader in slot 0.
                returnArray[0] = bidBestAdLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Also reached with both slots null when no factory produced any loader.
        return returnArray;
    }

    /**
     * Appends one LoaderInfo per entry, in the set's iteration order, to the caller's list. A null
     * or empty set leaves the list unchanged.
     */
    private static void addLoaderInfos(List<LoaderInfo> infogrp, Set<AdLoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        // The null check lets factory results that may be null be passed straight in.
        if (set != null && set.size() != 0) {
            for (AdLoaderEntry entry : set) {
                AdLoader loader = entry.loader;
                // Only the entry's loader is used, and each entry becomes its own info. Entries
                // from different sets are not merged, so one loader returned by two sources
                // appears twice.
                LoaderInfo info = new LoaderInfo(loader);
                infogrp.add(info);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786953L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The early return only skips the duplicate timing code below; both branches do the
            // same timing check.
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a sorted list describing the loaders held by every source this position may use,
     * gated the same way as the selection methods. Unlike selectLoaders, entries from different
     * sources are not deduplicated.
     */
    public static List<LoaderInfo> buildLoaderList(@NonNull String positionId, int viewType) {
        long startTime = System.currentTimeMillis();
        // A null config leaves virtualId null, which the empty check below turns into the plain
        // position id.
        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(positionId);
        String virtualId = null;
        if (posConfig != null) {
            virtualId = posConfig.getVAdPosId();
        }
        // Example: a config whose virtual id is empty, or no config at all, makes the queue lookup
        // use positionId itself.
        if (TextUtils.isEmpty(virtualId)) {
            virtualId = positionId;
        }
        // The primary, flex and cloud sources are all keyed by the same string form of viewType.
        // Only the queue source uses virtualId.
        String cloudKey = String.valueOf(viewType);
        String primaryKey = String.valueOf(viewType);
        String flexKey = String.valueOf(viewType);

        // The list is built fresh on each call, so callers can modify it freely. It is empty when
        // every gate fails or no source returns entries.
        List<LoaderInfo> infogrp = new ArrayList<>();
        Set<AdLoaderEntry> bestSet = null;

        // All four gates are evaluated up front, even for sources that end up returning nothing.
        boolean allowCsType = AdPositionCache.getInstance().isPositionAllowed(positionId, posConfig);
        boolean allowCloudAdType = AdConfigCenter.isEnabledByConfig();
        boolean allowQueue = posConfig != null && posConfig.isEnableCache();
        boolean allowBpxType = AdPolicy.getInstance().isAllowedPosition(positionId, posConfig);

        // The lists are appended in this order: queue, primary, flex, cloud.
        if (allowQueue) {
            // bestSet is reused for each source, and its value only matters for the addLoaderInfos
            // call that directly follows.
            bestSet = AdLoaderPool.getQueueFactory().getAdsByKey(virtualId, true);
            addLoaderInfos(infogrp, bestSet);
        }

        if (allowCsType) {
            bestSet = AdLoaderPool.getPrimaryFactory().getLoadersFiltered(primaryKey, true);
            addLoaderInfos(infogrp, bestSet);
        }
        if (allowBpxType) {
            bestSet = AdLoaderPool.getFlexFactory().getCandidateLoaders(flexKey, true);
            addLoaderInfos(infogrp, bestSet);
        }
        if (allowCloudAdType) {
            bestSet = AdLoaderPool.getCloudFactory().getFilteredEntries(cloudKey, true);
            addLoaderInfos(infogrp, bestSet);
        }

        // ItemComparator decides the final order. Collections.sort is stable, so infos it treats
        // as equal keep the queue, primary, flex, cloud append order.
        Collections.sort(infogrp, new ItemComparator());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The list is returned sorted, and may contain the same loader more than once if several
        // sources reported it.
        return infogrp;
    }
}
