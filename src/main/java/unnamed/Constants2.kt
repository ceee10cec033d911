/*
 * Exposes one decoded string constant, published as a static field for Java callers through
 * JvmField.
 */
package unnamed

object Constants2 {
    @JvmField
    val constantText: String = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())

}
