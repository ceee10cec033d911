/*
 * Wraps a drama that comes from one of three source objects, alongside per-user viewing state and
 * an episode list with lock and finished flags. Every getter checks gzdpDrama first, then
 * gzKsDrama where that source is read, then gzZpDrama, and falls back to an empty string, zero or
 * a decoded constant when none is set. The fastjson annotations map JSON names, and the
 * serialize=false fields stay in memory only. copyDramaItem picks which source to carry over from
 * dramaSourceType, copies the episodes one by one and recomputes the finished totals from the
 * copy.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    public DramaInfo gzdpDrama;

    @JSONField(name = "gzKSDrama")
    public DramaEpisode2 gzKsDrama;

    @JSONField(name = "gzZPDrama")
    public UserProfile.ConfigInfo.TopDrama gzZpDrama;

    /**
     * 当前热度数
     */
    public long heatNum;

    /**
     * 热度类型
     */
    public int heatType;

    /**
     * Converts numeric ids with String.valueOf; the gzZpDrama id is already a string and is
     * returned as it is.
     */
    public String getDramaId() {
        if (gzdpDrama != null) {
            return String.valueOf(gzdpDrama.id);
        }
        if (gzKsDrama != null) {
            return String.valueOf(gzKsDrama.series.id);
        }
        if (gzZpDrama != null) {
            return gzZpDrama.dramaId;
        }
        return SecretStrings.decode(new byte[]{}, new byte[]{});
    }

    /**
     * No gzKsDrama branch here, so an item holding only that source gets "".
     */
    public String getDescription() {
        if (gzdpDrama != null) {
            return gzdpDrama.type;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.typeName;
        }
        return "";
    }

    public int getTotalEpisodes() {
        if (gzdpDrama != null) {
            return gzdpDrama.total;
        }
        if (gzKsDrama != null) {
            return gzKsDrama.series.totalEpisodeCount;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.maxEpisodeNo;
        }
        return 0;
    }

    /**
     * 上次观看到的集号
     */
    public int lastViewNo;

    /**
     * 上次观看时间
     */
    public String lastViewTime;

    /**
     * 已解锁的剧集集合（集号列表）
     */
    public List<String> unLockEpisodes;

    public List<String> finishEpisodes;

    /**
     * 剧集解锁索引
     */
    @JSONField(name = "indexUnlock")
    public int unlockIndex;

    /**
     * 剧集列表（详细信息）
     */
    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(name = "gzType")
    public int gzType;

    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;

    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "viewOrder")
    public int viewOrder;
    /**
     * copyDramaItem reads this: 1 copies gzdpDrama, 2 shares gzKsDrama, 3 copies gzZpDrama; any
     * other value leaves all three sources null in the copy.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    /**
     * 领取结束奖励的集号
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    /**
     * This field and the serialize=false fields below it are never written out by fastjson, and
     * copyDramaItem does not carry them, or coverUrl, into the copy.
     */
    @JSONField(serialize = false)
    public String sourceTag;

    @JSONField(serialize = false)
    public Integer sortKey;

    @JSONField(serialize = false)
    public String dramaKey;

    /** The episode now playing, as the play screens record it. */
    @JSONField(serialize = false)
    public Integer lockOrder;

    @JSONField(serialize = false)
    public String sessionId;

    /** The cover the web pages show, set from the source drama's image before a list goes to them (DramaWebInterface). */
    public String coverUrl;

    /**
     * episodeNo is 1-based and is not range-checked, unlike getEpisode, so callers must pass 1 to
     * episodes.size(); a null list reports the episode as unlocked.
     */
    public boolean isEpisodeLocked(int episodeNo) {
        return episodes != null ? episodes.get(episodeNo-1).locked : false;
    }

    /**
     * Maps the 1-based number to a list index: with three episodes, 1 gives index 0, and 0 or 4
     * give null.
     */
    public Episode getEpisode(int episodeNo) {
        return episodes != null && episodeNo - 1 >= 0 && episodes.size() > episodeNo - 1
                ? episodes.get(episodeNo-1) : null;
    }

    /**
     * Does not rely on the list being sorted or contiguous: unlocked 1 and 5 with locked 3 gives
     * 5. Returns 0 for a null list or when every episode is locked. Each episodeIndex must be
     * non-null, because the comparison unboxes it.
     */
    public int getMaxUnlockedIndex() {
        int maxUnlockIndex = 0;
        if (episodes != null) {
            for (Episode ep : episodes) {
                if (!ep.locked && ep.episodeIndex > maxUnlockIndex) {
                    maxUnlockIndex = ep.episodeIndex;
                }
            }
        }
        return maxUnlockIndex;
    }

    /**
     * Same scan as getMaxUnlockedIndex, but keyed on finished; finished episodes 1 and 3 give 3.
     */
    public int getMaxFinishedIndex() {
        int maxFinishedIndex = 0;
        if (episodes != null) {
            for (Episode ep : episodes) {
                if (ep.finished && ep.episodeIndex > maxFinishedIndex) {
                    maxFinishedIndex = ep.episodeIndex;
                }
            }
        }
        return maxFinishedIndex;
    }

    /**
     * Counts rather than taking a maximum, so gaps make the two differ: unlocked 1 and 3 count 2
     * while the maximum is 3.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode ep : episodes) {
                if (!ep.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    public int countFinishedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode ep : episodes) {
                if (ep.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Reads gzdpDrama.status, not the finishedNum field, and gives 0 for the other two sources.
     */
    public int getFinishedNum() {
        return gzdpDrama != null ? gzdpDrama.status : 0;
    }

    /**
     * Sorting orders episodes by episodeIndex, which must be set on both sides because
     * Integer.compareTo cannot take null.
     */
    public static class Episode implements Comparable<Episode> {

        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;

        @JSONField(name = "episode")
        public String label;

        @JSONField(name = "isLock")
        public boolean locked;

        @JSONField(name = "isFinished")
        public boolean finished;

        @Override
        public int compareTo(Episode o) {
            return episodeIndex.compareTo(o.episodeIndex);
        }

        /**
         * Builds the label from decoded text around the number; finished stays false.
         */
        public static Episode newEpisode(int episodeIndex, boolean lock) {
            Episode episode = new Episode();
            episode.episodeIndex = episodeIndex;
            episode.label = SecretStrings.decode(new byte[]{}, new byte[]{}) + episodeIndex
                    + SecretStrings.decode(new byte[]{}, new byte[]{});
            episode.locked = lock;
            return episode;
        }

        /**
         * Gives a separate object, so changing the copy's flags leaves the source list untouched.
         */
        public static Episode copyEpisode(Episode episode) {
            Episode episode2 = new Episode();
            episode2.episodeIndex = episode.episodeIndex;
            episode2.label = episode.label;
            episode2.locked = episode.locked;
            episode2.finished = episode.finished;
            return episode2;
        }

        @Override
        public String toString() {
            return SecretStrings.decode(new byte[]{}, new byte[]{}) + episodeIndex
                    + SecretStrings.decode(new byte[]{}, new byte[]{}) + locked + "}";
        }
    }

    /**
     * For the first two sources a null cover moves on to the next source; gzZpDrama's cover is
     * returned even when null.
     */
    public String getImageUrl() {
        if (gzdpDrama != null && gzdpDrama.coverImage != null) {
            return gzdpDrama.coverImage;
        }
        if (gzKsDrama != null && gzKsDrama.series != null && gzKsDrama.series.coverUrl != null) {
            return gzKsDrama.series.coverUrl;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.coverUrl;
        }
        return "";
    }

    /**
     * For gzZpDrama, an empty or null desc falls back to dramaName.
     */
    public String getTitle() {
        if (gzdpDrama != null && gzdpDrama.description != null) {
            return gzdpDrama.description;
        }
        if (gzKsDrama != null && gzKsDrama.series != null && gzKsDrama.series.title != null) {
            return gzKsDrama.series.title;
        }
        if (gzZpDrama != null) {
            if (TextUtils.isEmpty(gzZpDrama.desc)) {
                return gzZpDrama.dramaName;
            }
            return gzZpDrama.desc;
        }
        return "";
    }

    /**
     * Unlike getImageUrl and getTitle, returns the chosen source's name as it is, even when it is
     * null.
     */
    public String getName() {
        if (gzdpDrama != null) {
            return gzdpDrama.title;
        }
        if (gzKsDrama != null) {
            return gzKsDrama.series.dramaName;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.dramaName;
        }
        return "";
    }

    public int getCurrentNo() {
        if (gzdpDrama != null) {
            return gzdpDrama.current;
        }
        if (gzKsDrama != null) {
            return gzKsDrama.series.episodeIndex;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.current;
        }
        return 0;
    }

    /**
     * Only gzdpDrama and gzZpDrama are written, so an item holding only gzKsDrama keeps reporting
     * series.episodeIndex from getCurrentNo.
     */
    public void setCurrentNo(int current) {
        if (gzdpDrama != null) {
            gzdpDrama.current = current;
        }
        if (gzZpDrama != null) {
            gzZpDrama.current = current;
        }
    }

    @Override
    public String toString() {
        // Prints gzdpDrama only; the other two sources do not appear.
        return SecretStrings.decode(new byte[]{}, new byte[]{}) + gzdpDrama
                + SecretStrings.decode(new byte[]{}, new byte[]{}) + heatNum
                + SecretStrings.decode(new byte[]{}, new byte[]{})
                + lastViewNo + SecretStrings.decode(new byte[]{}, new byte[]{}) + lastViewTime + "'"
                + SecretStrings.decode(new byte[]{}, new byte[]{}) + unLockEpisodes
                + SecretStrings.decode(new byte[]{}, new byte[]{})
                + unlockIndex + SecretStrings.decode(new byte[]{}, new byte[]{}) + episodes + "}";
    }

    /**
     * Builds a new item whose source depends on items.dramaSourceType; name feeds the heat
     * fallback and stays "" for source type 2 and for unknown types.
     */
    public static DramaItem copyDramaItem(DramaItem items) {
        DramaItem dramaItem = new DramaItem();
        String name = "";
        // The name is read through getName after the copy, so it comes from the copied
        // gzdpDrama.title.
        if (items.dramaSourceType == 1) {
            dramaItem.gzdpDrama = DramaInfo.copy(items.gzdpDrama);
            name = dramaItem.getName();
        } else if (items.dramaSourceType == 3) {
            dramaItem.gzZpDrama= new UserProfile.ConfigInfo.TopDrama().copy(items.gzZpDrama);
            name = dramaItem.gzZpDrama.dramaName;
        } else if (items.dramaSourceType == 2) {
            // The same gzKsDrama object is shared, not copied, so changes to it show in both
            // items.
            dramaItem.gzKsDrama = items.gzKsDrama;
        }
        // A heatNum of 0 is replaced with a value derived from the name's hash, so a copy never
        // gets 0 from a nonzero hash.
        dramaItem.heatNum = items.heatNum == 0 ? hashToHeatNum(name.hashCode()) : items.heatNum;
        dramaItem.heatType = items.heatType;

        dramaItem.lastViewNo = items.lastViewNo;
        dramaItem.lastViewTime = items.lastViewTime;

        // These lists are shared by reference, so adding to one item's list also changes the other
        // item's.
        dramaItem.unLockEpisodes = items.unLockEpisodes;
        dramaItem.finishEpisodes = items.finishEpisodes;
        dramaItem.unlockIndex = items.unlockIndex;

        dramaItem.gzType = items.gzType;
        dramaItem.receiveFinishAwardNo = items.receiveFinishAwardNo;

        // A null episode list stays null in the copy.
        if (items.episodes != null) {
            List<Episode> tempList = new ArrayList<>();
            for (Episode episode : items.episodes) {
                tempList.add(Episode.copyEpisode(episode));
            }
            dramaItem.episodes = tempList;
        }

        // These must run after episodes is set; they count the copied flags instead of taking the
        // source's stored fields.
        dramaItem.finishedNum = dramaItem.countFinishedEpisodes();
        dramaItem.finishedMaxNum = dramaItem.getMaxFinishedIndex();
        dramaItem.viewOrder = items.viewOrder;

        // Set last; until here the new item still holds the default 1.
        dramaItem.dramaSourceType = items.dramaSourceType;
        return dramaItem;
    }

    /**
     * Keeps the last four decimal digits of the absolute hash: 123456 gives 3456. Results lie in 0
     * to 9999, except for Integer.MIN_VALUE, whose Math.abs stays negative and yields -3648.
     */
    public static long hashToHeatNum(int hashCode) {
        return (long) (Math.abs(hashCode) % 10000);
    }
}
