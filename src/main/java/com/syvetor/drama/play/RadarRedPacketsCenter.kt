/*
 * Scans the high-ecpm ad pool for cached entries whose ecpm passes the threshold from DataCenter's
 * dramaIndexByCache, and asks the UI to show a radar red packet dialog for one entry per scan.
 * startScanRedPackets registers a pool listener, scans at once and posts a second scan one minute
 * later on a main-thread handler. pauseScan, scheduleResumeScan and stopScan switch that loop off
 * and on. pendingCaches holds entries offered but not yet taken, loadedCaches records entries that
 * passed the threshold, and waitingForAd blocks further scans until the dialog's callback clears
 * it. pollNextRedPacket lets callers take one pending entry, and startWatchBigVideo shows an ad
 * and then fetches page text.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdRequestBuilder
import unnamed.AppUtils3
import unnamed.StringDecoder
import unnamed.ThresholdChecker

/**
 * @package: com.syvetor.drama.play
 * @description:雷达红包管理
 */
class RadarRedPacketsCenter {
    /**
     * Entries that passed the threshold and were handed to the dialog; ValidCache's own ordering
     * decides which entry first() and pollFirst() return.
     */
    private val pendingCaches: TreeSet<ValidCache> = sortedSetOf<ValidCache>()
    /**
     * Filled from scanRedPackets and never cleared here; step 1 of the scan skips any cacheId
     * found in it.
     */
    private val loadedCaches: TreeSet<ValidCache> = sortedSetOf()

    /**
     * Set when a dialog is requested and cleared by the dialog callback, stopScan or
     * startScanRedPackets; while it is true, scanRedPackets returns early.
     */
    private var waitingForAd = false

    /**
     * Created once and reused, so stopScan removes the same function reference that was added to
     * the pool.
     */
    private var poolListener: ((AHighEcpmDramaA) -> Unit)? = null
    private var scanPaused = false

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val scanRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scanRedPackets(false)
        }
    }

    /**
     * The completion lambda must run, or waitingForAd stays true and every scan returns early
     * until stopScan or startScanRedPackets.
     */
    var showRadarRedPacketDialog: ((Boolean,ValidCache, () -> Unit) -> Unit)? =
        null//弹出雷达红包弹窗

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val SCAN_DELAY_MILLIS = 60_000L

        val instance by lazy { RadarRedPacketsCenter() }
    }

    /**
     * One loader is shared by every startWatchBigVideo call, and each call sets a new listener on
     * it.
     */
    private val adManager = AdLoader2(AdRequestBuilder().apply {
        setContext(AppUtils3.getApplication())
        setAdPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    })
    var setCallback: ((Set<ValidCache>) -> Unit)? = null
    /**
     * onFinished gets null if the ad fails, otherwise the text DataCenter returns after the ad
     * closes.
     */
    fun startWatchBigVideo(
        activity: Activity,
        blockInfo: ValidCache,
        num: Int,
        previewNum: Int,
        onFinished: (String?) -> Unit
    ) {
        adManager.setListener(object : AdCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adManager.showWithTip(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                scanRedPackets(false)
            }

            override fun onAdFailed(errorMsg: String?) {
                super.onAdFailed(errorMsg)
                onFinished(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                DataCenter.Companion.getInstance().requestPageText(
                    num,
                    if (previewNum == 0) 1 else previewNum,
                    1, { onFinished(it) }
                )
            }

        })
        adManager.showWithDefaultTimeout()
    }


    /**
     * 暂停扫描红包
     */
    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Queued runs still fire, but they remove the runnable and return at the paused check, so
        // the loop stays stopped until scheduleResumeScan.
        scanPaused = true
    }

    /**
     * 停止扫描红包
     */
    fun stopScan() {
        poolListener?.let { AHighEcpmPool.instance.removeListener(it) }
        // Also cancels the lambda posted by scheduleResumeScan, which scanRedPackets'
        // removeCallbacks does not touch.
        handler.removeCallbacksAndMessages(null)
        scanPaused = false
        waitingForAd = false
    }

    /**
     * 开启扫描红包
     */
    fun startScanRedPackets() {
        if (poolListener == null) {
            poolListener = {
                scanRedPackets(false)
            }
        }
        poolListener?.let { AHighEcpmPool.instance.addListener(it) }
        // Clears a wait left by a dialog whose callback never ran.
        waitingForAd = false
        scheduleScan()
        AHighEcpmPool.instance.loadAll()
    }

    /**
     * 轮询回调 返回是否显示
     */
    fun pollNextRedPacket(): Boolean {
        // Drops pending entries no longer in the pool, but only when the pool is non-empty. If any
        // entry is still pending, the head is removed and true is returned. With nothing pending,
        // it returns true when some pool entry passes the threshold, without recording that entry.
        val validCaches = AHighEcpmPool.instance.getValidCaches()
        if (validCaches.isNotEmpty()) {
            val invalidCaches = sortedSetOf<ValidCache>()
            pendingCaches.forEach { pending ->
                val stillValid = validCaches.any { it.cacheId == pending.cacheId }
                if (!stillValid) {
                    invalidCaches.add(pending)
                }
            }
            pendingCaches.removeAll(invalidCaches)
        }
      if(pendingCaches.isEmpty()){
          if(validCaches.isNotEmpty()){
              validCaches.forEach { validCache ->
                  DataCenter.Companion.getInstance().dramaIndexByCache?.let {
                      if(ThresholdChecker.checkThreshold(it.highEcpmJudgeList,it.highEcpmComparePre,validCache.ecpm.toString()))return true
                  }
              }
          }
      }else{
          pendingCaches.pollFirst()
          return true
      }
        return false

    }
    /**
     * 扫描 红包
     */
     fun scanRedPackets(fromPollNext: Boolean = false) {
        // Each call cancels the queued run first, so after this scan nothing is scheduled unless
        // the dialog callback posts the 10-second rescan.
        handler.removeCallbacks(scanRunnable)
        if (scanPaused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (waitingForAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val validCaches = AHighEcpmPool.instance.getValidCaches()
        if (validCaches.isNotEmpty()) {
            // 1. 回调第一个尚未展示过雷达红包的缓存
            for (cache in validCaches) {
                // Only the first pool entry not yet in loadedCaches reaches cacheCallback, because
                // of the break below.
                if (loadedCaches.any { it.cacheId == cache.cacheId }) {
                    continue
                }
                cacheCallback?.invoke(cache)
                break
            }
            var tempCache = validCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tempCache

            // 2. 清理已失效的pending缓存
            val invalidCaches = sortedSetOf<ValidCache>()
            pendingCaches.forEach { pending ->
                val stillValid = tempCache.any { it.cacheId == pending.cacheId }
                if (!stillValid) {
                    invalidCaches.add(pending)
                }
            }
            pendingCaches.removeAll(invalidCaches)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // 3. 遍历所有有效缓存，寻找需要展示的雷达红包
            for (cache in tempCache) {
                // 跳过已经在pending列表中的缓存,防止重复弹窗
                if (cache.cacheId in pendingCaches.map { it.cacheId }) {
                    setCallback?.invoke(pendingCaches)
                    continue
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                // 快速失败策略：如果pending列表非空且第一个元素的ecpm大于等于当前缓存的ecpm，则停止遍历
                if (pendingCaches.isNotEmpty() && pendingCaches.first().ecpm >= cache.ecpm) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    break
                }
                // 判断是否需要展示雷达红包
                DataCenter.Companion.getInstance().dramaIndexByCache?.let {
                    if (ThresholdChecker.checkThreshold(it.highEcpmJudgeList,it.highEcpmComparePre,cache.ecpm.toString())) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                        // 展示雷达红包
                        pendingCaches.add(cache)
                        loadedCaches.add(cache)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                        setCallback?.invoke(pendingCaches)
                        // The return below means at most one dialog is requested per scan.
                        waitingForAd = true
                        showRadarRedPacketDialog?.invoke(
                            fromPollNext,
                            cache
                        ) {
                            waitingForAd = false
                            // 重置定时器
                            handler.removeCallbacks(scanRunnable)
                            // After a dialog finishes, the next scan comes after 10 s instead of
                            // 60 s.
                            handler.postDelayed(scanRunnable, 10_000L)
                        }
                        return
                    }
                }

            }
        } else {
            // An empty pool discards every pending entry.
            pendingCaches.clear()
        }
        // Reached when no entry triggers a dialog, so listeners still receive the pruned pending
        // set.
        setCallback?.invoke(pendingCaches)
    }

    /**
     * Runs one scan now and queues another for 60 s later; removing first leaves only a single
     * queued runnable.
     */
    private fun scheduleScan() {
        // 立即扫描一次，之后一分钟后再扫描
        scanRedPackets(false)
        handler.removeCallbacks(scanRunnable)
        handler.postDelayed(scanRunnable, SCAN_DELAY_MILLIS)
    }

    fun scheduleResumeScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        scanPaused = false
        // This lambda is not scanRunnable, so repeated calls can queue several rescans.
        handler.postDelayed(
            {
                scanRedPackets(false)
            },
            10_000L
        )
    }
    /**
     * Receives the first pool entry whose cacheId is not yet in loadedCaches, once per scan.
     */
    var cacheCallback: ((ValidCache) -> Unit)?=null
}
