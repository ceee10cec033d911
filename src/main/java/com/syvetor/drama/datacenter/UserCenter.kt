/*
 * Provides one shared entry point for reading the signed-in user's profile and for signing in. A
 * profile read can be answered from a JSON entry in JsonMmkvStore. Otherwise the account service
 * is asked, and a wrapping callback writes its answer back to that store before passing it on.
 * Login chains the account service's login screen, its requestLogin call and an uncached profile
 * fetch, and shows a message when a step fails.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.JsonMmkvStore
import unnamed.LoginCallback3
import unnamed.LoginInfo
import unnamed.MessageHelper
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserInfoCallback

class UserCenter {
    companion object {
        /**
         * Created lazily on first access. Kotlin's lazy is synchronized by default, so every
         * thread gets the same instance.
         */
        val dataCenter by lazy { UserCenter() }

        const val LOGGED_IN_SOURCE = 1

        const val LOGIN_SOURCE = 2

        private const val MIN_TIME = Long.MIN_VALUE

        private const val MAX_TIME = Long.MAX_VALUE

        private val reservedName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_EXPIRE_MS = (10 * 60 * 1000L)

        private const val TIMEOUT_MS = (30 * 1000L)
    }

    /**
     * Returns the cached user info when [useCache] is set and a cached value exists,
     * otherwise requests it from the account service.
     */
    fun fetchUserInfo(useCache: Boolean, callback: ((UserInfo3?) -> Unit)?) {
        // On a cache hit the account service is never called and the store is not rewritten.
        if (useCache) {
            val json = JSONObject()
            json.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // An empty or null result counts as a miss and falls through to the service call
            // below.
            val value = JsonMmkvStore.loadJsonValue(json)
            if (!TextUtils.isEmpty(value)) {
                val parseObject = JSON.parseObject(value, UserInfo3::class.java)
                callback?.invoke(parseObject)
                return
            }
        }
        // useCache is also passed to the service, so the service's own caching follows the same
        // choice. The wrapper saves the result for the next cached read.
        ComponentManager.Companion
            .getInstance()
            .getAccountService()
            .getUserInfo(UserInfoCacheCallback(callback), useCache)
    }

    class UserInfoCacheCallback(private val callback: ((UserInfo3?) -> Unit)?) : UserInfoCallback {
        override fun onSuccess(userInfo: UserInfo3?) {
            // A null profile is neither stored nor delivered, so the caller's callback is not
            // invoked in this case.
            if (null == userInfo) return
            val jsonObject = JSONObject()
            jsonObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The profile goes through fastjson to a string and back into an org.json object, so
            // it is nested as a JSON object rather than as a quoted string.
            jsonObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                JSONObject(JSON.toJSONString(userInfo))
            )
            JsonMmkvStore.saveJsonValue(jsonObject)
            // The store is written before the caller is notified.
            callback?.invoke(userInfo)
        }

        /**
         * A failure is dropped here, and the caller's callback gets no call, not even with null.
         */
        override fun onFail(errorMessage: String?) {}
    }

    /**
     * 登录
     */
    fun login(callback: ((UserInfo3?) -> Unit)?) {
        // When no popup can be shown, only a message appears and the callback is never invoked.
        if (!AppUtils3.canShowPopupWithContext(AppUtils3.getApplication())) {
            MessageHelper.showMessage(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.Companion.getInstance().getAccountService()
            .login(AppUtils3.getApplication(), object : LoginCallback3 {
                override fun onSuccess(loginInfo: LoginInfo?) {
                    if (null == loginInfo) {
                        MessageHelper.showMessage(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        ComponentManager.Companion.getInstance().getAccountService()
                            .requestLogin(loginInfo, {
                                // Passing false forces a fresh profile from the service, which
                                // also refreshes the stored copy through UserInfoCacheCallback.
                                fetchUserInfo(false, callback)
                            }, { error ->
                                MessageHelper.showMessage(
                                    AppUtils3.getApplication(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            })
                    }
                }

                override fun onCancel() {
                    MessageHelper.showMessage(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Cancel and error both report null so the caller can stop waiting. A null
                    // loginInfo or a failed requestLogin only shows a message.
                    callback?.invoke(null)
                }

                override fun onError(error: String?) {
                    MessageHelper.showMessage(AppUtils3.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }

            })
    }

}
