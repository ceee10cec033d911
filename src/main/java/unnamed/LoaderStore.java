/*
 * Declares a per-slot store of AdLoader objects on top of AdCacheBase. It covers adding,
 * replacing, checking, counting, listing, removing and detaching loaders by slot id, merging
 * another cache into a slot, and finding candidate entries or a loader by placement.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 广告加载器存储接口。
 */
public interface LoaderStore extends AdCacheBase {

    String tagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    void putLoader(String slotId, AdLoader loader);

    void setLoader(String slotId, AdLoader loader);

    boolean hasLoader(String slotId, boolean async);

    /**
     * defaultValue may be null, as its annotation allows.
     */
    AdLoader getLoader(String slotId, @Nullable AdLoader defaultValue, boolean copy);

    int getCount(String slotId, boolean filter);

    AdLoader[] getLoaders(final String slotId, @Nullable final AdLoader useAll, boolean filter);

    void removeLoader(String slotId);

    AdLoader findLoader(String slotId);

    AdLoader getLoader(String slotId);

    void addAllLoaders(String slot, AdCacheBase loaderCache);

    Set<AdLoaderEntry> getSlotSet(String slot);

    Set<AdLoaderEntry> getCandidateLoaders(String slot, boolean checkUsage);

    AdLoader getLoaderByPlacement(String content, String type, int number);

    void detachLoader(String slot, AdLoader adLoader);
}
