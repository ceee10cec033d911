package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

object InnerDramaPlayFragmentVideoPlayNoopCallback : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(string: String) {
    }
}
