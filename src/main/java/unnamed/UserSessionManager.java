/*
 * Holds the device session (UserInfo4) and the account profile (UserInfo3) in memory, backed by
 * MMKV entries whose keys come from the source id or a server uuid. getSession runs requestSession
 * through MainThreadRunner. When no session is held, callers are queued and the requesting flag
 * lets only one postDeviceInfo request run at a time. The result or error of that request is
 * posted back through MainThreadRunner, delivered to every queued listener, and then the queue is
 * cleared. Profile fetching, third-party and Alipay login, session restore and login tracking wrap
 * other components and forward their outcomes to the caller's callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserSessionManager {


    /**
     * Set lazily from the cache by getCachedSession, or by saveSession after a device-info
     * response; requestSession checks only this field.
     */
    private UserInfo4 session;
    private UserInfo3 userProfile;
    private static volatile UserSessionManager instance;
    /**
     * Listeners waiting on the outstanding device-info request; handleSessionResponse,
     * notifyFailure and failPendingCallbacks each drain and clear it.
     */
    private List<ConfigListener> pendingCallbacks = new ArrayList<>();
    /**
     * True while a device-info request is outstanding, so later callers only queue their listener
     * instead of sending another request.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private final IPushService pushService;


    /**
     * 获取缓存的账号信息
     */
    public UserInfo3 getUserProfile() {
        if (userProfile == null) {
            String str = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode());
            MMKV cacheMap = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The key suffix is the source id's hashCode, the same suffix saveUserProfile writes,
            // so a profile is read back only for the source id it was saved under.
            String json = cacheMap.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + str.hashCode(), null);
            userProfile = JSON.parseObject(json, UserInfo3.class);
        }
        return userProfile;
    }

    private UserSessionManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    public static UserSessionManager getInstance() {
        // The volatile field lets this unlocked check see a fully built object; the second check
        // inside the lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance builds a fresh object, so the cached session, the profile and any
     * queued listeners of the old instance are left behind with it.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public void getSession(ConfigListener callback) {
        MainThreadRunner.postOrRun(() -> requestSession(callback), false);
    }


    public UserInfo4 getCachedSession() {
        if (session == null) {
            String cacheSourceId = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode());
            MMKV cacheMap = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // saveSession writes under the MD5 of the server uuid when that uuid is non-empty, so
            // this primary lookup hits only when the uuid was empty or equal to the source id.
            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(cacheSourceId);
            String json = cacheMap.getString(key, null);
            session = JSON.parseObject(json, UserInfo4.class);
            // 回退到以 hashCode 为后缀的 key
            if (session == null) {
                String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSourceId.hashCode();
                session = JSON.parseObject(cacheMap.getString(fallbackKey, null), UserInfo4.class);
            }
        }
        return session;
    }

    public void onAccountChanged(String accountId) {}


    public void fetchProfile(UserInfoCallback userInfoCallback) {
        try {
            UserApiClient.getInstance().postUserProfile(response -> {
                // If the named response field does not parse into a profile, failure is reported
                // and the cache is left untouched.
                UserInfo3 userInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo3.class);
                if (userInfo == null) {
                    if (userInfoCallback != null) {
                        MainThreadRunner.post(() -> userInfoCallback.onFail(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        ));
                    }
                    return;
                }

                // Caching comes before the success callback, so a callback that calls
                // getUserProfile already sees the new profile.
                saveUserProfile(userInfo);
                if (userInfoCallback != null) {
                    MainThreadRunner.post(() -> userInfoCallback.onSuccess(userInfo));
                }
            }, error -> {
                if (userInfoCallback != null) {
                    MainThreadRunner.post(() -> userInfoCallback.onFail(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (userInfoCallback != null) {
                // An exception thrown while sending is reported at once on the calling thread,
                // unlike the response paths, which post through MainThreadRunner.
                userInfoCallback.onFail(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
    }

    private void saveUserProfile(UserInfo3 profile) {
        this.userProfile = profile;
        MMKV mmkv = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(userProfile).toString();
        String str = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode());

        mmkv.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + str.hashCode(),
                json
        );
    }

    private void resetUserState() {
        SensorsTracker2.resetDistinctId();
        ComponentManager.Companion.getInstance().getUserStateProvider().reset();
    }

    public void authWithThirdParty(Context context, LoginCallback3 callback) {
        SocialLoginManager.getInstance().loginWithSdk(context, new LoginCallback3() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                callback.onSuccess(loginInfo);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void authWithAlipay(Context context, AlipayAuthCallback callback) {
        SocialLoginManager.getInstance().loginWithQrCode(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                // The Alipay open id is handed to the account provider as the auth code before the
                // caller hears of success.
                ComponentManager.Companion.getInstance().getAccountProvider().setAlipayAuthCode(authBean.aliOpenId);
                callback.onSuccess(authBean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

        });
    }


    public void restoreSession() {
        try {
            PrefsStore sp = PrefsStore.openPrefsExtra(AppUtils3.getApplication());
            String userStr = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

            // With no stored account string, the string is read once more after 2000 ms and
            // whatever is found is passed to onAccountChanged; there is no further retry.
            if (TextUtils.isEmpty(userStr)) {
                MainThreadRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PrefsStore sp = PrefsStore.openPrefsExtra(AppUtils3.getApplication());
                        String userStr = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onAccountChanged(userStr);
                    }
                }, 2000L);
            } else {
                onAccountChanged(userStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestSession(ConfigListener callback) {

        // Only the in-memory session counts here; a session stored in MMKV is not consulted unless
        // getCachedSession has already filled the field.
        UserInfo4 cached = session;
        if (cached != null) {
            if (callback != null) {
                callback.onSuccess(cached);

            }
            return;
        }

        // The listener is queued before the flag check, so it is served by whichever request is in
        // flight. For example, A and B call with no session: A sets the flag and sends, B only
        // queues, and both receive the same response.
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (requesting.compareAndSet(false, true)) {
            try {
                UserApiClient.getInstance().postDeviceInfo(response -> handleResponseAsync(response), error -> onRequestError(error));
            } catch (Exception e) {
                // Posting failure resets the flag and errors out every queued listener, so a later
                // getSession can try again.
                MainThreadRunner.post(() -> notifyFailure());

            }
        }
    }

    private void handleResponseAsync(JSONObject response) {
        MainThreadRunner.post(() -> handleSessionResponse(response));
    }


    private void onRequestError(VolleyError error) {
        MainThreadRunner.post(() -> failPendingCallbacks(error));
    }


    private void handleSessionResponse(JSONObject json) {
        UserInfo4 session = JSON.parseObject(json.optString(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ), UserInfo4.class);

        saveSession(
                json.optString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ""
                ),
                session
        );

        // The flag is cleared before listeners run, so a listener that calls getSession again
        // finds the session set and is answered immediately.
        requesting.set(false);
        for (ConfigListener listener : pendingCallbacks) {
            if (listener != null) {
                listener.onSuccess(session);
            }
        }
        pendingCallbacks.clear();
    }

    private void saveSession(String uuid, UserInfo4 userSession) {

        this.session = userSession;
        // The user id is reported and passed to the InfoBuyFunction service before the session is
        // written to MMKV.
        AnalyticsHelper.reportProfileOnce(userSession.userId);
        ServiceRegistry.getService(InfoBuyFunction.class).setUserId(userSession.userId);
        MMKV cacheMap = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(userSession).toString();
        // An empty uuid falls back to the source id, which makes the key match getCachedSession's
        // primary MD5 lookup.
        String uuidFinal = TextUtils.isEmpty(uuid) ? DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) : uuid;

        String key =
                StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(uuidFinal);
        cacheMap.putString(key, json);

    }


    private void notifyFailure() {
        requesting.set(false);
        for (ConfigListener listener : pendingCallbacks) {
            if (listener != null) {
                listener.onError(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
        pendingCallbacks.clear();
    }

    private void failPendingCallbacks(VolleyError error) {
        requesting.set(false);
        for (ConfigListener listener : pendingCallbacks) {
            if (listener != null) {
                // Listeners get the Volley error message here, while notifyFailure gives them a
                // fixed decoded message instead.
                listener.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }


    public void trackLogin(String accountId) {
        // A null id is ignored entirely; an empty id sends no event but is still stored below.
        if (accountId == null) return;

        String last = ComponentManager.Companion.getInstance().
                getAccountProvider().getUserId();

        // The event is sent only when the id differs from the account provider's current user id,
        // so a repeat login with the same id sends nothing.
        if (!TextUtils.isEmpty(accountId) && !accountId.equals(last)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every non-null id is written to the default prefs and committed, whether or not an event
        // was sent.
        PrefsStore sp = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
        sp.commit2();
    }

}
