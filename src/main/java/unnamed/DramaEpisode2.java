/*
 * Holds one episode of a Kuaishou short drama: the content item from the SDK's content page, its
 * id, position and video length, and a DramaSeries describing the drama it belongs to. Every field
 * is public and unchecked, so any field may be null or zero when a caller leaves it unset.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

/**
 * 快手短剧的一集（内容页里的一个内容项）及其所属的剧集信息。
 */
public class DramaEpisode2 {

    public String id;

    public int position;

    public long videoDuration;

    public DramaSeries series;

    public KsContentPage.ContentItem contentItem;

    /**
     * 剧集信息。
     */
    public static class DramaSeries {

        public long id;

        public String title;

        public String dramaName;

        public String recommendation;

        public long authorId;

        public String authorName;

        public long tubeId;

        public String tubeName;

        public int episodeNumber;

        public int episodeIndex;

        public int episodeCount;

        public int totalEpisodeCount;

        public long playCount;

        public String coverUrl;

        public boolean finished;

        public boolean locked;

        public int freeEpisodeCount;

        public int unlockEpisodeCount;
    }
}
