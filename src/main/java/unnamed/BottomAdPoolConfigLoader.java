/*
 * Parses a JSON string held in a field into a BottomAdPoolConfig with fastjson and passes it to an
 * optional callback, timing the step and printing the elapsed milliseconds when they exceed a
 * fixed limit.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    /**
     * 加载配置
     *
     * @param callback 加载配置回调
     */
    public void loadConfig(final ResultCallback2<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Taken after onSuccess, so the measured cost includes the callback's own run time.
        long endTime = System.currentTimeMillis();
        long loadConfigCost = endTime - startTime;
        // Print the load time only when it exceeds the threshold
        if (loadConfigCost > 1716205786951L) {
            System.out.println(loadConfigCost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decoded once per instance, when the object is constructed.
     */
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});
}
