/*
 * Builds a viewing-history list by pairing each cached viewing record from the center with its
 * matching remote drama. It copies the record's progress, unlock, finish and order data onto that
 * item. Matching runs on a background executor, and the list is posted back to the main thread for
 * the callback.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadRunner

class DataCenterRequestDramaListHistory112 : Function1<List<DramaItem>, Unit> {
    final val center: DataCenter
    final val callback: Function1<List<DramaItem>, Unit>

    constructor(center: DataCenter, callback: Function1<List<DramaItem>, Unit>) {
        this.center = center
        this.callback = callback
    }

    override fun invoke(remoteDramaInfo: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val list = ArrayList<DramaItem>()
            val viewedDramas = center.cachedConfigs
            // With no cached records, an empty list is still delivered to the callback.
            if (viewedDramas != null) {
                for (viewedDrama in viewedDramas) {
                    val item = center.findMatchingItem(viewedDrama.id, remoteDramaInfo)
                    if (item != null) {
                        // The same last-viewed number goes to both setCurrentNo and lastViewNo.
                        item.setCurrentNo(viewedDrama.lastViewNo)
                        item.lastViewNo = viewedDrama.lastViewNo
                        item.lastViewTime = viewedDrama.lastViewTime
                        item.unLockEpisodes = viewedDrama.unLockEpisodes
                        item.finishEpisodes = viewedDrama.finishEpisodes
                        item.viewOrder = viewedDrama.viewOrder
                        list.add(item)
                    }
                    // Only the most recent entries are shown
                    if (list.size >= 8) {
                        break
                    }
                }
            }
            MainThreadRunner.postToMain {
                callback.invoke(list)
            }
        }
    }
}
