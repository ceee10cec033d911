package unnamed

/** A home tab page, told of the dramas of its type. */
interface DramaHomeDetailView {
    /**
     * Each DramaType in the list carries its own dramas.
     */
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaType>)

    fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean)
}
