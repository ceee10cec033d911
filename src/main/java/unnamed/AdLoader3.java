/*
 * Resolves an ad source for one slot id and starts loading it, with load running a chain of checks
 * that each log and return early. Configuration comes from AppBootstrap, the source from
 * AdSourceManager, and a version code from AdRegistry that is compared against a minimum set
 * beforehand through setMinVersion. The chosen source is kept in currentAd, and the initialized
 * flag records that every check passed; isInitialized and reportError read and clear that state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdLoader3 {
    // 版本
    private int minVersion = Integer.MIN_VALUE;
    // 广告
    private BaseAdController currentAd;
    private String tag;
    private final String slotId;

    private boolean initialized;

    public AdLoader3(String slotId) {
        this.slotId = slotId;
        this.initialized = false;

    }

    public boolean isInitialized() {

        // True only after load passed all checks and the held source reports itself closed; before
        // any load currentAd is null and this returns false.
        return initialized && currentAd != null && currentAd.isClosed();
    }

    public AdLoader3 setTag(String tag) {

        this.tag = tag;

        return this;
    }

    public void reportError(String equals, String msg) {

        // Only a null or empty first argument logs the message and clears initialized; any other
        // value leaves state untouched.
        if (TextUtils.isEmpty(equals)) {
            LogUtil.forwardErrorMessage(msg);
            initialized = false;
        }


    }

    // 加载广告
    public void load(Context context) {

        // 加载配置
        AdConfig2 config = AppBootstrap.getAppConfig();
        // A null context returns before any source is resolved, leaving currentAd and initialized
        // as they were.
        if (context == null) {
            return;
        }

        // 检查配置
        if (config == null) {
            String msg =
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.forwardErrorMessage(msg);
            return;
        }

        AdSourceConfigManager.init(context);

        // 获取广告源
        currentAd = AdSourceManager.getInstance(config).getSource(slotId);
        if (currentAd == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.forwardErrorMessage(msg);
            return;
        }

        // 此两类广告源不加载
        if (currentAd instanceof DefaultAdDelegate || currentAd instanceof DefaultAdCallback) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.forwardErrorMessage(msg);
            return;
        }

        // 检查版本
        AdRegistry.AdVersionInfo adVersionInfo = AdRegistry.resolveInfo(slotId);
        // A slot with no version info skips this check; e.g. code 3 with minVersion 5 logs and
        // returns without touching initialized.
        if (adVersionInfo != null && adVersionInfo.getCode() < minVersion) {
            String minMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            LogUtil.forwardErrorMessage(minMsg);
            return;
        }

        // Set before the closed check, so a closed source still counts as initialized even though
        // doLoad is skipped.
        initialized = true;

        if (currentAd.isClosed()) {
            return;
        }

        // 加载广告
        currentAd.doLoad(context, config);
    }

    public AdLoader3 setMinVersion(int version) {

        this.minVersion = version;

        return this;
    }
}
