/*
 * Follows a pay from the inner-buy presenter to the order it sends, and checks the carousel of
 * both inner-buy pages. The first test waits on real threads for the presenter's result. The
 * second swaps the delegate held by the InfoBuyFunction proxy in ServiceRegistry for a recording
 * InnerBuyService, calls InnerPay, and puts the delegate back in finally. The third feeds a
 * session answer to UserSessionManager by reflection and reads the user id back from the same
 * proxy. The last hosts each page, expects ARouter's refusal during the commit, and then hands the
 * page dramas as its presenter would.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.ConfigFetchStop
import com.syvetor.drama.R
import com.talratra.guang.base.services.function.FunctionInnerBuy
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInfo
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.ErrorCallback
import unnamed.InfoBuyFunction
import unnamed.InnerBuyService
import unnamed.ResultCallback4
import unnamed.ServiceRegistry
import unnamed.UserSessionManager
import unnamed.UserProfile
import java.time.Duration

/**
 * The inner-buy page: its presenter pays through InnerPay and the SDK's inner-buy service, which orders from the
 * order server; with no server to answer (hidden host), the page is told the order failed.
 * (The page itself stops in onViewCreated: the config fetch asks for a system service by a hidden name; once that
 * fetch has stopped, at its customer-service page's hidden route.)
 */
@RunWith(RobolectricTestRunner::class)
class InnerBuyPayTest {

    @Test
    fun aPayThatTheOrderServerDoesNotAnswerTellsThePageItFailed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Collects each success flag passed to the page.
        val results = mutableListOf<Boolean>()
        // A page that records only the order result; the other two callbacks ignore their data.
        val page = object : DramaInnerBuyView {
            override fun carouselDramasCallback(dramaList: List<DramaItem>, centerPosition: Int) {}
            override fun goodsListCallback(goodsList: List<UserProfile.MemberInfo.MemberGoods>) {}
            override fun orderWithCommodityCallback(success: Boolean, errorMessage: String?) {
                results.add(success)
            }
        }

        // "1" is the drama id; the result reaches the page asynchronously.
        DramaInnerBuyPresenter(page).payForDrama(activity, "1", ISyhInnerBuyService.PAY_MODE_WECHAT)
        // Runs at most 150 passes; each pass moves the main looper 100 ms and sleeps 20 ms of real
        // time so background threads can progress, about 3 s of wall time at worst.
        repeat(150) {
            // return@repeat only skips the rest of the current pass; the remaining passes do
            // nothing once a result is in.
            if (results.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // listOf(false) also checks that the page was told exactly once.
        assertEquals(listOf(false), results)
    }

    @Test
    fun thePayTypeInnerPaySetsReachesTheOrderRequest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The proxy is read back through ServiceRegistry; its private field delegate holds the
        // service it forwards orders to.
        val proxy = ServiceRegistry.getService(InfoBuyFunction::class.java)!!
        // Reflection opens the private field so it can be swapped and later restored.
        val delegate = proxy.javaClass.getDeclaredField("delegate").apply { isAccessible = true }
        val service = delegate.get(proxy)
        val payTypes = mutableListOf<Int>()
        // the order the proxy hands its inner-buy service: the pay type travels as the request's int field
        delegate.set(proxy, object : InnerBuyService(activity.application) {
            override fun purchase(activity: Activity, payMethod: Int, orderData: FunctionInnerBuy.PayRequest,
                                  resultListener: ResultCallback4<FunctionInnerBuy.PayResult>, errorListener: ErrorCallback) {
                // productName is used as it stands: it is the int value that the assert compares
                // with 1 for PAY_MODE_WECHAT.
                payTypes.add(orderData.productName)
            }
        })
        // try/finally restores the original service even if pay throws, because the proxy is
        // shared through ServiceRegistry.
        try {
            InnerPay.innerPay.pay(activity, "1", ISyhInnerBuyService.PAY_MODE_WECHAT, {}, {})
        } finally {
            delegate.set(proxy, service)
        }
        // Exactly one order reached the service, and its value was 1.
        assertEquals(listOf(1), payTypes)
    }

    @Test
    fun theUserIdTheSessionLearnsGoesWithTheOrders() {
        // the session server's answer (its key is hidden: "") as the session request hands it on
        val answer = UserSessionManager::class.java.getDeclaredMethod("handleSessionResponse", JSONObject::class.java)
        try {
            answer.isAccessible = true
            // The inner value is itself a JSON string carrying the user id user-18.
            answer.invoke(UserSessionManager.getInstance(), JSONObject().put("", """{"userId":"user-18"}"""))
            assertEquals("user-18", ServiceRegistry.getService(InfoBuyFunction::class.java)!!.userId)
        } finally {
            // clearInstance drops the session singleton so its state does not carry into other
            // tests.
            UserSessionManager.clearInstance()
        }
    }

    @Test
    fun bothInnerBuyPagesShowTheCarouselDramasTheyAreGiven() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Three dramas with ids 1 to 3 give the carousel more than one item.
        val dramas = (1..3).map { n -> DramaItem().apply { gzdpDrama = DramaInfo().apply { id = "$n"; title = "t$n" } } }
        // Each page is paired with a lambda that answers it with the dramas and centre position 1;
        // the lambda is called only after the page's view exists.
        val pages: List<Pair<Fragment, () -> Unit>> = listOf(
            DramaInnerBuyFragment().apply { arguments = Bundle() }.let { it to { it.carouselDramasCallback(dramas, 1) } },
            DramaInnerBuyFragmentB().apply { arguments = Bundle() }.let { it to { it.carouselDramasCallback(dramas, 1) } })
        for ((page, answer) in pages) {
            // Called for each page in turn, before that page is hosted.
            ConfigFetchStop.stopOnce()
            // hosted as DramaInnerBuyActivity hosts it (ARouter hands it its arguments); its customer-service page is routed by a hidden path
            assertThrows(HandlerException::class.java) {
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            }
            // The answer comes after the refused commit, once the page's view is in place.
            answer()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // An exact measure of 1080 by 1920 gives the pager a full-size area to lay its pages
            // out in.
            content.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            content.layout(0, 0, 1080, 1920) // ViewPager2 lays out only pages that fill it
            val pager = page.requireView().findViewById<ViewPager2>(R.id.view_pager)
            // The pager's first child is its inner RecyclerView; if it has children, at least one
            // carousel page was laid out.
            assertTrue((pager.getChildAt(0) as ViewGroup).childCount > 0)
        }
    }
}
