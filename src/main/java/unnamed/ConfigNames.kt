/*
 * Holds three key strings, each decoded once by StringDecoder when the class initializes and
 * exposed to Java callers as static fields.
 */
package unnamed

class ConfigNames {

    companion object {
        @JvmField
        val nameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val titleKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val valueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
