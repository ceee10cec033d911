/*
 * Hosts a routed child page in the mine tab and passes back presses to it. A shared gate queues
 * tasks until onFragmentsLoaded runs them, then runs later tasks at once.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {

    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    companion object {

        /**
         * Shared by every instance; onFragmentsLoaded drains it.
         */
        private val fragmentLoadFinishCallbacks: CopyOnWriteArrayList<() -> Unit> = CopyOnWriteArrayList()

        val isFragmentLoadFinish: AtomicBoolean = AtomicBoolean(false)

        /**
         * Synchronized with onFragmentsLoaded, so a task can't slip in between draining and
         * setting the flag and be lost.
         */
        @Synchronized
        fun whenFragmentLoaded(task: () -> Unit) {
            if (isFragmentLoadFinish.get()) {
                task.invoke()
            } else {
                fragmentLoadFinishCallbacks.add(task)
            }
        }

        @Synchronized
        fun onFragmentsLoaded() {
            if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                // Tasks run in insertion order on the calling thread.
                fragmentLoadFinishCallbacks.forEach {
                    it.invoke()
                }
            }
            fragmentLoadFinishCallbacks.clear()
            isFragmentLoadFinish.set(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so tasks queued after view recreation wait for the next onFragmentsLoaded.
        isFragmentLoadFinish.set(false)
        // The navigation result is cast to LayoutBaseFragment, so any other type throws
        // ClassCastException.
        val mineFragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.orderPagePath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment
        this.mineFragment = mineFragment
        addFragment(mineFragment)
    }

    private fun addFragment(fragment : Fragment) {
        //监听子Fragment的生命周期
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setCallback(MineWebCallback())
                }
            }
        }, false)

        // The child's lifecycle is capped at RESUMED, and the commit is allowed after state is
        // saved.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed(): Boolean {
        // False when no child exists yet.
        return mineFragment?.onBackPressed() ?: false
    }

}
