/*
 * Counts the latch down once per distinct index, so repeated arrivals never release waiters early.
 * For example, IdLatch(2) after arrive(5), arrive(5), arrive(7) opens only on 7.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IdLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray arrived;

    public IdLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.arrived = new SparseBooleanArray();
    }

    private void markArrived(int index) {
        arrived.put(index, true);
    }

    private boolean hasArrived(int index) {
        return arrived.get(index);
    }

    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    /**
     * Synchronized because SparseBooleanArray is not thread-safe, and the check and the mark must
     * happen together.
     */
    public synchronized void arrive(int index) {
        if (!hasArrived(index)) {
            markArrived(index);
            latch.countDown();
        }
    }

    public void await() throws Exception {
        latch.await();
    }
}
