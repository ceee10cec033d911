/*
 * Keeps a process-wide set of string settings, each cached in memory and backed by an
 * AppPrefsStore entry, and decides from them whether the device belongs to a test group. Every
 * getter loads its store entry on first access, and every setter writes both the field and the
 * store. The match checks feed a getter's raw text to containsCurrentValue, which compares split
 * items against ShortCodeUtil.currentCode(). isInTestGroup instead parses getServerUrl() into code
 * and duration entries, caches its verdict for the life of the instance and fills testDuration on
 * a hit.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppPrefsStore
import unnamed.ShortCodeUtil
import unnamed.StringDecoder

class UserGroupTestManager private constructor() {
    /**
     * Cached verdict of isInTestGroup; null means not yet computed, and once set it is never
     * reset, so later changes to the backing setting do not change the answer.
     */
    private var inTestGroup: Boolean? = null
    /**
     * Starts true and changes only through setEnabled; nothing in this class reads it for its own
     * decisions.
     */
    private var enabled: Boolean = true

    /**
     * Null in any of these fields means not loaded yet, so the next getter call reads the store
     * again.
     */
    private var token: String? = null
    private var testVersion: String? = null
    private var userKey: String? = null
    private var groupAlias: String? = null
    private var region: String? = null
    private var language: String? = null
    private var appVersion: String? = null
    private var channel: String? = null
    private var deviceId: String? = null
    private var deviceModel: String? = null
    private var serverUrl: String? = null
    private var groupId: String? = null
    private var groupName: String? = null

    /**
     * Set only when isInTestGroup finds a matching entry whose second part parses as an integer.
     */
    private var testDuration: Int? = null

    // ==========================================
    // Getter & Setter
    // ==========================================

    fun getToken(): String? {
        // A setToken(null) leaves the stored value in place, so this branch reloads it on the next
        // call; the same holds for every getter and setter pair below.
        if (token == null) {
            token = AppPrefsStore.getSessionToken()
        }
        return token
    }

    fun setToken(value: String?) {
        token = value
        // Null is kept only in memory and is never written to the store.
        if (value != null) {
            AppPrefsStore.setSessionToken(value)
        }
    }

    fun getGroupAlias(): String? {
        if (groupAlias == null) groupAlias = AppPrefsStore.getRegion()
        return groupAlias
    }
    fun setGroupAlias(value: String?) {
        groupAlias = value
        if (value != null) AppPrefsStore.setRegion(value)
    }

    fun getUserKey(): String? {
        if (userKey == null) userKey = AppPrefsStore.getUserId()
        return userKey
    }

    fun setUserKey(value: String?) {
        userKey = value
        if (value != null) AppPrefsStore.setUserId(value)
    }

    fun getRegion(): String? {
        if (region == null) region = AppPrefsStore.getCampaignName()
        return region
    }

    fun setRegion(value: String?) {
        region = value
        if (value != null) AppPrefsStore.setCampaignName(value)
    }

    fun getLanguage(): String? {
        if (language == null) language = AppPrefsStore.getAccessToken()
        return language
    }

    fun setLanguage(value: String?) {
        language = value
        if (value != null) AppPrefsStore.setAccessToken(value)
    }

    fun getAppVersion(): String? {
        if (appVersion == null) appVersion = AppPrefsStore.getUserName()
        return appVersion
    }

    fun setAppVersion(value: String?) {
        appVersion = value
        if (value != null) AppPrefsStore.setUserName(value)
    }

    fun getChannel(): String? {
        if (channel == null) channel = AppPrefsStore.getPushToken()
        return channel
    }
    fun setChannel(value: String?) {
        channel = value
        if (value != null) AppPrefsStore.setPushToken(value)
    }

    fun getDeviceId(): String? {
        if (deviceId == null) deviceId = AppPrefsStore.getSessionId()
        return deviceId
    }
    fun setDeviceId(value: String?) {
        deviceId = value
        if (value != null) AppPrefsStore.setSessionId(value)
    }

    fun getDeviceModel(): String? {
        if (deviceModel == null) deviceModel = AppPrefsStore.getAdId()
        return deviceModel
    }
    fun setDeviceModel(value: String?) {
        deviceModel = value
        if (value != null) AppPrefsStore.setAdId(value)
    }

    fun getServerUrl(): String? {
        if (serverUrl == null) serverUrl = AppPrefsStore.getDeviceId()
        return serverUrl
    }
    fun setServerUrl(value: String?) {
        serverUrl = value
        if (value != null) AppPrefsStore.setDeviceId(value)
    }

    fun getGroupId(): String? {
        if (groupId == null) groupId = AppPrefsStore.getCampaignId()
        return groupId
    }
    fun setGroupId(value: String?) {
        groupId = value
        if (value != null) AppPrefsStore.setCampaignId(value)
    }

    fun getGroupName(): String? {
        if (groupName == null) groupName = AppPrefsStore.getDeviceToken()
        return groupName
    }
    fun setGroupName(value: String?) {
        groupName = value
        if (value != null) AppPrefsStore.setDeviceToken(value)
    }

    fun getTestVersion(): String? {
        if (testVersion == null) testVersion = AppPrefsStore.getChannelCode()
        return testVersion
    }

    fun setTestVersion(value: String?) {
        testVersion = value
        if (value != null) AppPrefsStore.setChannelCode(value)
    }



    /**
     * Returns 30 until isInTestGroup has parsed a duration, for example when the verdict is false
     * or has not been computed yet.
     */
    fun getTestDuration(): Int = testDuration ?: 30

    // ==========================================
    // 组内匹配校验逻辑
    // ==========================================


    fun isLanguageMatched(): Boolean = containsCurrentValue(getLanguage())
    fun isAppVersionMatched(): Boolean = containsCurrentValue(getAppVersion())
    fun isChannelMatched(): Boolean = containsCurrentValue(getChannel())

    fun isDeviceIdMatched(): Boolean{
        return containsCurrentValue(getDeviceId())
    }
    fun isDeviceModelMatched(): Boolean = containsCurrentValue(getDeviceModel())


    fun isRegionMatched(): Boolean = containsCurrentValue(getRegion())

    fun isGroupAliasMatched(): Boolean = containsCurrentValue(getGroupAlias())
    fun isTestVersionMatched(): Boolean = containsCurrentValue(getTestVersion())
    fun isGroupIdMatched(): Boolean = containsCurrentValue(getGroupId())


    fun isTokenMatched(): Boolean = containsCurrentValue(getToken())
    fun isUserKeyMatched(): Boolean = containsCurrentValue(getUserKey())


    // ==========================================
    // 综合分组决策
    // ==========================================
    fun matchesAnyGroup(): Boolean {
        // Consults only these four settings, left to right, and stops at the first hit; the other
        // match checks play no part here.
        return isRegionMatched() || isUserKeyMatched()  || isGroupAliasMatched()  || isTestVersionMatched()
    }

    /**
     * 结果会被缓存：配置中找到当前值对应的条目时命中，并从该条目解析测试时长。
     */
    fun isInTestGroup(): Boolean {
        // A cached false is returned just like a cached true, so a miss is final for this
        // instance.
        val cached = inTestGroup
        if (cached != null) {
            return cached
        }
        // A missing setting is cached as false, just as an empty one is below.
        if (getServerUrl() == null) {
            inTestGroup = false
            return false
        }
        val config = getServerUrl()
        if (config != null) {
            if (config.isEmpty()) {
                inTestGroup = false
                return false
            }
            val actualCode = ShortCodeUtil.currentCode().toString()
            for (entry in config.split(*arrayOf<String>())) {
                val parts = entry.split(*arrayOf<String>())
                // An entry counts only when it yields a code and a duration and the code equals
                // the current one.
                if (parts.size > 1 && actualCode == parts[0]) {
                    try {
                        // This is set before parsing; if toInt throws, the catch swallows it and
                        // the loop goes on, and the flag is overwritten with false at the end
                        // unless a later entry succeeds.
                        inTestGroup = true
                        testDuration = parts[1].toInt()
                        return true
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Reached when no entry matched or every matching entry had an unparsable duration.
        inTestGroup = false
        return false
    }


    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Returns the same flag as isEnabled.
     */
    fun isGroupTestEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(flag: Boolean) {
        this.enabled = flag
    }

    fun isSupported(): Boolean {
        return true
    }

    /**
     * 统一的判断逻辑：
     * 内容为空则不算命中；否则切分后检查当前值是否在其中。
     */
    fun containsCurrentValue(rawData: String?): Boolean {
        // Both null and empty text count as no match, without reading the current code.
        if (rawData == null || TextUtils.isEmpty(rawData)) return false
        
        val actualCode = ShortCodeUtil.currentCode().toString()
        
        return try {
             // Trailing empty items are dropped, so a trailing separator does not add an empty
             // item; any failure while building the pattern or splitting is caught below and
             // reported as no match.
             val items = rawData.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).dropLastWhile { it.isEmpty() }
             // Comparison is exact string equality against the current code's toString form.
             items.any { it == actualCode }
        } catch (e: Exception) {
             false
        }
    }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
         * still share one instance.
         */
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        val instance: UserGroupTestManager
            get() = userGroupTestManager

        /** 同 instance，供 getInstance() 写法的调用方使用 */
        @JvmName("getInstanceRef")
        fun getInstance(): UserGroupTestManager = userGroupTestManager
    }
}
