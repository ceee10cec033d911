/*
 * Keeps a running total for each event name in one process-wide instance. record adds a count to
 * that event's total, and a new event starts at the count given.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载统计：按事件累计次数（如一次加载得到的广告数）
 */
public class StatsTracker {
    public static final String ADS_LOADED = "ads_loaded";

    /**
     * A ConcurrentHashMap with merge lets record be called from several threads without losing
     * additions.
     */
    private final Map<String, Long> counts = new ConcurrentHashMap<>();

    /**
     * The holder class builds the instance the first time getInstance loads it.
     */
    private static final class Holder {
        private static final StatsTracker INSTANCE = new StatsTracker();
    }

    public static StatsTracker getInstance() {
        return Holder.INSTANCE;
    }

    public void record(String event, int count) {
        long startTime = System.currentTimeMillis();
        // merge adds to the total: recording 3 and then 2 for ADS_LOADED leaves 5, and a negative
        // count lowers the total.
        counts.merge(event, (long) count, Long::sum);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786944L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
