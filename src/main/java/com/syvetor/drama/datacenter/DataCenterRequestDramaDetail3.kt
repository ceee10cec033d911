/*
 * Rebuilds the episode lists of the requested dramas from remote data on a background thread and
 * hands the results to the callback on the main thread. For each id in order, it marks every
 * episode locked, overlays the unlocked ones from the item's unlock entries and unlockIndex, and
 * stores the merged list on the item. It then flags finished episodes by their number.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadRunner

class DataCenterRequestDramaDetail3 : Function1<List<DramaItem>, Unit> {
    final val dramaId: List<String>
    final val center: DataCenter
    final val successCallback: Function1<List<DramaItem>, Unit>

    constructor(dramaId: List<String>, center: DataCenter, successCallback: Function1<List<DramaItem>, Unit>) {
        this.dramaId = dramaId
        this.center = center
        this.successCallback = successCallback
    }

    override fun invoke(remoteDramaInfo: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val remoteDramaListWithRecentWatch = ArrayList<DramaItem>()
            for (id in dramaId) {
                // Ids with no matching remote item, or whose item has no gzdpDrama, are skipped,
                // so the result can be shorter than dramaId but keeps its order.
                val targetDramaItem = center.findMatchingItem(id.toString(), remoteDramaInfo) ?: continue
                val gzdpDrama = targetDramaItem.gzdpDrama ?: continue

                val allEpisodeList = sortedSetOf(*arrayOf<DramaItem.Episode>())
                // A total of zero or less leaves the set empty; otherwise episodes 1 through total
                // start out locked.
                repeat(gzdpDrama.total) {
                    allEpisodeList.add(DramaItem.Episode.newEpisode(it + 1, true))
                }

                val unlockEpisodeList = sortedSetOf(*arrayOf<DramaItem.Episode>())
                // Each entry is either a single episode number or a start/stop range
                targetDramaItem.unLockEpisodes?.forEach { range ->
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isNotEmpty()) {
                        try {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val stop = parts[1].toInt()
                                // A start greater than stop gives an empty range. A non-numeric
                                // part throws, and the catch drops the whole entry.
                                for (index in start..stop) {
                                    unlockEpisodeList.add(DramaItem.Episode.newEpisode(index, false))
                                }
                            } else {
                                unlockEpisodeList.add(DramaItem.Episode.newEpisode(parts[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                            // Malformed entries are skipped
                        }
                    }
                }
                // Episodes 1 through unlockIndex are always unlocked, and an unlockIndex below 1
                // adds nothing. Example: a total of 3 with unlockIndex 2 gives episodes 1 and 2
                // unlocked and episode 3 locked.
                for (index in 1..targetDramaItem.unlockIndex) {
                    unlockEpisodeList.add(DramaItem.Episode.newEpisode(index, false))
                }

                // Unlocked entries replace the locked ones for the same episode
                allEpisodeList.removeAll(unlockEpisodeList)
                allEpisodeList.addAll(unlockEpisodeList)
                val episodeList = ArrayList<DramaItem.Episode>()
                // The list takes its order from the sorted set's ordering of Episode.
                episodeList.addAll(allEpisodeList)
                targetDramaItem.episodes = episodeList

                targetDramaItem.finishEpisodes?.forEach { range ->
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isNotEmpty()) {
                        try {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val stop = parts[1].toInt()
                                for (index in start..stop) {
                                    // Episode number n is read as list position n - 1. A range
                                    // that runs past the end of the list fails midway, and the
                                    // episodes marked before the exception stay marked.
                                    targetDramaItem.episodes[index - 1].finished = true
                                }
                            } else {
                                targetDramaItem.episodes[parts[0].toInt() - 1].finished = true
                            }
                        } catch (e: Exception) {
                            // Malformed or out-of-range entries are skipped
                        }
                    }
                }

                center.setDramaSeen(targetDramaItem)
                remoteDramaListWithRecentWatch.add(targetDramaItem)
            }
            // The callback runs on the main thread only after every id has been processed.
            MainThreadRunner.postToMain {
                successCallback.invoke(remoteDramaListWithRecentWatch)
            }
        }
    }
}
