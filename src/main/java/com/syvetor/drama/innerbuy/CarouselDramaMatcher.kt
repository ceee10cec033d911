/*
 * Turns the recommended carousel entries into a list of drama items, in recommendation order. It
 * is called with the loaded drama items. Each entry without an id is built locally, and each entry
 * with an id takes the first loaded item whose dramaId matches. When fewer items matched than
 * there are ids, it fetches more items by index before it builds the carousel. The padded carousel
 * and its centered index then go to the presenter's callback.
 */
package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class CarouselDramaMatcher(
    private val recommends: List<UserProfile.ConfigInfo.RecommendDrama>,
    private val sourceType: Int,
    private val ids: List<String>,
    private val presenter: DramaInnerBuyPresenter
) : (List<DramaItem>?) -> Unit {

    override fun invoke(items: List<DramaItem>?) {
        val loaded = mutableListOf<DramaItem>()
        for (drama in recommends) {
            // An entry without an id cannot be matched, so an item is built from the entry itself
            // and it keeps its place in the order.
            if (TextUtils.isEmpty(drama.id)) {
                loaded.add(DramaUtil.buildDramaItem(sourceType, drama))
                continue
            }

            if (items == null || items.isEmpty()) {
                continue
            }

            // The first item with an equal dramaId is taken. If no item matches, nothing is added,
            // so loaded ends up shorter than ids.
            for (item in items) {
                if (item != null && drama.id == item.dramaId) {
                    loaded.add(item)
                    break
                }
            }
        }

        // Example: with 3 ids and only 2 matches, this takes the fetch path, and the list given to
        // the lambda is used in place of loaded.
        if (ids.size > loaded.size) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaUtil.fetchUpDpDramaByIndex(ids, loaded) { items ->
                val carouselItems = presenter.buildCarouselList(items)
                val currentIndex = presenter.findCurrentIndex(recommends, carouselItems)
                presenter.callback?.carouselDramasCallback(carouselItems, currentIndex)
            }
        } else {
            val carouselItems = presenter.buildCarouselList(loaded)
            val currentIndex = presenter.findCurrentIndex(recommends, carouselItems)
            presenter.callback?.carouselDramasCallback(carouselItems, currentIndex)
        }
    }
}
