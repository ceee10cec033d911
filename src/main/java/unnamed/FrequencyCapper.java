/*
 * Caps how many matching ad events may happen inside a sliding time window. dispatchPayload marks
 * a (first, second) pair as pending, and reportEvent turns a pending pair into an elapsedRealtime
 * timestamp. computeStatus drops timestamps older than the window and returns 6 once recorded plus
 * pending events reach maxCount. All three act only after configure has set both limits above
 * zero, and only for one decoded event type; otherwise they change nothing and computeStatus
 * returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyCapper implements StrategyReporter {

    /**
     * Length of the sliding window in seconds; evictExpired multiplies it by 1000 to compare with
     * millisecond timestamps.
     */
    private int windowSeconds = 0;

    private int maxCount = 0;

    /**
     * Keys dispatched but not yet reported; being a Set, dispatching the same pair twice before a
     * report counts only once.
     */
    private Set pendingKeys = new HashSet();

    /**
     * elapsedRealtime values in milliseconds, appended in call order; that clock does not go
     * backwards, so the oldest entry is at the head.
     */
    private LinkedList<Long> timestamps = new LinkedList<Long>();

    /**
     * Set only by configure, and stays false until configure receives two positive values.
     */
    private boolean enabled = false;

    /**
     * Joins the two identifiers with a decoded separator, so dispatchPayload and reportEvent
     * produce the same key for the same pair and can match each other.
     */
    private String buildKey(String first, String second) {
        long start = System.currentTimeMillis();
        long elapsed;
        String key = first + StringCipher.decode(new byte[]{}, new byte[]{}) + second;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786908l) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Removes head entries while they are at least windowSeconds*1000 ms old and stops at the
     * first newer one; later entries are newer still. Example: window 60 s, now 100000, entries
     * 30000 and 50000: 70000 >= 60000 removes the first, 50000 < 60000 keeps the second.
     */
    private void evictExpired() {
        long start = System.currentTimeMillis();
        long elapsed;
        Long oldest = this.timestamps.peekFirst();
        while (oldest != null) {
            long now = SystemClock.elapsedRealtime();
            if (now - oldest < this.windowSeconds * 1000) break;
            this.timestamps.poll();
            oldest = this.timestamps.peekFirst();
        }
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786908l) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String first, String second, String eventType, int code, String extra) {
        long start = System.currentTimeMillis();
        long elapsed;
        if (!this.enabled) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean typeMatches = StringCipher.decode(new byte[]{}, new byte[]{}).equals(eventType);
        if (!typeMatches) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = this.buildKey(first, second);
        // A timestamp is recorded only when the key was pending, so a report without a prior
        // dispatch, or a second report for the same pair, is not counted.
        boolean found = this.pendingKeys.remove(key);
        if (found) {
            this.timestamps.offer(SystemClock.elapsedRealtime());
        }
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786908l) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the limits but leaves timestamps and pendingKeys untouched, so events recorded
     * under earlier settings still count against the new cap.
     */
    public void configure(int windowSeconds, int maxCount) {
        long start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative value in either argument disables the capper entirely.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        // The logged text ends with one of two decoded labels, chosen by the new enabled value.
        AdManager.getInstance().logMessage(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) +
                        windowSeconds + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        maxCount + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        (this.enabled ? StringCipher.decode(new byte[]{(byte) 0xC8, (byte) 0x88, (byte) 0xB4, (byte) 0xD7, (byte) 0xA8, (byte) 0x9A}, new byte[]{}) : StringCipher.decode(new byte[]{(byte) 0xC8, (byte) 0xB1, (byte) 0x87, (byte) 0xDB, (byte) 0xAF, (byte) 0x98}, new byte[]{})) +
                        StringCipher.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786908l) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchPayload(String first, String second, String eventType) {
        long start = System.currentTimeMillis();
        long elapsed;
        if (!this.enabled) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean typeMatches = StringCipher.decode(new byte[]{}, new byte[]{}).equals(eventType);
        if (!typeMatches) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = this.buildKey(first, second);
        // A pending key already counts toward the cap in computeStatus, before it is reported.
        this.pendingKeys.add(key);
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786908l) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int computeStatus(String tag, String eventType, String extra, boolean skip, boolean reserved) {
        long start = System.currentTimeMillis();
        long elapsed;
        if (!this.enabled) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        boolean match = StringCipher.decode(new byte[]{}, new byte[]{}).equals(eventType);
        if (!match) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // skip returns 0 before eviction, so old timestamps are not dropped on that path.
        if (skip) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        this.evictExpired();
        // Example: maxCount 3, two timestamps still inside the window and one pending key give
        // total 3, which reaches the cap.
        int total = this.timestamps.size() + this.pendingKeys.size();
        // The message carries the tag, the in-window timestamp count and the pending count, joined
        // by decoded separators.
        StringBuffer buf = new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{}));
        buf.append(tag);
        buf.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        buf.append(this.timestamps.size());
        buf.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        buf.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        buf.append(this.pendingKeys.size());
        buf.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        // 6 signals that the cap has been reached
        if (total >= this.maxCount) {
            buf.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            AdManager.getInstance().logMessage(StringCipher.decode(new byte[]{}, new byte[]{}), buf.toString());
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716205786908l) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        // Below the cap the same counts are logged and 0 is returned.
        AdManager.getInstance().logMessage(StringCipher.decode(new byte[]{}, new byte[]{}), buf.toString());
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716205786908l) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
