package com.syvetor.drama.innerbuy

import android.app.Activity
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.UserProfile
import java.time.Duration

/**
 * The inner-buy page (job 8): its presenter pays through InnerPay and the SDK's inner-buy service, which orders from the
 * order server; with no server to answer (hidden host), the page is told the order failed.
 * (The page itself stops earlier, in onViewCreated: the config fetch asks for a system service by a hidden name.)
 */
@RunWith(RobolectricTestRunner::class)
class InnerBuyPayTest {

    @Test
    fun aPayThatTheOrderServerDoesNotAnswerTellsThePageItFailed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val page = object : DramaInnerBuyView {
            override fun carouselDramasCallback(dramaList: List<DramaItem>, centerPosition: Int) {}
            override fun goodsListCallback(goodsList: List<UserProfile.MemberInfo.MemberGoods>) {}
            override fun orderWithCommodityCallback(success: Boolean, errorMessage: String?) {
                results.add(success)
            }
        }

        DramaInnerBuyPresenter(page).payForDrama(activity, "1", ISyhInnerBuyService.PAY_MODE_WECHAT)
        repeat(150) {
            if (results.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(listOf(false), results)
    }
}
