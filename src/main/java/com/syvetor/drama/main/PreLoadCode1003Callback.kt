/*
 * Handler given to needShowNewUserRedPocket for user code 1003; invoke takes the flag and the code
 * and acts on neither.
 */
package com.syvetor.drama.main

import android.app.Activity
import unnamed.TwoArgCallback

/**
 * code=1003 的回调类
 */
class PreLoadCode1003Callback(private val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(showRedPocktAd: Boolean, code: Int) {
    }
}
