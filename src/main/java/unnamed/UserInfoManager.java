/*
 * Keeps the current user's profile in memory and hands it to waiting callers, loading it from a
 * network status request or from a JSON copy kept in MMKV. getUserInfo is the entry point: it
 * answers at once when a profile is held, queues listeners while a load is pending, reuses a
 * cached copy when the stored login time is under 30 minutes old outside debug mode, and otherwise
 * calls api.fetchStatus. The response goes through applyUserInfo on success or handleLoadError on
 * failure, and both drain the queued Volley listeners and notify the UserPrefs callbacks
 * registered through addCallback. Login and Weixin report responses overwrite the profile and
 * ctime without draining the queues. Fresh profiles are written back to MMKV through ThreadHelper.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户信息管理器
 * 管理用户信息的获取、缓存和更新
 */
public class UserInfoManager {
    /**
     * MmkvCache存储名
     */
    private static final String userStoreName = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * ctime Key
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * 服务器当前时间戳
     */
    private static final String currentTimeStampKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * 用户信息缓存Key
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * 登录时间Key
     */
    private static final String loginTimeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 是否从缓存加载的用户信息
     */
    private boolean fromCache = false;
    /**
     * 请求接口
     */
    private final RemoteConfigRequest api;
    /**
     * 成功回调监听列表
     */
    private final List<Response.Listener<UserInfo>> successListeners;
    /**
     * 错误回调监听列表
     */
    private final List<Response.ErrorListener> errorListeners;
    /**
     * 用户信息
     */
    private UserInfo userInfo;
    /**
     * ctime
     */
    private long ctime;
    /**
     * 服务器当前时间戳
     */
    private long currentTimeStamp;

    /**
     * 是否已绑定支付宝
     */
    private boolean bindAli;
    /**
     * 是否已绑定微信
     */
    private boolean bindWeixin;

    /**
     * 加载是否失败
     */
    private boolean loadFailed = false;
    /**
     * 用户偏好回调列表
     */
    private List<UserPrefs> prefsCallbacks;

    /**
     * Uses CopyOnWriteArrayList for the listener lists so applyUserInfo and handleLoadError can
     * iterate over a snapshot while getUserInfo or addCallback add entries, without a
     * ConcurrentModificationException.
     */
    public UserInfoManager(Context context) {
        api = new RemoteConfigRequest(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvCache.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // MMKV decodeLong returns 0 for an absent key, so on a first launch both values start at 0
        // and getCurrentTimeStamp returns 0 until one is saved.
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        currentTimeStamp = mmkv.decodeLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefsCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * 应用用户信息并通知回调
     *
     * @param info   用户信息
     * @param cached 是否为缓存数据
     */
    private void applyUserInfo(UserInfo info, boolean cached) {
        long startCost = System.currentTimeMillis();
        // The field is overwritten even when info is null (for example when the parsed response is
        // null), so later getUserInfo calls start a new load instead of answering at once.
        userInfo = info;
        if (userInfo != null) {
            // Any non-null profile, cached or fresh, reports true here; handleLoadError reports
            // false only when not even a cached copy exists.
            SessionManager.getInstance().onAdStateChanged(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            // Cached profiles skip this block, so ServerTime is not set from the local clock that
            // loadCachedUserInfo wrote into the copy, and MMKV is not rewritten with its own
            // contents.
            if (!cached) {
                ServerTime.setServerTime(userInfo.getCurrentTimeStamp());
                // Update ctime from user info
                saveCtime(userInfo.getCtime());
                // saveUserInfo also stamps the current device id, which loadCachedUserInfo later
                // compares before it reuses the copy.
                saveUserInfo(userInfo);
            }
            // Runs before any listener sees the profile.
            ShuzilmInitializer.getInstance().flushPendingUserInfo();
            // Success listeners are called only for a non-null profile; with null, the clears
            // below drop them without any call, and the queued error listeners are dropped too.
            for (Response.Listener<UserInfo> listener : successListeners) {
                if (listener != null) {
                    listener.onResponse(userInfo);
                }
            }
        }
        // Empty lists are how getUserInfo knows no load is pending; without these clears and a
        // null profile, every later caller would join the queue and never be answered.
        successListeners.clear();
        errorListeners.clear();
        // prefsCallbacks is never cleared, so each registered UserPrefs is notified again on every
        // later apply and receives null when the profile is null.
        if (prefsCallbacks != null) {
            for (UserPrefs userPrefsCallback : prefsCallbacks) {
                userPrefsCallback.onSuccess(userInfo);
            }
        }
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 保存用户信息到MMKV并更新设备ID
     *
     * @param userInfo 用户信息
     */
    private void saveUserInfo(UserInfo userInfo) {
        long startCost = System.currentTimeMillis();
        // The device id is set on the calling thread before the write is queued, so the JSON that
        // gets stored always carries the id that loadCachedUserInfo checks.
        userInfo.setDeviceId(AppBootstrap.getStoredDeviceId(AppBootstrap.getApplication()));
        // The MMKV write is handed to ThreadHelper.executeTask rather than done here, so callers
        // must not assume the stored copy is updated when this method returns.
        ThreadHelper.executeTask(new Runnable() {
            @Override
            public void run() {
                long startCost = System.currentTimeMillis();
                MMKV mmkv = MmkvCache.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Stored as a fastjson string, which loadCachedUserInfo parses back with
                // JSON.parseObject; the second entry records the save time in milliseconds.
                mmkv.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
                long endCost = System.currentTimeMillis();
                if (endCost - startCost > 1716205787116L) {
                    System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 处理登录成功的响应
     *
     * @param listener 成功监听器
     * @param response 登录响应JSON
     */
    private void handleLoginSuccess(Response.Listener listener, JSONObject response) {
        // Handles a login response: the profile is replaced, persisted and its ctime saved, and
        // only the given listener is told; queued getUserInfo listeners and UserPrefs callbacks
        // are not notified, and ServerTime is not set.
        long startCost = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        // Update ctime from user info
        saveCtime(userInfo.getCtime());
        // bindWeixin is only raised here, never lowered, so a response with the flag false keeps
        // an earlier true; bindAli is left unchanged.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (listener != null) {
            listener.onResponse(userInfo);
        }
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 保存ctime到MMKV
     *
     * @param ctime 创建时间戳
     */
    private void saveCtime(long ctime) {
        long startCost = System.currentTimeMillis();
        // A zero ctime is ignored, so a value saved earlier survives responses that carry none.
        if (ctime == 0L) {
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        this.ctime = ctime;
        // The field and the MMKV entry change together, so the value outlives the process.
        MmkvCache.getMmkv(userStoreName).encode(ctimeKey, this.ctime);
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 处理加载失败的错误
     *
     * @param error Volley错误
     */
    private void handleLoadError(VolleyError error) {
        // Falls back to the MMKV copy whatever its age, unlike the 30-minute rule in getUserInfo;
        // error listeners and UserPrefs are told only when no valid copy exists.
        long startCost = System.currentTimeMillis();
        UserInfo cachedUserInfo = loadCachedUserInfo();
        if (cachedUserInfo != null) {
            // applyUserInfo with cached true notifies and clears both lists itself, so the clears
            // below then run on empty lists.
            applyUserInfo(cachedUserInfo, true);
        } else {
            // loadFailed makes addCallback answer onError at once instead of queuing, until the
            // next network load in getUserInfo resets it.
            loadFailed = true;
            SessionManager.getInstance().onAdStateChanged(false);
            for (Response.ErrorListener listener : errorListeners) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
            if (prefsCallbacks != null) {
                for (UserPrefs userPrefsCallback : prefsCallbacks) {
                    userPrefsCallback.onError(error.getMessage());
                }
            }
        }
        // Clearing ends the pending load, so the next getUserInfo call starts a fresh one instead
        // of queuing behind it.
        successListeners.clear();
        errorListeners.clear();
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 处理刷新成功的响应，仅更新缓存和状态
     *
     * @param response 刷新响应JSON
     */
    private void handleRefreshSuccess(JSONObject response) {
        // Does what handleLoginSuccess does but with no listener: a Weixin report response only
        // refreshes the held profile, its MMKV copy and ctime.
        long startCost = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        // Update ctime from user info
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 从远程JSON解析并应用用户信息
     *
     * @param response JSON响应
     */
    private void applyUserInfoFromJson(JSONObject response) {
        long startCost = System.currentTimeMillis();
        // Success path of the load started in getUserInfo; cached is false, so the profile is
        // persisted and ServerTime is set from the response.
        UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        applyUserInfo(userInfo, false);
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 从MMKV加载缓存的用户信息，并校验设备ID
     *
     * @return 缓存的用户信息，无效则返回null
     */
    private UserInfo loadCachedUserInfo() {
        long startCost = System.currentTimeMillis();
        try {
            // An absent or empty string yields null, and any exception while reading or parsing is
            // caught below and also yields null, so callers only need a null check.
            String cachedInfo = MmkvCache.getMmkv(userStoreName).decodeString(userInfoKey);
            if (!TextUtils.isEmpty(cachedInfo)) {
                UserInfo userInfo = JSON.parseObject(cachedInfo, UserInfo.class);
                // A copy whose stored device id differs from the current one is rejected; one with
                // an empty device id is accepted. Example: stored "A" with current "B" returns
                // null, while stored "" returns the copy.
                if (!TextUtils.isEmpty(userInfo.getDeviceId()) && !userInfo.getDeviceId().equals(AppBootstrap.getStoredDeviceId(AppBootstrap.getApplication()))) {
                    long endCost = System.currentTimeMillis();
                    if (endCost - startCost > 1716205787117L) {
                        System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return null;
                }
                // The server timestamp inside the copy is out of date, so it is replaced by the
                // local clock before the copy is handed out.
                userInfo.setCurrentTimeStamp(System.currentTimeMillis());
                long endCost = System.currentTimeMillis();
                if (endCost - startCost > 1716205787117L) {
                    System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return userInfo;
            }
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        } catch (Exception e) {
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
    }

    /**
     * 从远程JSON更新用户信息（不触发回调）
     *
     * @param response JSON响应
     */
    private void updateUserInfoFromJson(JSONObject response) {
        // Used by refreshFromCache: swaps in the fresh profile, both bind flags and the server
        // time, but unlike applyUserInfo it does not persist anything, save ctime or notify
        // anyone; a null parse keeps the old profile.
        long startCost = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (userInfo != null) {
            this.userInfo = userInfo;
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            ServerTime.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 添加回调
     *
     * @param prefs 用户偏好回调
     */
    public void addCallback(UserPrefs prefs) {
        // Three outcomes: a held profile goes to onSuccess at once, a failed last load goes to
        // onError at once, and otherwise the callback waits in prefsCallbacks. Adding a callback
        // never starts a load; only getUserInfo does.
        long startCost = System.currentTimeMillis();
        if (userInfo != null) {
            prefs.onSuccess(userInfo);
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (loadFailed) {
            prefs.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (prefsCallbacks != null) {
            prefsCallbacks.add(prefs);
        }
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 是否绑定支付宝
     *
     * @return true 已绑定
     */
    public boolean isBindAli() {
        long startCost = System.currentTimeMillis();
        // False until a profile is applied or setAliUserId runs.
        boolean result = bindAli;
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 远程请求用户信息接口
     *
     * @param listener      成功监听器
     * @param errorListener 错误监听器
     */
    public void requestUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // Independent of the held profile: the fetchConfig result goes only to the given listener,
        // is not stored or persisted, and the pending-listener queues are untouched.
        long startCost = System.currentTimeMillis();
        api.fetchConfig(response -> {
            long successStartCost = System.currentTimeMillis();
            if (listener != null) {
                // The response is parsed only when a listener exists to receive it.
                listener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long successEndCost = System.currentTimeMillis();
            if (successEndCost - successStartCost > 1716205787117L) {
                System.out.println(successEndCost - successStartCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }, error -> {
            long errorStartCost = System.currentTimeMillis();
            if (listener != null) {
                Logger.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                errorListener.onErrorResponse(error);
            }
            long errorEndCost = System.currentTimeMillis();
            if (errorEndCost - errorStartCost > 1716205787117L) {
                System.out.println(errorEndCost - errorStartCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 设置支付宝用户ID并标记绑定
     *
     * @param aliUserId 支付宝用户ID
     */
    public void setAliUserId(String aliUserId) {
        // A local change only: the held profile and flag are updated in memory, nothing is saved
        // or sent. Ignored when the id is empty or no profile is loaded yet, so a call before
        // getUserInfo completes has no effect.
        long startCost = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAli = true;
        }
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 是否绑定微信
     *
     * @return true 已绑定
     */
    public boolean isBindWeixin() {
        long startCost = System.currentTimeMillis();
        // Can be true while the held profile's flag is false, because the login and report paths
        // only ever raise it.
        boolean result = bindWeixin;
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 获取用户信息，有缓存则直接回调
     *
     * @param successListener 成功监听器
     * @param errorListener   错误监听器
     */
    public void getUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long startCost = System.currentTimeMillis();
        // A held profile answers at once, including one taken from the cache; errorListener is
        // never called on this path.
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onResponse(userInfo);
            }
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Non-empty lists mean a load is pending, so the caller joins the queue and no second
        // request is made.
        if (!successListeners.isEmpty() || !errorListeners.isEmpty()) {
            // 已有请求
            if (successListener != null) {
                successListeners.add(successListener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            Logger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Listeners are queued before the cache check or fetch because applyUserInfo and
        // handleLoadError deliver only to these lists. If both are null the lists stay empty, and
        // a second call before the response would start another request.
        if (successListener != null) {
            successListeners.add(successListener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }

        // In debug mode the cache shortcut is skipped, so every load goes to the network.
        if (!AppBootstrap.isDebugEnabled()) {
            UserInfo cachedInfo = loadCachedUserInfo();
            // A missing key reads as 0, which makes the difference huge and skips the cache.
            // Example: saved 20 minutes ago gives 1,200,000 ms, under 1,800,000, so the cache is
            // used; saved 31 minutes ago gives 1,860,000 and a fetch starts.
            long loginTime = MmkvCache.getMmkv(userStoreName).decodeLong(loginTimeKey);
            // 登录时间间隔是30分钟内 && 存在缓存，那么使用缓存
            if (cachedInfo != null && System.currentTimeMillis() - loginTime < 30 * 60 * 1000) {
                Logger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Lets refreshFromCache later fetch a fresh profile in the background.
                this.fromCache = true;
                applyUserInfo(cachedInfo, true);
                long endCost = System.currentTimeMillis();
                if (endCost - startCost > 1716205787117L) {
                    System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }

        // Reset so addCallback queues again during the new load instead of replying with the
        // previous error.
        loadFailed = false;
        // Results arrive through applyUserInfoFromJson or handleLoadError, which both empty the
        // queues filled above.
        api.fetchStatus(this::applyUserInfoFromJson, this::handleLoadError);
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 按键提交请求
     *
     * @param key           键
     * @param listener      成功监听器
     * @param errorListener 错误监听器
     */
    public void requestWithKey(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Needs a loaded profile; without one errorListener is called at once, so it must not be
        // null. Otherwise posts a one-entry map holding key and passes both listeners straight to
        // the api.
        long startCost = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[] {}, new byte[] {})));
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
        api.postParams(params, listener, errorListener);
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 微信登录
     *
     * @param actionId 动作ID
     * @param param    参数
     * @param session  会话标识
     * @param appId    应用ID
     */
    public void loginWithWeixin(String actionId, String param, String session, String appId) {
        // Skipped entirely once bindWeixin is true. Otherwise the response goes through
        // handleRefreshSuccess and a failure is only logged, so the caller is told nothing either
        // way.
        long startCost = System.currentTimeMillis();
        if (bindWeixin) {
            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        api.postReport(actionId, param, session, appId, this::handleRefreshSuccess, error -> {
            long errorStartCost = System.currentTimeMillis();
            Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
            long errorEndCost = System.currentTimeMillis();
            if (errorEndCost - errorStartCost > 1716205787117L) {
                System.out.println(errorEndCost - errorStartCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取服务器当前时间戳，未设置时返回ctime
     *
     * @return 时间戳毫秒
     */
    public long getCurrentTimeStamp() {
        long startCost = System.currentTimeMillis();
        // Set only by setCurrentTimeStamp or the constructor, not by applyUserInfo, which sends
        // its time to ServerTime. Example: currentTimeStamp 0 and ctime 5000 return 5000; both 0
        // return 0.
        if (currentTimeStamp > 0L) {
            long result = currentTimeStamp;
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        long result = ctime;
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 如果是缓存中获取的的数据，那么刷新缓存数据
     */
    public void refreshFromCache() {
        // One-shot: fromCache is cleared before the request, so repeated calls make only one
        // fetch. Errors are ignored and the flag is not restored, so a failed refresh is not
        // retried.
        long startCost = System.currentTimeMillis();
        if (fromCache) {
            fromCache = false;
            api.fetchStatus(this::updateUserInfoFromJson, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long anonStartCost = System.currentTimeMillis();
                    long anonEndCost = System.currentTimeMillis();
                    if (anonEndCost - anonStartCost > 1716205787116L) {
                        System.out.println(anonEndCost - anonStartCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 设置当前时间戳
     *
     * @param timestamp 时间戳
     */
    public void setCurrentTimeStamp(long timestamp) {
        long startCost = System.currentTimeMillis();
        // Zero is ignored, as in saveCtime, so a stored value is not wiped.
        if (timestamp == 0) {
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        currentTimeStamp = timestamp;
        MmkvCache.getMmkv(userStoreName).encode(currentTimeStampKey, currentTimeStamp);
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 登录
     *
     * @param session       应用会话
     * @param listener      成功监听器
     * @param errorListener 错误监听器
     */
    public void login(Session session, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // A null session reports an error at once and sends no request.
        long startCost = System.currentTimeMillis();
        if (session == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Session.Endpoint endpoint = session.getEndpoint();
        // A missing endpoint sends empty strings for path and host rather than failing.
        String path = endpoint != null ? endpoint.getPath() : "";
        String deviceIdentifier = endpoint != null ? endpoint.getHost() : "";
        // Arguments fill postReport in the same positions loginWithWeixin uses for actionId,
        // param, session and appId: host, path, region, then owner.
        api.postReport(deviceIdentifier, path, session.getRegion(), session.getOwner(), 
            response -> handleLoginSuccess(listener, response), 
            error -> {
            long errorStartCost = System.currentTimeMillis();
            Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long errorEndCost = System.currentTimeMillis();
            if (errorEndCost - errorStartCost > 1716205787117L) {
                System.out.println(errorEndCost - errorStartCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取ctime
     *
     * @return ctime时间戳
     */
    public long getCtime() {
        long startCost = System.currentTimeMillis();
        // Zero until a non-zero ctime has been saved or read by the constructor.
        long result = ctime;
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 按键提交请求
     *
     * @param key           键
     * @param listener      成功监听器
     * @param errorListener 错误监听器
     */
    public void requestWithSign(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Behaves like requestWithKey: with no profile loaded the non-null errorListener is called
        // at once; otherwise a one-entry map holding key is posted.
        long startCost = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[] {}, new byte[] {})));
            long endCost = System.currentTimeMillis();
            if (endCost - startCost > 1716205787117L) {
                System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
        api.postParams(params, listener, errorListener);
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取已缓存的用户信息对象（可能为null）
     *
     * @return 用户信息
     */
    public UserInfo getUserInfoCached() {
        // Never starts a load; returns null before the first load, after a failed one, or after a
        // null profile was applied.
        long startCost = System.currentTimeMillis();
        UserInfo result = userInfo;
        long endCost = System.currentTimeMillis();
        if (endCost - startCost > 1716205787117L) {
            System.out.println(endCost - startCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
