package unnamed

/** How often a thing was used: today, in all, and when last (kept as JSON by AppPrefsStore). */
class UsageRecord {
    /**
     * All fields start at zero, so a new record reads as never used.
     */
    var todayCount: Int = 0
    var totalCount: Int = 0
    var lastTime: Long = 0L
}
