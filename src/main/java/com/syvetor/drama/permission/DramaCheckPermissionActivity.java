/*
 * Asks for storage permissions, plus phone state on some devices, and reports the outcome to a
 * static callback. Callers use the static checks to decide whether to ask, then call
 * requestPermission, which stores the callback and starts the activity. onCreate shows a statement
 * layout and starts one of two requests, a two-permission set or a three-permission set. The
 * PermissionsDispatcher-annotated handlers report the grant state and end in allowAndFinish or
 * rejectAndFinish. A denial stores a timestamp in prefs, and for one day afterwards the activity
 * rejects at once and needRequestPermission returns false.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppUtils3;
import unnamed.EventReporter;
import unnamed.StringDecoder;
import unnamed.OrientationFixer;
import unnamed.PrefsStore;
import unnamed.StoragePermissionHelper;
import unnamed.StorageManager;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Shared between the static requestPermission and the running activity instance. It is set
     * before the activity starts and overwritten by each request; it is not cleared after use.
     */
    public static DramaCheckPermissionActivity.PermissionCallback mDramaPermissionCallback;

    private static boolean isNotNeedImeiPermission() {
        // The result is false only on SDK levels below Q when StorageManager reports its custom
        // value stored; only that case needs the phone-state permission.
        boolean result = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && StorageManager.getInstance().isCustomValueStored());
        if(result){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    /**
     * 判断当前是否有权限
     *
     * @return true有 false无
     */
    public static boolean hasPermission(Context context) {
    // Without the phone-state need, two decoded permission names are checked; otherwise three must
    // all be granted.
    if(isNotNeedImeiPermission()){
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }else{
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

  }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPermission;
        return hasPermission;
    }


    public static boolean needRequestPermission(Context context) {
        // True only when a permission is missing and no denial was saved in the last day. For
        // example, a denial an hour ago makes this false even with permissions missing.
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(DramaCheckPermissionActivity.PermissionCallback dramaPermissionCallback) {
        mDramaPermissionCallback = dramaPermissionCallback;
        Intent intent = new Intent(AppUtils3.getApplication(), DramaCheckPermissionActivity.class);

        ActivityUtils.startActivity(intent);
    }


    private static void saveDenied() {
        PrefsStore prefs = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        // Saves the current time in milliseconds under the key that hasDenied reads back.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.apply();
    }

    private static boolean hasDenied() {
        long lastDeniedTime = PrefsStore.openPrefsDefault(AppUtils3.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // 拒绝后一天内不再申请
        return System.currentTimeMillis() - lastDeniedTime < 86400000L;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A recent denial skips the layout and request entirely, so the callback gets onRejected
        // without any prompt.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);
            TextView tv_title = findViewById(R.id.tv_title);
            tv_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            TextView permission_storage = findViewById(R.id.permission_storage);
            SpannableString span_permission_storage = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 5 characters, so the decoded text must be at least 5 characters long
            // or setSpan throws IndexOutOfBoundsException; the span below likewise needs 8.
            span_permission_storage.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            permission_storage.setText(span_permission_storage);

            TextView permission_phonestate = findViewById(R.id.permission_phonestate);
            SpannableString span_permission_phonestate = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            span_permission_phonestate.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            permission_phonestate.setText(span_permission_phonestate);
            // When phone state isn't needed, its row is hidden and the two-permission request
            // runs. Otherwise the three-permission request runs, and an extra heartbeat is
            // reported.
            if(isNotNeedImeiPermission()){
                permission_phonestate.setVisibility(View.GONE);
                StoragePermissionHelper.requestStorageNotPhoneStatePermission(this);
                EventReporter.reportHeartbeatAlt();
            }else{
                StoragePermissionHelper.requestStoragePermission(this);
                EventReporter.reportHeartbeatAlt();
                EventReporter.reportHeartbeat();
            }

        }

    }

    @Override
    public void finish() {
        // Runs on every finish, including the early reject from onCreate and both allow and reject
        // paths.
        EventReporter.reportVisibility(true);
        super.finish();
        // Called after super.finish with zero resources, so the activity closes without a
        // transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.handleRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * All three permissions were granted, so both grant reports are true before allowing.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        EventReporter.reportOutcomeFinal(true);
        EventReporter.reportConnectivity(true);
        allowAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventReporter.reportOutcomeFinal(true);
        allowAndFinish();
    }

    /**
     * A denial of the three-permission set may still leave part of it granted. The storage and
     * phone-state grant states are therefore checked and reported separately.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        EventReporter.reportOutcomeFinal(hasStoragePermission());
        EventReporter.reportConnectivity(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Unlike a plain denial, no timestamp is saved here, so hasDenied does not block a later
     * needRequestPermission check.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        EventReporter.reportOutcomeFinal(hasStoragePermission());
        EventReporter.reportConnectivity(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * In the two-permission path, any denial is reported as false directly and starts the one-day
     * block.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        EventReporter.reportOutcomeFinal(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventReporter.reportOutcomeFinal(false);
        rejectAndFinish();
    }

    /**
     * The rationale step continues the request at once without showing any explanation of its own.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();

    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();

    }

    /**
     * finish runs first, so the visibility report is sent before the callback is told; a null
     * callback is skipped.
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    /**
     * onAllowed is called from allowAndFinish and onRejected from rejectAndFinish, through the
     * static field set by requestPermission.
     */
    public interface PermissionCallback {
        void onRejected();
        void onAllowed();
    }
}
