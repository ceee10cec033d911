/*
 * Posts the first item of a detail lookup to the success callback on the main thread, or null when
 * the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadRunner

class RequestDramaDetailCallback(
    private val successCallback: (DramaItem?) -> Unit,
) : Function1<List<DramaItem>?, Unit> {

    override fun invoke(dramaItems: List<DramaItem>?) {
        MainThreadRunner.post {
            if (dramaItems == null || dramaItems.isEmpty()) {
                successCallback.invoke(null)
                return@post
            }
            successCallback.invoke(dramaItems[0])
        }
    }
}
