/*
 * Keeps a bounded set of ad loaders for one channel, with a read-write lock guarding changes to
 * the set. add checks the current count against maxSize, schedules the loader's prepareForCache on
 * the main thread, then inserts it under the write lock and logs the outcome through logEvent.
 * remove deletes under the write lock, first by set equality and then by matching source and
 * position ids. Subclasses supply only the channel name used in log text.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdChannel {

    /**
     * Built lazily by logEvent and then reused, so it reflects the source name of whichever loader
     * is logged first.
     */
    public String channelTag;
    /**
     * Holds loaders by their equals and hashCode; writes go through the write lock, while size
     * reads it without taking any lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Upper bound checked by add; it stays 0 until setMaxSize is called, and with 0 every add is
     * refused.
     */
    public int maxSize;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public abstract String getChannelName();

    /**
     * Fallback for remove when the given instance is not in the set: deletes the first loader
     * whose source id and position id both equal the argument's, then stops, so at most one entry
     * goes. Runs with the write lock already held by remove.
     */
    private void removeMatching(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        Iterator<AdLoader> iterator = this.loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            if (next.getSourceId().equals(adLoader.getSourceId()) && next.getPositionId().equals(adLoader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786976L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the count without the lock, unlike getCount, which takes the read lock.
     */
    public int size() {
        long l = System.currentTimeMillis();
        int size = this.loaders.size();
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786976L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void remove(AdLoader adLoader, boolean force) {
        long l = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // HashSet.remove returns false when no equal element exists; only then is the slower
            // id-based scan done.
            if (!this.loaders.remove(adLoader)) {
                this.removeMatching(adLoader);
            }
        } finally {
            lock.writeLock().unlock();
            long l1 = System.currentTimeMillis() - l;
            if(l1> 1716205786976L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public void logEvent(AdLoader adLoader, String message) {
        long l = System.currentTimeMillis();
        // Only the first call with an empty tag builds it; later calls keep that tag even for
        // loaders from other sources.
        if (TextUtils.isEmpty(this.channelTag)) {
            this.channelTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName();
        }
        Logger.debug(this.channelTag, message);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786976L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long l = System.currentTimeMillis();
        this.maxSize = maxSize;
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786976L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getCount() {
        long l = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long l1 = System.currentTimeMillis() - l;
            if(l1> 1716205786976L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // The count is taken before the insert; with maxSize 3 and two loaders held the add is
        // accepted and the log line reports 2, while with three held it is refused and false is
        // returned.
        int currentSize = this.size();
        if (currentSize >= this.maxSize) {
            this.logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis() - l;
            if(l1> 1716205786976L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Posted rather than called, so preparation may run after the loader is already in the set
        // and visible to other threads.
        ThreadHelper.postToMainThread(adLoader::prepareForCache);
        lock.writeLock().lock();
        try {
            this.loaders.add(adLoader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long l1 = System.currentTimeMillis() - l;
            if(l1> 1716205786976L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        this.logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786976L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
