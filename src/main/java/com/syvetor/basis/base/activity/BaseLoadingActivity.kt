package com.syvetor.basis.base.activity

/**
 * An activity that sets up its own content and page in onCreate.
 */
open class BaseLoadingActivity : BaseActivity()
