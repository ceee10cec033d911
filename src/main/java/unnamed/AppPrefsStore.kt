/*
 * Keeps the app's preferences, tokens and counters in several MMKV stores from MmkvManager, each
 * looked up by an id held in a private field. Scalar values go straight through encode/decode.
 * Launch and usage records and the history list are stored as fastjson JSON strings. Per-drama
 * progress is saved as a "current,value" string keyed by drama id, and is read back only when the
 * stored current episode matches the item's. Each method fetches its store afresh; when the lookup
 * yields null, the null-checked setters skip the write and getters fall back to null, zero, false,
 * an empty list or a computed default.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

/**
 * App 自身偏好设置存储
 */
object AppPrefsStore {
    /**
     * Id of the main store, which holds the launch and usage JSON records, the history list, the
     * last date, the expire time, the sync time, the launch count and the prefixed counters.
     */
    private val mainStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Key of the LaunchRecord JSON that getLaunchRecord reads and recordLaunch rewrites.
     */
    private val statsJsonKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Key of the UsageRecord JSON that readUsageRecord and saveUsageRecord share.
     */
    private val usageJsonKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 读取用量记录
     */
    private fun readUsageRecord(): UsageRecord? {
        // Returns null when the store is missing, the value is absent or empty, or parsing throws.
        // A corrupt record therefore looks like no record, and recordUsage starts a fresh one.
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        return if (mmkv != null) {
            try {
                val jsonStr = mmkv.decodeString(this.usageJsonKey, "")
                if (TextUtils.isEmpty(jsonStr)) {
                    null
                } else {
                    JSON.parseObject(jsonStr, UsageRecord::class.java)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * 保存启动记录
     */
    private fun saveLaunchRecord(record: LaunchRecord) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        if (mmkv != null) {
            // Replaces the whole stored JSON; no fields are merged with the earlier value.
            mmkv.encode(this.statsJsonKey, JSON.toJSONString(record))
        }
    }

    /**
     * 保存用量记录
     */
    private fun saveUsageRecord(record: UsageRecord) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        if (mmkv != null) {
            mmkv.encode(this.usageJsonKey, JSON.toJSONString(record))
        }
    }

    /**
     * Id of the settings store, which holds tokens, ids, campaign data, the region, the privacy
     * flag, the enabled flag and the device info hash.
     */
    private val settingsStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val accessTokenKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val sessionTokenKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val pushTokenKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val deviceTokenKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val deviceIdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val lastSyncKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Store for saveDramaTime/getDramaTime, keyed by the bare drama id with no prefix.
     */
    private val eventTimeStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Store for saveDramaCount/getDramaCount, using the same drama-id keys as the time store but
     * kept apart from it.
     */
    private val eventCountStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Prepended to the caller's key in getCounter and increaseCounter, so both must build the key
     * the same way.
     */
    private val counterKeyPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val historyListKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val lastDateKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val expireTimeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val refreshTokenKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val campaignNameKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val userIdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val regionKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val adIdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val enabledKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val deviceInfoHashKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val userNameKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val sessionIdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val launchCountKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val campaignIdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val privacyAcceptedKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val channelCodeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Null both when the store is missing and when no token was ever saved.
     */
    fun getPushToken(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.pushTokenKey, null)
    }

    fun setUserId(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.userIdKey, value)
    }

    /**
     * Yields an empty list for a missing store, an empty stored value or JSON that fails to parse.
     */
    fun getHistoryList(): List<String> {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        return if (mmkv != null) {
            val json = mmkv.decodeString(this.historyListKey, "")
            if (TextUtils.isEmpty(json)) {
                emptyList()
            } else {
                try {
                    JSON.parseArray(json, String::class.java)
                } catch (e: Exception) {
                    emptyList()
                }
            }
        } else {
            emptyList()
        }
    }

    fun getLaunchRecord(): LaunchRecord? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        return if (mmkv != null) {
            try {
                val jsonStr = mmkv.decodeString(this.statsJsonKey, "")
                if (TextUtils.isEmpty(jsonStr)) {
                    null
                } else {
                    JSON.parseObject(jsonStr, LaunchRecord::class.java)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    fun getSessionId(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.sessionIdKey, null)
    }

    fun setHistoryList(list: List<String>) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId) ?: return
        // Serialises the whole list as one JSON array, replacing any earlier list.
        mmkv.encode(this.historyListKey, JSON.toJSONString(list))
    }

    fun markPrivacyAccepted() {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        // Only ever set to true here; no method in this object clears it.
        mmkv.encode(this.privacyAcceptedKey, true)
    }

    fun setSessionId(sessionId: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.sessionIdKey, sessionId)
    }

    fun getLastDate(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        return mmkv?.decodeString(this.lastDateKey, null)
    }

    fun getCampaignName(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.campaignNameKey, null)
    }

    fun setCampaignId(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.campaignIdKey, value)
    }

    fun isEnabled(): Boolean? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        // Defaults to true when never set; the result is null only when the store lookup fails.
        return mmkv?.decodeBool(this.enabledKey, true)
    }

    fun setDeviceId(age: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.deviceIdKey, age)
    }

    /**
     * 过期时间重置为一小时后
     */
    fun resetExpireTime() {
        // 3600000 ms = 60 × 60 × 1000, one hour from now, written to the main store through
        // setExpireTime.
        setExpireTime(System.currentTimeMillis() + 3600000)
    }

    fun isPrivacyAccepted(): Boolean {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        // False both when never accepted and when the store is missing.
        return mmkv?.decodeBool(this.privacyAcceptedKey, false) ?: false
    }

    fun getAccessToken(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.accessTokenKey, null)
    }

    fun setEnabled(value: Boolean) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.enabledKey, value)
    }

    fun setUserName(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.userNameKey, value)
    }

    fun setAccessToken(age: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        mmkv?.encode(this.accessTokenKey, age)
    }

    fun setExpireTime(expireTime: Long) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId) ?: return
        mmkv.encode(this.expireTimeKey, expireTime)
    }

    fun isLastDateToday(): Boolean {
        val lastDate = getLastDate()
        // Must use the same DateStyle as updateLastDate, or the string comparison never matches; a
        // null stored date gives false.
        val today = DateUtils2.formatWithStyle(Date(), DateStyle.YYYY_MM_DD)
        return today == lastDate
    }

    fun setLastSyncTime(lastSyncTime: Long) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId) ?: return
        mmkv.encode(this.lastSyncKey, lastSyncTime)
    }

    /**
     * 按剧集保存 "当前集,次数"
     */
    fun saveDramaCount(dramaItem: DramaItem?, count: Int) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.eventCountStoreId)
        if (mmkv != null && dramaItem != null) {
            val info = dramaItem.gzdpDrama
            if (info != null) {
                val key = info.id.toString()
                val value = info.current.toString() + "," + count
                mmkv.encode(key, value)
            }
        }
    }

    fun getUserId(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.userIdKey, null)
    }

    fun getLaunchCount(): Int {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        return mmkv?.decodeInt(this.launchCountKey, 0) ?: 0
    }

    fun setDeviceToken(token: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.deviceTokenKey, token)
    }

    fun getDeviceId(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.deviceIdKey, null)
    }

    fun getChannelCode(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.channelCodeKey, null)
    }

    fun getUsageTodayCount(): Int {
        return readUsageRecord()?.todayCount ?: 0
    }

    fun getDeviceToken(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.deviceTokenKey, null)
    }

    fun updateLastDate() {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId) ?: return
        mmkv.encode(this.lastDateKey, DateUtils2.formatWithStyle(Date(), DateStyle.YYYY_MM_DD))
    }

    fun resetLaunchCount() {
        val mmkvManager = MmkvManager.getInstance()
        // Writes 0 under the same key that getLaunchCount and increaseLaunchCount use.
        mmkvManager.getMmkv(this.mainStoreId).encode(this.launchCountKey, 0)
    }

    /**
     * 读取剧集保存的值，当前集不一致时返回 0
     */
    fun getDramaTime(dramaItem: DramaItem?): Long {
        // Source type 1 takes the key and episode from gzdpDrama and type 3 from gzZpDrama,
        // matching the choice made in saveDramaTime.
        var key: String? = ""
        var value: String? = ""
        val mmkv = MmkvManager.getInstance().getMmkv(this.eventTimeStoreId)
        if (mmkv != null && dramaItem != null) {
            val sourceType = dramaItem.dramaSourceType
            if (sourceType == 1) {
                val info = dramaItem.gzdpDrama
                if (info != null) {
                    key = info.id.toString()
                    value = info.current.toString()
                }
            } else if (sourceType == 3) {
                val zpDrama = dramaItem.gzZpDrama
                if (zpDrama != null) {
                    key = zpDrama.dramaId
                    value = zpDrama.current.toString()
                }
            }
            val stored = mmkv.decodeString(key, "")
            if (!TextUtils.isEmpty(stored)) {
                // Example: stored "5,1200" with current 5 returns 1200, and with current 6 falls
                // through to 0. A stored "5" with no comma makes parts[1] throw inside the try,
                // which also returns 0.
                val parts = stored!!.split(",", ignoreCase = true)
                if (parts[0] == value) {
                    try {
                        return parts[1].toLong()
                    } catch (e: Exception) {
                        return 0L
                    }
                }
            }
            return 0L
        }
        return 0L
    }

    fun recordLaunch() {
        val record = getLaunchRecord() ?: LaunchRecord()
        val currentDayCount = record.todayCount
        val total = record.totalCount
        // Example: lastTime today, todayCount 3 and totalCount 10 become 4 and 11. If lastTime was
        // on an earlier day, todayCount restarts at 1 while the total still grows.
        if (DateUtils.isToday(record.lastTime)) {
            record.todayCount = currentDayCount + 1
        } else {
            record.todayCount = 1
        }
        record.totalCount = total + 1
        // Stamped after the isToday check, so the next call compares against this launch.
        record.lastTime = System.currentTimeMillis()
        saveLaunchRecord(record)
    }

    fun setAdId(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.adIdKey, value)
    }

    fun setRefreshToken(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        mmkv?.encode(this.refreshTokenKey, value)
    }

    fun getSessionToken(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.sessionTokenKey, null)
    }

    fun setRegion(age: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.regionKey, age)
    }

    fun increaseLaunchCount() {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        if (mmkv != null) {
            val key = this.launchCountKey
            // Read-increment-write with default 0, so the first call stores 1.
            val currentCount = mmkv.decodeInt(key, 0)
            mmkv.encode(key, currentCount + 1)
        }
    }

    fun getRegion(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.regionKey, null)
    }

    fun getAdId(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.adIdKey, null)
    }

    fun getCampaignId(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.campaignIdKey, null)
    }

    fun getRefreshToken(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.refreshTokenKey, null)
    }

    fun getLastSyncTime(): Long {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        // With no saved value, the current time is returned, not 0.
        return mmkv?.decodeLong(this.lastSyncKey, System.currentTimeMillis()) ?: System.currentTimeMillis()
    }

    fun getCounter(key: String): Long {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        // Reads prefix + key and defaults to 0 for counters that were never increased.
        return mmkv?.decodeLong(this.counterKeyPrefix + key, 0L) ?: 0L
    }

    /**
     * 读取剧集保存的次数，当前集不一致时返回 -1
     */
    fun getDramaCount(dramaItem: DramaItem?): Int {
        val mmkv = MmkvManager.getInstance().getMmkv(this.eventCountStoreId)
        if (mmkv != null && dramaItem != null) {
            val info = dramaItem.gzdpDrama
            if (info != null) {
                val key = info.id.toString()
                val stored = mmkv.decodeString(key, "")
                if (!TextUtils.isEmpty(stored)) {
                    val parts = stored!!.split(",", ignoreCase = true)
                    if (parts[0] == info.current.toString()) {
                        try {
                            return parts[1].toInt()
                        } catch (e: Exception) {
                            return -1
                        }
                    }
                }
            }
        }
        return -1
    }

    fun recordUsage() {
        // Same day/total logic as recordLaunch, but stored under the usage key, so the two records
        // count independently.
        val mmap = readUsageRecord() ?: UsageRecord()
        val dayCount = mmap.todayCount
        val total = mmap.totalCount
        if (DateUtils.isToday(mmap.lastTime)) {
            mmap.todayCount = dayCount + 1
        } else {
            mmap.todayCount = 1
        }
        mmap.totalCount = total + 1
        mmap.lastTime = System.currentTimeMillis()
        saveUsageRecord(mmap)
    }

    fun isDeviceInfoChanged(): Boolean {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return if (mmkv != null) {
            // Compared with the id that saveDeviceInfoHash last wrote; a missing store also counts
            // as changed.
            val deviceId = DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication())
            val old = mmkv.decodeString(this.deviceInfoHashKey, "")
            // With nothing saved, the default "" is compared, so a first run reports a change
            // unless the helper returns an empty id.
            old != deviceId
        } else {
            true
        }
    }

    fun setCampaignName(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.campaignNameKey, value)
    }

    fun setPushToken(token: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        mmkv?.encode(this.pushTokenKey, token)
    }

    fun increaseCounter(key: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        if (mmkv != null) {
            // getCounter fetches the main store again and applies the prefix itself; example: a
            // stored 4 becomes 5 under prefix + key.
            val current = getCounter(key)
            val next = current + 1
            mmkv.encode(this.counterKeyPrefix + key, next)
        }
    }

    fun setChannelCode(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        mmkv.encode(this.channelCodeKey, value)
    }

    /**
     * 按剧集保存 "当前集,值"
     */
    fun saveDramaTime(dramaItem: DramaItem?, count: Long) {
        // Picks the key and episode the same way as getDramaTime. Example: dramaId "d7", current 2
        // and count 900 store "2,900", which later reads back 900 only while current is still 2.
        var current = 0
        var currentKey: String? = ""
        val mmkv = MmkvManager.getInstance().getMmkv(this.eventTimeStoreId)
        if (mmkv != null && dramaItem != null) {
            val sourceType = dramaItem.dramaSourceType
            if (sourceType == 1) {
                val info = dramaItem.gzdpDrama
                if (info != null) {
                    currentKey = info.id.toString()
                    current = info.current
                }
            } else if (sourceType == 3) {
                val zpDrama = dramaItem.gzZpDrama
                if (zpDrama != null) {
                    currentKey = zpDrama.dramaId
                    current = zpDrama.current
                }
            }
            // Overwrites the previous value for this drama, so only the latest episode's value is
            // kept.
            mmkv.encode(currentKey, current.toString() + "," + count)
        }
    }

    fun getExpireTime(): Long {
        val mmkv = MmkvManager.getInstance().getMmkv(this.mainStoreId)
        var expireTime = mmkv?.decodeLong(this.expireTimeKey, 0L) ?: 0L
        // 0 means nothing was stored. A fresh one-hour expiry is then saved and returned,
        // recomputed here, so it can be a few milliseconds later than the stored value.
        if (expireTime == 0L) {
            resetExpireTime()
            expireTime = System.currentTimeMillis() + 3600000
        }
        return expireTime
    }

    fun saveDeviceInfoHash() {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId) ?: return
        // Records the current device id so that isDeviceInfoChanged returns false until that id
        // differs.
        mmkv.encode(this.deviceInfoHashKey, DeviceInfoHelper.getSafeDeviceId(AppUtils3.getApplication()))
    }

    fun setSessionToken(token: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        mmkv?.encode(this.sessionTokenKey, token)
    }

    fun getUserName(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(this.settingsStoreId)
        return mmkv?.decodeString(this.userNameKey, null)
    }
}
