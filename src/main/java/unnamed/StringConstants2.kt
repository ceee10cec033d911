/*
 * Exposes six decoded string labels as static Java fields; each is decoded once, when the object
 * is first initialized, and then shared.
 */
package unnamed

object StringConstants2 {
    @JvmField
    val labelOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val labelTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val labelThree = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val labelFour = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val labelFive = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val labelSix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
