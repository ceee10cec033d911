/*
 * Builds a JSON body holding the status under a StringDecoder key. It wraps the body in a Volley
 * POST JsonObjectRequest to a StringDecoder URL and queues it on the application-wide queue.
 * Volley then calls onSuccess with the parsed answer or onError with the failure. The model keeps
 * no state and is a singleton made on first use.
 */
package com.syvetor.basis.statistics

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import unnamed.RequestQueueProvider
import unnamed.StringDecoder

/**
 * Sends the app's statistics state to the statistics server.
 */
class StatisticNetModel private constructor() {

    /** Posts [status]; [onSuccess] gets the server's answer, [onError] the failure. */
    fun reportStatus(status: Int, onSuccess: Response.Listener<JSONObject>, onError: Response.ErrorListener) {
        val body = JSONObject()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        val request = JsonObjectRequest(
            Request.Method.POST,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            body,
            onSuccess,
            onError
        )
        // Returns at once; the answer arrives later through the listeners, never as a return
        // value.
        RequestQueueProvider.getApplicationQueue().add(request)
    }

    companion object {
        private val INSTANCE by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = INSTANCE
    }
}
