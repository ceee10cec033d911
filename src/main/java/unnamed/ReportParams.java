/*
 * Copies report fields onto an event builder, and makes a request ID. The content, scene and
 * device fill methods each take a caller's ReportManager.EventBuilder and put key/value pairs into
 * it, so one event can gather all three groups in any order. The device fill also reads system
 * info and degrades field by field when a lookup fails. Each public method times itself and prints
 * the elapsed milliseconds only past a fixed threshold. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * 上报辅助类
 */
public final class ReportParams {

    private ReportParams() {
        // Throwing, not just being private, means even a reflective call cannot make an instance,
        // so the class stays a holder of static helpers.
        throw new RuntimeException(ReportParams.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 添加content参数
     */
    public static void fillContentParams(ReportManager.EventBuilder eb, ContentConfig content) {
        long start = System.currentTimeMillis();
        // Each put returns the builder, which lets the calls chain. A null content throws at the
        // first field read, before any pair is added. The channel ID goes through String.valueOf,
        // so it is stored as text whatever type getChannelId returns.
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(content.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), content.getSessionId());

        // The timing only prints to standard output; nothing is put into the event or returned.
        long time = System.currentTimeMillis() - start;
        if (time > 1716205793039L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fillDeviceParams(ReportManager.EventBuilder eb) {
        long start = System.currentTimeMillis();
        Context context = AppBootstrap.getApplication();
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceRegistry.getService(AppHolder.class).getDeviceId());
        // The same integer 3001 is put here and again below, under separately decoded keys.
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String osVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String osVersion = Build.VERSION.RELEASE;
        // TextUtils.isEmpty covers both null and "", which get a decoded fallback. Any other value
        // is trimmed, so " 13 " is stored as "13".
        eb.put(osVersionKey, TextUtils.isEmpty(osVersion) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion.trim());
        String modelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String model = Build.MODEL;
        // Same rule as the OS version: null or empty falls back, otherwise the value is trimmed.
        eb.put(modelKey, TextUtils.isEmpty(model) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : model.trim());
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper.getNetworkTypeName(context));
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoReporter.getManufacturerType());
        try {
            // If the package lookup throws, it is logged and both version fields are left out. The
            // rest of the device fields are still filled.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtil.logExceptionSilently(e);
        }
        // Metrics sizes are the defaults. They stay in use on older APIs and are what the catch
        // block reports if the display lookup fails.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // prefer the real screen size, including system decorations
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                // getRealSize only exists from API 17, hence the version gate. Below it, width and
                // height keep the metrics values.
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both values come from the same rotation and real size, passed to AppInfoReporter in
            // the same argument order.
            eb.put(StringDecoder.decode(new byte[]{85, 89, 107, 65, 91, 71, 80, 83, 95, 104, 90, 93, 80, 70, 80}, new byte[]{}), AppInfoReporter.selectUnlessMode(rotation, width, height));
            eb.put(StringDecoder.decode(new byte[]{85, 89, 107, 65, 91, 71, 80, 83, 95, 104, 69, 81, 93, 85, 80, 65}, new byte[]{}), AppInfoReporter.selectByMode(rotation, width, height));
        } catch (Exception e) {
            // Any exception in the block lands here, for example a null WindowManager. The raw
            // sizes are then stored under other keys, with no rotation applied.
            eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        // The Android ID is only put when non-empty, so its key is absent rather than blank.
        String androidId = DeviceInfo.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1716205793039L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充Scene参数
     */
    public static void fillSceneParams(ReportManager.EventBuilder eb, SceneConfig sceneConfig){
        // As with content, a null sceneConfig throws before anything is put, and the chained puts
        // add six pairs in this order.
        long start = System.currentTimeMillis();
        eb.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        long time = System.currentTimeMillis() - start;
        if (time > 1716205793039L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成一次请求的ID
     */
    public static String generateRequestId() {
        long start = System.currentTimeMillis();
        String androidId = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
        // The ID is the MD5 hex of the Android ID, a random UUID, wall time and elapsed
        // nanoseconds joined as text. A null Android ID becomes the literal "null" in the
        // concatenation. The UUID makes two calls in the same instant still differ.
        String requestId = Md5Utils.md5Hex(androidId + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long time = System.currentTimeMillis() - start;
        if (time > 1716205793039L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }


}
