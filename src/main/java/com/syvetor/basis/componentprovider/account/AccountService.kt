/*
 * Implements the account interface mostly by forwarding to the UserSessionManager singleton, while
 * the login and binding posts go through UserApiClient. The only state kept here is the Alipay
 * auth code; the session and profile live in the session manager. reset, and logout through it,
 * drop the session manager by calling clearInstance.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.Response
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.ChannelReader
import unnamed.ConfigListener
import unnamed.LoginCallback3
import unnamed.LoginInfo
import unnamed.UserApiClient
import unnamed.UserInfo4
import unnamed.UserInfoCallback
import unnamed.UserInfoListener
import unnamed.UserSessionManager

/**
 * The account service over the app's user session (UserSessionManager) and the user API (UserApiClient).
 */
class AccountService : IAccountService {

    /**
     * Held in memory only and set by setAlipayAuthCode; reset leaves it as it is.
     */
    private var alipayAuthCode: String? = null

    /**
     * An empty string, not null, when no session is cached.
     */
    override fun getUserId(): String = getUserInfo()?.userId ?: ""

    override fun getChannel(): String = ChannelReader.getChannel(AppUtils3.getApplication())

    override fun getUserInfo(): UserInfo4? = UserSessionManager.getInstance().getCachedSession()

    override fun getUserInfo(callback: UserInfoCallback, useCache: Boolean) {
        // With useCache the cached profile is tried first. Without it, or when the cache holds
        // none, the profile is fetched and the callback receives that result.
        val profile = if (useCache) UserSessionManager.getInstance().getUserProfile() else null
        if (profile != null) {
            callback.onSuccess(profile)
        } else {
            UserSessionManager.getInstance().fetchProfile(callback)
        }
    }

    override fun requestUserInfo(callback: UserInfoCallback) {
        UserSessionManager.getInstance().fetchProfile(callback)
    }

    override fun requestUserInfo(listener: UserInfoListener) {
        UserSessionManager.getInstance().getSession(object : ConfigListener {
            override fun onSuccess(session: UserInfo4?) {
                // On success the listener receives null, not the session.
                listener.onSuccess(null)
            }

            override fun onError(message: String?) {
                listener.onFail(message)
            }
        })
    }

    override fun preload() {
        // Both results are dropped; the calls are made only for what they do inside the session
        // manager.
        UserSessionManager.getInstance().getCachedSession()
        UserSessionManager.getInstance().getUserProfile()
    }

    override fun login(context: Context, callback: LoginCallback3) {
        UserSessionManager.getInstance().authWithThirdParty(context, callback)
    }

    override fun requestLogin(loginInfo: LoginInfo, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
        UserApiClient.getInstance().postLogin(loginInfo, listener, errorListener)
    }

    override fun bindAccount(loginInfo: LoginInfo, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
        UserApiClient.getInstance().postUserInfo(loginInfo, listener, errorListener)
    }

    /**
     * Only the user id, as a string, is passed to trackLogin.
     */
    override fun syncLogin(userId: Int, listener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) {
        UserSessionManager.getInstance().trackLogin(userId.toString())
    }

    override fun updateUserName(userName: String) {
        // The name is handed to the main SDK component's setDebugValue.
        ComponentManager.getInstance().getMainSdk().setDebugValue(userName)
    }

    override fun getAlipayAuthCode(): String? = alipayAuthCode

    override fun setAlipayAuthCode(authCode: String?) {
        alipayAuthCode = authCode
    }

    override fun logout(context: Context, onDone: Runnable) {
        // The session is cleared before onDone runs, so the callback already sees the signed-out
        // state.
        reset()
        onDone.run()
    }

    override fun reset() {
        UserSessionManager.clearInstance()
    }
}
