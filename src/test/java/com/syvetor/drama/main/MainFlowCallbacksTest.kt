package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class MainFlowCallbacksTest {

    @Test
    fun theFloatingWindowShowsInEveryModeButVip() {
        val answers = mutableListOf<Boolean>()
        val callback = NeedShowFloatWindowCallback { answers += it }
        callback(OperateModeUtil.MODE_NORMAL)
        callback(OperateModeUtil.MODE_4)
        callback(OperateModeUtil.MODE_5)
        assertEquals(listOf(true, false, true), answers)
    }
}
