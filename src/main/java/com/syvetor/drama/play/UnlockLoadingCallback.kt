package com.syvetor.drama.play

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.StringDecoder

class UnlockLoadingCallback(private val activity: DramaPlayActivity) : Lambda<Unit>(1),Function1<Boolean, Unit>{
    override fun invoke(isCancel: Boolean) {
        if (isCancel) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        }
    }
}
