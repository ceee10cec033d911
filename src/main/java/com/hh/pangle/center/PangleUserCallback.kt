/*
 * Receives the result of a user request made through the drama service and records the outcome on
 * the shared helper before handing control back to the caller. Both paths clear the
 * content-init-started flag so that another initialization can begin. Only success marks the drama
 * as initialized, and then the optional callback for that outcome runs.
 */
package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import unnamed.StringDecoder

class PangleUserCallback(
    private val helper: PangleContentADHelper,
    private val onSuccessCallback: (() -> Unit)?,
    private val onErrorCallback: (() -> Unit)?
) : IDJXService.IDJXCallback<DJXUser> {

    override fun onSuccess(data: DJXUser?, others: DJXOthers?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The flags are set before the callback, so code run by the callback already sees the new
        // state.
        helper.setDramaInited(true)
        helper.setContentInitStarted(false)

        onSuccessCallback?.invoke()
    }

    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val codeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msgText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

        // Failure resets the initialized flag, so an earlier success does not remain recorded.
        helper.setDramaInited(false)
        helper.setContentInitStarted(false)

        onErrorCallback?.invoke()
    }
}
