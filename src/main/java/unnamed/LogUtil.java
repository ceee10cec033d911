/*
 * Writes the app's debug and error lines to the Android log, but only while the static enabled
 * flag is on; setEnabled sets it and isEnabled reads it. The untagged methods pass a tag from
 * StringDecoder to their tagged counterparts. Every tagged writer builds its final tag through
 * buildTag, which uses getCallerElement to find the calling frame and appends that frame's file
 * name and line number. The forwarding methods also show the message as a toast through ToastUtil
 * before logging it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * description : 日志打印
 */
public final class LogUtil {

    /**
     * Starts off, so nothing is logged and no toast appears until setEnabled(true) is called; the
     * flag is static, so one call affects every caller in the process.
     */
    private static boolean enabled = false;

    private LogUtil() {
        // Throwing here means no instance can be made, not even by reflection; every member is
        // static.
        throw new RuntimeException(LogUtil.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEnabled(boolean enabled) {
        long a = System.currentTimeMillis();
        LogUtil.enabled = enabled;
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用时先弹出 Toast，再记录错误日志
     *
     * @param message 要显示的消息
     */
    public static void forwardErrorMessage(String message) {
        long a = System.currentTimeMillis();
        long b;
        if (enabled) {
            // The toast depends on the flag, but logErrorWithTag is called either way and checks
            // the same flag itself, so with logging off neither the toast nor the log line
            // happens.
            ToastUtil.showToast(AppBootstrap.getApplication(), message);
        }
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录调试级别的消息
     *
     * @param message 信息
     */
    public static void logDebugMessage(String message) {
        long a = System.currentTimeMillis();
        // The message reaches Log.d only when enabled, under the decoded tag plus the caller's
        // file and line that buildTag adds.
        logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录异常信息
     *
     * @param throwable 异常本身
     */
    public static void logException(Throwable throwable) {
        long a = System.currentTimeMillis();
        // logExceptionWithTag calls throwable.getMessage() only while enabled, so a null throwable
        // throws NullPointerException only while logging is on.
        logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录异常信息（静默，不输出）
     *
     * @param throwable 异常本身
     */
    public static void logExceptionSilently(Throwable throwable) {
        long a = System.currentTimeMillis();
        logExceptionQuietWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录错误级别的消息
     *
     * @param message Logger message to be printed.
     */
    public static void logErrorMessage(String message) {
        long a = System.currentTimeMillis();
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 静默记录，不输出任何内容
     *
     * @param tag     标签
     * @param message Logger message to be printed.
     */
    public static void logDebugQuiet(String tag, String message) {
        long a = System.currentTimeMillis();
        long b;
        b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录详细级别的消息
     *
     * @param message 记录器消息要被打印。
     */
    public static void logVerbose(String message) {
        long a = System.currentTimeMillis();
        logVerboseWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取调用者堆栈元素
     *
     * @return 堆栈跟踪元素
     */
    @Nullable
    private static StackTraceElement getCallerElement() {
        // Walks the current thread's stack from the top. For example, with the frames
        // getStackTrace, getCallerElement, buildTag, logDebugWithTag, logDebugMessage and
        // MainActivity.onCreate, the first frame that follows a LogUtil frame without being one is
        // MainActivity.onCreate, and that frame is returned.
        long a = System.currentTimeMillis();
        boolean found = false;
        // 拿到堆栈追踪元素
        final StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
        final String loggerName = LogUtil.class.getName();
        for (StackTraceElement traceElement : traceElements) {
            // 记录器类的元素用作分隔
            final boolean bl = traceElement.getClassName().equals(loggerName);
            // 前一个元素属于记录器类而当前不是，当前元素即为调用者
            if (found && !bl) {
                long b = System.currentTimeMillis();
                if (b - a > 1716205793023L) {
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return traceElement;
            }
            // found only records whether the previous frame belonged to LogUtil, so non-LogUtil
            // frames above the first LogUtil frame, such as the getStackTrace frame itself, are
            // passed over.
            found = bl;
        }
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no non-LogUtil frame follows a LogUtil frame; buildTag then leaves the tag
        // without a location.
        return null;
    }

    @NonNull
    private static String buildTag(@Nullable String tag) {
        long a = System.currentTimeMillis();
        // A null or empty tag is replaced by a fixed decoded tag, and a tag lacking the decoded
        // prefix gets two decoded parts put in front of it, so every tag ends up sharing one
        // prefix.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        }
        // Appends the caller's file name and line number between decoded separators, for example
        // MainActivity.java and 42, so each log line shows where it was written.
        StackTraceElement element = getCallerElement();
        if (element != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(element.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(element.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Works like forwardErrorMessage but under the caller's tag: a toast while enabled, then an
     * error line.
     */
    public static void forwardErrorWithTag(String tag, String message) {
        long a = System.currentTimeMillis();
        if (enabled) {
            ToastUtil.showToast(AppBootstrap.getApplication(), message);
        }

        logErrorWithTag(tag, message);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用时记录调试级别的消息
     *
     * @param tag     标签
     * @param message 记录器消息要被打印。
     */
    public static void logDebugWithTag(String tag, String message) {
        long a = System.currentTimeMillis();
        if (enabled) {
            // buildTag sits inside the check, so the stack walk costs nothing while logging is
            // off.
            Log.d(buildTag(tag), message);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 详细级别的记录，不输出任何内容
     *
     * @param tag     标签
     * @param message 记录器消息要被打印。
     */
    public static void logVerboseWithTag(String tag, String message) {
        long a = System.currentTimeMillis();
        long b;
        b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用时记录异常：无异常信息则打印堆栈，否则以错误级别输出信息
     *
     * @param tag       标签
     * @param throwable 异常
     */
    public static void logExceptionWithTag(String tag, Throwable throwable) {
        long a = System.currentTimeMillis();
        if (enabled) {
            // Even when the exception has a message, only the message text reaches Log.e, so its
            // stack trace is not logged. printStackTrace writes to standard error rather than
            // under the built tag.
            if (TextUtils.isEmpty(throwable.getMessage())) {
                throwable.printStackTrace();
            } else {
                Log.e(buildTag(tag), throwable.getMessage());
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录静默异常，不输出任何内容
     *
     * @param tag       标签
     * @param throwable 异常
     */
    public static void logExceptionQuietWithTag(String tag, Throwable throwable) {
        long a = System.currentTimeMillis();
        long b;
        b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logQuietMessage(String message) {
        long a = System.currentTimeMillis();
        logDebugQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用时记录错误级别的消息
     *
     * @param tag     标签
     * @param message 记录器消息要被打印。
     */
    public static void logErrorWithTag(String tag, String message) {
        long a = System.currentTimeMillis();
        if (enabled) {
            // The same gate as logDebugWithTag, at error level.
            Log.e(buildTag(tag), message);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Is logger enabled
     *
     * @return enabled
     */
    public static boolean isEnabled() {
        long a = System.currentTimeMillis();
        long b;
        boolean bc = enabled;
        b = System.currentTimeMillis();
        if (b - a > 1716205793023L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bc;
    }

    public static void debug(String tag, String message) {
        logDebugWithTag(tag, message);
    }

    /**
     * info writes at debug level through logDebugWithTag, exactly like debug, so the two cannot be
     * told apart in the log.
     */
    public static void info(String tag, String message) {
        logDebugWithTag(tag, message);
    }

    /**
     * Logs only under the decoded tag through logException; the caller cannot give its own tag.
     */
    public static void error(Throwable throwable) {
        logException(throwable);
    }
}
