/*
 * Maps slot ids to sorted sets of loader entries held by AdLoaderPool and exposes them through the
 * LoaderStore methods. Nearly every slot-based method turns the slot id into a store key by
 * prepending a prefix from StringDecoder and then delegates to a base-class method, so callers
 * pass bare slot ids. Lookups build an AdConfig with AdConfig.Builder, varying auto-reload,
 * listener, cache and test flags, and hand it to acquireLoader or acquireLoaderPair. When a slot
 * runs empty, the registry refreshes the shared BottomAdPoolCache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器注册中心
 */
public final class AdLoaderRegistry2 extends AdLoaderPool implements LoaderStore {

    /**
     * Appends a suffix to the inherited TAG; the tagged constructor below leaves the given tag as
     * the base class sets it.
     */
    public AdLoaderRegistry2() {
        TAG += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 根据槽位 id 获取广告加载器
     */
    @Override
    public AdLoader[] getLoaders(String slot, @Nullable AdLoader listener, boolean removeExpired) {
        // Returns an array from acquireLoaderPair with auto-reload and test mode on, user id and
        // ad tag cleared, the listener attached, and removeExpired passed as the cache flag.
        long l = System.currentTimeMillis();
        AdLoader[] result = acquireLoaderPair(
                AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                        .setAutoReload(true)
                        .setUserId(null)
                        .setAdTag(null)
                        .setLoader(listener)
                        .setCacheEnabled(removeExpired)
                        .setTestMode(true)
                        .build());
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addAllLoaders(String slot, AdCacheBase loaderCache) {
        long l = System.currentTimeMillis();
        // The source cache is read with the bare slot while the target key is prefixed, so
        // loaderCache is expected to be keyed by unprefixed slot ids.
        this.addAllToSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot,
                loaderCache.getSlotEntries(slot));
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 给指定广告位设置广告加载器
    @Override
    public void putLoader(String slot, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Prepares the loader synchronously on the calling thread before it is stored, unlike
        // AbstractLoaderPool.add, which posts preparation to the main thread.
        adLoader.prepareForCache();
        this.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, adLoader);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 始终返回 false
     */
    @Override
    public boolean isConfigEnabled() {
        long l = System.currentTimeMillis();
        boolean result = false;
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 描述广告位加载器详情
     */
    @Override
    public String describeSlot(String slot) {
        long l = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the base store map directly with the prefixed key; when the slot has no set, only
        // the builder's starting text is returned.
        ConcurrentSkipListSet<AdLoaderEntry> slotSet = this.mStore.get(key);
        if(slotSet != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterates in the set's sort order; ConcurrentSkipListSet iteration is weakly
            // consistent, so concurrent adds or removals do not throw here.
            for (AdLoaderEntry entry : slotSet) {
                builder.append(entry.loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定广告位的加载器列表
     * @param slot 广告位ID
     * @return 该广告位下的加载器条目
     */
    @Override
    public Set<AdLoaderEntry> getSlotSet(String slot) {
        long l = System.currentTimeMillis();
        Set<AdLoaderEntry> entries = this.getSlotEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void removeLoader(String str) {
        // Clears every loader under the slot's key, not a single loader; detachLoader removes just
        // one.
        long l = System.currentTimeMillis();
        this.clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定广告位是否有可用的加载器
     * @param slot 广告位ID
     * @param checkValid 是否检查加载器是否有效
     */
    @Override
    public boolean hasLoader(String slot, boolean checkValid) {
        long l = System.currentTimeMillis();
        // checkValid is passed through to hasAvailableLoader unchanged.
        boolean available = this.hasAvailableLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, checkValid);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 记录日志并刷新底层广告池缓存
     */
    @Override
    public void onSlotEmpty(int type) {
        // Logs under TAG and asks the shared BottomAdPoolCache singleton to refresh.
        long l = System.currentTimeMillis();
        Logger.debug(this.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolCache.getInstance().refresh();
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有槽位的加载器列表
     * @return 所有槽位的加载器条目
     */
    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSlotSets() {
        long l = System.currentTimeMillis();
        // Delegates without a prefix, so sets for all keys held by the base store are returned.
        Collection<? extends SortedSet<AdLoaderEntry>> all = super.getAllSlotSets();
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    /**
     * 得到候选加载器
     */
    @Override
    public Set<AdLoaderEntry> getCandidateLoaders(String slot, boolean checkUsage) {
        long l = System.currentTimeMillis();
        Set<AdLoaderEntry> result = this.getCandidates(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, checkUsage);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告加载器
     */
    @Override
    public AdLoader getLoader(String number) {
        long l = System.currentTimeMillis();
        // Builds the config with only the prefixed key and auto-reload turned off, leaving every
        // other option at the builder's defaults, in contrast to the three-argument getLoader.
        AdLoader result = acquireLoader(AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + number).setAutoReload(false).build());
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setLoader(String slot, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Same behaviour as putLoader, including the synchronous prepareForCache and the single
        // prefix it adds.
        this.putLoader(slot, adLoader);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按位置加载
     */
    @Override
    public AdLoader getLoaderByPlacement(String content, String type, int number) {
        long l = System.currentTimeMillis();
        // Only content gets the prefix; type and number go to findLoaderByPlacement unchanged.
        AdLoader loader = findLoaderByPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}) + content, type, number);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findLoader(String content) {
        long l = System.currentTimeMillis();
        // content is passed bare because the three-argument getLoader adds the prefix itself; the
        // call uses no listener and the cache flag off.
        AdLoader orDefault = getLoader(content, null, false);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orDefault;
    }

    @Override
    public void detachLoader(String slot, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Removes just the given loader from the slot's set, leaving the other entries in place.
        this.removeLoaderFromSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, adLoader);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取计数
     */
    @Override
    public int getCount(String slot, boolean isTrue) {
        long l = System.currentTimeMillis();
        // Counts entries under the prefixed key; isTrue is handed to countLoaders as is.
        int count = super.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, isTrue);
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 根据槽位 id 获取广告加载器
     *
     * @param slot 广告位 id
     */
    @Override
    public AdLoader getLoader(String slot, @Nullable AdLoader loader, boolean isTrue) {
        long l = System.currentTimeMillis();
        // Unlike getLoaders, this sets no user id, ad tag or test mode and returns one loader from
        // acquireLoader rather than an array.
        AdLoader result = acquireLoader(
                AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                        .setAutoReload(true)
                        .setLoader(loader)
                        .setCacheEnabled(isTrue)
                        .build());
        long l1 = System.currentTimeMillis() - l;
        if(l1> 1716205786961L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the tag to the base class without appending the suffix that the no-argument
     * constructor adds.
     */
    public AdLoaderRegistry2(String tag) {
        super(tag);
    }
}
