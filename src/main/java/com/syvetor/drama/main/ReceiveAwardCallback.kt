/*
 * Chooses what the fragment shows after a new user red packet claim returns a code. Three groups
 * of codes each open their own success screen when success is true, and show the new user tip
 * again when it is false. A code outside every group updates the float window and opens the strong
 * network success dialog with false.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

/**
 * 领取新手红包奖励的回调
 */
class ReceiveAwardCallback(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: ReceiveAwardBean
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        when {
            // when takes the first branch that matches, so a code accepted by checks in two groups
            // follows the earlier group.
            UserUtil.isCode1001(code) ||
                    UserUtil.isCode1002(code) ||
                    UserUtil.isCode1107(code) ||
                    UserUtil.isCode1105(code) ||
                    UserUtil.isCode1003(code) ||
                    UserUtil.isCode1005(code) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isCode5(code) ||
                    UserUtil.isCode6(code) ||
                    UserUtil.isCode8(code) -> {
                if (success) {
                    // This branch passes true to the dialog, while the fallback branch below
                    // passes false to the same dialog.
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            // 弱网领取新手红包任务 成功
            UserUtil.isCode1101(code) ||
                    UserUtil.isCode1102(code) ||
                    UserUtil.isCode1103(code) ||
                    UserUtil.isCode1104(code) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // In the fallback branch the success flag is not checked, and the float window
                // update runs before the dialog opens.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
