/*
 * Ignores the success flag and posts the center's retryCount and attemptCount to the two-argument
 * callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.TwoArgCallback

class TicketBalanceCallback(
  private val callback: TwoArgCallback<Int, Int, Unit>,
  private val center: DataCenter
) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    MainThreadRunner.post {
      callback(center.retryCount, center.attemptCount)
    }
  }
}
