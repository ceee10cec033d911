/*
 * Whenever the app goes to the background, sends a quit report to DramaEventTracker with the play
 * activity's current drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class AppBackgroundListener(private val activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity?) {
    }
    override fun onBackground(activity: Activity?) {
        // Reads from the constructor's DramaPlayActivity, not the callback's parameter, so the
        // report always describes the activity this listener was built for.
        DramaEventTracker.reportQuitState(
            this.activity.dramaItem,
            this.activity.moduleName,
            this.activity.moduleOrder,
            this.activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

}
