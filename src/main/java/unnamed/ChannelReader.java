/*
 * Resolves a channel identifier as a string and caches it in a static field after the first
 * lookup. getChannel tries ApkInfoUtils first. If that gives nothing, it scans the installed APK's
 * zip entries for a name with a decoded prefix and takes the second segment after splitting. If
 * the result still does not parse as an integer, a debug setting or a default is substituted. A
 * separate pair of methods stores an integer channel in the default SharedPreferences under a
 * decoded key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取应用的渠道号
 */
public class ChannelReader {
    private static final String CHANNEL_PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 缓存的渠道号
     */
    public static String channel;


    /**
     * Stays null until readChannelFromApk runs; that method's finally block always leaves it
     * non-null, at least an empty string.
     */
    private static String channelEntryName;

    /**
     * Fallback channel taken from ConfigConstants.IDC_MAX_RETRIES, used when saving -1, when no
     * stored preference exists, and when parsing fails.
     */
    private static int defaultChannel = ConfigConstants.IDC_MAX_RETRIES;

    /**
     * 保存渠道号，-1 时保存默认值
     *
     * @param context context
     * @param channel channel
     */
    public static void saveChannelId(Context context, int channel) {
        // -1 is the sentinel for the default; any other value, including other negatives, is
        // stored as given.
        if (channel == -1) {
            putChannelId(context, defaultChannel);

        } else {
            putChannelId(context, channel);

        }
    }


    /**
     * @return channel id
     */
    public static String getChannel(Context context) {

        // Any non-empty cached value returns at once, even one assigned directly through the
        // public field.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ApkInfoUtils.getChannelOrDefault(context, "");

        if (TextUtils.isEmpty(channel)) {
            /* 从 APK 中匹配的条目名里取分隔后的第二段 */
            if (channelEntryName == null) {
                readChannelFromApk(context);
            }
            // channelEntryName is non-null here, since a scan assigns it in its finally block.
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (split.length >= 2) {
                // For example, an entry split into three parts yields the middle one; fewer than
                // two parts leaves the channel empty.
                channel = split[1];
            }
        }
        try {
            // Only checks that the channel is numeric; the parsed int is discarded and the string
            // form is kept, and an empty string fails here too.
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (DebugConfig.isDebugEnabled()) {
                // In debug mode a value from MediaStoreSettings replaces the channel even if that
                // value is not numeric.
                channel = MediaStoreSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultChannel);
            }
        }
        // Whatever is returned stays in the static field, so later calls skip ApkInfoUtils and the
        // APK scan.
        return channel;
    }


    /**
     * Reads the integer written by putChannelId, or defaultChannel when nothing is stored.
     */
    private static int getStoredChannelId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).
                getInt(CHANNEL_PREF_KEY, defaultChannel);
    }

    private static void putChannelId(Context context, int channelId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(CHANNEL_PREF_KEY, channelId);
        // apply commits asynchronously, so this returns before the value reaches disk.
        editor.apply();
    }


    /* 遍历 APK 中的条目，记录以指定前缀开头的条目名；找不到时置为空字符串 */
    private synchronized static void readChannelFromApk(Context context) {
        ZipFile zipfile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String splitKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                String entry = ((ZipEntry) entries.nextElement()).getName();
                // A matching entry aborts the scan by throwing; the catch below only prints it,
                // keeping any name matched before that point.
                if (entry.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (entry.startsWith(splitKey)) {
                    // Later matches overwrite earlier ones, so the last matching entry in zip
                    // order wins.
                    channelEntryName = entry;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even when opening the zip fails, guaranteeing a non-null name for the split in
            // getChannel.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }
}
