package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder

class DramaPlayCallBack(private val activity: DramaPlayActivity) : DramaPlayActivity.PlayCallback {

    override fun onDramaOver(item: DramaItem) {
        DataCenter.instance.subscribeUpdates(dramaOverCallback(item, activity))
    }

    override fun onPlayReady() {
        activity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onDramaUnlocked(itm: DramaItem) {
        activity.dramaItem = itm
    }

    override fun onEpisodeChanged(position: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
    }

    override fun onProgressChanged(currentProgress: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(DramaEvent(1))
        // 首次观看记录埋点
        val indexMsg = DataCenter.instance.dramaIndexByCache
        if (indexMsg != null && indexMsg.userStatisticalData != null && indexMsg.userStatisticalData!!.totalViewEpisode == 0) {
            DramaTrackingReporter.reportDramaPlay(activity.dramaItem)
        }
    }

    override fun onRewardReset() {
        activity.pauseScanRedPacked()
    }

    override fun showAdIfNeeded(info: DramaItem.Episode) {
        DataCenter.instance.clearAllCache(showAdIfNeededCallback(activity, info))
    }

    override fun onCountdownTick(progress: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    fun showDramaOver(activity: DramaPlayActivity) {
        showDramaOverDialog(activity)
    }

    override fun checkUseMovieTicket(unlockInfo: DramaItem.Episode) {
        DataCenter.instance.clearAllCache(checkUseMovieTicketCallback(activity, unlockInfo))
    }

    override fun onPlayFinished() {
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(DramaEvent(1))
            }

            1 -> {
                EventBus.getDefault().post(DramaEvent(0))
                val dramaPlayPresenter = DramaPlayActivity.getPresenter(activity) as DramaPlayPresenter
                dramaPlayPresenter.showAOnPause(activity)
            }
        }
    }

    override fun onVideoStatusChanged(status: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
    }

    override fun onBuyRequested() {
        activity.resumeScanRedPacked()
    }

    override fun onRewardCount(count: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun viewDrama1CallFinish(episodeIndex: Int) {
        DataCenter.instance.loadViewDrama1CallFinish(viewDrama1CallFinishHandler(activity, episodeIndex))
    }

    private fun navigateAndFinish(activity: DramaPlayActivity) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .navigation()
        activity.finish()
    }

    private fun showDramaOverDialog(activity: DramaPlayActivity) {
        EventBus.getDefault().post(DramaEvent(0))
        activity.dramaOverDramaDialog.setCloseRunnable { postCloseDialogEvent() }
        activity.dramaOverDramaDialog.setOpenRunnable { navigateAndFinish(activity) }
        activity.dramaOverDramaDialog.show()
    }

    private fun postCloseDialogEvent() {
        EventBus.getDefault().post(DramaEvent(1))
    }
}
