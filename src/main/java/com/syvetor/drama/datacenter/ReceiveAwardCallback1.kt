/*
 * Writes the given token into the award bean and then posts that bean to the optional success
 * callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean

class ReceiveAwardCallback1(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?,
) : Function1<String, Unit> {

    override fun invoke(token: String) {
        receiveAwardBean.token = token
        MainThreadRunner.post {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
