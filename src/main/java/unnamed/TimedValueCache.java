/*
 * Keeps a last-update timestamp persisted in a SharedPrefsStore and serves it from memory. Storage
 * is reread only when the in-memory value is more than 30 seconds older than now.
 * setLastUpdateTime writes both copies, so later reads on the same instance see the new value at
 * once.
 */
package unnamed;

public class TimedValueCache {

    private static final int CACHE_DURATION_MS = 30_000;
    private long lastUpdateTime = 0;
    private final SharedPrefsStore store = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));


    /**
     * 获取上一次更新的时间
     * 更新情况：
     * 1. 当前时间与上次更新时间间隔大于 30 秒，从存储中读取
     * 2. 当前时间与上次更新时间间隔不大于 30 秒，直接返回上次更新时间
     *
     * @return Long 上次更新时间
     */
    public long getLastUpdateTime() {
        long currentTime = System.currentTimeMillis();
        // The check compares now against the stored timestamp itself, not the time of the last
        // read. The initial 0 forces a read; a value set at 100000 ms is served from memory at
        // 120000 but reread at 140000. An old stored value is therefore reread on every call.
        if ((System.currentTimeMillis() - this.lastUpdateTime) > CACHE_DURATION_MS)
            this.lastUpdateTime = this.store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = this.lastUpdateTime;
        // Run-time check whose threshold is never reached
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取缓存时间
     *
     * @return Long 缓存时间
     */
    public long getCacheDuration() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return CACHE_DURATION_MS;
    }

    /**
     * 设置上次更新时间
     *
     * @param value Long 上次更新时间
     */
    public void setLastUpdateTime(long value) {
        long currentTime = System.currentTimeMillis();
        // Storage is written before the field, so a later reread returns the same value.
        this.store.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        this.lastUpdateTime = value;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716205787110L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
