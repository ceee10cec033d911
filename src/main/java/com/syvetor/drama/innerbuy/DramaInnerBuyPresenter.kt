/*
 * Drives the in-app drama purchase screen: it loads the goods list, starts a payment, polls after
 * a successful payment, and builds the looping carousel. Every result goes to the nullable
 * callback view through safe calls. After destroy clears the view, late async results are dropped.
 * Polling shares timerDisposable and refreshCount across ticks. Carousel loading goes from
 * requestCarouselDramas to CarouselDramaMatcher, which calls back into buildCarouselList and
 * findCurrentIndex.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.BooleanCallback
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaInnerBuyPresenter(var callback: DramaInnerBuyView?) : BasePresenter {

    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Upper bound on status answers per polling run. Polling stops at this count even when the
     * user is not reported as new.
     */
    private val maxRefreshCount = 3
    private var timerDisposable: Disposable? = null
    /**
     * Increased once per answer from isNewUserDelayed, not once per timer tick.
     */
    private var refreshCount = 0

    fun requestGoodsList() {
        InnerPay.innerPay.queryCommodityList(object : BooleanCallback<MutableList<UserProfile.MemberInfo.MemberGoods>>{
            override fun onResult(result: MutableList<UserProfile.MemberInfo.MemberGoods>?) {
                // A null result becomes an empty list, so the view always receives a non-null
                // list.
                if (result == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(result)
                }
            }
        })
    }

    fun payForDrama(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.innerPay.pay(activity, commodityId, payMode,
            successCallback = object : BooleanCallback<String>{
                override fun onResult(result: String?) {
                    // A successful payment does not report directly to the view. Its result string
                    // is passed on as the order number, and polling reports later.
                    startOrderPolling(result)
                }
            }, failureCallback =  object : BooleanCallback<String>{
                override fun onResult(result: String?) {
                    // The failure is posted to the main thread because it reaches the view.
                    MainThreadRunner.runOnMain {
                        callback?.orderWithCommodityCallback(false, result)
                    }
                }
            })
    }

    fun startOrderPolling(orderNo: String?) {
        // Any earlier timer is disposed so that only one polling loop runs at a time.
        timerDisposable?.dispose()
        // Ticks every 500 ms on the io scheduler, and each tick asks DataCenter whether the user
        // is new.
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe {
                DataCenter.getInstance().isNewUserDelayed { newUser ->
                    refreshCount += 1
                    // Example: after three answers of false, refreshCount reaches 3, so the timer
                    // stops and the view gets false with the order number.
                    if (newUser || refreshCount >= maxRefreshCount) {
                        timerDisposable?.dispose()
                        MainThreadRunner.runOnMain {
                            callback?.orderWithCommodityCallback(newUser, orderNo)
                        }
                    }
                }
            }
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().fetchCarouselDramas { source ->
            if (source == null || source.isEmpty()) {
                // A null or empty source gives an empty carousel with index 0.
                callback?.carouselDramasCallback(emptyList(), 0)
                return@fetchCarouselDramas
            }

            // Only non-empty ids are collected, so the size of ids is the number of matchable
            // entries. The matcher compares that size with its match count.
            val ids = mutableListOf<String>()
            for (drama in source) {
                if (!TextUtils.isEmpty(drama.id)) {
                    ids.add(drama.id)
                }
            }

            DataCenter.getInstance().fetchDramaItems(CarouselDramaMatcher(source, 1, ids, this))
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // Once this is cleared, every later callback call does nothing.
        callback = null
    }

    // position of the centered recommended drama within the carousel list
    internal fun findCurrentIndex(source: List<UserProfile.ConfigInfo.RecommendDrama>, target: List<DramaItem>): Int {
        // The first entry with center == 1 supplies the id and name to look for.
        val sourceSize = source.size
        var currentId = ""
        var currentName = ""
        for (drama in source) {
            if (drama.center == 1) {
                currentId = drama.id ?: ""
                currentName = drama.dramaName ?: ""
                break
            }
        }

        var totalSize = target.size
        var currentPosition = 0
        for ((index, item) in target.withIndex()) {
            // For target lists of 6 or more items, indices 0 and 1 are skipped, as is any index at
            // or beyond sourceSize - 2.
            if (totalSize >= 6) {
                if (index <= 1 || index >= sourceSize -2) {
                    continue
                }

                // A match is by id string or by name, and the first match wins. With no match the
                // result stays 0.
                if (item?.dramaId.toString() == currentId || item?.name == currentName) {
                    currentPosition = index
                    break
                }
            } else {
                if (item?.dramaId.toString() == currentId || item?.name == currentName) {
                    currentPosition = index
                    break
                }
            }
        }

        return currentPosition
    }

    // pads both ends with two items so the carousel can loop
    internal fun buildCarouselList(items: List<DramaItem>): MutableList<DramaItem> {
        // Example: [A, B, C] becomes [B, C, A, B, C, A, B]. A list with fewer than 2 items is
        // copied unchanged.
        val carouselItems = mutableListOf<DramaItem>()
        val size = items.size
        if (size >= 2) {
            carouselItems.add(items[size - 2])
            carouselItems.add(items[size - 1])
            carouselItems.addAll(items)
            carouselItems.add(items[0])
            carouselItems.add(items[1])
        } else {
            carouselItems.addAll(items)
        }
        return carouselItems
    }
}
