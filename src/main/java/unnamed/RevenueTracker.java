/*
 * Keeps a running daily total of ad revenue and a value derived from it, stored in an MMKV store
 * as JSON so it survives restarts. Each impression passed to loadAd goes through recordAdRevenue
 * and dispatchRevenue, which turns the double into a BigDecimal. accumulateRevenue then updates
 * the counters under a write lock, clears them when the saved day is not today, may report the new
 * value to the caller's PriceCallback, and writes the result back. One instance is created lazily
 * through InstanceHolder, and its constructor reloads the last saved record.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告展示后ecpm的监听逻辑
 */
public class RevenueTracker implements AdStrategy {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastShowDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * statsKey is the store key under which accumulateRevenue writes the JSON record, and
     * lastShowDateKey holds the date checked by isFirstShowOfDay.
     */
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is taken, and only in accumulateRevenue, so read-modify-write updates of
     * the four state fields below happen one thread at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Both day checks compare strings made with this formatter, so two timestamps count as the
     * same day exactly when they format to equal strings.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV kvStore;
    /**
     * These four fields are the in-memory copy of RevenueStats; cacheDay records when they were
     * last written and decides whether the next impression starts from zero.
     */
    private int showCount = 0;
    private BigDecimal accumulativeRevenue;
    private BigDecimal arpu;
    private String cacheDay;

    public static RevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        RevenueTracker result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在此处计算arpu
     *
     * @param impressionData 广告加载器
     */
    @Override
    public void loadAd(AdLoader impressionData, AdStrategy.PriceCallback priceCallback) {
        long startTime = System.currentTimeMillis();
        if (impressionData == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205787005L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        recordAdRevenue(impressionData.getKey(), impressionData.getRevenue(), priceCallback);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void warmUp(AdStrategy.PriceCallback listener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告展示次数加1，ecpm累计收益并计算arpu，保存到MMKV
     */
    private void recordAdRevenue(String adKey, double revenue, AdStrategy.PriceCallback priceCallback) {
        long startTime = System.currentTimeMillis();
        // The lambda binds adKey and priceCallback, so accumulateRevenue receives them together
        // with the converted amount.
        dispatchRevenue(revenue, decimal -> accumulateRevenue(adKey, priceCallback, decimal));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * Private so instances come only from InstanceHolder; this runs once, on the first getInstance
     * call.
     */
    private RevenueTracker() {
        this.kvStore = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String statsJson = kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // When nothing is stored or parsing gives null, the fields keep their defaults: the zero
        // fallbacks below fill the amounts, and cacheDay stays null, so the first
        // accumulateRevenue call also resets the counters.
        if (!TextUtils.isEmpty(statsJson)) {
            RevenueStats stats = JSON.parseObject(statsJson, RevenueStats.class);
            if (stats != null) {
                this.showCount = stats.adShowCount;
                this.accumulativeRevenue = new BigDecimal(stats.accumulativeEcpm);
                this.arpu = new BigDecimal(stats.accumulativeArpu);
                this.cacheDay = stats.cacheDay;
            }
        }
        if (this.accumulativeRevenue == null) {
            this.accumulativeRevenue = new BigDecimal(0);
        }
        if (this.arpu == null) {
            this.arpu = new BigDecimal(0);
        }
    }

    private void accumulateRevenue(String impressionData, AdStrategy.PriceCallback priceCallback, BigDecimal adRevenue) {
        long startTime = System.currentTimeMillis();
        // Released in the finally block, so an exception from logging, parsing or the callback
        // does not leave the lock held.
        lock.writeLock().lock();
        try {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionData);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRevenue);
            // A null, empty or earlier cacheDay makes isSameDay return false, so the count and
            // both amounts restart from zero before this impression is added; totals therefore
            // cover one day only.
            if (!isSameDay(this.cacheDay)) {
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            showCount += 1;
            accumulativeRevenue = accumulativeRevenue.add(adRevenue);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            // Multiplies by 100, divides by 1000 and rounds away from zero at three decimals; for
            // example, a total of 12.3456 gives 1234.5600, then 1.23456, which rounds to 1.235.
            BigDecimal newArpu = accumulativeRevenue.
                    multiply(BigDecimal.valueOf(100L)).
                    divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());

            // The callback fires only when isFirstShowOfDay is true and the new value differs
            // numerically from the old one; compareTo ignores scale, so 1.2 and 1.200 count as
            // equal and give no callback.
            if (isFirstShowOfDay()) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (newArpu.compareTo(arpu) != 0) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // priceCallback runs while the write lock is held, so a callback that waits on
                    // another thread recording revenue would block.
                    if (priceCallback != null) {
                        String newArpuString = newArpu.toString();
                        priceCallback.onResult(newArpuString);
                    }
                }
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // arpu is replaced only after the comparison above, which needs the previous value;
            // setting cacheDay to today keeps later calls on the same day from resetting.
            arpu = newArpu;
            cacheDay = dateFormat.format(System.currentTimeMillis());
            String statsJson = RevenueStats.toJson(showCount, accumulativeRevenue.toString(), arpu.toString(), cacheDay);
            kvStore.putString(statsKey, statsJson);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205787005L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * If no date is stored, it saves today's date and returns true. Otherwise it returns whether
     * the stored date equals today's, and it writes the stored date only in the first case.
     */
    private boolean isFirstShowOfDay() {
        long startTime = System.currentTimeMillis();
        String lastShowDate = kvStore.getString(lastShowDateKey, null);
        if (TextUtils.isEmpty(lastShowDate)) {
            kvStore.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205787005L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean result = lastShowDate.equals(dateFormat.format(System.currentTimeMillis()));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205787005L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns false for a null or empty value, which is what makes a fresh or never-saved tracker
     * start its counters from zero.
     */
    private boolean isSameDay(String cacheDay) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cacheDay)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205787005L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        boolean result = cacheDay.equals(dateFormat.format(System.currentTimeMillis()));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public BigDecimal getArpu() {
        long startTime = System.currentTimeMillis();
        BigDecimal result = arpu;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 自己定义的回调函数
     */
    public void dispatchRevenue(double revenue, DecimalConsumer callback) {
        long startTime = System.currentTimeMillis();
        callback.accept(BigDecimal.valueOf(revenue));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205787005L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface DecimalConsumer {
        void accept(BigDecimal data);
    }

    /**
     * Persisted form of the tracker state; the amounts are kept as strings, and the constructor
     * turns them back into BigDecimal with new BigDecimal(String).
     */
    public static class RevenueStats {

        // 广告展示次数
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        // 累计广告展示收益
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        // 累计广告展示ARPU
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        // arpu的缓存日期
        @JSONField(name = "cacheDayARPU")
        public String cacheDay;

        private RevenueStats() {
        }

        /**
         * Builds a temporary RevenueStats from the given values and serializes it with fastjson;
         * accumulateRevenue stores the result under statsKey.
         */
        public static String toJson(int showCount, String accumulate, String arpu, String cacheDay) {
            long startTime = System.currentTimeMillis();
            RevenueStats item = new RevenueStats();
            item.adShowCount = showCount;
            item.accumulativeEcpm = accumulate;
            item.accumulativeArpu = arpu;
            item.cacheDay = cacheDay;
            String result = JSON.toJSONString(item);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205787004L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * INSTANCE is created when this class is first initialized, and the JVM runs class
     * initialization once, so every caller of getInstance gets the same tracker.
     */
    public static class InstanceHolder {
        private final static RevenueTracker INSTANCE = new RevenueTracker();

        private InstanceHolder() {
        }

        public static RevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            RevenueTracker result = InstanceHolder.INSTANCE;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716205787005L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
