/*
 * Builds and sends JSON POST requests through one shared client instance. Each public method makes
 * a url with DeviceInfoHelper.buildRawToken, starts from the object returned by wrapDeviceInfo,
 * adds its own fields, passes the result through wrapResult and hands it to dispatchRequest.
 * postEvent, postRecord, postSessionTick, postEarnReceive and postAmount differ from the rest:
 * they gather their fields in a separate object, encrypt its JSON text through signBody with the
 * user's token and a timestamp, and send that ciphertext next to the same timestamp. The class
 * holds no fields besides the shared instance, so calls do not depend on one another's order.
 */
package com.syvetor.drama.model

import com.android.volley.Response

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher
import unnamed.AppUtils3
import unnamed.BaseApiClient
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.EventParams
import unnamed.JsonHttpHelper
import unnamed.StorageManager
import unnamed.StringDecoder

/**
 * Built with the object from AppUtils3.getApplication(); the context read by every method below
 * comes from BaseApiClient, not from this class.
 */
class DramaNetModel : BaseApiClient(AppUtils3.getApplication()) {
    companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to getInstance
         * still create only one DramaNetModel.
         */
        private val instanceLazy = lazy { DramaNetModel() }

        fun getInstance(): DramaNetModel {
            return instanceLazy.value
        }
    }

    /**
     * Encrypts the body with the current user's token; empty when there is no token or encryption fails.
     */
    private fun signBody(body: String, timestamp: Long): String {
        // An empty body also yields "" before the user service is asked; the callers here pass
        // JSONObject.toString(), which gives at least "{}", so this case only matters for other
        // inputs.
        if (TextUtils.isEmpty(body)) return ""
        val userInfo = ComponentManager.Companion.getInstance().getUserService().userInfo
        if (TextUtils.isEmpty(userInfo.token)) return ""
        return try {
            // The token is the key and the timestamp's decimal text is the third argument, so a ts
            // of 1234 is passed as "1234"; callers must send that same ts value for the pair to
            // match.
            AesCipher.encrypt(body, userInfo.token, timestamp.toString())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Picks the sender by the url's content.
     */
    private fun dispatchRequest(
        url: String,
        body: JSONObject,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // Checks run in order and the first match wins: a url containing either of two fragments
        // goes through postJson with false, and every other url goes through the gzip sender.
        if (url.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
            JsonHttpHelper.postJson(false, url, body, listener, errorListener)
        } else if (url.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))) {
            JsonHttpHelper.postJson(false, url, body, listener, errorListener)
        } else {
            JsonHttpHelper.postGzipJson(url, body, listener, errorListener)
        }
    }

    fun postArray(
        array: JSONArray,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // Sends the given array unchanged under one key, with no encryption; the url path comes
        // from a fixed decoded string rather than getServicePath().
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), array)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postEvent(
        eventName: String,
        selfEvent: Int,
        model: Int,
        duration: String,
        seq: String,
        online: Int,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // All six arguments go into bizBody, which is sent only as ciphertext; the outer body
        // carries just device info, the ciphertext and the timestamp.
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val bizBody = JSONObject()
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), eventName)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), selfEvent)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), model)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), duration)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), seq)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), online)
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        // The time is read once and used both for encryption and as the sent value; reading
        // currentTimeMillis twice could give two different numbers.
        val ts = System.currentTimeMillis()
        // With no token, or when encryption throws, this field is sent as "" and the request still
        // goes out.
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), signBody(bizBody.toString(), ts))
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), ts)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * The caller gets no callback; both the response and any VolleyError go to the private
     * handlers below.
     */
    fun postStatus(code: Int) {
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), code)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), { handleStatusResponse(it) }, { handleStatusError(it) })
    }

    private fun handleStatusResponse(body: JSONObject) {

    }

    private fun handleStatusError(error: VolleyError) {

    }

    fun postPing(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // Sends only the device-info object, with no fields of its own.
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postSeven(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        // Sends the constant 7 under a single key; the caller supplies no value.
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 7)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postRecord(
        param: EventParams,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val bizBody = JSONObject()
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), param.eventName)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), param.eventType)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), param.eventSource)
        // Key and count are sent together or not at all: a non-empty key with a null count, or a
        // count with an empty key, drops both. The !! cannot fail because the null check comes
        // first.
        if (!TextUtils.isEmpty(param.eventKey) && param.eventCount != null) {
            bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), param.eventKey)
            bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), param.eventCount!!.toInt())
        }
        // The extra is left out entirely when it is null or "", rather than being sent empty.
        if (!TextUtils.isEmpty(param.eventExtra)) {
            bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), param.eventExtra)
        }
        // The flag is always written, whatever the optional fields above held.
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), param.eventFlag)
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        val ts = System.currentTimeMillis()
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), signBody(bizBody.toString(), ts))
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), ts)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * Returns a fixed decoded path for BaseApiClient; the methods here build their urls separately
     * through buildRawToken.
     */
    override fun getUrlPath(): String {
        return StringDecoder.decode(ByteArray(0), ByteArray(0))
    }

    /**
     * Sends the code and a constant 2 as plain fields; as with postStatus, outcomes go to private
     * handlers and not to the caller.
     */
    fun postAction(code: Int) {
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), code)
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), { handleActionResponse(it) }, { handleActionError(it) })
    }

    private fun handleActionResponse(body: JSONObject) {

    }

    private fun handleActionError(error: VolleyError) {

    }

    fun postSessionTick(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val bizBody = JSONObject()
        // The only business field is the constant 2, yet it still goes through signBody, so a
        // missing token sends "" in its place.
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2)
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        val ts = System.currentTimeMillis()
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), signBody(bizBody.toString(), ts))
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), ts)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postTimedEvent(
        type: Int,
        category: Int,
        subtype: Int,
        duration: String?,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // Unlike the encrypted methods, type, category, subtype and the current time are all put
        // as plain fields of the device-info object.
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), type)
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), category)
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), subtype)
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), System.currentTimeMillis())
        // TextUtils.isEmpty is true for both null and "", so either value leaves the duration key
        // out.
        if (!TextUtils.isEmpty(duration)) {
            body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), duration)
        }
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    /** Asks the earn progress: the progress or the radar red packet the play screen shows. */
    fun postEarnProgress(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // No business fields are added, so the request carries the device-info object alone.
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    /** Receives one step of an earn red packet: its id, the step's index and the count watched. */
    fun postEarnReceive(
        redpackId: Int,
        index: Int,
        count: Int,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // The three ints travel only inside the ciphertext; the outer body holds them encrypted,
        // next to the timestamp used.
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val bizBody = JSONObject()
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), redpackId)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), index)
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), count)
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        val ts = System.currentTimeMillis()
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), signBody(bizBody.toString(), ts))
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), ts)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postSync(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // Same form as postEarnProgress: only device info is sent, to the getServicePath() url.
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postList(
        labels: List<String>,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        // JSONArray copies the labels in list order; an empty list is sent as [] rather than being
        // left out.
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), JSONArray(labels))
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    /**
     * time has a default but comes before the listener parameters, so a caller who omits it must
     * pass the listeners as named arguments.
     */
    fun postAmount(
        time: Double? = null,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildRawToken(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()), StringDecoder.decode(ByteArray(0), ByteArray(0)), getServicePath(), DebugConfig.isDebug())
        val bizBody = JSONObject()
        // The constant 1 is always present; time is added only when it is not null, so
        // postAmount(listener = a, errorListener = b) encrypts a one-field object.
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), 1)
        if (time != null) {
            bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), time)
        }
        val body = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        val ts = System.currentTimeMillis()
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), signBody(bizBody.toString(), ts))
        body.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), ts)
        dispatchRequest(url, DeviceInfoHelper.wrapResult(body, DebugConfig.isDebug()), listener, errorListener)
    }

    fun postFlag(
        value: Boolean,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildRawToken(
            DeviceInfoHelper.getSourceId(DebugConfig.isDebug()),
            StringDecoder.decode(ByteArray(0), ByteArray(0)),
            getServicePath(),
            DebugConfig.isDebug()
        )
        // Despite its name, this is the outer device-info object itself; postFlag adds its fields
        // in plain form and never calls signBody.
        val bizBody = DeviceInfoHelper.wrapDeviceInfo(context, DebugConfig.isDebug())
        // Any failure to read or parse the stored text falls back to 0.0, so "12.5" gives 12.5,
        // while "" or "abc" gives 0.0.
        val amount = try {
            StorageManager.getInstance().getStoredString().toDouble()
        } catch (e: Exception) {
            0.0
        }
        // Only a positive amount is sent; 0.0 from a failed parse, or any negative value, leaves
        // the key out.
        if (amount > 0) {
            bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), amount)
        }
        // The Boolean is sent as an int: true becomes 1 and false becomes 0.
        bizBody.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), if (value) 1 else 0)
        // wrapResult runs after all fields are added, so anything put into bizBody after this line
        // would not be sent.
        val body = DeviceInfoHelper.wrapResult(bizBody, DebugConfig.isDebug())
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        dispatchRequest(url, body, listener, errorListener)
    }
}
