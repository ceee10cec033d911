/*
 * Builds and sends analytics events. newEvent creates an EventBuilder whose JSON params start with
 * device fields. Callers then chain withScene, withContent and put, and finish with send, which
 * goes through reportEvent and dispatchEvent to EventReporter4, or with sendToDispatcher, which
 * hands the event to AdStatsManager. The reporter is a static field created on first dispatch
 * under the class lock. The builder itself has no locking, so each one should be filled and sent
 * on one thread.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报入口
 */
public final class ReportManager {
    
    private static final String tag                 = StringDecoder.decode(new byte[]{},              new byte[]{});
    /**
     * Stays null until the first dispatchEvent call.
     */
    private static       EventReporter4 reporter = null;
    /**
     * 创建一个新的事件上报对象
     *
     * @param event 事件名
     * @return {@link EventBuilder}
     */
    public static EventBuilder newEvent(String event) {
        long startTime = System.currentTimeMillis();
        try {
            return new EventBuilder(event);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205793039L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},       new byte[]{}));
            }
        }
    }

    /**
     * 事件上报
     *
     * @param event 事件名
     * @param params 参数
     */
    public static void reportEvent(String event, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            dispatchEvent(event, params);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205793039L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},                 new byte[]{}));
            }
        }
    }

    /**
     * All events reach the reporter through this method; the check, then the lock, then the check
     * again create the reporter once even when several threads dispatch their first event at the
     * same moment.
     */
    private static void dispatchEvent(String event, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            // 延迟初始化 reporter（双重检查）
            if (reporter == null) {
                synchronized (ReportManager.class) {
                    if (reporter == null){
                        reporter = EventReporter4.getInstance();
                    }
                }
            }
            // The event name and params object are forwarded unchanged.
            reporter.trackEvent(event, params);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716205793039L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{},                        new byte[]{}));
            }
        }
    }

    /**
     * 事件建造者
     */
    public static class EventBuilder {
        private final String     eventName;
        private final JSONObject params;

        /**
         * Device fields are filled in at construction, so they are present even if nothing else is
         * added; a later put with the same key replaces them, because JSONObject.put overwrites
         * existing keys.
         */
        public EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            ReportParams.fillDeviceParams(this);
        }

        /**
         * 填充广告场景信息
         *
         * @param scene SceneConfig
         */
        public EventBuilder withScene(@Nullable SceneConfig scene) {
            long startTime = System.currentTimeMillis();
            try {
                // A null scene leaves the builder unchanged but still returns it, so a chained
                // call keeps working; withContent below behaves the same way.
                if (null == scene) {
                    return this;
                }
                ReportParams.fillSceneParams(this, scene);
                return this;
            } finally {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716205793039L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{},     new byte[]{}));
                }
            }
        }

        /**
         * 填充广告请求配置信息
         *
         * @param content ContentConfig
         */
        public EventBuilder withContent(@Nullable ContentConfig content) {
            long startTime = System.currentTimeMillis();
            try {
                if (null == content) {
                    return this;
                }
                ReportParams.fillContentParams(this, content);
                return this;
            } finally {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716205793038L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{},     new byte[]{}));
                }
            }
        }

        public EventBuilder put(@NonNull String key, @Nullable Object value) {
            long startTime = System.currentTimeMillis();
            try {
                // An empty key or a null value is silently skipped, so put("a", null) neither adds
                // nor removes "a". A JSONException, which org.json raises for example for NaN or
                // infinite numbers, is logged and swallowed so that chaining continues.
                if (!TextUtils.isEmpty(key) && null != value) {
                    try {
                        params.put(key, value);
                    } catch (JSONException e) {
                        LogUtil.logExceptionSilently(e);
                    }
                }

                return this;
            } finally {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716205793038L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{},    new byte[]{}));
                }
            }
        }

        /**
         * 这里做了事件上报埋点的统一处理
         */
        public void send() {
            long startTime = System.currentTimeMillis();
            try {
                // The debug string is built only when logging is on, which avoids serialising
                // params otherwise.
                if (LogUtil.isEnabled()) {
                    String stringBuilder = StringDecoder.decode(new byte[]{},
                                                                new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), Encryptor.formatJson(stringBuilder));
                }
                // The builder stays usable after sending, so calling send again reports the same
                // name and params a second time.
                reportEvent(eventName, params);
            } finally {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716205793039L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{},    new byte[]{}));
                }
            }
        }

        /**
         * 通过 AdStatsManager 上报事件
         */
        public void sendToDispatcher() {
            long startTime = System.currentTimeMillis();
            try {
                if (LogUtil.isEnabled()) {
                    String stringBuilder = StringDecoder.decode(new byte[]{},
                                                                new byte[]{}) + eventName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), Encryptor.formatJson(stringBuilder));
                }
                // This path skips EventReporter4 and goes to the AdStatsManager created from the
                // application context; both send paths share the same debug logging.
                AdStatsManager.getInstance(AppBootstrap.getApplication()).sendEvent(eventName, params);
            } finally {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716205793039L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{},    new byte[]{}));
                }
            }
        }
    }

}
