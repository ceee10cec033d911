// Stand-in for Kuaishou's KSTubeChannelData: one drama of the tube feed (never handed out here: no drama can be had).
package com.kwad.sdk.api.tube;

/**
 * Nothing here sets the fields, so every getter gives Java's default: 0, false or null.
 */
public class KSTubeChannelData {
    private long authorId;
    private String authorName;
    private long tubeId;
    private String tubeName;
    private int totalEpisodeCount;
    private long playCount;
    private String coverUrl;
    private boolean finished;
    private int freeEpisodeCount;
    private int unlockEpisodeCount;

    public long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getTubeId() {
        return tubeId;
    }

    public String getTubeName() {
        return tubeName;
    }

    public int getTotalEpisodeCount() {
        return totalEpisodeCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getFreeEpisodeCount() {
        return freeEpisodeCount;
    }

    public int getUnlockEpisodeCount() {
        return unlockEpisodeCount;
    }
}
