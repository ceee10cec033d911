/*
 * Asks for a runtime permission through PermissionUtils and, once it is granted, builds two debug
 * entries and registers them with the manager returned by SdkHelper. If the permission is refused,
 * it shows a message instead, and first shows a dialog when some permission was refused for good.
 * The permission name and every text shown to the user come from StringDecoder.decode at call
 * time.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolsLauncher {

    public static void launch(Activity hostActivity) {
        // The rationale callback always calls again(true), so the system prompt is shown again
        // without an explanation step. theme makes the request screen full screen, and request()
        // at the end of the chain starts the request, so every builder call must come before it.
        PermissionUtils.permission(StringDecoder.decode(new byte[] {},
                new byte[] {}))
            .rationale((activity, shouldRequest) -> shouldRequest.again(true))
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    DebugModel debugModel = InformationDisplay.createDebugModel(hostActivity);
                    // The lambda captures hostActivity, so the registered entry keeps a reference
                    // to that activity and opens SdkInformationDisplay on it whenever the entry is
                    // triggered.
                    DebugModel debugModelSdk = DebugModel.newDebugModel(hostActivity,
                            StringDecoder.decode(new byte[] {},
                            new byte[] {}), () -> {
                        SdkInformationDisplay.show(hostActivity);
                    });
                    // Register both debug entries and show the tools
                    SdkHelper.getManager(AppUtils3.getApplication())
                            .addModel(debugModel)
                            .addModel(debugModelSdk)
                            .syncModels();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever,
                        List<String> permissionsDenied) {
                    // The dialog appears only for permissions refused for good, since the system
                    // prompt will not be shown again for those.
                    if (!permissionsDeniedForever.isEmpty()) {
                        AppUtils3.showDialogWithOptionalFinish(hostActivity,
                                StringDecoder.decode(new byte[] {},
                                new byte[] {}), false);
                    }
                    // Runs on every refusal, including after the dialog above.
                    MessageHelper.showMessage(hostActivity,
                            StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }

}
