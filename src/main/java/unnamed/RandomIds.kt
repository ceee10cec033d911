/*
 * Builds random strings from a decoded character pool.
 */
package unnamed

import java.util.Random

object RandomIds {
    fun randomString(length: Int): String {
        val pool = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val random = Random()
        val sb = StringBuilder()
        for (i in 0 until length) {
            // Only indexes 0 to 61 are drawn, so the pool needs at least 62 characters.
            sb.append(pool[random.nextInt(62)])
        }
        return sb.toString()
    }

    fun randomId(): String {
        return randomString(16)
    }
}
