package com.syvetor.basis.base.activity

/**
 * An activity with a title bar over its page, [T] being the type of its page's view model.
 */
abstract class BaseTitleBarActivity<T> : BaseActivity()
