/*
 * Holds one key string, decoded once by StringDecoder when the class initializes.
 */
package unnamed

class ConfigKeys2 {
    companion object {
        @JvmField
        val primaryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
