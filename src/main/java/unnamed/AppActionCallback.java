package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * The user's answer to the install-or-open dialog of a downloaded app: confirmed or cancelled, for which action.
 */
public interface AppActionCallback {

    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
