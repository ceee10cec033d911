package unnamed

/** A home page that says where its drama list starts on screen. */
interface DataCallback {
    /**
     * Where the drama list starts on screen, measured from the top.
     */
    fun getDramaDataTop(): Int
}
