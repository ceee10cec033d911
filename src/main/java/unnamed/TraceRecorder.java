/*
 * Implements SkipPolicy so that config items are skipped when their ad platform is switched off in
 * a persistent key-value store. shouldSkip passes the item's platform to isPlatformBlocked and
 * returns the result unchanged. It writes a block of warnings only when the item is skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 全局列表过滤器
 *
 */
public class TraceRecorder implements SkipPolicy {

    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    private boolean isPlatformBlocked(String platform) {
        // A null or empty platform is never blocked, and the store is not opened.
        if (TextUtils.isEmpty(platform)) {
            return false;
        }
        // The key is the upper-cased platform, and a missing key defaults to true, meaning
        // allowed. For example, platform "abc" reads key "ABC"; a stored false blocks it.
        return !MmkvProvider.openStore(StringDecoder.decode(new byte[] {}, new byte[] {})).getBoolean(platform.toUpperCase(), true);
    }

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem adConfigItem) {
        String id = adConfigItem.getAdPlatform();
        boolean isBlocked = isPlatformBlocked(id);
        if (isBlocked) {
            Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The middle warning of the five carries the platform and ad id of the skipped item.
            Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + id + StringDecoder.decode(new byte[] {}, new byte[] {}) + adConfigItem.getAdId());
            Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Logger.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isBlocked;
    }
}
