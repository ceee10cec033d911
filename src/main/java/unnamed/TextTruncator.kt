/*
 * Shortens text longer than maxSize to its first maxSize minus 3 characters plus a decoded suffix,
 * so a 15-character text at maxSize 10 keeps 7 characters.
 */
package unnamed

object TextTruncator {

    /**
     * 截取输入的文本
     */
    fun truncate(text: String, maxSize: Int): String {
        if (text.length > maxSize) {
            val truncatedText = text.substring(0, maxSize - 3)
            val suffix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            return truncatedText + suffix
        }

        return text
    }
}
