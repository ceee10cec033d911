/*
 * Orders ad loaders by priority wherever a Comparator<AdLoader> is needed. compare forwards to
 * compareLoaders, which reads each loader's getPriority, treats null as -1, returns 0 for the same
 * reference and otherwise hands both doubles to the inherited compare2. Each method prints its
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        int result = compareLoaders(adLoader, adLoader2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786798L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        double priority2 = -1;
        // A null loader counts as priority -1, so null against a loader of priority 3 compares -1
        // with 3 instead of throwing.
        double priority1 = loader1 != null ? loader1.getPriority() : -1;
        if (loader2 != null) {
            priority2 = loader2.getPriority();
        }
        // Reference identity, so two nulls also give 0.
        if (loader1 == loader2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786798L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(priority1, priority2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786798L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
