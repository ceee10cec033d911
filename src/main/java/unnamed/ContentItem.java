package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * One item of a content feed (a news article, a video or an app ad of the Baidu content union): what a list shows
 * of it, and the events it reports. The details a source doesn't give read as empty.
 */
public interface ContentItem {
    ContentType getType();

    InfoType getInfoType();

    String getTitle();

    List<String> getImageUrls();

    String getAuthor();

    int getCommentCount();

    String getUpdateTime();

    int getVideoDuration();

    String getLabel();

    /**
     * Report that the view was shown or clicked, so the item's source counts it.
     */
    void onImpression(View view);

    void onClick(View view);

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    /**
     * The defaults below are what a source without the detail answers: null for text and lists, 0
     * or false otherwise, so callers must allow null.
     */
    default List<String> getTags() {
        return null;
    }

    default boolean isLiked() {
        return false;
    }

    default String getContentId() {
        return null;
    }

    default int getLikeCount() {
        return 0;
    }

    /**
     * 0 means no publish time was given.
     */
    default long getPublishTime() {
        return 0L;
    }

    default String getDescription() {
        return null;
    }

    default String getCoverUrl() {
        return null;
    }

    default String getDetailUrl() {
        return null;
    }

    /**
     * A single image, apart from the list of getImageUrls.
     */
    default String getImageUrl() {
        return null;
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default String getBrandName() {
        return null;
    }

    default int getPlayCounts() {
        return 0;
    }

    default long getScore() {
        return 0L;
    }

    default List<String> getSmallImageUrls() {
        return null;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getHotWord() {
        return null;
    }
}
