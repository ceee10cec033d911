/*
 * Serves as a function of the user mode. It opens the default withdraw page only when DataCenter's
 * isNewUrl accepts that mode; otherwise it does nothing.
 */
package com.syvetor.drama.home

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter

/** 首页点击提现：取到用户模式后，可提现的模式下打开提现页 */
class DramaHomeUpdateCallback(private val fragment: DramaHomeFragment) : (String?) -> Unit {

    override fun invoke(userMode: String?) {
        if (DataCenter.getInstance().isNewUrl(userMode)) {
            DramaRouterPath.jumpToWithdrawDefault(fragment.activity)
        }
    }
}
