/*
 * Turns a list callback into a single-item callback: an empty list yields null, otherwise only the
 * first item is passed on and the rest are ignored.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

class DataCenterRequestDramaDetailZP2 : Function1<List<DramaItem>, Unit> {
    final val successCallback: Function1<DramaItem?, Unit>

    constructor(successCallback: Function1<DramaItem?, Unit>) {
        this.successCallback = successCallback
    }

    override fun invoke(list: List<DramaItem>) {
        if (list.isEmpty()) {
            this.successCallback.invoke(null)
        } else {
            this.successCallback.invoke(list.get(0))
        }
    }
}
