/*
 * Base class for per-platform ad controllers: subclasses supply getPlatformName and doLoad, and
 * every other method is an overridable default. loadAd runs doLoad and then reports success to an
 * optional callback. close and reopen set and clear a volatile closed flag, which isClosed reads.
 * Each method measures its own run time and prints it only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告控制器基类。
 */
public abstract class BaseAdController {

    /**
     * Volatile so that a close or reopen on one thread is seen by isClosed on another without
     * extra locking.
     */
    private volatile boolean closed;

    public void logInfo(boolean showDebug) {
        final long startTime = System.currentTimeMillis();
        // The showDebug argument is not read; the message is always the platform name plus a
        // decoded suffix, sent through Logger.warn.
        Logger.warn(null, getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param activity 当前activity
     */
    public void onActivity(final Activity activity) {
        // Default does nothing; subclasses override this to react to the current activity.
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告是否已关闭。
     *
     * @return 如果广告已关闭返回true，否则返回false
     */
    public boolean isClosed() {
        final long startTime = System.currentTimeMillis();
        boolean result = closed;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告源名称。
     *
     * @return 广告源名称，默认返回null
     */
    public String getSourceName() {
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null unless a subclass overrides it.
        return null;
    }

    /**
     * 当广告源变化时的回调方法。
     *
     * @param newSourceName 新的广告源名称
     */
    public void onSourceChanged(String newSourceName) {
        final long startTime = System.currentTimeMillis();
        // Default ignores the new source name.
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告平台名称。
     *
     * @return 广告平台名称
     */
    public abstract String getPlatformName();

    /**
     * 获取显示名称。
     *
     * @return 显示名称
     */
    public String getDisplayName() {
        final long startTime = System.currentTimeMillis();
        // Delegates to the abstract getPlatformName, so the display name equals the platform name
        // unless this method is overridden.
        String result = getPlatformName();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否支持指定类型的广告。
     *
     * @param type 广告类型
     * @return 默认返回false
     * @deprecated 已废弃
     */
    @Deprecated
    public boolean isSupported(final int type) {
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for any type, while isAvailable returns true for any type.
        return false;
    }

    /**
     * 获取广告控制器的优先级。
     *
     * @return 优先级数值
     */
    public int getPriority() {
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every controller has priority 0 unless a subclass overrides this.
        return 0;
    }

    /**
     * 检查广告是否正在加载中。
     *
     * @return 如果正在加载返回true，否则返回false
     */
    public boolean isLoading() {
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base class does not track loading, so this reports false unless overridden.
        return false;
    }

    /**
     * 关闭广告。
     */
    public void close() {
        final long startTime = System.currentTimeMillis();
        // Only sets the flag; loadAd does not read it.
        this.closed = true;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新打开广告，与 {@link #close()} 相对。
     */
    public void reopen() {
        final long startTime = System.currentTimeMillis();
        // Clears the flag that close set, so isClosed returns false again.
        this.closed = false;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行广告加载操作。
     *
     * @param activity 当前上下文
     * @param config   广告配置信息
     */
    public abstract void doLoad(Context activity, AdConfig2 config);

    /**
     * 广告回调接口。
     */
    public interface AdCallback {
        /**
         * @param status 是否成功
         * @param msg    附带信息
         */
        void onResult(boolean status, final String msg);
    }

    /**
     * 检查指定类型的广告是否可用。
     *
     * @param type 广告类型
     * @return 默认返回true
     * @deprecated 已废弃
     */
    @Deprecated
    public boolean isAvailable(final int type) {
        final long startTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 加载广告。
     *
     * @param activity 当前上下文
     * @param config   广告配置信息
     * @param callback 广告加载结果回调
     */
    public void loadAd(final Context activity, final AdConfig2 config, final AdCallback callback) {
        final long startTime = System.currentTimeMillis();
        // doLoad returns nothing, so if it returns normally the callback always gets true with a
        // null message; if it throws, the callback is never reached.
        doLoad(activity, config);
        // A null callback is allowed and simply skipped.
        if (callback != null) {
            callback.onResult(true, null);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786979L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标识广告是否启用。
     */
    public boolean enabled = true;
}
