/*
 * Reports the index captured at construction to the fragment's play callback and ignores the
 * string it receives.
 */
package com.syvetor.drama.play.csj

class IndexChangeCallback(private val fragment: CSJDramaPlayFragment, private val current: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val dramaPlayCallBack = fragment.dramaPlayCallBack
        if (dramaPlayCallBack != null) {
            dramaPlayCallBack.onDramaIndexChanged(current)
        }
    }
}
