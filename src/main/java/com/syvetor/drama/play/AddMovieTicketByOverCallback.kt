/*
 * Accepts the string result of addMovieTicketByOver and does nothing with it.
 */
package com.syvetor.drama.play

// addMovieTicketByOver 的结果回调，不做处理
object AddMovieTicketByOverCallback: (String) -> Unit {
    override fun invoke(info: String) {
    }

}
