/*
 * Hosts a routed child page inside this fragment's container. It also tracks whether that page has
 * finished loading, in companion state shared by every instance. onViewCreated clears the flag,
 * gets the tab through DramaRouterPath, builds the child with ARouter and hands it to addFragment,
 * which hooks the child's web view once the child starts. Work queued with runWhenFragmentLoaded
 * waits until notifyFragmentLoadFinish runs the queue and sets the flag. After that, new work runs
 * at once.
 */
package com.syvetor.drama.fuli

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
import unnamed.isFragmentGone
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    /**
     * Set from the router result. If navigation yields nothing it stays null, and back presses are
     * then not consumed.
     */
    private var fuliFragment: LayoutBaseFragment? = null

    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is static, so each new view must reset it. Work queued from now on waits for
        // the next notifyFragmentLoadFinish.
        getLoadFinishFlag().set(false)
        DramaRouterPath.fuLiPage { tab ->
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tab)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let {
                addFragment(it)
            }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // Nothing is registered or committed when isFragmentGone returns true.
        if (!isFragmentGone(this, parentFragment)) {
            // Passing false limits the callback to direct children of childFragmentManager. It
            // reacts only to the fragment passed in, and only when that fragment is a
            // CommonWebViewFragment.
            childFragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setCallback(DramaFuliWebCallback())
                    }
                }
            }, false)
            // commitAllowingStateLoss lets the commit go through even after state was saved,
            // though the change can be lost on restore. The max lifecycle lets the child reach
            // RESUMED.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Shared by every instance and kept for the life of the process.
         */
        private val isFragmentLoadFinish = AtomicBoolean(false)

        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        fun notifyFragmentLoadFinish() {
            // This holds the same lock as runWhenFragmentLoaded. A block added concurrently is
            // therefore either run here or, once the flag is set, run directly by its caller.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach { callback ->
                        callback()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getLoadFinishFlag().set(true)
            }
        }


        fun getLoadFinishFlag(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        fun runWhenFragmentLoaded(block: () -> Unit) {
            synchronized(this) {
                // Example: before notify, two calls queue two blocks. Notify runs both in order
                // and clears the list. A third call afterwards runs at once on the calling thread.
                if (getLoadFinishFlag().get()) {
                    block()
                } else {
                    fragmentLoadFinishCallbacks.add(block)
                }
            }
        }
    }
}
