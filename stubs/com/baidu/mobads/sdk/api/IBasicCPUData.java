// Stand-in for Baidu Mobads' IBasicCPUData: one content (CPU) item (never handed out here: no content can be had).
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getImage();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getAuthor();

    String getLabel();

    String getHotWord();

    String getUpdateTime();

    int getCommentCounts();

    int getPlayCounts();

    int getDuration();

    double getScore();

    String getBrandName();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();
}
