/*
 * Holds one decoded string tag, decoded once when the class initializes.
 */
package unnamed

class TagHolder {
    companion object {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
