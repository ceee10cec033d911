/*
 * Wraps android.util.Log with one switch and a per-tag filter, so messages reach logcat only when
 * logging is enabled and LogFilter accepts the tag. Each public logging method first calls
 * isLoggable on the raw tag, then formatTag, then drops null messages before writing. The info,
 * debug and verbose paths split long text into chunkSize pieces, and the info and error paths can
 * also append a line to a file through AppFileDirs. Every method times itself and prints the
 * elapsed milliseconds to standard output when they exceed a fixed threshold. The static enabled
 * flag is shared by all calls and starts off false, so setEnabled(true) must come first.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class Logger
{

    /**
     * Length in characters of each piece that long messages are split into before being passed to
     * Log.
     */
    public static final int chunkSize = 4000;
    /**
     * The chunk loops stop only once count exceeds this value, so up to chunkLimit + 1 = 5 full
     * chunks are written before the remainder goes out in a single final call.
     */
    public static final int chunkLimit = 4;
    /**
     * Prefix that formatTag checks for, so a tag that already carries it is not prefixed a second
     * time.
     */
    private final static String tagPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Master switch read by isLoggable; while false, every logging method returns without writing
     * anything.
     */
    private static boolean enabled = false;

    /**
     * Writes the message at warning level in one call, without chunking. It skips silently when
     * the tag is not loggable or the message is null.
     */
    public static void warn(String tag, String msg)
    {
        // Wall-clock timing used by every method here: the elapsed time is measured from this
        // point and compared with a fixed threshold before each return.
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            tag = formatTag(tag);
            // Null messages are dropped after the tag is formatted. The early return repeats the
            // timing check so that no exit path skips it.
            if (msg == null)
            {
                long end = System.currentTimeMillis() - start;
                // The elapsed time is printed together with a decoded suffix only when it exceeds
                // this constant.
                if (end > 1716205787290L)
                {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            Log.w(tag, msg);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same as infoToFile with file output turned off, so it shares that method's filtering and
     * chunking.
     */
    public static void info(String tag, String msg)
    {
        long start = System.currentTimeMillis();
        infoToFile(tag, msg, false);
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Flips the shared switch for every later call. There is no per-tag state here, since per-tag
     * control lives in LogFilter.
     */
    public static void setEnabled(boolean enable)
    {
        long start = System.currentTimeMillis();
        Logger.enabled = enable;
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs at info level, split into chunks. When isCreateFile is true it also queues a line with
     * the tag and message for appending to a file.
     */
    public static void infoToFile(String tag, String msg, boolean isCreateFile)
    {
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            tag = formatTag(tag);
            if (msg == null)
            {
                long end = System.currentTimeMillis() - start;
                if (end > 1716205787290L)
                {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Long messages are written in chunks, up to a fixed number of chunks
            if (msg.length() > chunkSize)
            {
                int count = 0;
                // Example: for a 10000-character message the loop logs characters 0–3999 and
                // 4000–7999, leaving 2000 characters for the final Log.i, so three calls are made
                // in total.
                while (msg.length() > chunkSize)
                {
                    // With a 30000-character message, five chunks (20000 characters) are logged
                    // while count goes from 0 to 4. The check then breaks with 10000 characters
                    // left, and these go to the final Log.i in one call.
                    if (count > chunkLimit)
                    {
                        break;
                    }
                    Log.i(tag, msg.substring(0, chunkSize));
                    msg = msg.substring(chunkSize);
                    count++;
                }
            }
            Log.i(tag, msg);
            // msg has been reassigned by the chunk loop, so the file line holds only the text left
            // after chunking, not the full original message.
            if (isCreateFile)
            {
                // The target passed to appendTextAsync is StoragePaths.ExternalPaths.packageDir.
                String logName = StoragePaths.ExternalPaths.packageDir;
                String logMessage = new StringBuilder().append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(msg).append("\r\n").toString();
                // The write is handed off asynchronously, so the file line may land after this
                // method returns.
                AppFileDirs.appendTextAsync(logName, logMessage);
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Debug-level output that passes the throwable to Log.d. It does no chunking, and a null
     * message suppresses the throwable as well.
     */
    public static void debugWithThrowable(String tag, String msg, Throwable throwable)
    {
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            tag = formatTag(tag);
            if (msg == null)
            {
                long end = System.currentTimeMillis() - start;
                if (end > 1716205787290L)
                {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            Log.d(tag, msg, throwable);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Emits five separate warn calls: two decoded lines, the message behind a decoded prefix, and
     * two more decoded lines. Each call repeats the enabled and filter check.
     */
    public static void warnSection(String tag, String msg)
    {
        long start = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + msg);
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns true only when the global switch is on and LogFilter approves the tag, and false
     * whenever enabled is false.
     */
    private static boolean isLoggable(String tag)
    {
        long start = System.currentTimeMillis();
        if (enabled)
        {
            // The filter sees the caller's tag before formatTag adds any prefix, so filter entries
            // must match the raw tag.
            boolean loggable = LogFilter.getInstance().isLogEnabled(tag);
            long end = System.currentTimeMillis() - start;
            if (end > 1716205787290L)
            {
                System.out.println(end + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loggable;
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Identical to debug except that the loop allows more chunks. It breaks once count exceeds 8,
     * so up to nine 4000-character chunks are written before the remainder.
     */
    public static void debugLong(String tag, String msg)
    {
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            tag = formatTag(tag);
            if (msg == null)
            {
                long end = System.currentTimeMillis() - start;
                if (end > 1716205787290L)
                {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (msg.length() > chunkSize)
            {
                int count = 0;
                while (msg.length() > chunkSize)
                {
                    if (count > 8)
                    {
                        break;
                    }
                    Log.d(tag, msg.substring(0, chunkSize));
                    msg = msg.substring(chunkSize);
                    count++;
                }
            }
            Log.d(tag, msg);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Verbose-level counterpart of debug, with the same chunkSize and chunkLimit splitting.
     */
    public static void verbose(String tag, String msg)
    {
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            tag = formatTag(tag);
            if (msg == null)
            {
                long end = System.currentTimeMillis() - start;
                if (end > 1716205787290L)
                {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (msg.length() > chunkSize)
            {
                int count = 0;
                while (msg.length() > chunkSize)
                {
                    if (count > chunkLimit)
                    {
                        break;
                    }
                    Log.v(tag, msg.substring(0, chunkSize));
                    msg = msg.substring(chunkSize);
                    count++;
                }
            }
            Log.v(tag, msg);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Debug-level logging that splits text at chunkSize and stops chunking after chunkLimit + 1
     * pieces.
     */
    public static void debug(String tag, String msg)
    {
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            tag = formatTag(tag);
            if (msg == null)
            {
                long end = System.currentTimeMillis() - start;
                if (end > 1716205787290L)
                {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (msg.length() > chunkSize)
            {
                int count = 0;
                while (msg.length() > chunkSize)
                {
                    if (count > chunkLimit)
                    {
                        break;
                    }
                    Log.d(tag, msg.substring(0, chunkSize));
                    msg = msg.substring(chunkSize);
                    count++;
                }
            }
            Log.d(tag, msg);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Info-level version of warnSection: five info calls, with the message placed in the middle
     * line after a decoded prefix.
     */
    public static void infoSection(String tag, String msg)
    {
        long start = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + msg);
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the throwable's message through error when there is one. The throwable must not be
     * null, because getMessage is called on it directly.
     */
    public static void exception(String tag, Throwable throwable)
    {
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            String message = throwable.getMessage();
            if (message == null)
            {
                // With no message, the stack trace goes to standard error through printStackTrace
                // rather than through Log. This still happens only when the tag passed isLoggable.
                throwable.printStackTrace();
            }
            else
            {
                // The raw tag is passed on, and error checks isLoggable again and applies
                // formatTag itself.
                error(tag, message);
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a new FileLogger2 for the given tag, which may be null. No instance is cached, so
     * each call returns a fresh object.
     */
    public static FileLogger2 createLogger(@Nullable String tag)
    {
        long start = System.currentTimeMillis();
        FileLogger2 createLogger = new FileLogger2(tag);
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return createLogger;
    }

    /**
     * Reports the current value of the shared switch set by setEnabled.
     */
    public static boolean isEnabled()
    {
        long start = System.currentTimeMillis();
        boolean isEnabled = Logger.enabled;
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Error-level version of infoToFile. Log.e gets the whole message in one call with no
     * chunking, so the optional file line always carries the complete text.
     */
    public static void errorToFile(String tag, String msg, boolean isCreateFile)
    {
        long start = System.currentTimeMillis();
        if (isLoggable(tag))
        {
            tag = formatTag(tag);
            if (msg == null)
            {
                long end = System.currentTimeMillis() - start;
                if (end > 1716205787290L)
                {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            Log.e(tag, msg);
            if (isCreateFile)
            {
                String logName = StoragePaths.ExternalPaths.packageDir;
                String logMessage = new StringBuilder().append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(msg).append("\r\n").toString();
                AppFileDirs.appendTextAsync(logName, logMessage);
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Normalises a tag in three cases: an empty or null tag becomes a decoded default, a tag that
     * already starts with tagPrefix is kept as is, and any other tag gets a decoded prefix.
     */
    private static String formatTag(String tag)
    {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so a null tag is replaced here
        // instead of failing in startsWith below.
        if (TextUtils.isEmpty(tag))
        {
            String resutl = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end = System.currentTimeMillis() - start;
            if (end > 1716205787290L)
            {
                System.out.println(end + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return resutl;
        }
        else if (tag.startsWith(tagPrefix))
        {
            long end = System.currentTimeMillis() - start;
            if (end > 1716205787290L)
            {
                System.out.println(end + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return tag;
        }
        // All remaining tags are prefixed by plain string concatenation.
        String reuslt = StringDecoder.decode(new byte[]{},
                new byte[]{}) + tag;
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return reuslt;
    }

    /**
     * Same as errorToFile without the file write. It is also the path used by exception when the
     * throwable has a message.
     */
    public static void error(String tag, String msg)
    {
        long start = System.currentTimeMillis();
        errorToFile(tag, msg, false);
        long end = System.currentTimeMillis() - start;
        if (end > 1716205787290L)
        {
            System.out.println(end + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
