package com.talratra.guang.content.base;

/**
 * What a content source provides.
 */
public enum ContentType {
    INFO_BAIDU,
    /**
     * Adding a source before UNKNOWN shifts UNKNOWN's ordinal.
     */
    UNKNOWN
}
