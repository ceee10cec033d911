/*
 * Keeps per-platform content keys (app key, secure key, partner, app id) in a map loaded once from
 * an MMKV store as JSON when the singleton is built. Each getter looks up the entry for platform
 * plus type. It returns that entry's field when present and non-empty, otherwise the caller's
 * constant. update replaces the in-memory map and writes it back as JSON, so the entries survive
 * into the next load.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class RequestFactory {
    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed object from
     * other threads.
     */
    private static volatile RequestFactory instance;
    private final MMKV store;
    /**
     * Getters treat a null map as having no entries and return their constant.
     */
    private Map<String, ContentPlatformKey> keys;

    private RequestFactory() {
        this.store = MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fastjson is given the java.lang.reflect.Type from the Gson TypeToken, so the stored text
        // is parsed into a map of ContentPlatformKey values.
        this.keys = (Map)JSON.parseObject(this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {}.getType());
    }

    public static RequestFactory getInstance() {
        long t0 = System.currentTimeMillis();
        // The outer check skips locking once the instance exists; the inner check under the class
        // lock lets only one thread construct it.
        if (instance == null) {
            synchronized(RequestFactory.class) {
                // A constructor failure is rethrown and leaves instance null, so the next
                // getInstance call tries again.
                try {
                    if (instance == null) {
                        instance = new RequestFactory();
                    }
                } catch (Throwable e) {
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1716205793024L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        RequestFactory result = instance;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793024L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String constant) {
        long t0 = System.currentTimeMillis();
        // The lookup key is platform and type joined with no separator, e.g. "a" and "b" give
        // "ab"; maps passed to update must use the same form.
        ContentPlatformKey key = this.keys == null ? null : this.keys.get(platform + type);
        String value;
        // TextUtils.isEmpty treats null and "" alike, so an entry with a blank appKey still falls
        // back to constant.
        if (key != null && !TextUtils.isEmpty(key.appKey)) {
            value = key.appKey;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return constant;
        }
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String constant) {
        long t0 = System.currentTimeMillis();
        ContentPlatformKey key = this.keys == null ? null : this.keys.get(platform + type);
        String value;
        // Same fallback rule as getAppKey, applied to appSecureKey only; the entry's other fields
        // are not consulted.
        if (key != null && !TextUtils.isEmpty(key.appSecureKey)) {
            value = key.appSecureKey;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return constant;
        }
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String constant) {
        long t0 = System.currentTimeMillis();
        ContentPlatformKey key = this.keys == null ? null : this.keys.get(platform + type);
        String value;
        // An entry may supply some fields and not others, because each getter falls back on its
        // own field independently.
        if (key != null && !TextUtils.isEmpty(key.appPartner)) {
            value = key.appPartner;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return constant;
        }
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String constant) {
        long t0 = System.currentTimeMillis();
        ContentPlatformKey key = this.keys == null ? null : this.keys.get(platform + type);
        String value;
        if (key != null && !TextUtils.isEmpty(key.appId)) {
            value = key.appId;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716205793024L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return constant;
        }
    }

    public void update(Map<String, ContentPlatformKey> keys) {
        long t0 = System.currentTimeMillis();
        // Getters read the new map from the next call on; a null map makes every getter return its
        // constant.
        this.keys = keys;
        // The whole map is serialized to JSON and stored, replacing the previously stored text.
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(keys));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716205793024L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
