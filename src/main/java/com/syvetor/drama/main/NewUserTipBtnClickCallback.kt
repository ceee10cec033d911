/*
 * Handles the result code of a tip button click. When UserUtil.isCode1004 accepts the code, the
 * fragment's presenter receives the award with true; any other code leaves the screen unchanged.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 新用户提示按钮的点击回调
 */
class NewUserTipBtnClickCallback(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (UserUtil.isCode1004(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val presenter: DramaMainPresenter = fragment.presenter
            presenter.receiveAward(true)
        }
    }
}
