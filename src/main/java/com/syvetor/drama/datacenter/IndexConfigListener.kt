/*
 * Answers an index-config request once a session arrives: if the center's check against startTime
 * passes, the callback gets true on the main thread; otherwise only the caller that flips
 * requesting starts the load, and later callers wait in center.listeners.
 */
package com.syvetor.drama.datacenter

import unnamed.ConfigListener
import unnamed.MainThreadRunner
import unnamed.UserInfo4

class IndexConfigListener(
  private val startTime: Long,
  private val center: DataCenter,
  private val callback: (Boolean) -> Unit
) : ConfigListener {
  private fun notifyCachedResult(done: (Boolean) -> Unit) {
    done(true)
  }

  private fun notifyPendingResult(done: (Boolean) -> Unit) {
    done(true)
  }

  private fun queueCallback(center: DataCenter, done: (Boolean) -> Unit) {
    // This re-check runs on the main thread: with no load running and the check passing, done gets
    // true at once instead of joining listeners.
    if (!center.requesting.get() && DataCenter.isTimedOut(center, Long.MAX_VALUE)) {
      MainThreadRunner.post { notifyPendingResult(done) }
      return
    }

    center.listeners.add(done)
  }

  override fun onSuccess(session: UserInfo4?) {
    if (DataCenter.isTimedOut(center, startTime)) {
      MainThreadRunner.post { notifyCachedResult(callback) }
      return
    }

    if (center.requesting.compareAndSet(false, true)) {
      center.listeners.add(callback)
      val successCallback = DataCenterRequestIndexNeedConfig1Success2(center)
      DataCenter.loadIndexConfig(center, true, successCallback)
    } else {
      MainThreadRunner.schedule({ queueCallback(center, callback) }, true)
    }
  }

  override fun onError(message: String?) = Unit
}
