/*
 * Wraps an ad loader so a list of loaders can be sorted by eCPM, highest first. compareTo hands
 * the work to comparePrice, which reads both loaders' eCPM values. toString joins the loader's
 * position id, platform, ad id, source name and ad type into one summary string. Each method times
 * itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 广告加载器对象包装类
public class AdLoaderWrapper2 implements Comparable {
    /**
     * The wrapped loader. Comparisons and toString read it directly, so it must not be null.
     */
    public final AdLoader loader;

    public AdLoaderWrapper2(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        // The cast means the argument must be another AdLoaderWrapper2, or a ClassCastException is
        // thrown.
        int result = comparePrice((AdLoaderWrapper2) o);
        long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786966L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return result;
    }

    /**
     * 降序排序
     *
     * @param o 另一个 AdLoader 包装类，用于比较
     * @return -1 大于
     */
    public int comparePrice(AdLoaderWrapper2 o) {
        long startTime = System.currentTimeMillis();
        // This checks reference identity, so the same loader is equal to itself without reading
        // its eCPM.
        if (loader == o.loader) {
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786965L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double ecpm = loader.getEcpm();
        double ecpm2 = o.loader.getEcpm();
        // Descending order: with eCPM 12.5 against 8.0 this returns -1, so this loader sorts ahead
        // of the other.
        if (ecpm > ecpm2) {
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786966L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpm < ecpm2) {
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786966L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
	// Distinct loaders with equal eCPM fall through to here and return 1, the same as when this
	// loader is cheaper.
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786966L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return 1;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getPositionId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getAdPlatform());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getAdId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getAdSource() is dereferenced directly, so a loader without a source makes toString
        // throw.
        sb.append(loader.getAdSource().getSourceName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getAdType());
        sb.append("}");
        String s = sb.toString();
	long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786966L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return s;
    }
}
