package unnamed

/**
 * Four string constants, each computed once by StringDecoder.decode and exposed as Java static
 * fields.
 */
object Tags {
    @JvmField
    val TPI: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val TSD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val TTD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val TQD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
