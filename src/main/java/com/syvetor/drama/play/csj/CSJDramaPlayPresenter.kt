/*
 * Fetches a drama's details through DataCenter and hands them to the optional listener, and starts
 * the unlock-config query with a spacing chosen from the new-user red-pocket check. The spacings
 * are dp values fixed at construction. listener is public and nullable, and each callback reads it
 * only when it runs.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.BasePresenter
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaPlayContract
import unnamed.LogFileWriter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaPlayContract?) : BasePresenter {

    private val smallSpacing: Int
    private val mediumSpacing: Int
    private val largeSpacing: Int

    /**
     * Each dimension resource is resolved in pixels and converted to dp once, so later calls reuse
     * the stored integers.
     */
    init {
        smallSpacing = SizeUtils.px2dp(DimenResolver.resolve(R.dimen.gz_dp_10).toFloat())
        mediumSpacing = SizeUtils.px2dp(DimenResolver.resolve(R.dimen.gz_dp_20).toFloat())
        largeSpacing = SizeUtils.px2dp(DimenResolver.resolve(R.dimen.gz_dp_62).toFloat())
    }

    fun requestDramaDetail(dpid: String) {
        DataCenter.instance.requestDramaDetail(dpid) { item ->
            LogFileWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            LogFileWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null))
            // If listener is null by the time the result arrives, the detail is dropped silently.
            listener?.requestDramaDetailResult(item)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        UserUtil.needShowNewUserRedPocket { enabled, type ->
            // the larger spacing applies only when enabled in mode 2
            val safeDp = if (enabled && type == 2) largeSpacing else mediumSpacing
            DataCenter.instance.queryUnlockConfig(UnlockCheckCallback(context, dramaItem, this, safeDp))
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }
}
