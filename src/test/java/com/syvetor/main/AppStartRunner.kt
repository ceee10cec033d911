package com.syvetor.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a launcher would: the launcher activity the manifest declares, under the Application the
 * manifest names, then prints what the main screen shows (activities, fragments, tab titles).
 * Run it with `mvn -q test -Dtest=AppStartRunner`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartRunner {

    @Test
    fun startTheApp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        // A returning user: the privacy consent was given on an earlier start (once the store is in the build).
        runCatching {
            // Looked up by name, so a failed lookup or call is swallowed by runCatching and the
            // start goes on without consent.
            val store = Class.forName("unnamed.StorageManager").getMethod("getInstance").invoke(null)
            store.javaClass.getMethod("markAgreed").invoke(store)
        }

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        println("Launcher: ${launch.component?.className}")
        // Until the start is in the build, the first activity the manifest declares that is.
        val declared = listOf(launch.component!!.className) + app.packageManager
            .getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        val built = declared.first { name -> runCatching { Class.forName(name) }.isSuccess }
        if (built != launch.component!!.className) println("Not in the build yet: ${launch.component!!.className}; launching $built")
        @Suppress("UNCHECKED_CAST")
        val launcherClass = Class.forName(built) as Class<Activity>
        // Intent(launch) keeps the launcher's action and categories; setClassName only retargets
        // it at the chosen class.
        val controller = Robolectric.buildActivity(launcherClass, Intent(launch).setClassName(app, built))
        runStep("the splash") { controller.setup(); shadowOf(Looper.getMainLooper()).idle() }
        val splash = controller.get()

        // The splash's next started activity is taken as the main screen. Null means the splash
        // started nothing, and the run ends there.
        val next: Intent? = shadowOf(splash).nextStartedActivity
        println("Splash opened: ${next?.component?.className}")
        if (next == null) return
        @Suppress("UNCHECKED_CAST")
        val mainClass = Class.forName(next.component!!.className) as Class<Activity>
        val mainController = Robolectric.buildActivity(mainClass, next)
        runStep("the main screen") { mainController.setup(); shadowOf(Looper.getMainLooper()).idle() }
        val main = mainController.get()
        println("Main activity: ${main.javaClass.name}")
        if (main is FragmentActivity) {
            main.supportFragmentManager.fragments.forEach { printFragment(it, "  ") }
        }
    }

    /** Runs a step of the start; where the code stops (the hidden strings are "" here), prints where and goes on. */
    private fun runStep(name: String, step: () -> Unit) {
        runCatching(step).onFailure { e ->
            val root = generateSequence(e) { it.cause }.last()
            val at = root.stackTrace.firstOrNull { !it.className.startsWith("android.") && !it.className.startsWith("java.") }
            println("Stopped in $name: $root at $at")
        }
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        // Child fragment managers are walked too, so nested fragments print under their parent
        // with a deeper indent.
        println("${indent}fragment ${fragment.javaClass.name}${if (fragment.isHidden) " (hidden)" else ""}")
        fragment.view?.let { printTexts(it, "$indent  ") }
        fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun printTexts(view: View, indent: String) {
        // Empty texts are skipped; view groups are walked depth first in child order.
        if (view is TextView && view.text.isNotEmpty()) println("${indent}text \"${view.text}\"")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
