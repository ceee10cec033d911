package com.syvetor.drama.play

import com.blankj.utilcode.util.ToastUtils

/** Takes down the toast on screen. */
object CancelToastRunnable : () -> Unit {
    override fun invoke() {
        // A single object, so the same instance that was posted can later be removed by reference.
        ToastUtils.cancel()
    }
}
