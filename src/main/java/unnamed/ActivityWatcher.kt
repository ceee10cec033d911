/*
 * Listens to activity lifecycle callbacks and, on each resume, asks the controller whether to show
 * its floating window. For title-bar activities it falls back to a class-name keyword check. Every
 * other callback is left empty.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

/**
 * activity 观察者
 *
 */
class ActivityWatcher(private val popupManager: FloatWindowController) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // A positive answer from the controller wins outright, and the return keeps the keyword
        // check from calling show a second time.
        if (popupManager.shouldShow(activity)) {
            popupManager.show(activity)
            return
        }

        // 按类名中的关键字判断是否显示
        if (activity is BaseTitleBarActivity<*>) {
            val title = activity.javaClass.name
            if (title.contains(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), true)) {
                popupManager.show(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
