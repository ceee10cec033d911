package unnamed;

/**
 * One drama of the Kuaishou tube feed, with the SDK's own channel data kept for opening its page.
 */
public class DramaEntryRequest {
    public long authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean finished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    /**
     * Held as a plain Object, so its type is checked only where it is read.
     */
    public Object channelData;
}
