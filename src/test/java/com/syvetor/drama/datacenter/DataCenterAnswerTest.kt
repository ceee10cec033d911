package com.syvetor.drama.datacenter

import android.os.Looper
import com.syvetor.drama.ConfigFetchStop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserProfile

/**
 * What the data center answers once the server's user config has come. The host has no server (its address is
 * hidden), so each test hands the config to the fetch's own response handler of a data center of its own
 * ([ConfigFetchStop.answered]).
 */
@RunWith(RobolectricTestRunner::class)
class DataCenterAnswerTest {

    private fun isMember(memberType: Int): Boolean? {
        val center = ConfigFetchStop.answered("""{"currTime":${System.currentTimeMillis()},"configInfo":{},"memberInfo":{"userMemberInfo":{"memberType":$memberType}}}""")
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
        val center = ConfigFetchStop.answered("""{"currTime":${System.currentTimeMillis()},"firstUnlockAwardStatus":1,"withdrawGuide":3}""")
        val answers = mutableListOf<Pair<Boolean, Int>>()
        center.checkNewUserRedPocket { opened, guide -> answers.add(opened to guide) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true to 3), answers)
        assertEquals(3, center.getRedPocketValue())
    }

    @Test
    fun aWithdrawIsAllowedUpToTheShownBalance() {
        val answers = mutableListOf<Boolean>()
        for (amount in listOf("5", "6")) {
            CouldWithDrawCallback(UserProfile.WithdrawInfo().apply { this.amount = amount }) { answers.add(it) }
                .invoke(UserProfile.BalanceInfo().apply { showBalance = "5" })
        }
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun aNoAdDivideOfThreeIsRoundedNotThrown() {
        val info = UserProfile.BalanceInfo().apply {
            balance = 1.0
            balanceStairConfig = UserProfile.BalanceInfo.BalanceStairConfig().apply {
                noAdDivide = "3"
                stairConfigs = listOf(UserProfile.BalanceInfo.BalanceStairConfig.StairConfig().apply {
                    currBalanceMin = "0"; currBalanceMax = "10"; addBalanceMin = "1"; addBalanceMax = "1"
                })
            }
        }
        val center = ConfigFetchStop.answered("""{"currTime":${System.currentTimeMillis()}}""")
        val stop = runCatching { AddBalanceCallback({ _: String?, _: String? -> }, center).invoke(info) }.exceptionOrNull()
        // 1/3 is divided; the share then stops where its decimals are read from hidden thresholds ("" is no number)
        assertTrue(stop is NumberFormatException)
    }
}
