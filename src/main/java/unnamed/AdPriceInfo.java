/*
 * Holds an immutable price record made of a priority, a price and a timestamp. The three fields
 * are final and set only by the constructor, and each getter returns its stored value unchanged,
 * so an instance can be shared freely once built.
 */
package unnamed;

public class AdPriceInfo {
    private final int priority;         // 优先级
    private final double price;         // 价格
    private final long timestamp;       // 时间戳

    /**
     * No value is checked or normalised, so a negative price or a zero timestamp is stored exactly
     * as given.
     */
    public AdPriceInfo(int priority, double price, long timestamp) {
        this.priority = priority;
        this.price = price;
        this.timestamp = timestamp;
    }

    public double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        double price = this.price;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787006L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787006L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716205787006L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }
}
