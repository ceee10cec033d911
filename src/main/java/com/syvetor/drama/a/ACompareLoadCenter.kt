/*
 * Runs one ad load per position in a request's items map at the same time, then picks the loaded
 * ad whose price times its configured weight is highest. startRequests creates an AdLoader2 for
 * each position and records an Entry for it in entriesByRequest, keyed by the request. Each
 * loader's load or fail callback goes to updateEntries, which marks that entry and, once no entry
 * is still loading, reports success or failure to the request's listener on the main thread.
 * openPage then shows the winning entry, either through CPOnSPage or through its loader, and
 * removeRequest drops the request's entries. Other loader events are forwarded straight to the
 * request's listener.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdRequestBuilder
import unnamed.AmountFormatter
import unnamed.AuthResultBean
import unnamed.MainThreadRunner
import unnamed.StringDecoder

/**
 * One shared instance, reached through instance, holds the entries of every request; the private
 * constructor leaves the lazy holder as the only way to create one.
 */
class ACompareLoadCenter private constructor() {

    companion object {

        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * SYNCHRONIZED mode builds the object under a lock on first access, so concurrent first
         * callers all receive the same instance.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ACompareLoadCenter() }

        val instance: ACompareLoadCenter
            get() = instanceHolder.value

        /**
         * Used by updateEntries when every entry has finished but none has a usable ad id.
         * Individual loader failures are not forwarded, so this onAdFailed is the only failure the
         * listener hears at load time.
         */
        private fun notifyCardClose(loadRequest: LoadRequest) {
            loadRequest.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Called by startRequests when items is an empty map; a null map gets no callback at all.
         */
        private fun notifyNoItems(loadRequest: LoadRequest) {
            loadRequest.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Reports that the comparison produced a winner; the listener hears onAdLoaded only from
         * here, not from the individual loaders.
         */
        private fun notifyAdOpen(loadRequest: LoadRequest) {
            loadRequest.listener?.onAdLoaded()
        }

        /**
         * Used by openPage when no entry can be shown; unlike the load-time failures, this goes to
         * onAdShowFailed with code -1.
         */
        private fun notifyCardLoadFail(loadRequest: LoadRequest) {
            loadRequest.listener?.onAdShowFailed(AuthResultBean(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * Each request maps to the entries startRequests created for it, in start order. The
     * concurrent collections let loader callbacks change kinds and findBestEntry iterate while
     * other threads add entries; iterating the list works on a snapshot. LoadRequest declares no
     * equals or hashCode, so unless a subclass adds them, each request object is its own key.
     */
    private val entriesByRequest = ConcurrentHashMap<LoadRequest,
            CopyOnWriteArrayList<Entry>>()

    /**
     * Called from both onAdLoaded and onAdFailed of a loader. A non-empty ad id decides success,
     * so kind becomes 2 or 3 whichever callback fired. Requests not in the map, never started or
     * already removed, are ignored.
     */
    private fun updateEntries(position: String, loadRequest: LoadRequest, loader: AdLoader2) {
        if (entriesByRequest.containsKey(loadRequest)) {
            val arrayList = entriesByRequest[loadRequest]
            val adInfo = loader.getAdInfo()
            var loaded = false
            // Same ad id test that findBestEntry applies, so an entry marked 2 here also passes
            // there.
            if (!TextUtils.isEmpty(adInfo.getAdId())) {
                val sb2 = StringBuilder()
                sb2.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb2.append(position)
                sb2.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb2.append(adInfo.getPrice())
                sb2.append("")
                sb2.toString()
                loaded = true
            } else {
                val sb3 = StringBuilder()
                sb3.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb3.append(position)
                sb3.append("")
                sb3.toString()
            }
            if (arrayList != null) {
                // Stays true only when no other entry of this request is still loading
                var allDone = true
                for (entry in arrayList) {
                    // Entries are matched by loader identity; a loader not in this list changes no
                    // entry but still runs the completion check below.
                    if (loader == entry.task) {
                        if (loaded) {
                            entry.kind = 2
                        } else {
                            entry.kind = 3
                        }
                    } else if (entry.kind == 1) {
                        allDone = false
                    }
                }
                // Example: with three positions, when the second reports the third is still 1, so
                // nothing is sent; when the third reports, the winner check runs. Nothing records
                // that this point was reached, so any later report for the same request runs the
                // check again.
                if (allDone) {
                    val sb3 = StringBuilder()
                    sb3.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    sb3.append(loadRequest.items)
                    sb3.append("")
                    sb3.toString()
                    // Only the presence of a winner is used here; openPage runs the search again
                    // when asked to show.
                    if (findBestEntry(loadRequest) != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadRunner.runOnMainThread(Runnable { notifyAdOpen(loadRequest) })
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadRunner.runOnMainThread(Runnable { notifyCardClose(loadRequest) })
                    }
                } else {
                    val sb4 = StringBuilder()
                    sb4.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    sb4.append(loadRequest.items)
                    sb4.append("")
                    sb4.toString()
                }
            }
        }
    }

    // Picks the loaded entry with the highest price multiplied by its weight
    private fun findBestEntry(loadRequest: LoadRequest,
                              z: Boolean = false): Entry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (z) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val sb2 = StringBuilder()
        sb2.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb2.append(loadRequest.items)
        sb2.append("")
        sb2.toString()
        // Only entries marked 2 with a loader and a non-empty ad id compete. The first becomes
        // best, and each later one replaces it only when its score is strictly greater, so ties
        // keep the earlier entry in start order.
        var best: Entry? = null
        val arrayList = entriesByRequest[loadRequest]
        if (entriesByRequest.containsKey(loadRequest) && arrayList != null) {
            for (entry in arrayList) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val loader = entry.task
                if (entry.kind == 2 && loader != null) {
                    val adInfo = loader.getAdInfo()
                    if (!TextUtils.isEmpty(adInfo.getAdId())) {
                        val sb3 = StringBuilder()
                        sb3.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        sb3.append(entry.name)
                        sb3.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        sb3.append(adInfo.getPrice())
                        sb3.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        sb3.append(entry.weight?.value)
                        sb3.append('\u300d')
                        sb3.toString()
                        if (best == null) {
                            val sb4 = StringBuilder()
                            sb4.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            sb4.append(entry.name)
                            sb4.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            sb4.append(adInfo.getPrice())
                            sb4.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            sb4.append(entry.weight?.value)
                            sb4.append('\u300d')
                            sb4.toString()
                            best = entry
                        } else {
                            val bestLoader = best.task
                            val bestInfo = bestLoader?.getAdInfo()
                            val bestPrice = bestInfo?.getPrice()
                            val price: Double? = adInfo.getPrice()
                            // If either price is null the pair is not compared and the current
                            // best stays.
                            if (bestPrice != null && price != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // A missing weight counts as 1.0. Example: a best priced 10 with
                                // weight 1.0 scores 10; a later entry priced 8 with weight 1.5
                                // scores 12 and takes over, while priced 8 with weight 1.25 it
                                // scores 10, ties, and the first stays.
                                val bestScore = AmountFormatter.multiplyDoubles(bestPrice, best.weight?.value ?: 1.0)
                                val sb5 = StringBuilder()
                                sb5.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb5.append(best.name)
                                sb5.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb5.append(bestInfo?.getPrice())
                                sb5.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb5.append(best.weight?.value)
                                sb5.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb5.append(bestScore)
                                sb5.append('\u300d')
                                sb5.toString()
                                val score = AmountFormatter.multiplyDoubles(price, entry.weight?.value ?: 1.0)
                                val sb6 = StringBuilder()
                                sb6.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb6.append(entry.name)
                                sb6.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb6.append(adInfo.getPrice())
                                sb6.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb6.append(entry.weight?.value)
                                sb6.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                sb6.append(score)
                                sb6.append('\u300d')
                                sb6.toString()
                                // The negated comparison also keeps the current best when either
                                // score is NaN.
                                if (!(score > bestScore)) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val sb7 = StringBuilder()
                                    sb7.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    sb7.append(best.name)
                                    sb7.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    sb7.append(bestPrice)
                                    sb7.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    sb7.append(best.weight?.value)
                                    sb7.append('\u300d')
                                    sb7.toString()
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val sb8 = StringBuilder()
                                    sb8.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    sb8.append(entry.name)
                                    sb8.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    sb8.append(price)
                                    sb8.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    sb8.append(entry.weight?.value)
                                    sb8.append('\u300d')
                                    sb8.toString()
                                    best = entry
                                }
                            }
                        }
                    }
                }
            }
        }
        if (best == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val sb9 = StringBuilder()
            sb9.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sb9.append(best.name)
            sb9.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sb9.append(best.task?.getAdInfo()?.getPrice())
            sb9.append('\u300d')
            sb9.toString()
        }
        if (z) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Null when the request has no entries, none loaded with an ad id, or it was removed.
        return best
    }

    /**
     * Searches at call time, so entries finished after the completion callback are included. A
     * winner whose weight state is 1 is shown through CPOnSPage on the current top activity using
     * its position name; any other state uses the loader's show with the request's activity. Only
     * those two paths return early. No winner, a missing weight, or state 1 without a top activity
     * or name all end in notifyCardLoadFail. Entries stay in the map until removeRequest is
     * called.
     */
    fun openPage(loadRequest: LoadRequest) {
        val best = findBestEntry(loadRequest, true)
        if (best != null) {
            val weight = best.weight
            if (weight != null) {
                val loader = best.task
                // 1 equals Weight.DEFAULT_STATE, but a new Weight starts at -1, so an unset state
                // takes the loader branch.
                if (weight.state == 1) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity != null) {
                        val s = best.name
                        if (s != null) {
                            CPOnSPage.show(activity, s, loadRequest.listener)
                            return
                        }
                    }
                } else if (loader != null) {
                    loader.show(loadRequest.activity)
                    return
                }
            }
        }
        MainThreadRunner.runOnMainThread(Runnable { notifyCardLoadFail(loadRequest) })
    }

    // The request's ad was shown and closed: preload its positions again for the next comparison
    fun handleAdClosed(loadRequest: LoadRequest) {
        // With no activity nothing is reloaded. The loaders made through requestLoad are not
        // recorded in entriesByRequest and take no part in findBestEntry.
        val activity = loadRequest.activity ?: return
        loadRequest.items?.keys?.forEach { position -> requestLoad(position, activity) }
    }

    /**
     * After removal, late callbacks from this request's loaders find no key in updateEntries and
     * do nothing, and findBestEntry returns null.
     */
    fun removeRequest(loadRequest: LoadRequest) {
        entriesByRequest.remove(loadRequest)
    }

    /**
     * l decides how each loader starts. Null, 0 or a negative value calls load(), and a positive
     * value goes to showWithTimeout, so 3000 gives showWithTimeout(3000). Calling this again for
     * the same request appends new entries to the existing list, so older entries still count in
     * the completion check and the ranking.
     */
    fun startRequests(loadRequest: LoadRequest, l: Long? = null) {
        val map = loadRequest.items
        // An empty map reports failure through notifyNoItems; a null map returns below without any
        // callback.
        if (map != null && map.isEmpty()) {
            MainThreadRunner.runOnMainThread(Runnable { notifyNoItems(loadRequest) })
            return
        }
        val map2 = loadRequest.items
        if (map2 == null) {
            return
        }
        for (next in map2.entries) {
            val key = next.key
            val weight = next.value
            val intValue = weight.value
            val requestBuilder = AdRequestBuilder()
            requestBuilder.setActivity(loadRequest.activity)
            requestBuilder.setAdPosition(key)
            val loader = AdLoader2(requestBuilder)
            // The callback captures key, loadRequest and loader; updateEntries later uses that
            // loader's identity to find the matching entry. Events other than load and fail go
            // straight to the request's listener when one is set.
            loader.setListener(object : AdCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onAdClicked()
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onAdShowed()
                    }
                }

                // The load is not passed to the listener here; updateEntries decides what the
                // listener hears once every position has reported.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val sb2 = StringBuilder()
                    sb2.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    sb2.append(key)
                    sb2.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    sb2.append(intValue)
                    sb2.append("")
                    sb2.toString()
                    updateEntries(key, loadRequest, loader)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onAdClosed()
                    }
                }

                // Goes into updateEntries like a load, so a failure counts toward completion; the
                // reason s is not forwarded.
                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val sb2 = StringBuilder()
                    sb2.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    sb2.append(key)
                    sb2.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    sb2.append(intValue)
                    sb2.append("")
                    sb2.toString()
                    updateEntries(key, loadRequest, loader)
                }

                override fun onVideoFinished() {
                    super.onVideoFinished()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onVideoFinished()
                    }
                }

                override fun onRewardFinished() {
                    super.onRewardFinished()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onRewardFinished()
                    }
                }

                override fun onVideoSkipped() {
                    super.onVideoSkipped()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onVideoSkipped()
                    }
                }

                override fun onAdExposed() {
                    super.onAdExposed()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onAdExposed()
                    }
                }

                override fun onStimulateSuccess() {
                    super.onStimulateSuccess()
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onStimulateSuccess()
                    }
                }

                override fun onAdShowFailed(i: AuthResultBean?) {
                    super.onAdShowFailed(i)
                    val listener = loadRequest.listener
                    if (listener != null) {
                        listener.onAdShowFailed(i)
                    }
                }
            })
            // Reuses the request's list or starts a new one; storing it back on each pass
            // registers the new list after the first position.
            val arrayList: CopyOnWriteArrayList<Entry>? =
                if (entriesByRequest.containsKey(loadRequest)) {
                    entriesByRequest[loadRequest]
                } else {
                    CopyOnWriteArrayList()
                }
            // The entry starts at 1 and is registered before load or showWithTimeout runs below,
            // so a callback that arrives at once finds it.
            if (arrayList != null) {
                val entry = Entry()
                entry.kind = 1
                entry.task = loader
                entry.name = key
                entry.weight = weight
                arrayList.add(entry)
                entriesByRequest[loadRequest] = arrayList
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val sb3 = StringBuilder()
            sb3.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sb3.append(key)
            sb3.append("")
            sb3.toString()
            if (l == null || l <= 0) {
                loader.load()
            } else {
                loader.showWithTimeout(l)
            }
        }
    }

    /**
     * Builds a new loader for the position and calls showAd; no listener is set and nothing is
     * tracked, so its outcome reaches no LoadRequest.
     */
    fun requestLoad(str: String, activity: Activity) {
        val loadAdBuilder = AdRequestBuilder()
        loadAdBuilder.setActivity(activity)
        loadAdBuilder.setAdPosition(str)
        AdLoader2(loadAdBuilder).showAd()
    }

    /**
     * Input to startRequests. items maps each ad position name to the Weight used for ranking and
     * for choosing how to show. activity goes to every loader's request builder and to
     * loader.show. listener receives the forwarded events and the result of the comparison.
     */
    open class LoadRequest {
        var listener: AdCallback? = null
        var activity: Activity? = null
        var items: Map<String, Weight>? = null

        /**
         * value multiplies the price in findBestEntry and defaults to 1.0, so an unset weight
         * leaves the price as it is; state picks how openPage shows the winner.
         */
        open class Weight {
            var state: Int = -1
            var value: Double = 1.0

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ")"
            }

            companion object {
                const val DEFAULT_STATE = 1
            }
        }
    }

    /**
     * One per position started for a request: weight and name come from the items entry, and task
     * is the loader whose callbacks set kind. kind stays 0 until startRequests sets it to 1, and
     * findBestEntry only considers entries at 2.
     */
    open class Entry {
        var weight: LoadRequest.Weight? = null
        // 1 = loading, 2 = loaded, 3 = failed
        var kind: Int = 0
        var task: AdLoader2? = null
        var name: String? = null
    }
}
