package com.syvetor.drama.datacenter

import android.os.Looper
import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What the data center answers once the server's user config has come. The host has no server (its address is
 * hidden), so each test hands the config to the fetch's own response handler of a data center of its own.
 */
@RunWith(RobolectricTestRunner::class)
class DataCenterAnswerTest {

    private fun answered(profile: String): DataCenter {
        val newUser = UserUtil.newUserCache
        val center = DataCenter::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        DataCenter::class.java.getDeclaredMethod(
            "handleDetailResponse", Long::class.java, Function1::class.java, Boolean::class.java, JSONObject::class.java
        ).apply { isAccessible = true }
            .invoke(center, -1L, { _: Boolean -> }, true, JSONObject().put("", profile))
        center.setLastCheckTime(SystemClock.elapsedRealtime())
        UserUtil.newUserCache = newUser // the answer's new-user flag is kept process-wide; leave it to the other tests as it was
        return center
    }

    private fun isMember(memberType: Int): Boolean? {
        val center = answered("""{"currTime":${System.currentTimeMillis()},"configInfo":{},"memberInfo":{"userMemberInfo":{"memberType":$memberType}}}""")
        var answer: Boolean? = null
        // the episode grid, the unlock dialogs and the Kuaishou feed ask it so, and open every episode to a member
        runCatching { center.clearAllCache { answer = it } }
        // it clears the sync time, so the config is fetched again; the fetch stops (README): its waiters are answered
        // here as its answer, the same config, would
        assertTrue(center.getListeners().isNotEmpty())
        center.getListeners().forEach { it(true) }
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test
    fun clearAllCacheAnswersWhetherTheUserIsAMember() {
        assertEquals(false, isMember(0))
        assertEquals(true, isMember(20))
    }

    @Test
    fun theNewUserRedPocketIsAnsweredFromTheServersConfig() {
        val center = answered("""{"currTime":${System.currentTimeMillis()},"firstUnlockAwardStatus":1,"withdrawGuide":3}""")
        val answers = mutableListOf<Pair<Boolean, Int>>()
        center.checkNewUserRedPocket { opened, guide -> answers.add(opened to guide) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true to 3), answers)
        assertEquals(3, center.getRedPocketValue())
    }
}
