package unnamed

/** 启动次数记录（AppPrefsStore 以 JSON 存入 MMKV） */
class LaunchRecord {
    /**
     * Zero defaults and a no-argument constructor let the JSON reader fill the fields.
     */
    var todayCount: Int = 0
    var totalCount: Int = 0
    var lastTime: Long = 0L
}
