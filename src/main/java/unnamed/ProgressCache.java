/*
 * Remembers the playback position per drama in an in-memory LRU map, persisted as one JSON string
 * in MMKV. Construction loads the persisted map on a background thread. updateProgress writes the
 * entry for the item given to setCurrentItem and schedules a background save of a snapshot.
 * getSavedProgress returns a stored position only when the stored episode number matches the
 * current item's. Both are skipped, with reads returning 0, when UserGroupTestManager reports a
 * matched token.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class ProgressCache extends ProgressManager {

    /**
     * Used both to select the MMKV instance and as the key inside it.
     */
    private static final String PROGRESS_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static volatile ProgressCache instance;

    /**
     * Keys are drama ids, and values are the episode number, a separator and the position. With
     * the default sizing, LruCache evicts the least recently used entry once it holds more than
     * 100.
     */
    private final LruCache<String, String> progressMap = new LruCache<>(100);

    private ProgressCache() {
        // Loading runs asynchronously, so a lookup made right after construction can find the map
        // still empty.
        BackgroundExecutor.getInstance().execute(this::loadCache);
    }

    private void loadCache() {
        String json = MmkvManager.getInstance().getMmkv(PROGRESS_KEY).decodeString(PROGRESS_KEY);
        if (!TextUtils.isEmpty(json)) {
            Map map = JSON.parseObject(json, Map.class);
            if (map != null) {
                for (String key : (Set<String>) map.keySet()) {
                    String progressStr = (String) map.get(key);
                    // Entries whose value is null are skipped rather than stored.
                    if (progressStr != null) {
                        progressMap.put(key, progressStr);
                    }
                }
            }
        }
    }

    private void saveCache() {
        // snapshot() copies the cache contents, so serialization works on a fixed copy rather than
        // the live map.
        MmkvManager.getInstance().getMmkv(PROGRESS_KEY).encode(PROGRESS_KEY, JSON.toJSONString(progressMap.snapshot()));
    }

    public static ProgressCache getInstance() {
        if (instance == null) {
            synchronized (ProgressCache.class) {
                if (instance == null) {
                    instance = new ProgressCache();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {

    }

    @Override
    public long getSavedProgress(String url) {
        // For a matched token no position is restored, so playback starts at 0.
        if (UserGroupTestManager.Companion.getInstance().isTokenMatched()) {
            return 0;
        }
        if (currentItem != null) {
            String progressStr = progressMap.get(currentItem.getDramaId());
            if (progressStr != null) {
                try {
                    String[] dramaIdAndProgress = progressStr.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // For example, a stored first part of "3" with current episode 3 parses the
                    // second part as the position. A different episode falls through to 0, and a
                    // missing or non-numeric part also yields 0 via the caught exception.
                    if (dramaIdAndProgress[0].equals(String.valueOf(currentItem.getCurrentNo()))) {
                        return Long.parseLong(dramaIdAndProgress[1]);
                    }
                } catch (Exception ex) {
                }
            }
        }
        return 0;
    }

    /**
     * Until setCurrentItem is called this is null, so reads return 0 and updates change nothing
     * but still schedule a save.
     */
    private DramaItem currentItem;

    public void updateProgress(long progress) {
        if (UserGroupTestManager.Companion.getInstance().isTokenMatched()) {
            return;
        }
        if (currentItem != null) {
            // A negative progress deletes the drama's entry instead of storing a position.
            if (progress < 0) {
                progressMap.remove(currentItem.getDramaId());
            } else {
                // Stored as the current episode number, a separator and the position
                progressMap.put(currentItem.getDramaId(), currentItem.getCurrentNo()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + progress);
            }
        }
        // The save is scheduled even when currentItem is null, rewriting the unchanged map.
        BackgroundExecutor.getInstance().execute(this::saveCache);
    }

    public void setCurrentItem(DramaItem currentDramaItem) {
        this.currentItem = currentDramaItem;
    }
}
