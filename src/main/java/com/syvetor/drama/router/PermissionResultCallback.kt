package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/**
 * Hands the permission screen's answer to the host's callback.
 */
class PermissionResultCallback(private val callback: PermissionCallback?) : DramaCheckPermissionActivity.PermissionCallback {

    /**
     * With a null host callback, both answers are dropped.
     */
    override fun onAllowed() {
        callback?.onGranted()
    }

    override fun onRejected() {
        callback?.onDenied()
    }
}
