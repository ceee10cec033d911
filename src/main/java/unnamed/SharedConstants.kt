/*
 * Exposes one static string TAG, computed by StringCipher.decryptVideo at companion
 * initialization.
 */
package unnamed

class SharedConstants {
    companion object {
        @JvmField
        val TAG: String = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
    }
}
