/*
 * Clears the presenter's ad loading state, then hides the fragment's ad loading animation; the
 * Boolean argument is not read.
 */
package com.syvetor.drama.main

/**
 * 广告加载动画关闭的回调
 */
class AdLoadingDismissCallback(
    private val fragment: DramaMainFragment
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        // The cast throws ClassCastException if the presenter is any other type.
        val presenter: DramaMainPresenter = fragment.presenter as DramaMainPresenter
        // 重置广告加载状态
        presenter.resetAdState()
        // 关闭广告加载loading动画
        fragment.dismissAdLoadingAnimatorView()
    }
}
