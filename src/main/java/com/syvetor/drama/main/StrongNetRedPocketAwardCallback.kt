/*
 * After the strong network new user red packet is awarded, opens either a withdraw web page or the
 * first drama's player. It then passes a click reporter for that drama to
 * UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * 强网新用户红包奖励的回调
 */
class StrongNetRedPocketAwardCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String
) : TwoArgCallback<IntArray?, IntArray?, Unit> {

    /**
     * Neither IntArray argument is read.
     */
    override fun invoke(p1: IntArray?, p2: IntArray?) {

        if (isCanWithdraw) {
            DramaCommonWebView.getInstance().openPage(1, 1, firstDrama.dramaId)
        } else {
            // If the fragment has no context, for example while detached, the player is not opened
            // but the guide check below still runs.
            fragment.context?.let {
                DramaPlayActivity.openDramaPlay(
                    dramaId = firstDrama.dramaId,
                    moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    moduleOrder = 1,
                    searchKeyWord = "",
                    ctx = it,
                )
            }
        }

        UserUtil.isWithdrawGuideTestGroup(
            StrongNetFirstDramaAltCallback(firstDrama)
        )
    }
}
