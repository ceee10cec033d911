/*
 * Appends each delivered item whose name contains dramaName to the shared result list, then posts
 * the whole accumulated list to callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadRunner

class SearchDramaCallback(
  private val dramaName: String,
  private val dramaItemResult: MutableList<DramaItem>,
  private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
  override fun invoke(dramaItems: List<DramaItem>) {
    dramaItems.forEach { item ->
      if (item.name.contains(dramaName)) {
        dramaItemResult += item
      }
    }

    MainThreadRunner.post {
      callback(dramaItemResult)
    }
  }
}
