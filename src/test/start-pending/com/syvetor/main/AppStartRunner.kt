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
import unnamed.StorageManager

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
        // A returning user: the privacy consent was given on an earlier start.
        StorageManager.getInstance().markAgreed()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        println("Launcher: ${launch.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val launcherClass = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcherClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next: Intent? = shadowOf(splash).nextStartedActivity
        println("Splash opened: ${next?.component?.className}")
        if (next == null) return
        @Suppress("UNCHECKED_CAST")
        val mainClass = Class.forName(next.component!!.className) as Class<Activity>
        val main = Robolectric.buildActivity(mainClass, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Main activity: ${main.javaClass.name}")
        if (main is FragmentActivity) {
            main.supportFragmentManager.fragments.forEach { printFragment(it, "  ") }
        }
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        println("${indent}fragment ${fragment.javaClass.name}${if (fragment.isHidden) " (hidden)" else ""}")
        fragment.view?.let { printTexts(it, "$indent  ") }
        fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun printTexts(view: View, indent: String) {
        if (view is TextView && view.text.isNotEmpty()) println("${indent}text \"${view.text}\"")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
