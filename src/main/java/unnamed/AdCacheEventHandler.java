/*
 * Starts or tears down an AdCacheMonitor in response to global-config events delivered through the
 * default EventBus. registerToBus must be called before onGlobalConfig2Event can receive anything,
 * and unregisterFromBus stops that delivery. The monitor field is the only state, and
 * onGlobalConfig2Event, the only method that writes it, runs on the main thread.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheEventHandler {


    /**
     * Null while caching is switched off; a single monitor is kept for as long as events keep it
     * enabled.
     */
    private AdCacheMonitor adCacheMonitor;

    public void unregisterFromBus() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        EventBus.getDefault().unregister(this);

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787014L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerToBus() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        EventBus.getDefault().register(this);

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787014L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An event whose owner or switchConfig is null leaves the monitor as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(OwnerValidator event) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        GlobalConfig globalConfigBase = event.getOwner();
        if (globalConfigBase != null && globalConfigBase.switchConfig != null) {
            // Only the value 1 enables; any other value, including 0, disables. Repeated enable
            // events keep the existing monitor because of the null check below.
            if (globalConfigBase.switchConfig.enabledFlag == 1) {
                if (adCacheMonitor == null) {
                    adCacheMonitor = new AdCacheMonitor();
                    adCacheMonitor.init();
                    adCacheMonitor.start();
                }
            } else {
                // stop runs before destroy, the reverse of init then start. The field is cleared
                // even when it was already null, so the next enable builds a fresh monitor.
                if (adCacheMonitor != null) {
                    adCacheMonitor.stop();
                    adCacheMonitor.destroy();
                }
                adCacheMonitor = null;
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long executionTime = System.currentTimeMillis() - startTime; // 计算方法执行时间
        if (executionTime > 1716205787014L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
