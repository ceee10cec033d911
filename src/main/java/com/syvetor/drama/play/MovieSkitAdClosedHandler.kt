package com.syvetor.drama.play

/** The ticket after a closed unlock ad needs no further step. */
object MovieSkitAdClosedHandler : (Boolean) -> Unit {
    override fun invoke(unlocked: Boolean) {
    }
}
