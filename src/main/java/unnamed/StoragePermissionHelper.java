/*
 * Runs the runtime-permission flow for two permission groups on a DramaCheckPermissionActivity,
 * each with its own request code and rationale object. A request method calls the activity's check
 * callback when the group is already granted. It offers a rationale when the system says one
 * should be shown, and otherwise asks the system directly. The activity must forward its
 * permission results to handleRequestPermissionsResult, which maps the code back to the group and
 * calls the granted, denied or never-ask-again callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * 存储权限
 */
public final class StoragePermissionHelper {
    private static final String[] STORAGE_PERMISSIONS = {
    };

    /**
     * Request codes 0 and 1 route results in handleRequestPermissionsResult, so the activity must
     * not use them for other permission requests.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private StoragePermissionHelper() {
    }
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void handleRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode,
                                               int[] grantResults) {
        // Codes other than the two known ones are ignored without any callback.
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale answer means the system will no longer
                    // prompt for the group, so the never-ask-again callback runs instead of the
                    // denied one.
                    if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            }
            case STORAGE_NOT_PHONE_STATE_REQUEST_CODE: {
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
        final String[] storagePermissions = STORAGE_PERMISSIONS;
        // If the group is already granted, no dialog is shown and control goes straight to the
        // check callback.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.checkStorageNeedPermission();
        } else {
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                // The activity decides when to continue: proceed on the rationale re-issues the
                // request with code 0, and cancel reports denial.
                target.onStorageShowRationale(new StorageRationale(target));
            } else {
                ActivityCompat.requestPermissions(target, storagePermissions, STORAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * Held by the activity while it shows its rationale. The weak reference keeps a pending
     * rationale from holding a finished activity in memory. Once the activity is collected, both
     * proceed and cancel do nothing.
     */
    public static final class StorageRationale implements permissions.dispatcher.PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity target) {
            super();
            this.activityRef = new WeakReference<DramaCheckPermissionActivity>(target);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            target.onStorageDenied();
        }

        @Override
        public void proceed() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS,
                    STORAGE_REQUEST_CODE);
        }
    }
    /**
     * The second group mirrors the first, with request code 1 and its own callbacks.
     */
    private static final int STORAGE_NOT_PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {
    };
    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Makes the same three-way decision as requestStoragePermission, but results arrive under code
     * 1 and go to the not-phone-state callbacks.
     */
    public static void requestStorageNotPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        final String[] storageNotPhoneStatePermissions = STORAGE_NOT_PHONE_STATE_PERMISSIONS;
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, storageNotPhoneStatePermissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, storageNotPhoneStatePermissions)) {
                target.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRationale(target));
            } else {
                ActivityCompat.requestPermissions(target, storageNotPhoneStatePermissions, STORAGE_NOT_PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    /**
     * Behaves like StorageRationale with a weak reference. Proceed requests with code 1, and
     * cancel calls the not-phone-state denied callback.
     */
    public static final class StorageNotPhoneStateRationale implements permissions.dispatcher.PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull DramaCheckPermissionActivity target) {
            super();
            this.activityRef = new WeakReference<DramaCheckPermissionActivity>(target);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            final DramaCheckPermissionActivity target = activityRef.get();
            if (null == target) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS, STORAGE_NOT_PHONE_STATE_REQUEST_CODE);
        }
    }
}
