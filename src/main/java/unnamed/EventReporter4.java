/*
 * Collects analytics events and posts them through ServerRequester, enriched with device details
 * and persisted custom JSON. A single instance builds an unmodifiable device map (SDK, OS, model,
 * app version, screen size, channel). While PrivacyManager.isAgreed() returns true, events are
 * queued in pendingEvents instead of being sent, and initialize(false) later builds the device map
 * and replays that queue. The public track and send methods all pass through dispatchEvent, which
 * chooses the request shape by event type. The custom JSON in JsonConfigStore is read and written
 * only while synchronized on that store.
 */
package unnamed;

import com.android.volley.Response;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 事件上报
 */

public class EventReporter4 {


    /**
     * 渠道
     */
    private String channel = null;
    /**
     * 设备信息
     */
    private Map<String, Object> commonParams;
    /**
     * 事件缓存
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Holder idiom: the instance is created when this class is first loaded, on the first
     * getInstance call, and the JVM makes that initialization happen once even under concurrent
     * calls.
     */
    public static class InstanceHolder {
        private static final EventReporter4 instance = new EventReporter4();

        private InstanceHolder() {
        }

        public static EventReporter4 getInstance() {
            return instance;
        }
    }

    /**
     * 单例
     */
    public static EventReporter4 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 原数据存储
     */
    private final JsonConfigStore storage;

    /**
     * 普通数据存储
     */
    private final KeyValueSettings idStore;

    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Device fields are filled here only when isAgreed() returns false; otherwise channel and
     * commonParams stay null until initialize(false) runs.
     */
    private EventReporter4() {
        if (!PrivacyManager.getInstance().isAgreed()) {
            channel = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
            commonParams = buildDeviceInfo();
        }
        storage = new JsonConfigStore();
        idStore = new KeyValueSettings();
    }


    /**
     * Snapshot of one deferred call; listeners are not kept, so a replayed event is sent with null
     * listeners.
     */
    public class PendingEvent {
        public String eventType;
        public String eventId;
        public JSONObject payload;

        public PendingEvent(String eventType, String eventId, JSONObject payload) {
            this.eventType = eventType;
            this.eventId = eventId;
            this.payload = payload;
        }
    }

    public interface Keys {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取设备信息
     */
    private Map<String, Object> buildDeviceInfo() {
        // Every lookup below is guarded on its own, so one failing source leaves its keys out
        // instead of aborting the whole map.
        Map<String, Object> params = new HashMap<>();

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // If the service lookup or any getter throws, the remaining SDK keys in this block are
            // skipped silently.
            AppHolder mCore = ServiceRegistry.getService(AppHolder.class);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mCore.getSdkVersion());

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mCore.getSDKVersionCode());

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mCore.getSDKVersionCode());

        } catch (Exception e) {
        }

        String result = Build.VERSION.RELEASE;

        // Falls back to a fixed string when the release is null, so the key is always present.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result != null ? result : StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 厂商
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoReporter.getManufacturerType());

        /**
         * 获取手机版本
         */
        String Model = Build.MODEL;
        // An empty or null model gets a fixed fallback; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(Model)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Model.trim());
        }

        /**
         * 获取apk版本号
         */

        try {
            // Flag 0 requests no extra package data; only versionName is read, and a failure is
            // logged and the key left out.
            PackageInfo packageInfo = AppBootstrap.getApplication()
                    .getPackageManager()
                    .getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            String extractApkVersionName = packageInfo.versionName;
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extractApkVersionName);

        } catch (Exception e) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.exception(logTag, e);
        }

        // 屏幕尺寸,可用时取真实尺寸
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        // Starts from the display metrics, which the block below replaces with the real display
        // size on API 17 and above.
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        try {
            WindowManager wm = (WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
            // Both entries are derived by AppInfoReporter from the rotation together with width
            // and height.
            params.put(StringDecoder.decode(new byte[]{9, 71, 87, 64, 93, 80, 91, 105, 70, 94, 73, 64, 92}, new byte[]{}), AppInfoReporter.selectUnlessMode(rotation, screenWidth, screenHeight));
            params.put(StringDecoder.decode(new byte[]{9, 71, 87, 64, 93, 80, 91, 105, 89, 82, 68, 83, 92, 70}, new byte[]{}), AppInfoReporter.selectByMode(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // Fallback path: if the window service or display calls throw, the unadjusted width
            // and height are stored under separate keys.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
        }

        // Channel is added only when non-empty, so a missing Android ID leaves the key absent.
        if (!TextUtils.isEmpty(channel)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.channel);
        }
        // Read-only so callers and the JSONObject built from it cannot alter the shared device
        // map.
        return Collections.unmodifiableMap(params);
    }

    /**
     * Convenience path for calls that need no response callbacks.
     */
    private void reportEvent(String eventType, String eventId, JSONObject payload) {
        dispatchEvent(eventType, eventId, payload, null, null);
    }

    /**
     * 按事件类型组装参数并发送
     */
    private void dispatchEvent(String eventType, String eventId, JSONObject payload, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Events are deferred, not dropped, while this check returns true; they are sent only by
        // initialize(false).
        if (PrivacyManager.getInstance().isAgreed()) {
            cacheEvent(eventType, eventId, payload);
            return;
        }
        try {
            // 判读事件类型
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                //设备参数+静态报参
                JSONObject params = new JSONObject(commonParams);

                // Params are layered in order: device map, stored custom JSON, then the caller's
                // payload, then network and day flags.
                synchronized (storage) {
                    AppInfoReporter.copyKeys(this.storage.loadJson(), params);
                }
                AppInfoReporter.copyKeys(payload, params);

                //网络信息
                String netType = NetworkInfoHelper.getNetworkTypeName(AppBootstrap.getApplication());
                // Boolean flag telling whether the network type name equals one fixed value; the
                // raw name follows under another key.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
                //判断是否为本日
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(System.currentTimeMillis()));

                // When both checks hold, the device map value is written last, overriding whatever
                // the stored data or payload put there.
                if (params.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && this.commonParams.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.commonParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                // This branch posts with the event id and no listeners.
                ServerRequester.getInstance().postWithListeners(eventId, params);


            } else {
                // Other types send only the payload, with no device or stored data; a type
                // matching neither constant sends nothing.
                JSONObject params = new JSONObject();
                AppInfoReporter.copyKeys(payload, params);

                // 判断事件
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                    //发送数据
                    ServerRequester.getInstance().postRequest(params, listener, errorListener);

                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                    //发送数据
                    ServerRequester.getInstance().postRequestAsync(params, listener, errorListener);

                }
            }

        } catch (JSONException e) {
            // A JSON failure while assembling params drops this event after printing the trace.
            e.printStackTrace();
        }

    }

    /**
     * 判断是否为本日
     */
    private boolean isSameDay(long currentTimeMillis) {

        //获取保存日期
        String date = idStore.getValue();
        // An empty or null stored date counts as the same day.
        if (TextUtils.isEmpty(date)) {
            return true;
        }
        //判断是否同一天
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        return date.equals(dateFormat.format(currentTimeMillis));
    }

    /**
     * Created lazily on first use and reused across calls.
     */
    private SimpleDateFormat dateFormat;

    private void cacheEvent(String eventType, String eventId, JSONObject payload) {
        //如果第一次页面启动还未初始化成功,则缓存事件
        if (pendingEvents == null) {
            //新建缓存事件
            pendingEvents = new ArrayList<>();
        }
        // Each entry keeps the arrival order that initialize replays.
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(eventType, eventId, payload));
        }
    }

    /**
     * 发送pageView事件
     */
    public void trackPageView(String pageEventId) {
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), pageEventId, new JSONObject());
    }

    /**
     * 发送事件;事件为统计项之一.
     *
     * @param eventId  事件id
     * @param jsonData 事件参数
     */
    public void trackEvent(String eventId, JSONObject jsonData) {
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId, jsonData);
    }

    /**
     * 最末 发送数据.
     *
     * @param jsonData 详细参数
     */
    public void sendData(JSONObject jsonData) {
        // No event id is passed for this type.
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, jsonData);
    }

    /**
     * 最末 发送数据.
     *
     * @param jsonData 详细参数
     */
    public void sendReport(JSONObject jsonData, Response.Listener<JSONObject> onSuccessListener, Response.ErrorListener onErrorListener) {
        // Calls dispatchEvent directly so the caller's listeners reach the request; if the event
        // is queued, they are discarded.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, jsonData, onSuccessListener, onErrorListener);
    }


    /**
     * 保存自定义数据
     *
     * @param data 数据
     */
    public void saveStoredData(JSONObject data) {
        // Null input leaves the stored data untouched.
        if (data == null) {
            return;
        }
        //防止并发处理
        synchronized (storage) {
            // Load, merge and save happen under one lock so a concurrent save cannot overwrite
            // this merge.
            JSONObject toSave = storage.loadJson();
            // New keys are merged into the loaded copy via AppInfoReporter.mergeIgnoreCase before
            // saving.
            AppInfoReporter.mergeIgnoreCase(data, toSave);
            storage.saveJson(toSave);
        }

    }

    /**
     * 清除自定义数据
     */
    public void clearStoredData() {
        //防止并发处理
        synchronized (storage) {
            // Saving an empty object clears every stored key that dispatchEvent would otherwise
            // merge into params.
            storage.saveJson(new JSONObject());
        }

    }

    public void removeStoredKey(String key) {
        //防止并发处理
        synchronized (storage) {
            // Same load-modify-save pattern under the lock as saveStoredData.
            JSONObject toSave = storage.loadJson();
            toSave.remove(key);
            storage.saveJson(toSave);
        }

    }

    /**
     * 获取最后一次保持的数据
     *
     * @return 自定义数据
     */
    public JSONObject getStoredData() {
        // Locking keeps this read from seeing a half-finished save.
        synchronized (storage) {
            return storage.loadJson();
        }

    }

    /**
     * 初始化设备参数,并发出缓存的事件
     */
    public void initialize(boolean isAgree) {
        // Only a false argument does work; true leaves the state and any queue unchanged.
        if (!isAgree) {
            //初始化渠道名,设备参数等
            channel = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
            //设备信息
            commonParams = buildDeviceInfo();

            // 用户同意后要把缓存的事件发出,重置.
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    // Queued events replay in arrival order through reportEvent, each passing
                    // dispatchEvent's isAgreed check again.
                    for (PendingEvent pendingEvent : pendingEvents) {
                        reportEvent(pendingEvent.eventType, pendingEvent.eventId, pendingEvent.payload);
                    }
                    // Emptied after replay so the same events are not sent twice.
                    pendingEvents.clear();
                }
            }
        }

    }
}
