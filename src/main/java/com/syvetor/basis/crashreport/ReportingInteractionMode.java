package com.syvetor.basis.crashreport;

/**
 * How a crash report tells the user: not at all, by a toast, or by a notification.
 */
public enum ReportingInteractionMode {
    /**
     * Declaration order sets each ordinal: SILENT 0, TOAST 1, NOTIFICATION 2.
     */
    SILENT,
    TOAST,
    NOTIFICATION
}
