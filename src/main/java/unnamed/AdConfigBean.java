package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The ad pool's part of the global config: how long a pooled ad stays usable, and the lowest price each source's
 * pooled ads must reach.
 */
public class AdConfigBean implements Serializable {

    /**
     * The pool's bidding config ({@link GlobalConfig#bidConfig}).
     */
    public static class AdBidConfig implements Serializable {
        /** Minutes after its load that a pooled ad is taken out. */
        public int expiryMinutes;
        /** Per source: the lowest price a pooled ad must have. */
        public List<PriceRule> priceRules;
    }

    /**
     * The lowest price for the ads of one source.
     */
    public static class PriceRule implements Serializable {
        /**
         * The source a price rule applies to; each rule covers one source.
         */
        public int sourceId;
        /**
         * The lowest price a pooled ad of this source must reach to stay in the pool.
         */
        public double minPrice;
    }
}
