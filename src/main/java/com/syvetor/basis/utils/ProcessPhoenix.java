/*
 * Restarts the app using the package manager's launch intent. The new-task and clear-task flags
 * drop the old task's activities before the process exits.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: starts its launch activity in a new task and ends the current process.
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        // Runs even when no launch intent exists, so the process then ends with nothing started.
        Runtime.getRuntime().exit(0);
    }
}
