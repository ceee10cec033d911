package unnamed

/**
 * The ad positions the drama screens load and show. The positions that [PromptTexts] already holds are read from there:
 * the unlock position (its secondary text), the pause position (its primary text), the red-pocket position and the
 * positions shown in place rather than on their own page (its text options).
 */
class AdPlacement private constructor() {

    /** The position of the tab-switch ad. */
    val positionA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Decoded once, when the single instance is built.
     */
    private val placementId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getPlacementId(): String = placementId

    /**
     * Another name for getPlacementId().
     */
    fun adPosition(): String = placementId

    /**
     * Read from PromptTexts on every call, never kept here.
     */
    fun getInlinePosIds(): List<String> = PromptTexts.getTextOptions()

    companion object {
        // Decoded once, when the companion is first used.
        private val POSITION_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The property's getter would also be getInstance() on the JVM and clash with the function
        // below; the JvmName keeps the two apart.
        @get:JvmName("instance")
        @JvmStatic
        val instance: AdPlacement by lazy { AdPlacement() }

        @JvmStatic
        fun getInstance(): AdPlacement = instance

        // Not @JvmStatic, so Java reaches it through the Companion.
        fun getPlacementId(): String = instance.getPlacementId()

        @JvmStatic
        fun getPositionId(): String = POSITION_ID

        // The red-pocket position, read from PromptTexts.
        @JvmStatic
        fun getPosition(): String = PromptTexts.getRedPocketText()

        // The unlock position: PromptTexts' secondary text.
        @JvmStatic
        fun mainPositionId(): String = PromptTexts.getSecondaryText()

        // The pause position: PromptTexts' primary text.
        @JvmStatic
        fun pausePositionId(): String = PromptTexts.getPrimaryText()
    }
}
