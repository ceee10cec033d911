package unnamed

/**
 * The content channel the feeds open in: the news channel the news tabs load ([Channel.id]) and the content position
 * of the Kuaishou drama feed ([Channel.channelId]). Both are hidden strings, as the app's other ids; the news channel
 * falls back to the content SDK's default channel, as ContentConfig does.
 */
class ChannelSource private constructor() {

    class Channel(val id: Int, val channelId: Long)

    /**
     * Text that doesn't parse as a number falls back: the news channel to DEFAULT_NEWS_CHANNEL,
     * the content position to 0. Assigning current swaps both ids at once.
     */
    var current: Channel = Channel(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).toIntOrNull() ?: DEFAULT_NEWS_CHANNEL,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).toLongOrNull() ?: 0L
    )

    companion object {
        private const val DEFAULT_NEWS_CHANNEL = 1090

        /**
         * Made on the first getInstance; lazy's default lock makes it once, so every caller shares
         * it.
         */
        private val sharedInstance by lazy { ChannelSource() }

        @JvmStatic
        fun getInstance(): ChannelSource = sharedInstance
    }
}
