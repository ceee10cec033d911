package com.syvetor.drama

import android.os.SystemClock
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.json.JSONObject

/**
 * DataCenter's config fetch stops at once: the device info it sends asks for a system service by a hidden name ("").
 * The fetch then stays in flight, and later readers of the config wait on it instead of stopping. Tests of screens
 * whose views read the config as they are made (the play screen's balance bar) let it stop first.
 */
object ConfigFetchStop {
    fun stopOnce() {
        // The first caller receives the stop as an exception. runCatching swallows it, because
        // only the fetch being left in flight matters.
        runCatching { DataCenter.instance.subscribeUpdates { } }
    }

    /**
     * A data center of its own that has the server's user config [profile]: handed to the fetch's own response handler
     * (the answer's key is a hidden string, ""), as the fetch would once it answered.
     */
    fun answered(profile: String): DataCenter {
        val newUser = UserUtil.newUserCache
        // The private constructor is opened by reflection, so this center is not the shared
        // DataCenter.instance.
        val center = DataCenter::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // Private signature called by reflection: renaming it or changing its parameters breaks
        // this at run time, not at compile time.
        DataCenter::class.java.getDeclaredMethod(
            "handleDetailResponse", Long::class.java, Function1::class.java, Boolean::class.java, JSONObject::class.java
        ).apply { isAccessible = true }
            .invoke(center, -1L, { _: Boolean -> }, true, JSONObject().put("", profile))
        // Set to now, as it would be after a real answer.
        center.setLastCheckTime(SystemClock.elapsedRealtime())
        UserUtil.newUserCache = newUser // the answer's new-user flag is kept process-wide; leave it to the other tests as it was
        return center
    }
}
