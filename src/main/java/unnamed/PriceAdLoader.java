/*
 * Implements an AdStrategy that reports a price only for loaders whose ad type code is 5. It hands
 * the loader's eCPM to RevenueTracker and forwards each price the tracker passes back to the
 * callback as a string. loadAd returns after handing off the eCPM, so the callback runs whenever
 * RevenueTracker invokes the lambda. warmUp does no work beyond its timing, and getAdType always
 * reports 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

//价格下发
public class PriceAdLoader implements AdStrategy {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void loadAd(AdLoader adLoader, AdStrategy.PriceCallback callback2) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        // A null loader is ignored and the callback is never invoked.
        if (adLoader == null) {
            long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
            if (executionTime > 1716205787009L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders with any other type code fall through, and the callback is not invoked for them.
        if (adLoader.getAdTypeCode() == 5) {
            // Read before the dispatch so the lambda logs the id of the loader that asked for this
            // price.
            String adSourceId = adLoader.getAdSourceId();
            RevenueTracker.getInstance().dispatchRevenue(adLoader.getEcpm(), (price) -> {
                long innerStartTime = System.currentTimeMillis(); // 记录内部方法开始执行的时间
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId);
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                // The callback receives the string form of the price, not a numeric value.
                callback2.onResult(price.toString());

                long executionTime = System.currentTimeMillis() - innerStartTime; // 计算内部方法执行时间
                if (executionTime > 1716205787009L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787009L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is prepared and callback2 is never invoked.
     */
    @Override
    public void warmUp(AdStrategy.PriceCallback callback2) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787009L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        // Fixed value 6, which differs from the loader type code 5 that loadAd checks.
        int sourceType = 6;

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787009L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;
    }
}
