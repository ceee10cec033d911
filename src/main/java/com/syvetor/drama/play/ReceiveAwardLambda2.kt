package com.syvetor.drama.play

object ReceiveAwardLambda2: ((String) -> Unit) {
    override fun invoke(message: String) {
        // Failures are ignored here.
    }
}
