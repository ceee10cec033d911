/*
 * Loads the episodes shown by a NewUserTipView for a given source type, then reports back through
 * view.onDataLoaded. For source type 1 it issues two requests to DataCenter, one with
 * recommendDramaConfigIds and one with zpRecommendDramaConfigIds. Each callback stores its result
 * and sets a done flag. The local checkDone merges the results only once both flags are set. Every
 * other source type builds the episode list directly with DramaUtil.buildDramaList.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem

class RequestDataAction(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val view: NewUserTipView
) : Function1<Int, Unit> {
    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            val csjDramaItemList = ArrayList<DramaItem?>()
            // Both callbacks capture these locals. The flags let checkDone skip the merge until
            // the second callback has arrived, whichever source answers first.
            var csjDramaItemDone = false
            val zpDramaItemList = ArrayList<DramaItem?>()
            var zpDramaItemDone = false
            // Once both sources have answered, rebuild the episodes in the order of dramaItems
            fun checkDone() {
                if (csjDramaItemDone && zpDramaItemDone) {
                    view.episodes.clear()
                    // Maps each dramaItems index to its matched item. An index with no match never
                    // gets a key and ends up as a null episode.
                    val idIndexMap = HashMap<Int, DramaItem>()
                    view.dramaItems.forEachIndexed { index, recommendDrama ->
                        if (DramaUtil.startsWithPrefix(recommendDrama.id)) {
                            for (drama in zpDramaItemList) {
                                if (drama != null && drama.dramaId == recommendDrama.id) {
                                    idIndexMap[index] = drama
                                    // Removing the match lets a repeated id in dramaItems take the
                                    // next returned item with that id. The break right after it
                                    // stops iteration over the list just modified.
                                    zpDramaItemList.remove(drama)
                                    break
                                }
                            }
                        } else {
                            for (drama in csjDramaItemList) {
                                if (drama != null && drama.dramaId == recommendDrama.id) {
                                    idIndexMap[index] = drama
                                    csjDramaItemList.remove(drama)
                                    break
                                }
                            }
                        }
                    }

                    // Pads episodes with one null per dramaItem so positions line up. For example,
                    // with three dramaItems where only indexes 0 and 2 matched, episodes becomes
                    // [a, null, b].
                    view.episodes.clear()
                    for (k in 0 until view.dramaItems.size) {
                        view.episodes.add(null)
                    }

                    for (i in view.episodes.indices) {
                        view.episodes[i] = idIndexMap[i]
                    }
                    view.onDataLoaded(sourceType, view.dramaItems)
                }
            }
            DataCenter.getInstance()
                .requestDramaConfigs(recommendDramaConfigIds) {
                    // Clearing before addAll means a repeated callback replaces the stored list
                    // instead of appending to it.
                    csjDramaItemList.clear()
                    csjDramaItemList.addAll(it)
                    csjDramaItemDone = true

                    checkDone()
                }

            DataCenter.getInstance()
                .requestDramaDetailsAsync(zpRecommendDramaConfigIds) {
                    zpDramaItemList.clear()
                    zpDramaItemList.addAll(it)
                    zpDramaItemDone = true
                    checkDone()
                }
        } else {
            // Episodes are replaced only when the built list is non-empty, so an empty result
            // keeps the previous episodes, while onDataLoaded is still called.
            val list = DramaUtil.buildDramaList(sourceType, view.dramaItems)
            if (list.isNotEmpty()) {
                view.episodes.clear()
                view.episodes.addAll(list)
            }
            view.onDataLoaded(sourceType, view.dramaItems)
        }
    }
}
