/*
 * Reports a numeric status to the statistics server only when it is greater than the last stored
 * one, and persists the new value in MMKV after a successful report. The stored value is cached in
 * memory and read lazily, with -5 as the not-loaded sentinel. Failures from the error callback or
 * thrown exceptions leave the stored status unchanged, so a later call with the same status sends
 * again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV

import org.json.JSONObject

object StatisticSyncManager {
    @JvmField
    val logPrefix: String = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
    @JvmField
    val mmkvKey: String = StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
    /**
     * STATUS_IDLE (-1) is the greatest of these, so once it is stored, reporting -2, -3 or -4 is
     * skipped by the comparison in reportIfNewer.
     */
    const val STATUS_IDLE = -1
    const val STATUS_RUNNING = -2
    const val STATUS_PENDING = -3
    const val STATUS_EXPIRED = -4
    private var cachedStatus: Int = -5

    private fun onSyncSuccess(status: Int, response: JSONObject) {
        val sb = StringBuilder()
        sb.append(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
        sb.append(status)
        persistStatus(status)
    }

    /**
     * Updates cache and MMKV together so later loadStatus calls skip storage. If defaultMMKV
     * returns null only the cache changes.
     */
    private fun persistStatus(status: Int) {
        cachedStatus = status
        val kv = MMKV.defaultMMKV()
        kv?.putInt(mmkvKey, status)
        val sb = StringBuilder()
        sb.append(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
        sb.append(status)
    }

    // -5 marks the status as not yet loaded from MMKV
    private fun loadStatus(): Int {
        // A missing key or a stored -5 both leave the cache at -5, so storage is read again on the
        // next call.
        if (cachedStatus == -5) {
            val kv = MMKV.defaultMMKV()
            cachedStatus = kv?.getInt(mmkvKey, -5) ?: -5
        }
        return cachedStatus
    }

    private fun onSyncError(status: Int, error: VolleyError?) {
        val sb = StringBuilder()
        sb.append(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
        sb.append(status)
    }

    /**
     * Example: with 3 stored, reportIfNewer(3) returns without a request, while reportIfNewer(4)
     * sends 4 and stores it on success. With nothing stored, loadStatus gives -5, so any status
     * above -5 is sent.
     */
    fun reportIfNewer(status: Int) {
        val sb = StringBuilder()
        sb.append(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
        sb.append(status)
        sb.append(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
        sb.append(loadStatus())
        if (status <= loadStatus()) {
            StringCipher.decryptVideo(byteArrayOf(), byteArrayOf())
            return
        }
        // Exceptions thrown while building or queuing the request are caught so callers never see
        // them, and nothing is persisted in that case.
        try {
            StatisticNetModel.getInstance().reportStatus(
                status,
                { response -> onSyncSuccess(status, response) },
                { error -> onSyncError(status, error) }
            )
        } catch (e: Exception) {
            e.getStackTrace()
            val sb2 = StringBuilder()
            sb2.append(StringCipher.decryptVideo(byteArrayOf(), byteArrayOf()))
            sb2.append(e)
        }
    }
}
