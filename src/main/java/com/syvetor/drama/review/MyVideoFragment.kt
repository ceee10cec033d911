/*
 * Builds a VideoRecyclerView from a default VideoInitBean and adds it to R.id.container so that it
 * fills the container. onPause and onResume are passed on to the list, and both calls are
 * null-safe in case no list was created.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment: LayoutBaseFragment() {
    private var container: FrameLayout? = null
    private var mVideoListView: VideoRecyclerView? = null

    override fun layoutResID() = R.layout.gz_my_video_fragment

    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)

        // If the layout has no container, mVideoListView stays null and the lifecycle forwarding
        // does nothing.
        if (container == null) return

        val videoInitBean = VideoInitBean()
        mVideoListView = VideoRecyclerView(container!!.context, videoInitBean)

        // Index 0 places the list beneath any children the layout already has in the container.
        container!!.addView(
            mVideoListView,
            0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
