/*
 * Fixes the order of setup in onCreate: ARouter injection, content view, presenter, then initView.
 * That order lets initView use injected fields, the layout's views and the presenter. The
 * presenter hears resume after the activity's own onResume, but pause and destroy before the
 * activity's. It therefore always acts while the activity is still in that state.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseActivity
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * 带 presenter 的页面：onCreate 时注入路由参数、设置布局、创建 presenter 并初始化视图，生命周期转告 presenter。
 */
abstract class BasePresenterActivity2<P : BasePresenter> : BaseActivity() {

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: P

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun initView()

    abstract fun titleBarOptions(): TitleBarOptions?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(layoutResID())
        presenter = newBasePresenter()
        initView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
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
