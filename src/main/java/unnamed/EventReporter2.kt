/*
 * Builds analytics events as JSON objects and passes each to AnalyticsHelper.trackEvent under a
 * decoded event name. Every event goes through buildEvent, which sets the value, a numeric type
 * code and the StorageManager custom-value flag. Launch, resume and pause are sent at most once
 * per process, while progress, state and detail are sent on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * 事件上报
 */
object EventReporter2 {

    /**
     * The launch, resume and pause flags flip once via compareAndSet, so each of those reports
     * fires a single time even under concurrent calls; nothing here resets them.
     */
    private val launchSent = AtomicBoolean(false)
    private val resumeSent = AtomicBoolean(false)
    private val pauseSent = AtomicBoolean(false)
    private val exitSent = AtomicBoolean(false)

    //构建基础事件
    private fun buildEvent(value: String, type: Int): JSONObject {
        val event = JSONObject()
        // A JSONException is only printed, so the caller still gets the event with whatever fields
        // were set before the failure.
        try {
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            event.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StorageManager.getInstance().isCustomValueStored()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return event
    }

    fun reportResume(value: String) {
        if (resumeSent.compareAndSet(false, true)) {
            // Type codes in use here: 1 launch, 2 resume, 3 pause, 4 state, 5 progress, 6 detail.
            val event = buildEvent(value, 2)
            AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportPause(value: String) {
        if (pauseSent.compareAndSet(false, true)) {
            val event = buildEvent(value, 3)
            AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    /**
     * 上报进度
     */
    fun reportProgress(progress: Int) {
        // A decoded prefix followed by the number; progress 40 gives that prefix then "40".
        val value = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progress}"
        val event = buildEvent(value, 5)

        AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)

    }


    fun reportState(channel: Int, isLock: Boolean) {
        // Channel, a decoded separator, then one of two decoded strings chosen by isLock.
        val value = "${channel}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
            (if (isLock) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }"
        val event = buildEvent(value, 4)
        AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportDetail(
        channel: Int,
        diamondState: Boolean,
        dayiState: Boolean,
        isLock: Boolean
    ) {
        val value = StringBuilder()
        // Example: channel 3 with true, false, true gives "3", the decoded separator, then
        // "true_false_true".
        value.append(channel).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        value.append(diamondState)
                .append("_")
            .append(dayiState)
                .append("_")
            .append(isLock)

        val event = buildEvent(value.toString(), 6)
        AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)

    }

}
