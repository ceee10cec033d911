package com.syvetor.basis.base.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities.
 */
open class BaseActivity : AppCompatActivity()
