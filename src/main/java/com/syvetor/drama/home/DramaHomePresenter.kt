/*
 * Connects the home screen's DramaHomeView to DataCenter requests and the account provider. Login
 * goes requestLogin, then the provider's login, then bindLogin, then performLogin to bind the
 * account; on a response, onLoginRefresh reloads the user info without the cache. Fetched user
 * info is saved to JsonMmkvStore and passed to updateBindInfo. The bindInfoSent flag is shared by
 * requestLogin and updateBindInfo: it blocks new logins and makes sure bind info reaches the view
 * only once until it is reset. Login failures show a toast through MessageHelper.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.BasePresenter
import unnamed.DramaHomeView
import unnamed.JsonMmkvStore
import unnamed.LoginCallback3
import unnamed.LoginInfo
import unnamed.MessageHelper
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserInfoCallback

class DramaHomePresenter : BasePresenter {
    var view: DramaHomeView? = null

    override fun resume() {}

    override fun pause() {}

    override fun destroy() {
        view = null
    }

    fun requestLogin() {
        // Once bind info has been sent to the view, login is not started again.
        if (bindInfoSent) {
            return
        }
        // If no popup can be shown for the application context, a toast is shown instead of
        // starting login.
        if (!AppUtils3.canShowPopupWithContext(AppUtils3.getApplication())) {
            MessageHelper.showToast(
                AppUtils3.getApplication(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        ComponentManager.getInstance().getAccountProvider()
            .login(AppUtils3.getApplication(), object : LoginCallback3 {
                override fun onSuccess(info: LoginInfo?) {
                    // Success without info is treated as a failure.
                    if (info == null) {
                        MessageHelper.showToast(
                            AppUtils3.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }
                    bindLogin(this@DramaHomePresenter, AppUtils3.getApplication(), info)
                }

                override fun onError(errorMessage: String?) {
                    MessageHelper.showToast(
                        AppUtils3.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onCancel() {
                    MessageHelper.showToast(
                        AppUtils3.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            })
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().getDramaListDefault { dramaLists ->
            view?.dramaListHistoryCallback(dramaLists)
        }
    }

    fun requestUserMode() {
        // Each url delivered by the subscription is forwarded to the view.
        DataCenter.getInstance().subscribeUpdates { url ->
            view?.userModeCallback(url)
        }
    }

    // With useCache set, the cached user info is used first; otherwise it is fetched and cached
    fun loadUserInfo(useCache: Boolean) {
        if (useCache) {
            val param = JSONObject()
            param.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // When the cached value is empty or fails to parse, the code falls through to a fetch
            // from the provider.
            val cachedJson = JsonMmkvStore.loadJsonValue(param)
            if (!TextUtils.isEmpty(cachedJson)) {
                val userInfo = JSON.parseObject(cachedJson, UserInfo3::class.java)
                if (userInfo != null) {
                    updateBindInfo(userInfo)
                    return
                }
            }
        }
        ComponentManager.getInstance().getAccountProvider()
            .getUserInfo(object : UserInfoCallback {
                // Fetch failures are ignored and the view is not updated.
                override fun onFail(message: String?) {}

                override fun onSuccess(userInfo: UserInfo3?) {
                    if (userInfo == null) {
                        return
                    }
                    val cacheEntry = JSONObject()
                    cacheEntry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    cacheEntry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(userInfo)))
                    // The fetched info is stored as a JSON object before it is applied to the
                    // view.
                    JsonMmkvStore.saveJsonValue(cacheEntry)
                    applyUserInfo(this@DramaHomePresenter, userInfo)
                }
            }, useCache)
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().subscribeUpdates { url ->
            with(DataCenter.getInstance()) {
                // The user level is fetched only for urls that isNewUrl accepts.
                if (isNewUrl(url)) {
                    getUserExpAndLevel(UserLevelCallback(this@DramaHomePresenter))
                }
            }
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestRecommendDramas { dramas ->
            view?.allDramaListByHeatTypeCallback(dramas)
        }
    }

    private fun performLogin(context: Context, loginInfo: LoginInfo) {
        ComponentManager.getInstance().getAccountProvider().bindAccount(
            loginInfo,
            { response ->
                onLoginRefresh(
                    this@DramaHomePresenter,
                    response
                )
            },
            { volleyError -> showLoginError(context, volleyError) }
        )
    }

    /**
     * Set when non-empty bind info has been sent; reset when a later user info has none.
     */
    private var bindInfoSent = false

    private fun updateBindInfo(userInfo: UserInfo3) {
        val infoStr = userInfo.bindInfo
        // Empty bind info resets the flag, so the next non-empty value is sent again, and the view
        // gets an empty string.
        if (infoStr.isNullOrEmpty()) {
            if (bindInfoSent) {
                bindInfoSent = false
            }
            view?.userBindInfoCallback("")
            return
        }
        // Only the first non-empty value is sent; further calls do nothing until the flag is
        // reset.
        if (!bindInfoSent) {
            bindInfoSent = true
            val info = userInfo.primaryBindInfo
            view?.userBindInfoCallback(
                if (info.isNullOrEmpty()) userInfo.fallbackBindInfo else userInfo.primaryBindInfo
            )
        }
    }

    companion object {
        /**
         * The bind response is not read; it only triggers a fresh fetch of the user info, skipping
         * the cache.
         */
        private fun onLoginRefresh(presenter: DramaHomePresenter, response: JSONObject) {
            presenter.loadUserInfo(false)
        }

        /**
         * The error details are not shown; the user sees a fixed toast.
         */
        private fun showLoginError(context: Context, volleyError: VolleyError) {
            MessageHelper.showToast(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        private fun bindLogin(presenter: DramaHomePresenter, context: Context, info: LoginInfo) {
            presenter.performLogin(context, info)
        }

        private fun applyUserInfo(presenter: DramaHomePresenter, info: UserInfo3) {
            presenter.updateBindInfo(info)
        }
    }
}
