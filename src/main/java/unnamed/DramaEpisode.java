package unnamed;

/**
 * One episode of a drama of the app's own source, as the inner player plays it: its video's url.
 */
public class DramaEpisode {
    /**
     * Public and mutable. The player reads it as the video url to play.
     */
    public String url;

    public DramaEpisode(String url) {
        this.url = url;
    }
}
