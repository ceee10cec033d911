package com.talratra.guang.content.base.info;

/**
 * The text size of a news feed.
 */
public enum InfoTextSize {
    /**
     * Ordered smallest to largest, so ordinal order is size order.
     */
    SMALL,
    NORMAL,
    LARGE
}
