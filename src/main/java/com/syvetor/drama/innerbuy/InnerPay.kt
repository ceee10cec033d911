/*
 * Wraps member goods lookup and payment behind one lazily created instance. queryCommodityList
 * reads goods from DataCenter, and pay hands a commodity id to the inner buy service.
 * PayResultCallback and PayStatusCallback turn that service's JSON callbacks into the caller's
 * string callbacks.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.BooleanCallback
import unnamed.StringDecoder
import unnamed.UserProfile

class InnerPay private constructor() {
    companion object {
        /**
         * Created on first access. The default synchronized lazy mode gives one instance across
         * threads.
         */
        val innerPay by lazy { InnerPay() }
    }

    fun queryCommodityList(callback: BooleanCallback<MutableList<UserProfile.MemberInfo.MemberGoods>>) {
        // A null result from DataCenter reaches the callback as null. Otherwise the callback gets
        // a mutable copy of the list.
        DataCenter.getInstance().getMemberGoodsConfigs { data ->
            callback.onResult(data?.toMutableList())
        }
    }

    fun pay(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int, successCallback: BooleanCallback<String>, failureCallback: BooleanCallback<String>) {
        // The failure callback is shared. It fires from PayResultCallback when no result object
        // arrives, and from PayStatusCallback on every status report.
        ComponentManager.getInstance().getInnerBuyService().pay(activity, ISyhInnerBuyService.Params().apply {
            setCommodityId(commodityId)
            setPayType(1)
        }, payMode, PayResultCallback(failureCallback, successCallback), PayStatusCallback(failureCallback))
    }

    private fun findCommodityById(commodityId: String, subList: List<UserProfile.MemberInfo.MemberGoods>):UserProfile.MemberInfo.MemberGoods? {
        subList.forEach {item ->
            if (item.commodityId == commodityId) {
                return item
            }
        }
        return null
    }

    class PayResultCallback(val failureCallback: BooleanCallback<String>, val successCallback: BooleanCallback<String>): BooleanCallback<JSONObject> {
        override fun onResult(data: JSONObject?) {
            if (data != null) {
                // Success carries one string field of the result. A null result goes to the
                // failure callback with a fixed decoded message.
                successCallback.onResult(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                failureCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

    }

    class PayStatusCallback(val callback: BooleanCallback<String>): BooleanCallback<JSONObject> {
        override fun onResult(data: JSONObject?) {
            if (data != null) {
                // Every status report, with or without data, is forwarded to the failure callback
                // as a string.
                callback.onResult(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                callback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

}
