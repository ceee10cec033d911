package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog
import unnamed.UserInfo

/**
 * Asks whether the new user red pocket is needed before showing the movie ticket dialog.
 */
class MovieTicketDialogShowListener(private val movieTicketBalanceBean: UserInfo,
                                    private val activity: DramaPlayActivity) :
    Function1<AnimationDialog, Unit> {
    override fun invoke(dialog: AnimationDialog) {
        UserUtil.needShowNewUserRedPocket(
            ReceiveAwardCallback(
                movieTicketBalanceBean, dialog, activity
            )
        )
    }
}
