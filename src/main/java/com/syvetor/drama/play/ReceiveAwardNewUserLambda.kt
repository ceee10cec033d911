package com.syvetor.drama.play

object ReceiveAwardNewUserLambda: ((String?) -> Unit) {
    override fun invoke(message: String?) {
        // Failures are ignored here.
    }
}
