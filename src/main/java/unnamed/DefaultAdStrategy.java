/*
 * Implements AdStrategy. loadAd forwards revenue for loaders of channel type 6 or 4 through
 * RevenueTracker and hands the revenue's string form to the caller's PriceCallback. Any other
 * type, or a null loader, produces no callback. warmUp does nothing beyond its timing check, and
 * getAdType returns 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdStrategy implements AdStrategy {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void warmUp(AdStrategy.PriceCallback callback) {
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1716205787009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void loadAd(AdLoader loader, AdStrategy.PriceCallback callback) {
        long methodStart = System.currentTimeMillis();
        // A null loader returns without touching the callback.
        if (loader == null) {
            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205787009L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            int adType = loader.getChannelType();
            // Only channel types 6 and 4 report their revenue back
            if (adType == 6 || adType == 4) {
                // The lambda captures loader and callback and reads the ad id only for logging.
                // callback and revenue must be non-null on this path, because both are
                // dereferenced.
                RevenueTracker.getInstance().dispatchRevenue(loader.getRevenue(), (revenue) -> {
                    long lambdaStart = System.currentTimeMillis();
                    String adId = loader.getAdId();
                    Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                    Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue.toString());
                    callback.onResult(revenue.toString());
                    long lambdaEnd = System.currentTimeMillis();
                    long lambdaCost = lambdaEnd - lambdaStart;
                    if (lambdaCost > 1716205787009L) {
                        System.out.println(lambdaCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            long methodEnd = System.currentTimeMillis();
            long cost = methodEnd - methodStart;
            if (cost > 1716205787009L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getAdType() {
        long methodStart = System.currentTimeMillis();
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1716205787009L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant 7 regardless of state.
        return 7;
    }
}
