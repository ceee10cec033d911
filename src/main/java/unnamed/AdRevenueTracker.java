/*
 * Accumulates ad revenue per show and reports a derived value to a callback during the user's
 * first day. loadAd passes the loader's unit id and eCPM to reportRevenue, which records nothing
 * once more than a day has passed since the user's first time and otherwise hands the amount to
 * RevenueTracker, whose callback feeds recordAdRevenue. recordAdRevenue updates the show count and
 * running total under a write lock, derives a new value, notifies the callback when that value
 * changed, and saves all three as JSON in MMKV. The constructor restores those fields from a
 * stored snapshot, defaulting both totals to zero.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdStrategy {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Show count, running revenue total and last derived value; after construction they change
     * only inside recordAdRevenue under the write lock and are saved together as one snapshot.
     */
    private int adShowCount = 0;
    private BigDecimal accumulativeRevenue;
    private BigDecimal ecpm;

    public AdRevenueTracker() {
        // When the stored string is missing or empty, or parses to null, the checks below set both
        // totals to zero, so later add and compareTo calls get non-null values.
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueSnapshot revenueSnapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (revenueSnapshot != null) {
                adShowCount = revenueSnapshot.currentAdShowCount;
                accumulativeRevenue = new BigDecimal(revenueSnapshot.accumulativeEcpm);
                // The snapshot's accumulativeEcpm field holds the running total and
                // accumulativeArpu holds the derived value, in the order toJson is called with
                // below.
                ecpm = new BigDecimal(revenueSnapshot.accumulativeArpu);
            }
        }
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (ecpm == null) {
            ecpm = new BigDecimal(0);
        }
    }

    /**
     * The whole read-modify-write, callback included, runs while the write lock is held, so
     * concurrent shows cannot lose an increment.
     */
    private void recordAdRevenue(String adUnitId, UserService userService, AdStrategy.PriceCallback priceCallback, BigDecimal currentAdShowRevenue) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdShowRevenue);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());

            adShowCount += 1;
            accumulativeRevenue = accumulativeRevenue.add(currentAdShowRevenue);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            /** 
             * 累计值 * 100 / 1000，保留三位小数并向上取整
             */
            BigDecimal newEcpm = accumulativeRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // Example: a total of 12.3456 becomes 1234.56, then 1.23456, rounded away from zero to
            // 1.235; the net effect is one tenth of the total.
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm.toString());

            // Without a UserService the callback is skipped but the new value is still stored.
            if (null != userService) {
                long firstTime = userService.getFirstTime();
                // 一天之内且数值有变化时才回调
                if (System.currentTimeMillis() - firstTime <= 86400000) {
                    // compareTo ignores scale, so 1.20 and 1.2 count as unchanged and do not
                    // trigger the callback.
                    if (newEcpm.compareTo(ecpm) != 0) {
                        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (null != priceCallback) priceCallback.onResult(newEcpm.toString());
                    }
                }
                else {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored even when no callback fired, so the next show compares against this result.
            ecpm = newEcpm;
            String json = RevenueSnapshot.toJson(adShowCount, accumulativeRevenue.toString(), ecpm.toString());
            storage.encode(cacheKey, json);
        } finally {
            lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1716205787007L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Past one day (86400000 ms) from the first time nothing is recorded; with no UserService
     * registered, recording still happens.
     */
    private void reportRevenue(String adUnitId, double currentAdRevenue, AdStrategy.PriceCallback priceCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 首次时间起超过一天则不再统计
        UserService userService = ServiceRegistry.getService(UserService.class);
        if (null != userService) {
            long firstTime = userService.getFirstTime();
            if (System.currentTimeMillis() - firstTime > 86400000) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1716205787007L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // recordAdRevenue receives whatever amount RevenueTracker passes to the lambda, and reuses
        // this userService for its callback check.
        RevenueTracker.getInstance().dispatchRevenue(currentAdRevenue, aRevenue -> recordAdRevenue(adUnitId, userService, priceCallback, aRevenue));
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716205787007L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void warmUp(AdStrategy.PriceCallback priceCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716205787007L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each loaded ad counts as one show: its unit id and eCPM go straight to reportRevenue.
     */
    @Override
    public void loadAd(AdLoader adLoader, AdStrategy.PriceCallback priceCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        reportRevenue(adLoader.getAdUnitId(), adLoader.getEcpm(), priceCallback);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716205787007L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716205787007L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    public static class RevenueSnapshot {
        /**
         * 累计展示次数
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private RevenueSnapshot() {
        }

        /**
         * Values arrive as strings, so the BigDecimal totals keep their exact digits through
         * serialization.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long currentTimeMillis = System.currentTimeMillis();
            RevenueSnapshot revenueSnapshot = new RevenueSnapshot();
            revenueSnapshot.currentAdShowCount = currentAdShowCount;
            revenueSnapshot.accumulativeEcpm = accumulativeEcpm;
            revenueSnapshot.accumulativeArpu = accumulativeArpu;
            String jsonString = JSON.toJSONString(revenueSnapshot);
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1716205787007L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        }
    }
}
