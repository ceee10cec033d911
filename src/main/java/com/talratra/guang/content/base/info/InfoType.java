package com.talratra.guang.content.base.info;

/**
 * What one item of a news feed is: an article, a picture set, a video, or an ad.
 */
public enum InfoType {
    INFO,
    IMAGE,
    VIDEO,
    /**
     * Ad is in mixed case, so name() returns "Ad", not "AD".
     */
    Ad,
    UNKNOWN
}
