/*
 * Gives fragments the same presenter wiring: onCreate injects ARouter arguments and creates the
 * presenter, and resume, pause and destroy are forwarded to it. Resume goes after the fragment's
 * own call, pause and destroy before. On the first onResume it also calls lazyFetchData once, so
 * data loads when the fragment is first shown, not when it is created.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * 带 presenter 的 Fragment：onCreate 时注入路由参数并创建 presenter，生命周期转告 presenter。
 */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    /** 显示页面加载中 */
    open fun showLoading() {}

    /** 隐藏页面加载中 */
    open fun hideLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    /**
     * Belongs to the instance and is not saved, so a recreated fragment fetches again.
     */
    private var dataFetched = false

    /** 第一次 onResume 时加载数据（只加载一次） */
    open fun lazyFetchData() {}

    override fun onResume() {
        super.onResume()
        presenter.resume()
        if (!dataFetched) {
            // Set before the call, so an onResume reached again during lazyFetchData does not
            // fetch twice.
            dataFetched = true
            lazyFetchData()
        }
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
