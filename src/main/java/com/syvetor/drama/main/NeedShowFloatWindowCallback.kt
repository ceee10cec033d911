package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil

/**
 * The floating window shows in every operate mode but the VIP one, whose window follows the new-user guide.
 */
class NeedShowFloatWindowCallback(private val needShow: (show: Boolean) -> Unit) : (Int) -> Unit {
    /**
     * Only MODE_4 hides the window; every other mode shows it, including modes not known here.
     */
    override fun invoke(mode: Int) {
        needShow(mode != OperateModeUtil.MODE_4)
    }
}
