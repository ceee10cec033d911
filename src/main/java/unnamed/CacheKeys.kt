/*
 * Holds one decoded string constant, exposed as a static Java field.
 */
package unnamed

class CacheKeys {
    companion object {
        @JvmField
        val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
