/*
 * Holds the application and key that a Builder records, and lets start run only once. build writes
 * both values into the shared object, so start returns early until build has supplied an
 * application.
 */
package unnamed

import android.app.Application

/** 路由 SDK 的初始化入口：Builder 记下应用与 key，start() 用它们启动一次 */
object SdkInitializer {
    private var application: Application? = null
    private var key: String? = null
    private var started = false

    class Builder(private val application: Application) {
        private var key: String? = null

        fun setKey(key: String?): Builder {
            this.key = key
            return this
        }

        fun build() {
            SdkInitializer.application = application
            SdkInitializer.key = key
        }
    }

    @JvmStatic
    fun start() {
        // A second call, or a call before build, does nothing; started is set only once an
        // application is present.
        if (started || application == null) return
        started = true
    }
}
