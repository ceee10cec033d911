/*
 * Finishes a config request. On success it stamps the center's last refresh time, then on the main
 * thread it passes the outcome to every queued non-null listener and empties the queue.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock

import unnamed.MainThreadRunner
import unnamed.StringDecoder

class DataCenterRequestIndexNeedConfig1Success2 : Function1<Boolean, Unit> {
    final val center: DataCenter

    constructor(center: DataCenter) {
        this.center = center
    }

    override fun invoke(success: Boolean) {
        if (success) {
            // elapsedRealtime counts from boot, so changes to the wall clock do not affect it.
            this.center.lastRefreshTime = SystemClock.elapsedRealtime()
        }
        MainThreadRunner.runOnMainThread({
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (listener in center.listeners) {
                if (listener != null) {
                    MainThreadRunner.postToMain {
                        listener.invoke(success)
                    }
                }
            }
            // Each listener call is posted separately and runs after this block. The queue is
            // cleared and requesting is reset so the next request starts fresh.
            center.listeners.clear()
            center.requesting.set(false)
        }, true)
    }
}
