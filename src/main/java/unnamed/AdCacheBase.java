package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器缓存的基础：按槽位取出缓存的加载器条目，供其他缓存合并
 */
public interface AdCacheBase {
    Set<AdLoaderEntry> getSlotEntries(String slotId);

    // a text describing the loaders cached for the slot
    String describeSlot(String slotId);

    // the loader sets of every slot
    Collection<? extends SortedSet<AdLoaderEntry>> getAllSlotSets();
}
