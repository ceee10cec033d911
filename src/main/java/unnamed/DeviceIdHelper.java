/*
 * Obtains a device ID through the Main SDK, reporting exactly one outcome per timeout race to a
 * Callback2. start arms a 3000 ms timeout on the main looper, initialises and configures the SDK,
 * then after 200 ms on a worker thread requests a default ID and, on matching manufacturers, a
 * preferred pending ID. Each listener result goes through notifyResult, which waits until the
 * needed IDs have arrived, picks one, cancels the timeout and reports success or error. If the
 * timeout fires first, the callback is dropped so later results are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * @Description: 设备ID获取帮助类
 */
public class DeviceIdHelper {

    /**
     * 获取设备ID失败, 无其他错误信息
     */
    public static final int errorCode = -1;

    /**
     * 获取设备ID超时
     */
    public static final int timeoutCode = 500;

    /**
     * 初始化延时
     */
    public static final int initDelayMillis = 200;

    /**
     * 超时时长
     */
    private static final long timeoutMillis = 3 * 1000;

    /**
     * Sentinel meaning an ID has not been received yet; pendingId and defaultId start from a value
     * decoded from the same arguments.
     */
    private static final String unknownId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Callback2 callback;

    private Handler handler;

    private Runnable timeoutRunnable;

    /**
     * True only while a pending ID has been requested, so notifyResult must wait for it before
     * falling back to the default.
     */
    private boolean loading = false;

    private String pendingId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String defaultId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface Callback2 {
        void onError(int code);

        void onSuccess(@NonNull String deviceId);
    }

    public DeviceIdHelper(Callback2 callback) {
        this.callback = callback;
    }

    public void start(Context context, String ipAddr) {
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> onTimeout();
        // Armed before SDK initialisation so that even a stalled init or a listener that never
        // fires yields timeoutCode within 3000 ms.
        handler.postDelayed(timeoutRunnable, timeoutMillis);

        Main.init(context, ipAddr);

        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Both IDs are reset before any request is made, so a listener result can never be
        // overwritten by this reset.
        ThreadHelper.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                setDefaultId(StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
                setPendingId(StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));

                // On other manufacturers loading stays false, and notifyResult proceeds as soon as
                // the default ID arrives.
                boolean isSupport = DeviceInfo.isManufacturerMatchAlt();
                if (isSupport) {
                    setLoading(true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            setPendingId(id);
                            notifyResult();
                        }
                    });
                } else {
                    setLoading(false);
                }

                // Requested in every case; either listener may answer first, and each answer
                // re-runs notifyResult.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        setDefaultId(id);
                        notifyResult();
                    }
                });
            }
        }, initDelayMillis);
    }

    private String setPendingId(String pendingId) {
        this.pendingId = pendingId;
        return pendingId;
    }

    private String setDefaultId(String defaultId) {
        this.defaultId = defaultId;
        return defaultId;
    }

    private boolean setLoading(boolean loading) {
        this.loading = loading;
        return loading;
    }

    private void notifyResult() {
        if (unknownId.equals(defaultId)) {
            //默认ID还未获取到
            return;
        }
        // Example: if the pending listener has not answered but the default has, this returns and
        // the later pending answer triggers the report.
        if (loading && unknownId.equals(pendingId)) {
            //加载中, 没有更好的ID, 等待所有数据加载完毕
            return;
        }
        String deviceId = pendingId;
        // The pending ID wins unless it is still unknown or invalid, in which case the default is
        // used.
        if (unknownId.equals(deviceId) || isInvalidId(pendingId)) {
            //使用默认ID
            deviceId = defaultId;
        }

        // Nulling handler ensures the timeout is cancelled at most once and cannot fire after a
        // result has been chosen.
        if (handler != null) {
            //取消超时器
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }

        // The default itself may be invalid, which is reported as errorCode rather than success.
        if (isInvalidId(deviceId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            if (callback != null) {
                callback.onError(errorCode);
            }
        } else {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            if (callback != null) {
                callback.onSuccess(deviceId);
            }
        }
    }

    private boolean isInvalidId(String deviceId) {
        // Empty input or any of three decoded sentinel values counts as invalid.
        boolean flag = TextUtils.isEmpty(deviceId)
                || StringDecoder.decode(new byte[]{}
                , new byte[]{}).equals(deviceId)
                || StringDecoder.decode(new byte[]{}
                , new byte[]{}).equals(deviceId)
                || StringDecoder.decode(new byte[]{}
                , new byte[]{}).equals(deviceId);
        return flag;
    }

    private void onTimeout() {
        if (callback == null) {
            return;
        }
        callback.onError(timeoutCode);
        Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing callback makes any later notifyResult skip delivery, because both of its
        // delivery branches check for null.
        callback = null;
    }
}
