/*
 * Shows a widget fragment from the drama provider inside R.id.container. After the view is
 * created, buildDrawWidget requests the widget with a handler that ignores all events. When the
 * fragment arrives, it is stored and swapped into the container. onVideoPause and onVideoResume
 * pass visibility changes to the stored fragment and do nothing until it exists.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.QuizDrawWidgetHandler

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {
    private var csjFragment: Fragment? = null

    private fun addFragment(fragment: Fragment) {
        // replace removes any earlier child in the container, and setMaxLifecycle caps the new one
        // at RESUMED. commitAllowingStateLoss lets the commit run even after state has been saved,
        // although the change can then be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }


    override fun layoutResID() = R.layout.gz_csj_video_fragment

    fun onVideoPause() {
        // Calls onHiddenChanged directly rather than hiding through a transaction, so the child's
        // lifecycle state stays the same; true means hidden.
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    // Handler that supplies only an empty container and ignores all widget events
    class DrawWidgetCallback : QuizDrawWidgetHandler {
        override fun onInit(params: Map<String, Any>) {
        }

        override fun createView(parent: ViewGroup): View = FrameLayout(parent.context)

        override fun bindView(
            view: View,
            list: List<String>,
            ratio1: Int,
            ratio2: Int,
            callback: QuizDrawWidgetHandler.Callback,
            info: Map<String, Any>
        ) {
        }

        override fun onRelease() {
        }

        override fun onShow(params: Map<String, Any>) {
        }

        override fun onEvent(event: Int, data: Map<String, Any>?) {
        }

        override fun onChange(params: Map<String, Any>?) {
        }
    }

    private fun buildDrawWidget() {
        // The second argument of the result lambda is ignored, and only the returned fragment is
        // kept and attached.
        ComponentManager.instance.dramaProvider().buildDrawWidget(
            context,
            true,
            2,
            DrawWidgetCallback()
        ) { view, _ ->
            csjFragment = view
            addFragment(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }
}
