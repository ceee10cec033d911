/*
 * Maps a start-flow result code to the follow-up callback for a new user. The
 * isCode1002/1107/1108/1105 checks pick one callback type, and the isCode1101/1102/1103/1106/1104
 * checks pick another. The literal codes 1005, 1004, 1003 and 1001 pick others. The chosen
 * callback is handed to UserUtil.needShowNewUserRedPocket. Any other code goes to the presenter's
 * new-user tip check instead.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class StartMainFlowCodeHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // The UserUtil checks run before the literal when-branches, so a code accepted by one of
        // them never reaches the when below, even if it equals a literal there.
        if (UserUtil.isCode1002(code) || UserUtil.isCode1107(code) || UserUtil.isCode1108(code) || UserUtil.isCode1105(code)) {
            if (UserUtil.isCode1002(code) || UserUtil.isCode1108(code) || UserUtil.isCode1107(code)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserUtil.isCode1105(code)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            UserUtil.needShowNewUserRedPocket(NewUserRedPocketLambda(presenter))
        }
        else if (UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1106(code) || UserUtil.isCode1104(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Only this group passes the code itself into its callback.
            UserUtil.needShowNewUserRedPocket(WithdrawGuideLambda(code, activity, presenter))
        }
        else {
            // Here literal codes are compared directly. Each branch builds its callback with the
            // presenter, and also with the activity for the callback types that take it.
            when (code) {
                1005 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(DramaMainPresenterStartMainFlow6(presenter, activity))
                }
                1004 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(DramaMainPresenterStartMainFlow5(presenter, activity))
                }
                1003 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(DramaMainPresenterStartMainFlow4(presenter))
                }
                1001 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(LoadInnerScreenAdLambda(presenter, activity))
                }
                else -> {
                    presenter.checkNewUserTip()
                }
            }
        }
    }
}
