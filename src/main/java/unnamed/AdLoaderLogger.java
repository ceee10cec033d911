/*
 * Two static helpers each write one info log line about a loader hand-off, built from the loaders'
 * ids and tagged with the first loader's log tag. The elapsed time of the logging call is measured
 * around it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 记录广告加载器被替换、改走其他加载器时的日志
 */
public class AdLoaderLogger {

    // a loader of the slot is replaced by another one
    public static void logAndDispatch(AdLoader loader, AdLoader replacement) {
        long startTime = System.currentTimeMillis();
        // loader is read directly and must not be null; a null replacement is logged as the text
        // null.
        Logger.info(loader.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (replacement != null ? replacement.getLoaderId() : null));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786959L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // the shown loader goes another way than the one first chosen
    public static void logAndRoute(AdLoader loader, AdLoader original, AdLoader other) {
        long startTime = System.currentTimeMillis();
        // Every argument here is null-checked, so any of the three may be null and is logged as
        // null.
        Logger.info(loader != null ? loader.logTag : null, StringDecoder.decode(new byte[]{}, new byte[]{})
                + (loader != null ? loader.getLoaderId() : null)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (original != null ? original.getLoaderId() : null)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (other != null ? other.getLoaderId() : null));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786959L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
