/*
 * Maps string flags to AdVersion values in a static table that is filled once when the class
 * loads, and builds AdVersionInfo records from those flags in two ways. resolveInfo checks that
 * the flag is registered, then returns a cached record or builds one from AdSourceManager's source
 * info and stores it in infoCache. preloadAll runs resolveInfo for every registered flag so the
 * cache is filled ahead of later calls. getVersionInfo skips both the cache and the source lookup
 * and builds a fresh record from the AdVersion itself on each call. Every method times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告注册表。
 */
public class AdRegistry {

    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 版本映射表，关联支持的广告版本。
     */
    public static final Map<String, AdVersion> versionMap = new HashMap<>();

    /**
     * 缓存版本信息。
     */
    public static final Map<String, AdVersionInfo> infoCache = new HashMap<>();

    static {
        // Each key is a decoded string; if two keys decode to the same text, the later put
        // replaces the earlier AdVersion, so the map can end up with fewer entries than puts.
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * 预加载广告源信息。
     */
    public static void preloadAll() {
        final long startTime = System.currentTimeMillis();
        // Flags whose source info is null are not cached, so later resolveInfo calls for them ask
        // AdSourceManager again.
        for (String flag : versionMap.keySet()) {
            resolveInfo(flag);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        // The elapsed time is compared against a fixed constant; a typical run of, say, 3 ms is
        // far below it, so nothing is printed.
        if (costTime > 1716205786941L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析并获取指定广告版本的信息。
     *
     * @param flag 广告版本标识
     * @return 广告版本信息，若版本未注册或无广告源信息则返回null
     */
    public static AdVersionInfo resolveInfo(String flag) {
        final long startTime = System.currentTimeMillis();
        // An unregistered flag returns null before the cache is checked, so infoCache only ever
        // holds registered flags.
        AdVersion version = versionMap.get(flag);
        if (version == null) {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716205786941L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Values are stored only when a record was built, never as null, so a hit always returns
        // the same shared instance; its public fields can be changed by any caller.
        if (infoCache.containsKey(flag)) {
            AdVersionInfo value = infoCache.get(flag);
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716205786941L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        // A null source leaves the cache untouched, so the lookup is retried on the next call.
        AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(flag);
        if (sourceInfo == null) {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716205786941L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Code and name are copied from the source info here, not from the AdVersion as
        // getVersionInfo does, so the two methods can return different values for the same flag.
        AdVersionInfo result = new AdVersionInfo();
        result.code = sourceInfo.code;
        result.name = sourceInfo.name;

        infoCache.put(flag, result);

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786941L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定广告版本信息。
     *
     * @param flag 广告版本标识
     * @return 广告版本信息，若版本未注册则返回空对象
     */
    @NonNull
    public static AdVersionInfo getVersionInfo(String flag) {
        final long startTime = System.currentTimeMillis();
        // The record is created before the lookup so that an unregistered flag still gets a
        // non-null object, with name null and code 0, as the @NonNull annotation promises.
        AdVersionInfo result = new AdVersionInfo();
        AdVersion version = versionMap.get(flag);
        if (version == null) {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716205786941L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Takes values straight from the AdVersion's target code and name and never touches
        // infoCache.
        result.code = version.getTargetCode();
        result.name = version.getTargetName();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786941L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告版本信息类
     */
    public static final class AdVersionInfo {
        /**
         * Returns the public name field as it is; this is null until resolveInfo or getVersionInfo
         * sets it.
         */
        public String getName() {
            final long startTime = System.currentTimeMillis();
            String result = name;
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716205786940L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getCode() {
            final long startTime = System.currentTimeMillis();
            int result = code;
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716205786940L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Both fields are public and mutable and are written directly by AdRegistry after
         * construction.
         */
        public String name;
        public int code;
    }
}
