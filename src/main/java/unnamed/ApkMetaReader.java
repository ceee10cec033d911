/*
 * Finds a numeric build number for the installed APK, first from a static cache, then from channel
 * info, and last from the name of a ZIP entry inside the APK file. getBuildNumber drives the
 * lookup and calls scanApkEntries only while matchedEntryName is still null; the scan always
 * leaves it non-null, so later calls reuse the stored name instead of reading the APK again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkMetaReader {

    private static final String entrySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String buildNumber;
    /**
     * Null means not yet scanned; an empty string means scanned with no matching entry.
     */
    private static String matchedEntryName;

    /**
     * On an IOException the walk stops early, and the finally block still applies the empty-string
     * fallback.
     */
    private static synchronized void scanApkEntries(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String packageNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                final String entryName = zipEntry.getName();
                if (entryName.startsWith(packageNamePrefix)) {
                    //保留最后一个匹配的条目 
                    matchedEntryName = entryName;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            //兜底必须设置 
            if (null == matchedEntryName) {
                matchedEntryName = "";
            }
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1716205787022L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getBuildNumber(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        //优先从本地缓存读取buildNumber 
        if (!TextUtils.isEmpty(buildNumber)) {
            String number = buildNumber;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1716205787022L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return number;
        }
        //其次从渠道信息读取 
        ChannelInfo channelInfo = ApkInfoUtils.getChannelInfo(context);
        // An empty cached value is not reused, so every call that found nothing repeats the
        // channel lookup.
        buildNumber = channelInfo == null ? null : channelInfo.getChannel();

        if (TextUtils.isEmpty(buildNumber)) {
            if (null == matchedEntryName) {
                //扫描用于匹配的条目前缀 
                scanApkEntries(context);
            }
            // If the split yields at least two parts, the second part, such as 123, becomes the
            // candidate; fewer parts leave it empty.
            String[] entryArray = matchedEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buildNumber = "";
            if (entryArray.length >= 2) {
                buildNumber = entryArray[1];
            }
            // parseInt also accepts a leading sign and rejects anything beyond int range, so
            // 3000000000 is cleared to an empty string; an empty candidate fails too and stays
            // empty.
            try {
                //含有非数字字符，则为不合法的构建号 
                Integer.parseInt(buildNumber);
            } catch (Exception ex) {
                buildNumber = "";
            }
        }
        String result = buildNumber;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716205787022L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
