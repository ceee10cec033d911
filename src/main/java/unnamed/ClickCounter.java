/*
 * Keeps a persistent counter in an MMKV store and raises it each time a loader with ad type code 6
 * or 4 is passed to loadAd. The count is read from the store at construction, updated under a
 * write lock, passed as a string to the callback and written back. warmUp does nothing and the
 * strategy reports ad type 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ClickCounter implements AdStrategy {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards count so that increments, the callback and the store write for one load run as one
     * step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public ClickCounter() {
        store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts from the stored value, or 0 when nothing is stored yet.
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void warmUp(AdStrategy.PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716205787009L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader loader, AdStrategy.PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205787009L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = loader.getAdTypeCode();
        // Only these two type codes are counted; other loaders leave the count unchanged and get
        // no callback.
        if (adType == 6 || adType == 4) {
            lock.writeLock().lock();
            try {
                count++;
                String positionId = loader.getPositionId();
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs while the lock is held; if it throws, the raised count stays
                // in memory but is not written to the store.
                callback.onResult(String.valueOf(count));
                store.encode(counterKey, count);
            } catch (Throwable e) {
                // Unlocked here before the rethrow because the normal unlock after the try block
                // is skipped on that path.
                lock.writeLock().unlock();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1716205787009L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716205787009L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716205787009L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
}
