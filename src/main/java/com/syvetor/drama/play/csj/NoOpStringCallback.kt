/*
 * A string callback that discards its argument, for callers that need no handling.
 */
package com.syvetor.drama.play.csj

object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
