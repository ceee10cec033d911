/*
 * Process-wide singleton map from a position-type key to its AdPositionConfig, backed by Gson's
 * LinkedTreeMap. Each of getInstance, get and put times itself and prints the elapsed milliseconds
 * with a decoded suffix only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class TimedMapCache {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile TimedMapCache instance;
    /**
     * LinkedTreeMap iterates in insertion order.
     */
    private LinkedTreeMap<String, AdPositionConfig> cache = new LinkedTreeMap<>();

    public static TimedMapCache getInstance() {
        long startTime0 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimedMapCache.class) {
                if (instance == null) {
                    instance = new TimedMapCache();
                }
            }
        }
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716205786964L) {
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    public AdPositionConfig get(String positionType) {
        long startTime3 = System.currentTimeMillis();
        // A null or empty key returns null without touching the map.
        if (TextUtils.isEmpty(positionType)) {
            long endTime3 = System.currentTimeMillis() - startTime3;
            if (endTime3 > 1716205786964L) {
                System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdPositionConfig config = cache.get(positionType);
        long endTime3 = System.currentTimeMillis() - startTime3;
        if (endTime3 > 1716205786964L) {
            System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }


    /**
     * A later put with the same key replaces the earlier config.
     */
    public void put(String positionType, AdPositionConfig cacheData) {
        long startTime6 = System.currentTimeMillis();
        cache.put(positionType, cacheData);
        long endTime6 = System.currentTimeMillis() - startTime6;
        if (endTime6 > 1716205786964L) {
            System.out.println(endTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
