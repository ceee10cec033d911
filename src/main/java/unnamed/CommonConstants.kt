/*
 * Exposes two static string constants, TAG and PREF_KEY, each computed once by
 * StringCipher.decryptVideo when the companion initializes.
 */
package unnamed

class CommonConstants {
    companion object {
        @JvmField
        val TAG: String = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
        @JvmField
        val PREF_KEY: String = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
    }
}
