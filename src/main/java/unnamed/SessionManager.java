/*
 * Process-wide singleton for session state. User id, VIP, user type, login and override flags are
 * loaded from SharedPrefsStore at construction, and the latest ApiResponse config is held
 * alongside them. Two request paths exist. With privacy agreed, fetchUserInfo uses DataReporter to
 * produce a RequestConfig. The refreshIfDue and fetchConfig paths use StatsReporter to produce an
 * ApiResponse. Results may pass through the app config listener, whose boolean becomes the VIP
 * override, and are then applied on the main thread: state is updated and persisted, and waiting
 * callbacks are released. Requests wait until ready (onAdStateChanged(true)) and foreground
 * (onNetworkChanged 3 or 4), otherwise pendingLoad defers them. maxRetries carries the outcome:
 * 200 success, 500 failure after one retry, -1 offline, -2 disabled.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {

    private static volatile SessionManager instance; // 单例实例
    /**
     * Set only by the refreshIfDue success path. requestConfig hands it out while cacheValid is
     * true.
     */
    private ApiResponse response; // 最近一次的配置响应
    private boolean refreshing; // 刷新中标志
    /**
     * Counts failures on the fetchUserInfo path. It is only ever incremented, so only the first
     * failure in the process retries.
     */
    private int failCount = 0; // 错误重试计数
    /**
     * The same one-retry rule, on the fetchConfig path.
     */
    private int retryCount = 0; // 重试计数
    /**
     * The same one-retry rule, on the refreshIfDue path.
     */
    private int attemptCount = 0; // 刷新失败尝试计数
    /**
     * Holds one callback at a time. requestConfig chains later callers into it, so one result
     * reaches all of them.
     */
    private ResponseCallback pendingCallback; // 等待配置回调
    private boolean initialized = false; // 是否已初始化
    private SharedPrefsStore prefs;
    private boolean needsReset = false; // 待重置标记
    private final Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程 Handler

    public boolean loggedIn; // 当前用户登录状态
    public Boolean vipOverride; // VIP 强制标记
    private boolean scheduled; // 定时刷新是否已安排
    private int randomDelayMinutes; // 按设备区分的延迟分钟数
    private long cacheTime; // 缓存写入时间
    private boolean cacheValid; // 配置缓存是否有效
    private JsonPostFunction adLoader; // JSON 请求函数
    /**
     * Set by onAdStateChanged(true) and never cleared in this class. It gates refreshIfDue,
     * fetchConfig and the login attempt in requestUserInfo.
     */
    private boolean ready = false;
    private boolean permissionGranted = false; // 权限是否已授予
    /**
     * Set once by onNetworkChanged with state 3 or 4 and never cleared here.
     */
    private boolean foreground = false;
    private boolean pendingLoad; // 是否有待发起的请求
    private boolean disabled; // 是否被禁用
    private boolean loading; // 配置请求是否进行中
    private boolean fetching; // 用户信息请求是否进行中
    /**
     * A CopyOnWriteArrayList, so dispatchCallbacks iterates a snapshot. A callback added while
     * that loop runs is not called, and the clear() afterwards drops it.
     */
    private List<ConsentCallback> pendingCallbacks; // 等待加载回调

    public int userType; // 用户类型
    private String userId; // 用户 ID
    private boolean isVip; // 是否 VIP

    /**
     * Serializes the response with fastjson on a background task under a decoded key.
     * loadCachedResponse reads it back when there is no network.
     */
    private void saveResponse(ApiResponse result) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.executeTask(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                getPrefs(SessionManager.this)
                        .saveString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), JSON.toJSONString(result));
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1716205787034L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private SessionManager() {
        // From API 29 the permission counts as granted without a check. Below that, a decoded
        // permission is checked and 0 (granted) sets the flag.
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{},
                new byte[]{})) == 0) {
            permissionGranted = true;
        }
        prefs = new SharedPrefsStore(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Runs after prefs and the callback list exist, because loadFromPrefs reads from prefs.
        loadFromPrefs();
    }

    public static SessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking on the volatile field. A Throwable from the constructor is
        // rethrown and instance stays null, so the next call tries again.
        SessionManager tracker = instance;
        if (tracker == null) {
            try {
                synchronized (SessionManager.class) {
                    tracker = instance;
                    if (tracker == null) {
                        tracker = new SessionManager();
                        instance = tracker;
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String currentUserId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentUserId;
    }

    /**
     * A non-null vipOverride wins over the stored flag. For example, override false with stored
     * isVip true returns false.
     */
    public boolean isVip() {
        long startTime = System.currentTimeMillis();
        Boolean override = this.vipOverride;
        if (override != null) {
            boolean overrideValue = override;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787038L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return overrideValue;
        }
        boolean vip = isVip;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vip;
    }

    /**
     * Refreshes the ApiResponse config at most once per period while the cached one is still
     * current. It returns early when a refresh is in flight or when the cache time matches now
     * under isSameDay, and an older cache is invalidated. The request starts only when ready,
     * permissionGranted and foreground are all true. Otherwise nothing happens, and the callers
     * that flip those flags call here again.
     */
    public void refreshIfDue() {
        long startTime = System.currentTimeMillis();
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (refreshing) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cacheValid) {
            if (isSameDay(System.currentTimeMillis(), cacheTime)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            cacheValid = false;
        }
        if (ready && permissionGranted && foreground) {
            // Set before the request starts. It is cleared on error, or in applyConfig after the
            // callbacks have run.
            refreshing = true;
            new StatsReporter(AppBootstrap.getApplication().getApplicationContext()).reportDeviceInfo(new Response.Listener() {
                private void handleKey(String key) {
                    long handleStart = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(key)) {
                        // A non-empty key from RemoteConfigManager marks the stored response as
                        // enabled before it is applied.
                        getResponse(SessionManager.this).enabled = true;
                    }
                    if (AppBootstrap.getAppConfig().getListener() != null) {
                        // The listener's boolean is stored as the response's vipOverride, then
                        // applied on the main thread. Without a listener, applyConfig runs right
                        // here, on whatever thread delivered the key, with a null override.
                        AppBootstrap.getAppConfig().getListener().load(getResponse(SessionManager.this), new ConfigLoader.Callback2() {
                            @Override
                            public void onResult(boolean b) {
                                long resultStart = System.currentTimeMillis();
                                getResponse(SessionManager.this).vipOverride = b;
                                ThreadHelper.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long runStart = System.currentTimeMillis();
                                        SessionManager tracker = SessionManager.this;
                                        applyFetchedConfig(tracker, getResponse(tracker), b);
                                        long runElapsed = System.currentTimeMillis() - runStart;
                                        if (runElapsed > 1716205787033L) {
                                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    }
                                });
                                long resultElapsed = System.currentTimeMillis() - resultStart;
                                if (resultElapsed > 1716205787034L) {
                                    System.out.println(resultElapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
                    } else {
                        SessionManager tracker = SessionManager.this;
                        applyFetchedConfig(tracker, getResponse(tracker), null);
                    }
                    Logger2.logAdInfo(getResponse(SessionManager.this), key);
                    long handleElapsed = System.currentTimeMillis() - handleStart;
                    if (handleElapsed > 1716205787034L) {
                        System.out.println(handleElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                public void parseResponse(JSONObject json) {
                    long parseStart = System.currentTimeMillis();
                    Logger.debug(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + json);
                    // The parsed config replaces the stored response, and maxRetries 200 marks it
                    // as a success.
                    setResponse(SessionManager.this, ConfigParser.parseDetailConfig(json));
                    getResponse(SessionManager.this).maxRetries = 200;
                    // saveSettings only sends a stats event, so nothing here reaches prefs. The
                    // title, enabled, level and useCache fields are passed in the username, VIP,
                    // user type and auto-login positions.
                    saveSettings(SessionManager.this,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}), getResponse(SessionManager.this).title,
                            getResponse(SessionManager.this).enabled, getResponse(SessionManager.this).level, getResponse(SessionManager.this).useCache);
                    // Applying waits for RemoteConfigManager, so handleKey runs only after its
                    // answer.
                    RemoteConfigManager.getInstance().requestConfig(AppBootstrap.getApplication().getApplicationContext(), key -> handleKey(key));
                    long parseElapsed = System.currentTimeMillis() - parseStart;
                    if (parseElapsed > 1716205787034L) {
                        System.out.println(parseElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object obj) {
                    long successStart = System.currentTimeMillis();
                    parseResponse((JSONObject) obj);
                    long successElapsed = System.currentTimeMillis() - successStart;
                    if (successElapsed > 1716205787034L) {
                        System.out.println(successElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long errorStart = System.currentTimeMillis();
                    Logger.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + volleyError.getMessage());
                    logEvent(SessionManager.this,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}), volleyError.getMessage());
                    // Cleared first, so the retry below is not stopped by the refreshing guard.
                    setRefreshing(SessionManager.this, false);
                    // Only the first failure in the process retries, and only if the ready,
                    // permission and foreground conditions still hold. Later failures answer the
                    // pending requestConfig callback with maxRetries 500 and clear it.
                    if (getAttemptCount(SessionManager.this) == 0) {
                        incrementAttemptCount(SessionManager.this);
                        Logger.error(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        SessionManager.this.refreshIfDue();
                    } else if (getPendingCallback(SessionManager.this) != null) {
                        ApiResponse errorResponse = new ApiResponse();
                        errorResponse.maxRetries = 500;
                        getPendingCallback(SessionManager.this).onResponse(errorResponse);
                        setPendingCallback(SessionManager.this, null);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1716205787035L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSameDay(long t1, long t2) {
        long startTime = System.currentTimeMillis();
        // A new formatter on every call, using a decoded pattern in the default time zone. Two
        // times match when their formatted strings are equal.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean same = sdf.format(Long.valueOf(t1)).equals(sdf.format(Long.valueOf(t2)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Applies a fetched ApiResponse. The cache is marked valid first, so a requestConfig called
     * from the callbacks below is answered at once from the response. Then come UsageGate, the
     * state update (always saved), the account level, the single pendingCallback, the refreshing
     * reset, source initialization for non-VIP users and the asynchronous persist.
     */
    private void applyConfig(ApiResponse result, Boolean b) {
        long startTime = System.currentTimeMillis();
        getInstance().markCacheValid();
        UsageGate.getInstance().onResponse(result);
        // Field mapping: title becomes the user id, enabled the VIP flag, level the user type and
        // useCache the login flag.
        updateState(result.title, result.enabled, result.level, result.useCache, true, b);
        saveUserType();
        UserService userService = ServiceRegistry.getService(UserService.class);
        if (userService != null) {
            AccountInfo accountInfo = result.accountInfo;
            if (accountInfo != null) {
                userService.updateLevel(accountInfo.level);
            }
        }
        ResponseCallback callback = this.pendingCallback;
        if (callback != null) {
            callback.onResponse(result);
            this.pendingCallback = null;
        }
        refreshing = false;
        // isVip() here already sees the vipOverride that updateState has just set.
        refreshAdsIfNeeded();
        saveResponse(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ApiResponse getCurrentResponse() {
        long startTime = System.currentTimeMillis();
        ApiResponse current = this.response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Sends a status event through DataReporter. When the response carries a non-empty
     * allowedActions list without the status as a decimal string, the event is only logged
     * locally. For example, with ["1","3"], status 2 is logged only and status 3 is sent. A null
     * response, list or empty list sends everything.
     */
    public void reportAction(int status, String msg) {
        long startTime = System.currentTimeMillis();
        Application ctx = AppBootstrap.getApplication();
        if (ctx == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (response != null && response.allowedActions != null && !response.allowedActions.isEmpty() && !response.allowedActions.contains(String.valueOf(status))) {
            Logger.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Logger2.logAdEvent(status, msg, true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        new DataReporter(ctx).sendStatusWithDetail(status, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markCacheValid() {
        long startTime = System.currentTimeMillis();
        cacheValid = true;
        // This timestamp is what isSameDay compares against now in refreshIfDue and
        // checkDailyRefresh.
        cacheTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshAdsIfNeeded() {
        long startTime = System.currentTimeMillis();
        // VIP users skip ad source initialization. The override counts through isVip().
        if (isVip()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787038L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppBootstrap.getAppConfig() != null) {
            AdSourceManager.getInstance(AppBootstrap.getAppConfig()).initAllSources();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int nextRetryCount(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        // Post-increment, so the value before the increment is returned. The retry checks compare
        // that value against 0.
        int count = tracker.retryCount++;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int incrementAttemptCount(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        int count = tracker.attemptCount++;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Answers with a ApiResponse. It answers at once with the cached response while cacheValid
     * holds. Offline, it answers with the persisted copy, or with maxRetries -1 when there is
     * none. When disabled, it answers with -2. Otherwise the callback waits in pendingCallback.
     */
    public void requestConfig(int enableStatus, ResponseCallback callback) {
        long startTime = System.currentTimeMillis();
        if (cacheValid) {
            callback.onResponse(response);
        } else {
            if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                ApiResponse cached = loadCachedResponse();
                if (cached == null) {
                    cached = new ApiResponse();
                    cached.maxRetries = -1;
                }
                callback.onResponse(cached);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (disabled) {
                ApiResponse disabledResponse = new ApiResponse();
                disabledResponse.maxRetries = -2;
                callback.onResponse(disabledResponse);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            ResponseCallback previous = pendingCallback;
            // Chaining example: with A pending and B arriving, pending becomes a lambda that calls
            // A then B, so each gets the same result once.
            pendingCallback = previous == null ? callback : result -> {
                previous.onResponse(result);
                callback.onResponse(result);
            };
            // This only posts onNetworkChanged, which triggers refreshIfDue only when a flag
            // flips. If permission and foreground are already set, the callback waits for the next
            // refresh that finishes or fails.
            scheduleRequest(enableStatus);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON fails to parse.
     */
    private ApiResponse loadCachedResponse() {
        long startTime = System.currentTimeMillis();
        ApiResponse result;
        try {
            String cached = prefs.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (TextUtils.isEmpty(cached)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787038L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            result = JSON.parseObject(cached, ApiResponse.class);
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void scheduleRequest(int enableStatus) {
        long startTime = System.currentTimeMillis();
        // The flag changes and any refresh they start run on the main thread.
        ThreadHelper.postToMainThread(() -> onNetworkChanged(enableStatus));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a JSON string with a lazily created JsonPostFunction that is reused across calls. Any
     * success answers (true, ""), whatever the reply holds, and an error answers false with its
     * message. Without an Application, the callback is never called.
     */
    public void loadAd(String str, AdCallback2 callback) {
        long startTime = System.currentTimeMillis();
        Application ctx = AppBootstrap.getApplication();
        if (ctx == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787038L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader == null) {
            adLoader = new JsonPostFunction(ctx);
        }
        adLoader.postJson(str, new Response.Listener() {
            public void onLoadSuccess(JSONObject json) {
                long loadStart = System.currentTimeMillis();
                Logger2.logWithLevel(str, true);
                AdCallback2 resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onResult(true, "");
                }
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1716205787034L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long successStart = System.currentTimeMillis();
                onLoadSuccess((JSONObject) obj);
                long successElapsed = System.currentTimeMillis() - successStart;
                if (successElapsed > 1716205787034L) {
                    System.out.println(successElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                Logger2.logWithLevel(str, false);
                AdCallback2 resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onResult(false, volleyError.getMessage());
                }
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1716205787034L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike reportAction, no allowedActions check is applied here.
     */
    public void markStatus(int status) {
        long startTime = System.currentTimeMillis();
        Application ctx = AppBootstrap.getApplication();
        if (ctx == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new DataReporter(ctx).sendStatus(status);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();
        // Returns false when the decoded key has never been written.
        boolean enabled = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Triggers the daily refresh unless the cache is from the same period. Calls from 00:00 to
     * 00:10 delay the refresh to a device-specific minute, so devices spread their requests. Any
     * other time calls refreshIfDue directly.
     */
    public void checkDailyRefresh() {
        long startTime = System.currentTimeMillis();
        if (cacheValid && isSameDay(System.currentTimeMillis(), cacheTime)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // Once a delayed refresh is scheduled, further calls in the window only log.
                if (scheduled) {
                    Logger.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205787037L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (randomDelayMinutes == 0) {
                    // The minute is |hash(deviceId) % 10|, from 0 to 9. For example, a remainder
                    // of -7 gives 7. A result of 0 is recomputed on each call and stays 0.
                    randomDelayMinutes = Math.abs(DeviceInfo.getDeviceId(AppBootstrap.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                long delay = 0;
                // At 00:03 with 7, the delay is (7-3)·60·1000 = 240000 ms. At 00:08 the delay
                // stays 0 and the refresh is posted at once.
                if (randomDelayMinutes > minute) {
                    delay = (randomDelayMinutes - minute) * 60L * 1000L;
                }
                if (delay < 0) {
                    delay = 0;
                }
                Logger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + minute + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + second);
                Logger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // The flag is set after posting. It is cleared again when resetScheduled runs and
                // calls refreshIfDue.
                mainHandler.postDelayed(() -> resetScheduled(), delay);
                scheduled = true;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        refreshIfDue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetScheduled() {
        long startTime = System.currentTimeMillis();
        scheduled = false;
        refreshIfDue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers a RequestConfig to c. A stored user id, unless forceRefresh, answers at once from
     * memory. Offline answers -1. With privacy agreed, c is queued and fetchUserInfo runs, unless
     * the app config uses cache, in which case nothing starts here. Without agreement, disabled
     * answers -2. Otherwise c is queued and fetchConfig runs, or the load is deferred.
     */
    public void requestUserInfo(ConsentCallback c, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        if (!forceRefresh && !TextUtils.isEmpty(userId)) {
            RequestConfig config = new RequestConfig();
            config.maxRetries = 200;
            // Field mapping matches updateState: user id into title, VIP into enabled, user type
            // into level, login into useCache.
            config.title = userId;
            config.enabled = isVip;
            config.level = userType;
            config.useCache = loggedIn;
            c.onConfigReady(config);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            RequestConfig defaultConfig = new RequestConfig();
            defaultConfig.maxRetries = -1;
            c.onConfigReady(defaultConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (PrivacyManager.getInstance().isAgreed()) {
            addCallback(c);
            if (!AppBootstrap.getAppConfig().isUseCache()) {
                // In the background, a fetch starts only when the environment check passes.
                // Otherwise pendingLoad defers it to onNetworkChanged.
                if (!foreground && !EnvChecker.EnvValidator.passes()) {
                    pendingLoad = true;
                } else {
                    fetchUserInfo();
                }
            }
        } else {
            if (disabled) {
                RequestConfig defaultConfig = new RequestConfig();
                defaultConfig.maxRetries = -2;
                c.onConfigReady(defaultConfig);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716205787037L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            addCallback(c);
            boolean isReady = ready;
            if (isReady && foreground) {
                fetchConfig();
            } else {
                pendingLoad = true;
                if (!isReady) {
                    // The login listeners ignore the result. The queued callback is served once
                    // ready and foreground lead to fetchConfig through onAdStateChanged or
                    // onNetworkChanged.
                    ServiceRegistry.getService(UserService.class).login(new Response.Listener() {
                        public void handleUserInfo(UserInfo userInfo) {
                            long handleStart = System.currentTimeMillis();
                            long handleElapsed = System.currentTimeMillis() - handleStart;
                            if (handleElapsed > 1716205787035L) {
                                System.out.println(handleElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onResponse(Object obj) {
                            long successStart = System.currentTimeMillis();
                            handleUserInfo((UserInfo) obj);
                            long successElapsed = System.currentTimeMillis() - successStart;
                            if (successElapsed > 1716205787035L) {
                                System.out.println(successElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            long errorStart = System.currentTimeMillis();
                            long errorElapsed = System.currentTimeMillis() - errorStart;
                            if (errorElapsed > 1716205787035L) {
                                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * true marks ready, starts a deferred fetchConfig when in the foreground, and tries a refresh.
     * false sets disabled, which is never cleared here, and answers every queued consent callback
     * and the pending response callback with -2.
     */
    public void onAdStateChanged(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            ready = true;
            if (pendingLoad && foreground) {
                fetchConfig();
            }
            refreshIfDue();
        } else {
            disabled = true;
            RequestConfig config = new RequestConfig();
            config.maxRetries = -2;
            dispatchCallbacks(config);
            ApiResponse disabledResponse = new ApiResponse();
            disabledResponse.maxRetries = -2;
            // 将pendingCallback也设置为禁用状态
            ResponseCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onResponse(disabledResponse);
                this.pendingCallback = null;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * States 1 and 2 grant the permission flag, and 3 and 4 set foreground; other values do
     * nothing. Each flag flips only once, so a repeated state neither fetches nor refreshes.
     */
    private void onNetworkChanged(int state) {
        long startTime = System.currentTimeMillis();
        if (state == 1 || state == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                refreshIfDue();
            }
        } else if (state == 3 || state == 4) {
            if (!foreground) {
                foreground = true;
                // A deferred load resumes through the path that queued it: fetchUserInfo when
                // privacy is agreed, fetchConfig when ready.
                if (pendingLoad) {
                    if (PrivacyManager.getInstance().isAgreed()) {
                        fetchUserInfo();
                    } else if (ready) {
                        fetchConfig();
                    }
                }
                refreshIfDue();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addCallback(ConsentCallback consentCallback) {
        long startTime = System.currentTimeMillis();
        // A null callback is ignored rather than queued.
        if (consentCallback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787038L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(consentCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this let the listener classes read and write private state. Setters
     * return the value they store.
     */
    public static ResponseCallback setPendingCallback(SessionManager tracker, ResponseCallback callback) {
        long startTime = System.currentTimeMillis();
        tracker.pendingCallback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static ResponseCallback getPendingCallback(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        ResponseCallback callback = tracker.pendingCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static int getRetryCount(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        int count = tracker.retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int getAttemptCount(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        int count = tracker.attemptCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static boolean setRefreshing(SessionManager tracker, boolean b) {
        long startTime = System.currentTimeMillis();
        tracker.refreshing = b;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Reads the stored user fields only on the first call. A missing VIP key defaults to true.
     * vipOverride is read only when its key exists, so otherwise isVip() falls back to the stored
     * flag. Every call still pushes a non-empty user id into the app config.
     */
    public void loadFromPrefs() {
        long startTime = System.currentTimeMillis();
        if (!initialized) {
            String cachedUserId = prefs.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean cachedVip = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            userId = cachedUserId;
            isVip = cachedVip;
            userType = prefs.getInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            loggedIn = prefs.getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (prefs.hasKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                vipOverride = prefs.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            initialized = true;
        }
        if (!TextUtils.isEmpty(userId) && AppBootstrap.getAppConfig() != null) {
            AppBootstrap.getAppConfig().setUserId(userId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the result into memory, optionally persisting it, and refreshes AdConfigCenter on a
     * switch to logged in.
     */
    private void updateState(String userId, boolean isVip, int userType, boolean loggedIn, boolean save, Boolean vipOverride) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        this.isVip = isVip;
        this.userType = userType;
        // A switch to logged in, or a reset still owed, refreshes AdConfigCenter only while terms
        // are not accepted. Otherwise needsReset stays true, and each later logged-in update
        // checks again.
        if (loggedIn && (!this.loggedIn || needsReset)) {
            if (!AppBootstrap.hasAcceptedTerms()) {
                AdConfigCenter.getInstance().refreshConfig();
                needsReset = false;
            } else {
                // 只设置标记，稍后再重置
                needsReset = true;
            }
        }
        this.loggedIn = loggedIn;
        this.vipOverride = vipOverride;
        if (!TextUtils.isEmpty(userId) && AppBootstrap.getAppConfig() != null) {
            AppBootstrap.getAppConfig().setUserId(userId);
        }
        if (save) {
            // An empty user id is not written, so the stored id survives. A null override is not
            // written either, so a stored override reappears after the next loadFromPrefs even
            // though memory now holds null.
            if (!TextUtils.isEmpty(userId)) {
                prefs.saveString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), userId);
            }
            prefs.saveBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), isVip);
            prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    userType);
            prefs.saveBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), loggedIn);
            if (vipOverride != null) {
                prefs.saveBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), vipOverride);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ApiResponse setResponse(SessionManager tracker, ApiResponse r) {
        long startTime = System.currentTimeMillis();
        tracker.response = r;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static ApiResponse getResponse(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        ApiResponse current = tracker.response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public static boolean setLoading(SessionManager tracker, boolean b) {
        long startTime = System.currentTimeMillis();
        tracker.loading = b;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static int getFailCount(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        int count = tracker.failCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int nextFailCount(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        int count = tracker.failCount++;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void triggerFetch(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        tracker.fetchConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the detail config, and ConfigResponseListener applies it. The loading flag drops
     * repeat calls while one is in flight. On error, the first failure in the process retries
     * once, and later failures answer the queued consent callbacks with 500.
     */
    private void fetchConfig() {
        long startTime = System.currentTimeMillis();
        if (loading) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading = true;
        new StatsReporter(AppBootstrap.getApplication().getApplicationContext()).reportDeviceInfo(new ConfigResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + volleyError.getMessage());
                logEvent(SessionManager.this,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), volleyError.getMessage());
                if (getRetryCount(SessionManager.this) == 0) {
                    nextRetryCount(SessionManager.this);
                    Logger.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Cleared before triggerFetch, otherwise the loading guard would make the
                    // retry return at once.
                    setLoading(SessionManager.this, false);
                    triggerFetch(SessionManager.this);
                } else {
                    RequestConfig errorConfig = new RequestConfig();
                    errorConfig.maxRetries = 500;
                    notifyCallbacks(SessionManager.this, errorConfig);
                    setLoading(SessionManager.this, false);
                }
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1716205787037L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON event under decoded keys and sends it through AdStatsManager under a
     * decoded event name. A null second value is replaced with a decoded default.
     */
    private void reportEvent(String str, String str2) {
        long startTime = System.currentTimeMillis();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), str);
            String reportValue = str2 == null
                    ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : str2;
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + eventJson.toString());
        AdStatsManager.getInstance(AppBootstrap.getApplication())
                .sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                eventJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setFetching(SessionManager tracker, boolean b) {
        long startTime = System.currentTimeMillis();
        tracker.fetching = b;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Requests the base user config. The fetching flag drops repeat calls. On success the result
     * has status 200 and is reported. In a valid environment it is delivered straight away.
     * Otherwise it is delivered after RemoteConfigManager answers, and a non-empty key sets
     * enabled first.
     */
    private void fetchUserInfo() {
        long startTime = System.currentTimeMillis();
        if (fetching) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205787037L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetching = true;
        new DataReporter(AppBootstrap.getApplication().getApplicationContext()).sendDeviceInfo(new Response.Listener() {
            private void handleKey(RequestConfig config, String key) {
                long handleStart = System.currentTimeMillis();
                if (!TextUtils.isEmpty(key)) {
                    config.enabled = true;
                }
                deliverResult(SessionManager.this, config);
                long handleElapsed = System.currentTimeMillis() - handleStart;
                if (handleElapsed > 1716205787035L) {
                    System.out.println(handleElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            public void parseResponse(JSONObject json) {
                long parseStart = System.currentTimeMillis();
                Logger.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                RequestConfig config = ConfigParser.parseBaseConfig(json);
                config.maxRetries = 200;
                String userId = config.title;
                boolean isVip = config.enabled;
                saveSettings(SessionManager.this,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), userId, isVip, config.level, config.useCache);
                if (EnvChecker.EnvValidator.isValidEnv()) {
                    deliverResult(SessionManager.this, config);
                } else {
                    RemoteConfigManager.getInstance().requestConfig(AppBootstrap.getApplication().getApplicationContext(), key -> handleKey(config, key));
                }
                long parseElapsed = System.currentTimeMillis() - parseStart;
                if (parseElapsed > 1716205787035L) {
                    System.out.println(parseElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long successStart = System.currentTimeMillis();
                parseResponse((JSONObject) response);
                long successElapsed = System.currentTimeMillis() - successStart;
                if (successElapsed > 1716205787035L) {
                    System.out.println(successElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long errorStart = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + volleyError.getMessage());
                logEvent(SessionManager.this,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), volleyError.getMessage());
                if (getFailCount(SessionManager.this) == 0) {
                    nextFailCount(SessionManager.this);
                    Logger.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Cleared before retrying, otherwise the fetching guard would return at once.
                    setFetching(SessionManager.this, false);
                    triggerUserInfoFetch(SessionManager.this);
                } else {
                    RequestConfig errorConfig = new RequestConfig();
                    errorConfig.maxRetries = 500;
                    notifyCallbacks(SessionManager.this, errorConfig);
                    setFetching(SessionManager.this, false);
                }
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1716205787036L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerUserInfoFetch(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        tracker.fetchUserInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a listener, its answer is applied on the main thread through SwitchCallbackHandler.
     * Without one, handleResult runs at once on the current thread with a null override.
     */
    private void dispatchResult(RequestConfig config) {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getAppConfig().getListener() != null) {
            AppBootstrap.getAppConfig().getListener().load(config, new SwitchCallbackHandler(config));
        } else {
            handleResult(config, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void deliverResult(SessionManager tracker, RequestConfig config) {
        long startTime = System.currentTimeMillis();
        tracker.dispatchResult(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResult(RequestConfig config, Boolean b) {
        long startTime = System.currentTimeMillis();
        String userId = config.title;
        boolean isVip = config.enabled;
        // Persisted only when the result is not VIP, so a VIP result updates memory alone.
        updateState(userId, isVip, config.level, config.useCache, !isVip, b);
        BlackBoxManager.saveTimestamp(config.cacheTime);
        dispatchCallbacks(config);
        // Cleared only after the callbacks, so a fetchUserInfo started from one of them returns at
        // once.
        fetching = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchCallbacks(RequestConfig config) {
        long startTime = System.currentTimeMillis();
        pendingLoad = false;
        // A successful (200) config that is not enabled revokes the privacy agreement, but only
        // while a policy is required.
        if (PrivacyManager.getInstance().isPolicyRequired() && config.maxRetries == 200 && !config.isEnabled()) {
            PrivacyManager.getInstance().setAgreed(false, true);
        }
        List<ConsentCallback> callbacks = pendingCallbacks;
        if (callbacks != null) {
            for (ConsentCallback callback : callbacks) {
                callback.onConfigReady(config);
            }
            pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyCallbacks(SessionManager tracker, RequestConfig requestConfig) {
        long startTime = System.currentTimeMillis();
        tracker.dispatchCallbacks(requestConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SharedPrefsStore getPrefs(SessionManager tracker) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore store = tracker.prefs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static void applyFetchedConfig(SessionManager tracker, ApiResponse r, Boolean b) {
        long startTime = System.currentTimeMillis();
        tracker.applyConfig(r, b);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyResult(SessionManager tracker, RequestConfig config, Boolean b) {
        long startTime = System.currentTimeMillis();
        tracker.handleResult(config, b);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes true under a decoded key after every applied ApiResponse.
     */
    private void saveUserType() {
        long startTime = System.currentTimeMillis();
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void completeConfigFetch(SessionManager tracker, ApiResponse response, Boolean b) {
        long startTime = System.currentTimeMillis();
        tracker.applyResponseNow(response, b);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fetchConfig result. Compared with applyConfig, it does not mark the cache valid or
     * store the response. It persists state only for non-VIP results, releases the queued consent
     * callbacks instead of pendingCallback, and clears loading last.
     */
    private void applyResponseNow(ApiResponse result, Boolean b) {
        long startTime = System.currentTimeMillis();
        UsageGate.getInstance().onResponse(result);
        saveUserType();
        String userId = result.title;
        boolean isVip = result.enabled;
        updateState(userId, isVip, result.level, result.useCache, !isVip, b);
        UserService userService = ServiceRegistry.getService(UserService.class);
        if (userService != null) {
            AccountInfo accountInfo = result.accountInfo;
            if (accountInfo != null) {
                userService.updateLevel(accountInfo.level);
            }
        }
        dispatchCallbacks(result);
        loading = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787037L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the manager explicitly because the class is static. It parses the detail config with
     * status 200. With a listener, the result is applied on the main thread after the listener
     * answers. Without one, it is applied at once on the response thread.
     */
    private static class ConfigResponseListener implements Response.Listener {
        private final SessionManager tracker;

        ConfigResponseListener(SessionManager tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onResponse(Object response) {
            ApiResponse result = ConfigParser.parseDetailConfig((JSONObject) response);
            result.maxRetries = 200;
            if (AppBootstrap.getAppConfig().getListener() != null) {
                AppBootstrap.getAppConfig().getListener().load(result, new ConfigLoader.Callback2() {
                    @Override
                    public void onResult(boolean b) {
                        ThreadHelper.postToMainThread(() -> completeConfigFetch(tracker, result, b));
                    }
                });
            } else {
                completeConfigFetch(tracker, result, null);
            }
        }
    }

    /**
     * Delivers the listener's boolean to handleResult on the main thread, using the config
     * captured at construction.
     */
    private class SwitchCallbackHandler implements ConfigLoader.Callback2 {
        private RequestConfig config;
        final SessionManager tracker = SessionManager.this;

        public SwitchCallbackHandler(final RequestConfig config) {
            this.config = config;
        }

        @Override
        public void onResult(final boolean b) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    applyResult(tracker, config, Boolean.valueOf(b));
                }
            };
            ThreadHelper.postToMainThread(r);
        }
    }

    /**
     * Stores nothing: it forwards to reportUserInfo, which sends the values as a stats event.
     */
    public static void saveSettings(SessionManager instance, String userId, String username, boolean vipStatus, int userType, boolean autoLogin) {
        long startTime = System.currentTimeMillis();
        instance.reportUserInfo(userId, username, vipStatus, userType, autoLogin);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportUserInfo(String userId, String username, boolean vipStatus, int userType, boolean autoLogin) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Six fields under decoded keys, one of them a fixed decoded value. A JSONException
            // only prints its stack trace, and the partly filled object is still sent.
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), userId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), username);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), vipStatus);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), userType);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), autoLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + json.toString());
        AdStatsManager.getInstance(AppBootstrap.getApplication())
                .sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static route so the listener classes can reach the private reportEvent.
     */
    public static void logEvent(SessionManager tracker, String str, String str2) {
        long startTime = System.currentTimeMillis();
        tracker.reportEvent(str, str2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787038L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
