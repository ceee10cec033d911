/*
 * Handler passed for user codes 1001 and 1004; invoke takes the flag and the code and acts on
 * neither.
 */
package com.syvetor.drama.main

import android.app.Activity
import unnamed.TwoArgCallback

/**
 * 红包回调类，用于 code=1001、1004
 */
class PreLoadRedPocketCodeCallback(private val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(needShowRedPocket: Boolean, code: Int) {
    }
}
