/*
 * Fetches drama lists through DataCenter and hands them to a nullable view, which destroy clears
 * so that any late callback does nothing. Recommended dramas are paged: page 1 loads the hot
 * dramas, keeps at most four from the first group, stores their titles in dramaNames, then
 * requests page 1 by those titles. Later pages reuse the stored titles, so page 1 has to be loaded
 * first or the request goes out with an empty list.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.MainThreadRunner

class DramaHomeDetailPresenter : BasePresenter {
    var view: DramaHomeDetailView? = null
    /**
     * Shared between the page-1 path and later pages; it is cleared and refilled on each page-1
     * load.
     */
    private val dramaNames: MutableList<String> = ArrayList()
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestRecommendDramas {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    fun requestAllDramaByRecommend(page: Int) {
        if (page == 1) {
            // First page: show at most four dramas of the first type, then load more by their names
            DataCenter.getInstance().requestHotDramas {
                var startDramas: List<DramaItem?>
                if (it.isNotEmpty()){
                    // With 7 dramas in the first group the first four are kept; with 3, all three
                    // are kept.
                    if (it[0].dramas.size > 4) {
                        startDramas = it[0].dramas!!.subList(0, 4)
                    } else {
                        startDramas = it[0].dramas
                    }
                    dramaNames.clear()
                    for (dramaItem in startDramas) {
                        // The !! throws if the item or its gzdpDrama is null.
                        dramaNames.add(dramaItem?.gzdpDrama!!.title.toString())
                    }
                    // The first view update and the follow-up lookup by title are posted to the
                    // main thread.
                    MainThreadRunner.runOnMainThread {
                        view?.fillDramaByRecommend(startDramas, false)
                        DataCenter.getInstance().requestDramasByIds(
                            page,
                            dramaNames
                        ) { dramaLists ->
                            if (dramaLists.isEmpty()) {
                                // If the lookup by title returns nothing, the whole first group is
                                // shown instead.
                                view?.fillDramaByRecommend(it[0].dramas, false)
                            } else {
                                view?.fillDramaByRecommend(dramaLists, true)
                            }
                        }
                    }
                }else{
                    // With no hot groups the view gets an empty list, and dramaNames keeps its old
                    // titles.
                    view?.fillDramaByRecommend(
                        mutableListOf(),
                        false
                    )
                }


            }
        } else {
            // A later page goes straight to the lookup by title and passes true to the view.
            DataCenter.getInstance().requestDramasByIds(page, dramaNames) { dramaLists ->
                view?.fillDramaByRecommend(dramaLists, true)
            }
        }
    }
}
