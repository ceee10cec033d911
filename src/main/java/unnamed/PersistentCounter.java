/*
 * Ad strategy of type 10030 that counts warmUp calls and keeps the count in MMKV across restarts.
 * Each call within 86,400,000 ms (24 hours) of the user service's start time increments the count,
 * passes it to the callback as a string and stores it. Without a user service, counting never
 * stops.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdStrategy {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV mmkv;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int count;

    public PersistentCounter() {
        MMKV mmkv = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.mmkv = mmkv;
        // The stored count is restored once here and defaults to 0 when nothing is stored.
        this.count = mmkv.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override // unnamed.AdStrategy
    public int getAdType() {
        return 10030;
    }

    @Override // unnamed.AdStrategy
    public void loadAd(AdLoader adLoader, AdStrategy.PriceCallback callback) {
    }

    @Override // unnamed.AdStrategy
    public void warmUp(AdStrategy.PriceCallback callback) {
        UserService userService = ServiceRegistry.getService(UserService.class);
        // Counting stops once more than a day has passed since the start time
        if (userService != null && System.currentTimeMillis() - userService.getStartTime() > 86400000) {
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.lock.writeLock().lock();
        try {
            this.count++;
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
            // The callback runs under the write lock before the value is stored. If it throws, the
            // in-memory count has advanced but the stored one has not.
            callback.onResult(String.valueOf(this.count));
            this.mmkv.encode(KEY_COUNT, this.count);
        } finally {
            this.lock.writeLock().unlock();
        }
    }
}
