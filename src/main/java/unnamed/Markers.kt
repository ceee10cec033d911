/*
 * Holds two string constants, each computed once by StringDecoder.decode.
 */
package unnamed

class Markers {


    companion object {
        @JvmField
        val STK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val ETK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
