/*
 * Handler given to needShowNewUserRedPocket for check and delay guide codes; invoke ignores both
 * of its arguments.
 */
package com.syvetor.drama.main

import android.app.Activity
import unnamed.TwoArgCallback

/**
 * 需要红包的新用户回调类
 */
class PreLoadNeedRedPocketCallback(private val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(needRedPocket: Boolean, code: Int) {
    }
}
