/*
 * Shows the in-app debug menu once a runtime permission is granted. showDebugMenu asks
 * PermissionUtils for one permission, asking again whenever a rationale is needed. On denial it
 * warns the user; on grant it builds the debug pages from the debug package and the component
 * provider, registers them with the manager from SdkHelper and syncs it. The permission screen
 * itself is shown full screen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试菜单启动器
 * 在Activity中启动和管理调试菜单
 */
public class DebugMenuLauncher {
    
    /**
     * 显示调试菜单
     */
    public static void showDebugMenu(final Activity activity) {
        // Nothing is requested until request() at the end of the chain; the rationale, callback
        // and theme are all attached before it.
        PermissionUtils.permission(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ).rationale(new PermissionUtils.OnRationaleListener() {

            @Override
            public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                // again(true) asks for the permission once more each time a rationale would be
                // shown.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onDenied(List<String> list, List<String> list1) {
                // The dialog appears only when the first list is non-empty, while the toast below
                // shows on every denial.
                if (!list.isEmpty()) {
                    AppUtils3.showDialogWithOptionalFinish(activity, StringDecoder.decode(new byte[]{},
                            new byte[]{}), false);
                }
                MessageHelper.showToast(activity, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onGranted(List<String> list) {
                // All models are built before the manager is touched, and each receives the
                // Activity so its items can act on it.
                DebugModel displayModel = InformationDisplay.createDebugModel(activity);
                DebugModel debugRouteInfo = new DebugCreateRoute().getDebugModel(activity);
                DebugModel jumpModel = new DebugCreateJump().createDebugModel(activity);
                DebugModel jumpAdModel = new DebugCreateJumpAd().createDebugModel(activity);
                DebugModel editModel = InformationEdit.createDebugModel(activity);
                // 创建DebugModelManager并添加所有模型
                DebugModelManager debugModelManager = SdkHelper.getManager(AppUtils3.getApplication()).addModel(
                                DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createEditItem(activity)))
                        .addModel(jumpAdModel)
                        .addModel(displayModel)
                        .addModel(debugRouteInfo).addModel(jumpModel)
                        .addModel(editModel)
                        .addModel(FunctionSwitch.createDebugModel());

                // 添加组件管理模型
                DebugModel componentModel = ComponentManager.Companion.getInstance().getProvider().getDebugModel();
                // The component provider may return no model, so it is added only when present.
                if (componentModel != null) {
                    debugModelManager.addModel(componentModel);
                }
                // Runs after every addModel call so the sync sees the full set of models.
                debugModelManager.syncModels();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Applies to the transient activity PermissionUtils opens for the request, not to
                // the caller's Activity.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }
}
