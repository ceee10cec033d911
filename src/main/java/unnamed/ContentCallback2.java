package unnamed;

import java.util.List;

/**
 * Told when a content channel's items arrive, or why they didn't.
 */
public interface ContentCallback2 {
    /**
     * The items come with the name of the channel they belong to.
     */
    void onLoadedContent(String channel, List<ContentItem> items);

    void onLoadedContentError(String error);
}
