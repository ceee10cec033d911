package com.syvetor.basis.componentprovider.syh.bean

/**
 * The kind of an ad, as the modules outside the ad SDK see it; [type] is its number in reports.
 */
enum class AInfoAdSourceType(val type: Int) {
    SPLASH(1),
    REWARD_VIDEO(2),
    FULL_VIDEO(3),
    INTERACTION(4),
    FEED(5),
    BANNER(6),
    NOTIFICATION(7),
    OTHER(8),
    /**
     * -1, outside the 1 to 8 of the real kinds.
     */
    ERROR(-1)
}
