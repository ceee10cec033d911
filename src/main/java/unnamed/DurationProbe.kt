/*
 * Loads an ad with a 20-second timeout to get a price, stores it as the duration and delivers it
 * to a waiter. The load listener calls setDuration on success, on a debug override or on failure
 * (with 0.0). awaitDuration answers at once if a value exists, and otherwise parks one callback
 * for setDuration to invoke. Both sides hold one lock, so no value or waiter slips between them.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class DurationProbe private constructor() {
    companion object {
        val instance: DurationProbe = Holder.instance
    }

    object Holder {
        val instance = DurationProbe()
    }

    private var loader: AdLoader2? = null
    private var durationCallback: ((Double) -> Unit)? = null
    private var duration: Double = 0.0
    /**
     * Never reset here, so after the first result every await returns the stored value at once.
     */
    private var hasDuration = AtomicBoolean(false)
    private val lock = Any()

    /**
     * True when the position matches any of the eight UserUtil codes.
     */
    fun canWatch(adPosition: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isCode4(adPosition) || userUtil.isCode9(adPosition)
                || userUtil.isCode13(adPosition) || userUtil.isCode11(adPosition)
                || userUtil.isCode12(adPosition) || userUtil.isCode10(adPosition)
                || userUtil.isCode14(adPosition) || userUtil.isCode15(adPosition)
    }

    /**
     * 请求获取时长
     */
    fun loadDuration(context: Context, placement: String) {
        val builder = AdRequestBuilder().apply {
            setContext(context)
            setPlacementId(placement)
        }
        loader = AdLoader2(builder)
        loader!!.setListener(object : AdCallback() {

            override fun onLoaded() {
                super.onLoaded()

                // 调试模式下优先使用调试配置的值
                if (DebugConfig.isEnabled()) {
                    val ecpm = DramaDebug.getEcpm()
                    if (ecpm.isNotEmpty()) {
                        setDuration(ecpm.toDouble())
                        val tag = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        val log = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + ecpm.toDouble()
                        return
                    }
                }

                setDuration(loader?.adInfo?.price ?: 0.0)

                val tag = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                val log = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + duration
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                val tag = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                val log = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + message

                setDuration(0.0)
            }

        })
        loader!!.showWithTimeout(20_000L)
    }

    fun awaitDuration(callback: (Double) -> Unit) {
        synchronized(lock) {
            if (hasDuration.get()) {
                callback(duration)
            } else {
                // Only one waiter is kept, so a later call before a result replaces it.
                durationCallback = callback
            }
        }
    }

    fun setDuration(value: Double) {
        synchronized(lock) {
            duration = value
            hasDuration.set(true)
            // The callback stays set, so every later setDuration invokes it again.
            durationCallback?.invoke(duration)
        }
    }
}
