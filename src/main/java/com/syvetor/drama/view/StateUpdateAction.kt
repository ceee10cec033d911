/*
 * Updates the new-user tip view's icon, time suffix and title text based on an integer code.
 * Nullable views are skipped through safe calls.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class StateUpdateAction(
    private val view: NewUserTipView
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Only codes 1101 to 1104 change the icon and time suffix. Other codes leave both as they
        // were.
        if(UserUtil.isCode1101(p1) || UserUtil.isCode1102(p1) || UserUtil.isCode1103(p1) || UserUtil.isCode1104(p1)){
            view.videoIconIv?.setImageResource(R.drawable.drama_video_icon2)
            view.timeSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Codes 1004 and 1101 to 1104 share one title text, and every other code gets the other
        // one.
        if (UserUtil.isCode1004(p1) || UserUtil.isCode1101(p1) || UserUtil.isCode1102(p1) || UserUtil.isCode1103(p1) || UserUtil.isCode1104(p1)) {
            view.dramaNewUserTipTitleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            view.dramaNewUserTipTitleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
