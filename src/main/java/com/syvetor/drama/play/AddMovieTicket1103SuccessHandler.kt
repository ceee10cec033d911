/*
 * Reports a successful ticket request after rewriting two user fields. Nickname comes from
 * StringDecoder.decode and profile from the drama item, then true goes to the callback and the
 * view is updated.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

class AddMovieTicket1103SuccessHandler(
        private val dramaItem: DramaItem,
        private val unLockCurrent: Int,
        private val addMovieTicketCallBack: (b: Boolean) -> Unit,
        private val presenter: DramaPlayPresenter,
        private val current: Int) : Function1<UserInfo2, Unit> {
    override fun invoke(userInfo: UserInfo2) {
        val encoded = byteArrayOf()
        val key = byteArrayOf()
        //重新给UserInfo2赋值
        userInfo.nickname = StringDecoder.decode(encoded, key)
        userInfo.profile = dramaItem
        val episodeItem = dramaItem.getEpisode(unLockCurrent)
        // This fires before the view check, so the caller learns of success even when no view is
        // attached.
        addMovieTicketCallBack.invoke(true)
        presenter.getView()?.addMovieTicketSuccess(userInfo, current, episodeItem)
    }
}
