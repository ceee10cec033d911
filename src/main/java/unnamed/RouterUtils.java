/*
 * Wraps ARouter navigation with empty-path checks, error toasts and analytics for routes that
 * cannot be found. The two path-based navigate methods parse the path as a Uri and navigate with a
 * callback whose onLost goes to onRouteLost, which hands the postcard to trackLostRoute for a
 * SensorsDataAPI event outside debug builds. Exceptions thrown while navigating are caught and
 * shown as a toast posted through MainThreadRunner, with the raw message in debug and a fixed text
 * otherwise. getFragmentByPath and navigateWithArgs navigate without a callback or error handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由工具类，用于处理应用内导航和路由相关功能。
 * 提供基于ARouter框架的路由跳转、Fragment获取等功能。
 *
 * 主要功能：
 * 1. 通过路由路径获取Fragment实例
 * 2. 带参数和动画的页面跳转
 * 3. 路由丢失统计和调试提示
 * 4. 支持Activity和Context两种方式的路由调用
 *
 * 使用示例：
 * 1. 获取Fragment：RouterUtils.getFragmentByPath("/fragment/main")
 * 2. 页面跳转：RouterUtils.navigateWithTransition(path, activity, enter, exit)
 * 3. 带参数跳转：RouterUtils.navigateWithArgs(param1, param2)
 */
public class RouterUtils {

    /**
     * 根据路由路径获取Fragment实例。
     *
     * @param path 路由路径
     * @return Fragment实例
     */
    public static Fragment getFragmentByPath(String path){
        // navigation() returns an Object; the cast throws ClassCastException if the route resolves
        // to something other than an androidx Fragment.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 带动画效果的路由跳转。
     * 支持设置进入和退出动画。
     *
     * @param path 路由路径
     * @param activity 当前Activity实例
     * @param enterAnimId 进入动画资源ID
     * @param exitAnimId 退出动画资源ID
     */
    public static void navigateWithTransition(String path, Activity activity, int enterAnimId, int exitAnimId) {
        DebugConfig.isDebug();
        // Null or empty paths return silently, with no toast and no tracking.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // A route that cannot be found is reported through onLost, which leads to onRouteLost
            // rather than to the catch block below.
            ARouter.getInstance()
                    .build(Uri.parse(path))
                    .withTransition(enterAnimId, exitAnimId)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }

                        // Nothing is done on a successful arrival.
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Only the application context is captured by the posted runnables, so they do not
            // hold on to the Activity.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                // Posting through MainThreadRunner lets the toast show even when navigation was
                // attempted off the main thread.
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        MessageHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 记录路由丢失事件。
     * 仅在非调试环境下上报统计。
     *
     * @param postcard 路由明信片对象
     */
    private static void trackLostRoute(Postcard postcard) {
        // Returns early in debug builds and when the postcard has no Uri; otherwise sends one
        // event whose properties are the lost Uri as text and a fixed value.
        Uri uri = postcard.getUri();
        if (DebugConfig.isDebug()) {
            return;
        }
        if (uri == null) {
            return;
        }
        try {
            JSONObject sensorData = new JSONObject();
            sensorData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uri.toString());
            sensorData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sensorData);
        } catch (JSONException e) {
            // A failure to build the properties skips the event and only prints the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Navigates to a fixed route with param2 and param1 as string extras and a boolean extra set
     * to true; with no callback and no try block, a lost route is not tracked here and exceptions
     * reach the caller.
     */
    public static void navigateWithArgs(String param1, String param2) {
        ARouter.getInstance().build(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), param2)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), param1).navigation();
    }

    /**
     * 基础路由跳转。
     * 使用给定的Context进行路由跳转。
     *
     * @param path 路由路径
     * @param context Context实例
     */
    public static void navigateWithContext(String path, Context context) {
        // Same flow as navigateWithTransition without animations; the caller's Context is used
        // both to navigate and for the error toast.
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(path))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }

                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        MessageHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        MessageHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Public entry point shared by both navigation callbacks; it only forwards to trackLostRoute.
     */
    public static void onRouteLost(Postcard postcard) {
        trackLostRoute(postcard);
    }

}
