/*
 * Reads channel information and metadata from the app's own installed APK file. Every public
 * method first resolves the APK path from the Context's ApplicationInfo.sourceDir through
 * getApkPath, then hands a File for that path to ApkMetadataReader. Nothing is cached, so each
 * call resolves the path and reads the file again. A path that cannot be resolved yields null
 * before any read is tried. The channel getters add a fallback on top of getChannelInfo, and
 * getMetadataValue picks one entry from getApkMetadata.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Holds static helpers only; the private constructor blocks instantiation.
 */
public final class ApkInfoUtils {

    private ApkInfoUtils() {}

    /**
     * Returns null when no APK path is available, otherwise whatever
     * ApkMetadataReader.readChannelInfo returns for that file.
     */
    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {

        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty covers both a null and an empty path, so no File is built from either.
        if (TextUtils.isEmpty(apkPath)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205789482L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        ChannelInfo channelInfo = ApkMetadataReader.readChannelInfo(new File(apkPath));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205789482L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return channelInfo;
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1716205789482L){
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return null;
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205789482L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return applicationInfo.sourceDir;
        } catch (Throwable ignored) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205789482L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
    }

    @Nullable
    public static Map<String, String> getApkMetadata(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205789482L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        Map<String, String> apkMetadata = ApkMetadataReader.readMetadata(new File(apkPath));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205789482L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return apkMetadata;
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String fallback) {
        long startTime = System.currentTimeMillis();
        ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205789482L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return fallback;
        }
        String res = channelInfo.getChannel();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205789482L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        String res = getChannelOrDefault(context, null);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205789482L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Nullable
    public static String getMetadataValue(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        Map<String, String> apkMetadata = getApkMetadata(context);
        if (apkMetadata == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716205789482L){
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        String res = apkMetadata.get(key);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716205789482L){
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

}
