/*
 * Holds two decoded string constants, keyName and keyValue, as static Java fields.
 */
package unnamed

class PrefKeys {
    companion object {
        @JvmField
        val keyName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
