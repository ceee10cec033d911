package unnamed;

import android.util.Log;

/**
 * 调试日志工具类
 * 根据 DebugConfig 决定是否输出日志
 */
public class DebugLog {

    public static final String TAG = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

    // 缓存 DebugConfig 的值
    public static final boolean enabled = DebugConfig.isDebug();

    /**
     * 输出调试日志
     *
     * @param message 日志消息
     */
    public static void logDebug(String message) {
        if (enabled) {
            LogWriter.debug(message);
        }
    }

    /**
     * 输出带标签的调试日志
     */
    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    /**
     * 输出普通信息日志
     *
     * @param message 日志消息
     */
    public static void logInfo(String message) {
        if (enabled) {
            LogWriter.info(message);
        }
    }

    /**
     * 输出警告日志
     *
     * @param message 日志消息
     */
    public static void logWarn(String message) {
        if (enabled) {
            LogWriter.warn(message);
        }
    }

    /**
     * 输出错误日志
     *
     * @param message 日志消息
     */
    public static void logError(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

}
