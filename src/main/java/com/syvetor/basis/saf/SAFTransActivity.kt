/*
 * Runs a two-step handshake through static state in the companion. startIntentSenderForResult
 * stores the exception's intent sender and the action, then launches this activity. onCreate fires
 * that sender for a result, and onActivityResult clears both fields and runs the action only when
 * the user granted access. Because the state is static, only one request can be pending: a second
 * call before the first returns overwrites the sender and action of the first.
 */
package com.syvetor.basis.saf

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

/**
 * An invisible activity that asks the user for the access a [RecoverableSecurityException] names (to change or
 * delete a media file of another app) and, once granted, runs the pending action.
 */
class SAFTransActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sender = pendingSender
        // Opened with no pending sender, there is nothing to ask, so it closes at once.
        if (sender == null) {
            finish()
            return
        }
        try {
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0)
        } catch (e: IntentSender.SendIntentException) {
            // The action is dropped when the sender cannot start, so it can never run later.
            pendingAction = null
            finish()
        }
    }

    /**
     * Only the result for this activity's own request code is handled; other codes leave the
     * activity open.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val action = pendingAction
            // Both fields are cleared before the action runs, so an action that starts a new
            // request keeps the fresh state it sets.
            pendingAction = null
            pendingSender = null
            if (resultCode == RESULT_OK) action?.run()
            finish()
        }
    }

    companion object {
        private const val REQUEST_CODE = 1001
        private var pendingSender: IntentSender? = null
        private var pendingAction: Runnable? = null

        @JvmStatic
        fun startIntentSenderForResult(context: Context, exception: RecoverableSecurityException, onGranted: Runnable) {
            pendingSender = exception.userAction.actionIntent.intentSender
            pendingAction = onGranted
            val intent = Intent(context, SAFTransActivity::class.java)
            // A context that is not an activity cannot start one without FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
