/*
 * Measures the time between successive log calls, keeping the previous timestamp and a call
 * counter in shared object state.
 */
package unnamed

object TimingLogger {
    private var lastTimeMillis: Long = 0
    private var callCount = 1
    @JvmField
    val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun log(label: String) {
        val nowMillis = System.currentTimeMillis()
        // The messages are built but not emitted anywhere
        if (lastTimeMillis == 0L) {
            lastTimeMillis = nowMillis
            val message = label + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // callCount starts at 1, so calls at 1000 and 1250 ms produce count 2 and elapsed 250.
            callCount++
            val elapsed = nowMillis - lastTimeMillis
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callCount +
                "," + label +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed
        }
        lastTimeMillis = nowMillis
    }
}
