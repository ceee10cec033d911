package com.talratra.guang.content.base;

/**
 * Which kind of content-page ad an ad event is about.
 */
public enum ContentAdType {
    /**
     * Kept apart from ContentType, though both hold INFO_BAIDU; one cannot stand for the other.
     */
    INFO_BAIDU
}
