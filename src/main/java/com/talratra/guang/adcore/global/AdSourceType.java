package com.talratra.guang.adcore.global;

/**
 * The kind of ad a source loads.
 */
public enum AdSourceType {
    /**
     * Adding a constant mid-list shifts the ordinals of those after it.
     */
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    SPLASH,
    FULL_VIDEO,
    BANNER,
    OTHER,
    ERROR,
    NOTIFICATION
}
