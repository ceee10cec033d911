/*
 * Records an app start with AnalyticsTracker when the given router path equals the main page path;
 * other paths do nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker

/**
 * 检查是否需要追踪事件的回调
 */
object CheckSensorsTrackCallback : (String) -> Unit {

    override fun invoke(path: String) {
        if (path == DramaRouterPath.mainPagePath) {
            AnalyticsTracker.trackAppStart()
        }
    }

}
