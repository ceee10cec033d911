/*
 * Turns pending dialog-show track-50 records stored on the activity into track-51 reports. Each of
 * the three slots (unlock, reward marketing, red-packet rain) is handled on its own. Each stored
 * record is wrapped in Track51Data, given its own fixed decoded ecpm value, reported, and then
 * cleared on the activity.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackWatchLoadingCallback(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        // The outer check only skips all work when every slot is null; each inner let still
        // handles its own slot, so any mix of filled slots is reported.
        if ((activity.lastUnlockDramaDialogShowTrack50Data != null || activity.lastRewardDramaMarketingDialogShowTrack50Data != null || activity.lastRedPacketRainDialogShowTrack50Data != null)) {
            activity.lastUnlockDramaDialogShowTrack50Data?.let {
                // The ecpm set here overwrites whatever the wrapper took from the stored record
                // before reportTrack51 sends it.
                val track51Data = DramaEventTracker.Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(
                        byteArrayOf(0x36, 0xa, 0x4, 0x1, 0x0),
                        byteArrayOf(0x78, 0x67, 0x71, 0x65, 0x6f)
                )
                DramaEventTracker.reportTrack51(track51Data)
                // Clearing after reporting keeps a later call of this callback from sending the
                // same record again.
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }

            activity.lastRewardDramaMarketingDialogShowTrack50Data?.let {
                val track51Data = DramaEventTracker.Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(
                        byteArrayOf(0x2e, 0xa, 0x4a, 0x4d, 0x50),
                        byteArrayOf(0x70, 0x67, 0x29, 0xc, 0x11)
                )
                DramaEventTracker.reportTrack51(track51Data)
                activity.lastRewardDramaMarketingDialogShowTrack50Data = null
            }

            activity.lastRedPacketRainDialogShowTrack50Data?.let {
                val track51Data = DramaEventTracker.Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(
                        byteArrayOf(0x49, 0x4b, 0x7e, 0x7b, 0x78),
                        byteArrayOf(0x2d, 0x2e, 0xf, 0x1a, 0x1f)
                )
                DramaEventTracker.reportTrack51(track51Data)
                activity.lastRedPacketRainDialogShowTrack50Data = null
            }
        }

    }
}
