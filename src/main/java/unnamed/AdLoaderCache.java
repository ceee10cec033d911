/*
 * Declares a string-keyed store of AdLoader instances on top of AdCacheBase, with lookups by key,
 * by assets id and across all stored sets of AdLoaderEntry. How loaders are kept and ordered is
 * left to implementations. KEY_PREFIX is computed once by StringCipher.decode when the interface
 * is first initialized.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderCache extends AdCacheBase {
    String KEY_PREFIX = StringCipher.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String key, boolean option);

    /**
     * current is nullable, so a caller may pass no existing loader; both flags are passed on for
     * the implementation to interpret.
     */
    AdLoader getOrPutLoader(String key, @Nullable AdLoader current, boolean option, boolean extraOption);

    void removeLoader(String key);

    void putLoader(String key, AdLoader loader);

    void replaceLoader(String key, AdLoader loader);

    boolean hasLoader(String key);

    AdLoader peekLoader(String key);

    int countLoaders(String key, boolean option);

    AdLoader[] getAllLoaders(String key, @Nullable AdLoader current, boolean option);

    void storeLoaders(String sceneName, AdCacheBase adResult);

    Set<AdLoaderEntry> getLoaders(String assetsId);

    /**
     * Every per-assets-id set is typed as a SortedSet, so the entries it yields carry an ordering.
     */
    Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets();

    Set<AdLoaderEntry> getLoadersFiltered(String assetsId, boolean isTestData);

    void recycleLoader(String assetsId, AdLoader adLoader);

    AdLoader obtainLoader(String assetsId, String placementId, int assetsIdInt);
}
