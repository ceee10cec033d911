package com.syvetor.basis.componentprovider.account;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.LoginCallback3;
import unnamed.LoginInfo;
import unnamed.UserInfo4;
import unnamed.UserInfoCallback;
import unnamed.UserInfoListener;

/**
 * The signed-in user: session, profile, login, binding and logout.
 */
public interface IAccountService {

    /**
     * AccountService returns an empty string, not null, when there is no user id.
     */
    String getUserId();

    String getChannel();

    /** The cached session of the user (id, token, creation time). */
    UserInfo4 getUserInfo();

    /** The user's profile, from the cache when {@code useCache} and one is there, else from the server. */
    void getUserInfo(UserInfoCallback callback, boolean useCache);

    /**
     * Unlike getUserInfo with useCache, AccountService never reads the cache here.
     */
    void requestUserInfo(UserInfoCallback callback);

    /** Refreshes the session, then reports to the listener. */
    void requestUserInfo(UserInfoListener listener);

    /** Reads the session from the cache ahead of its first use. */
    void preload();

    /** Starts the third-party (WeChat) authorisation. */
    void login(Context context, LoginCallback3 callback);

    /** Signs in on the server with the third-party login. */
    void requestLogin(LoginInfo loginInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /** Binds the third-party login to the current account. */
    void bindAccount(LoginInfo loginInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void syncLogin(int userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void updateUserName(String userName);

    /**
     * Null until setAlipayAuthCode is called.
     */
    String getAlipayAuthCode();

    /** Keeps the auth code of the user's Alipay authorisation; the session request sends it. */
    void setAlipayAuthCode(String authCode);

    /**
     * In AccountService, onDone runs after reset, on the caller's thread.
     */
    void logout(Context context, Runnable onDone);

    /** Forgets the cached user state. */
    void reset();
}
