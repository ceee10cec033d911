/*
 * Turns an operate-mode value into a page path and passes it to the stored callback once per
 * invocation. DramaRouterPath.fuLiPage registers it as an operate-mode observer.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class FuLiPageObserver(val callback: (String) -> Unit): (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        // Five codes share one adPagePath suffix and code 1108 adds its own; any other mode falls
        // back to walletPagePath.
        if(UserUtil.isCode1102(operateMode) ||
                UserUtil.isCode1103(operateMode) ||
                UserUtil.isCode1107(operateMode) ||
                UserUtil.isCode1106(operateMode) ||
                UserUtil.isCode1104(operateMode)) {
            callback.invoke(DramaRouterPath.adPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (UserUtil.isCode1108(operateMode)) {
            callback.invoke(DramaRouterPath.adPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            callback.invoke(DramaRouterPath.walletPagePath)
        }
    }
}
