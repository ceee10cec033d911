package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The signed-in user of the ad/pay SDK: the cached user, its sign-in and its account calls (see {@link UserServiceImpl}).
 */
public interface UserService extends ApplicationHolder {
    /**
     * Volley listeners: one of them receives the end of the request.
     */
    void login(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    void requestUserInfo(Session session, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    UserInfo getUserInfo();

    boolean isLoggedIn();

    boolean hasValidSession();

    /** When the user's account was made. */
    long getFirstTime();

    /** The time stamp the user's day starts from. */
    long getStartTime();

    /**
     * Keep the same time unit as the stamps that getFirstTime and getStartTime give.
     */
    void setTokenExpireTime(long timestamp);

    void setAliUserId(String aliUserId);

    void onForeground();

    /**
     * requestJson and postJson answer with raw JSON, not with a parsed UserInfo.
     */
    void requestJson(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void postJson(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void saveAccountInfo(UserPrefs prefs);

    void bindAccount(String actionId, String param, String session, String appId);

    /** Keeps the user's account level the session config answered with. */
    void updateLevel(int level);
}
