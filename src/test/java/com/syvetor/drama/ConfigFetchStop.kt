package com.syvetor.drama

import com.syvetor.drama.datacenter.DataCenter

/**
 * DataCenter's config fetch stops at once: the device info it sends asks for a system service by a hidden name ("").
 * The fetch then stays in flight, and later readers of the config wait on it instead of stopping. Tests of screens
 * whose views read the config as they are made (the play screen's balance bar) let it stop first.
 */
object ConfigFetchStop {
    fun stopOnce() {
        runCatching { DataCenter.instance.subscribeUpdates { } }
    }
}
