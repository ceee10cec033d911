/*
 * Requests one runtime permission through PermissionUtils and, once it is granted, registers a
 * debug model holding an information-edit item with the SDK manager. On denial it shows a dialog
 * when at least one permission is denied forever, then a message. The helper keeps the hosting
 * Activity, and the anonymous callbacks reach it through the static getActivity accessor. A
 * separate static method maps a source id from DeviceInfoHelper to a label and falls back to an
 * empty string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper
{
    private Activity activity;

    public DebugPermissionHelper(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Compares the id from DeviceInfoHelper.getSourceId(true) with four candidates in order, and
     * the first match wins. Each test is candidate.equals(type), so a null id matches nothing and
     * returns "".
     */
    public static String getNetworkType()
    {
        String type = DeviceInfoHelper.getSourceId(true);
        if (StringDecoder.decode(new byte[] {},
                new byte[] {}).equals(type))
        {
            return StringDecoder.decode(new byte[] {},
                    new byte[] {});
        } else if (ConfigConstants.connectTimeout.equals(type))
        {
            return StringDecoder.decode(new byte[] {},
                    new byte[] {});
        } else if (StringDecoder.decode(new byte[] {},
                new byte[] {}).equals(type))
        {
            return StringDecoder.decode(new byte[] {},
                    new byte[] {});
        } else if (StringDecoder.decode(new byte[] {},
                new byte[] {}).equals(type))
        {
            return StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
        return "";
    }

    /**
     * Static accessor the anonymous callbacks below use to read the enclosing helper's private
     * activity field.
     */
    public static Activity getActivity(DebugPermissionHelper helper) {
        return helper.activity;
    }

    public void requestPermission()
    {
        // The rationale handler always answers shouldRequest.again(true), so the request is
        // repeated without the user being asked in between.
        PermissionUtils.permission(StringDecoder.decode(new byte[] {},
                new byte[] {}))
                .rationale((transActivity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback()
                {
                    @Override
                    public void onGranted(List<String> permissionsGranted)
                    {
                        // On grant, builds a debug model, appends one item created for this
                        // helper's activity, adds the model to the manager, then syncs all models.
                        SdkHelper.getManager(AppUtils3.getApplication()).addModel(DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[] {},
                                new byte[] {})).appendItem(InformationEdit.createItem(getActivity(DebugPermissionHelper.this)))).syncModels();
                    }
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied)
                    {
                        // The dialog appears only when some permission was denied forever. The
                        // message below is shown on every denial, including right after that
                        // dialog.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils3.showDialogWithOptionalFinish(getActivity(DebugPermissionHelper.this), StringDecoder.decode(new byte[] {},
                                    new byte[] {}), false);
                        }
                        MessageHelper.showMessage(getActivity(DebugPermissionHelper.this), StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }
                }).theme(new PermissionUtils.ThemeCallback()
                {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Applies full screen to the transient activity PermissionUtils opens for
                        // the request, not to the helper's own activity.
                        ScreenUtils.setFullScreen(activity);
                    }
                }).request();
    }
}
