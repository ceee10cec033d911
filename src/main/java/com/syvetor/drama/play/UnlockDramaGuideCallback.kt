/*
 * Configures and wires an activity's two unlock-guide dialogs once two ecpm values arrive, then
 * schedules the guide itself through DataCenter. invoke reports a Track50 show event and stores it
 * on the activity. It copies the ecpm values, or the balance strings when the red-pocket code is
 * 1102 or 1104, into both dialogs. It assigns shared open, double and close runnables before
 * queuing UnlockGuideCallback last. The static invokeWatchKPUnlock sends a movie-ticket request
 * through the activity's presenter, or first fetches a minimum ecpm when none is usable.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AppPrefsStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * Holds the episode to unlock and the optional balance strings for use when the callback fires.
 */
class UnlockDramaGuideCallback(
    private val owner: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode,
) : TwoArgCallback<Double, Double, Unit> {

    override fun invoke(ecpm: Double, costEcpm: Double) {
        val track50 = DramaEventTracker.Track50Data()
        val owner = this.owner
        // Stays null when no drama index is cached.
        var totalAddTicketTimes: Int? = null
        val userStatisticalData = DataCenter.instance.dramaIndexByCache?.userStatisticalData
        if (userStatisticalData != null) {
            totalAddTicketTimes = userStatisticalData.totalAddTicketTimes
        }
        val addBalance = this.addBalance
        val addBalanceHalf = this.addBalanceHalf
        val unLockEpisode = this.unLockEpisode
        track50.dramaItem = owner.dramaItem
        track50.moduleName = owner.moduleName
        track50.moduleOrder = owner.moduleOrder
        track50.searchKeywords = owner.searchKeywords
        track50.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50.popButton = ""
        track50.extraFlag = false
        // A missing count counts as 1: null gives 2, while 3 gives 4.
        track50.extraValue = (totalAddTicketTimes ?: 1) + 1
        // Kept on the activity so the open runnable can build a Track51 from it and then clear it,
        // so one show yields at most one Track51.
        owner.lastUnlockDramaDialog2ShowTrack50Data = track50
        DramaEventTracker.reportTrack50(track50)
        // Both dialogs get the ad values first, and only the dialog that matches the red-pocket
        // code is overwritten below.
        this.owner.unlockDramaDialog2.kpEcpm = ecpm
        this.owner.unlockDramaDialog2.jlEcpm = costEcpm
        this.owner.unlockDramaDialog3.kpEcpm = ecpm
        this.owner.unlockDramaDialog3.jlEcpm = costEcpm
        val redPocketValue = DataCenter.instance.redPocketValue
        if (addBalance != null) {
            if (UserUtil.isCode1102(redPocketValue)) {
                this.owner.unlockDramaDialog2.addBalance = addBalance
                this.owner.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) {
                    this.owner.unlockDramaDialog2.kpEcpm = addBalanceHalf.toDouble()
                }
                this.owner.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
            } else if (UserUtil.isCode1104(redPocketValue)) {
                this.owner.unlockDramaDialog3.addBalance = addBalance
                this.owner.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) {
                    this.owner.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                }
                this.owner.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
            }
        }
        // Reads redPocketValue again when it runs, not the value captured above.
        val openVideoRunnable = Runnable {
            val lastUnlockDramaDialog2ShowTrack50Data = owner.lastUnlockDramaDialog2ShowTrack50Data
            if (lastUnlockDramaDialog2ShowTrack50Data != null) {
                val track51 = DramaEventTracker.Track51Data(lastUnlockDramaDialog2ShowTrack50Data)
                track51.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaEventTracker.reportTrack51(track51)
                owner.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            val redPocketValue2 = DataCenter.instance.redPocketValue
            if (UserUtil.isCode1102(redPocketValue2) || UserUtil.isCode1104(redPocketValue2)) {
                FlutterBridge.invokeWatchVideoUnlock1102(owner, unLockEpisode, addBalance)
            } else {
                FlutterBridge.invokeWatchVideoUnlock(owner, unLockEpisode)
            }
        }
        // The roles are crossed: dialog2's double action and dialog3's open action both start the
        // video unlock.
        this.owner.unlockDramaDialog2.doubleRunnable = openVideoRunnable
        this.owner.unlockDramaDialog3.openRunnable = openVideoRunnable
        // One BooleanRef is shared by WatchKPUnlockRunnableCallback and UnlockGuideCallback, so
        // each sees what the other writes.
        val isDoubleRewarding = Ref.BooleanRef()
        val doubleRunnable = Runnable {
            // Deferred until DataCenter is ready, with the red-pocket code and ecpm captured at
            // invoke time.
            DataCenter.instance.runWhenReady(
                WatchKPUnlockRunnableCallback(
                    isDoubleRewarding,
                    owner,
                    redPocketValue,
                    addBalance,
                    unLockEpisode,
                    ecpm,
                    addBalanceHalf
                )
            )
        }
        this.owner.unlockDramaDialog2.openRunnable = doubleRunnable
        this.owner.unlockDramaDialog3.doubleRunnable = doubleRunnable
        // Episode 1 with no added tickets unlocks directly, and episode 1 with earlier tickets
        // goes back. Any other or null index asks for fresh statistics first.
        val onCloseRunnable = Runnable {
            val episodeIndex = unLockEpisode.episodeIndex
            if (episodeIndex != null && episodeIndex == 1) {
                // Here missing data counts as 0, unlike the fallback of 1 in the Track50 count.
                val totalAddTicketTimes2 =
                    DataCenter.instance.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
                        ?: 0
                if (totalAddTicketTimes2 == 0) {
                    invokeWatchKPUnlock(owner, ecpm, unLockEpisode, addBalanceHalf)
                } else {
                    owner.onBackPressed()
                }
            } else {
                DataCenter.instance.requestUserStatisticalData(CloseRunnableCallback(owner, unLockEpisode))
            }
        }
        this.owner.unlockDramaDialog2.closeRunnable = onCloseRunnable
        this.owner.unlockDramaDialog3.closeRunnable = onCloseRunnable
        // Queued only after every dialog field and runnable is set.
        DataCenter.instance.runWhenReady(UnlockGuideCallback(isDoubleRewarding, owner, unLockEpisode))
    }

    companion object {
        @JvmStatic
        fun invokeWatchKPUnlock(
            owner: DramaPlayActivity,
            ecpm: Double,
            unLockEpisode: DramaItem.Episode,
            addBalanceHalf: String?,
        ) {
            // Without a drama item nothing happens, not even the loading indicator.
            val dramaItem = owner.dramaItem ?: return
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adOrder =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AInfoAdSourceType.SPLASH + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Incremented before it is read, so the first call reads the new count.
            AppPrefsStore.increaseLaunchCount()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val launchInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefsStore.getLaunchCount()
            // The loading shown here is left for the callbacks below to handle.
            owner.showLoading("")
            val redPocketValue = DataCenter.instance.redPocketValue
            // Codes 1102 and 1104 send addBalanceHalf together with the ecpm. Otherwise a positive
            // ecpm goes without it, and zero, negative or NaN ecpm fetches a minimum ecpm first.
            if (UserUtil.isCode1102(redPocketValue) || UserUtil.isCode1104(redPocketValue)) {
                owner.presenter.addMovieTicketWithDetails(
                    dramaItem,
                    dramaItem.currentNo,
                    unLockEpisode.episodeIndex,
                    addBalanceHalf,
                    ecpm.toString(),
                    AInfoAdSourceType.SPLASH.type,
                    RequestUnlock1102Callback(owner))
            } else if (ecpm > 0.0) {
                owner.presenter.addMovieTicketWithoutTag(
                    dramaItem,
                    dramaItem.currentNo,
                    unLockEpisode.episodeIndex,
                    ecpm.toString(),
                    AInfoAdSourceType.SPLASH.type,
                    RequestUnlockCallback(owner))
            } else {
                DataCenter.instance.requestMinEcpm(MinEcpmCallback(owner, dramaItem, unLockEpisode))
            }
        }
    }
}
