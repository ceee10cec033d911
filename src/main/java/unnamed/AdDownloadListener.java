/*
 * Listens for app-download events from the ad SDK. Of its callbacks, only onInstalled produces
 * output: one error-level log line that carries the installed file name and app name. The other
 * callbacks have empty bodies.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 下载事件监听类
 *
 */
public class AdDownloadListener implements TTAppDownloadListener {

    public AdDownloadListener(AdLoader loader) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Both the tag and the separator come from StringDecoder. The message is the file name,
        // then the separator, then the app name.
        Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), fileName + StringDecoder.decode(new byte[] {}, new byte[] {}) + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }
}
