/*
 * Converts the pay parameters into the inner-buy function's PayRequest and passes it, with the pay
 * mode, to the InfoBuyFunction found in ServiceRegistry. Both the result and the error come back
 * as fastjson strings that are parsed into org.json objects.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.BooleanCallback
import unnamed.ErrorCallback
import unnamed.InfoBuyFunction
import unnamed.ResultCallback4
import unnamed.ServiceRegistry

/**
 * Pays a commodity through the ad SDK's inner-buy function (the InfoBuyFunction service of ServiceRegistry).
 */
class SyhInnerBuyService : ISyhInnerBuyService {

    override fun pay(
        activity: Activity,
        params: ISyhInnerBuyService.Params,
        payMode: Int,
        resultCallback: BooleanCallback<JSONObject>,
        statusCallback: BooleanCallback<JSONObject>
    ) {
        val request = FunctionInnerBuy.PayRequest()
        request.productId = params.commodityId
        request.productName = params.payType
        // If no InfoBuyFunction is registered, the ?. call does nothing and neither callback
        // fires.
        ServiceRegistry.getService(InfoBuyFunction::class.java)?.purchase(activity, payMode, request,
            ResultCallback4<FunctionInnerBuy.PayResult> { result -> resultCallback.onResult(JSONObject(JSON.toJSONString(result))) },
            ErrorCallback { error -> statusCallback.onResult(JSONObject(JSON.toJSONString(error))) })
    }
}
