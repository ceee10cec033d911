/*
 * Turns a batch of cached statistics into one JSON payload and hands it to a sink. The uptime
 * clock is read once at construction and passed with each batch to
 * StatHandlerUtils.buildStatsPayload. A null or empty batch, or a null payload, ends the call
 * without reporting, and each upload prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final public class StatUploader {
    private final long startTime;
    private final BridgeInterface sink;

    /**
     * @param sink 数据上报监听
     */
    public StatUploader(BridgeInterface sink) {
        this.sink = sink;
        // SystemClock.elapsedRealtime counts from boot and ignores wall-clock changes, so every
        // payload from this uploader shares one steady reference.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 上报打点数据
     *
     * @param stats 缓存数据
     */
    public void upload(List<Stat> stats) {
        long start = System.currentTimeMillis();
        // An empty batch returns early, so the sink never receives a payload built from no stats.
        if (stats == null || stats.isEmpty()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716205786315L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        final JSONObject payload = StatHandlerUtils.buildStatsPayload(stats, startTime);
        // The sink is called only with a non-null payload.
        if (payload == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716205786315L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        sink.report(payload);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716205786315L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
