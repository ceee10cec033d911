package unnamed

/** The search screen, told of the lists its presenter finds. */
interface SearchView {
    fun searchDramaResultCallback(list: List<DramaItem>)

    fun searchDramaTipCallback(list: List<DramaItem>)

    /**
     * Search records arrive as plain strings. The other callbacks carry DramaItem lists.
     */
    fun searchRecordListCallback(list: List<String>)

    fun guestYouLikeDramaListCallback(list: List<DramaItem>)

    fun allSeeDramaListCallback(list: List<DramaItem>)
}
