/*
 * Presenter for the drama search screen that loads and stores search history through
 * AppPrefsStore, fetches search tips, results and recommendation lists through DataCenter, and
 * passes each outcome to the view. Every result reaches the view through a null-safe call, so
 * anything that arrives after destroy() clears the view is dropped. History is read on the io
 * scheduler and delivered on the main thread. Each tip request cancels the previous one, so only
 * the newest key's tips are shown.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppPrefsStore
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.SearchEventTracker
import unnamed.SearchView
import unnamed.StringDecoder

/**
 * The view is nullable and is cleared in destroy(), so every callback below must use a safe call.
 */
class DramaSearchPresenter(private var view: SearchView? = null) : BasePresenter {
    /**
     * These subscriptions are kept so destroy(), or a newer tip request, can cancel them.
     */
    private var recordDisposable: Disposable? = null
    private var tipDisposable: Disposable? = null

    override fun resume() {

    }

    override fun pause() {

    }

    /**
     * Only the two Rx subscriptions can be cancelled here; DataCenter callbacks may still fire
     * later, and clearing the view makes them do nothing.
     */
    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

    fun subscribeRecordList() {
        // The preferences read runs on the io scheduler, and the result is delivered on the main
        // thread, where the view may be touched.
        recordDisposable = Observable.create<List<String>> {
            loadRecordList(it)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onRecordListLoaded(it)
                }
    }

    fun clearRecordListAsync() {
        MainThreadRunner.runInMainThread {
            clearRecordList()
        }
    }

    fun saveRecordListAsync(records: List<String>) {
        MainThreadRunner.runInMainThread {
            persistRecordList(records)
        }

    }

    fun requestSearchTips(searchKey: String) {
        // Dispose first, so tips for an older key stop reaching the view; typing "ab" then "abc"
        // cancels the "ab" request.
        tipDisposable?.dispose()
        // A blank key clears the tips and returns before any tracking or lookup.
        if (searchKey.isBlank()) {
            view?.searchDramaTipCallback(listOf())
            return
        }
        SearchEventTracker.trackSearchPage(searchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // No schedulers are set, so onSearchTipLoaded runs on whatever thread DataCenter uses to
        // call back.
        tipDisposable =  Observable.create<List<DramaItem>> {
            loadSearchTips(searchKey, it)
        }.subscribe {
            onSearchTipLoaded(searchKey, it)
        }
    }

    fun searchDramaResult(searchKey: String, searchTrigger: String){
        if (searchKey.isBlank()) {
            view?.searchDramaResultCallback(listOf())
            return
        }

        SearchEventTracker.trackSearchPage(searchKey, searchTrigger)
        // The result count is tracked before the list is handed to the view.
        DataCenter.instance.searchDrama(searchKey) { dramaList ->
            SearchEventTracker.trackSearchResultPage(searchKey, searchTrigger, dramaList.size)
            view?.searchDramaResultCallback(dramaList)
        }
    }

    fun getRecommendDramaList() {
        // Each callback gets a list of ids and requests their details; the labels are only there
        // for readability.
        DataCenter.instance.requestDramaIdList(
            isAllSee@{
                DataCenter.instance.requestDramaDetail(it) { list ->
                    if (it.size > list.size) {
                        // decoded strings are not used
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // When fewer details come back than ids were sent, for example 10 ids but
                        // 8 details, DramaUtil is called with mode 1 here and mode 2 for
                        // guess-liked; otherwise the list goes to the view unchanged.
                        DramaUtil.instance.fetchUpDpDramaAtTheEnd(it, list, 1) {
                            view?.allSeeDramaListCallback(it)
                        }
                    }else {
                        view?.allSeeDramaListCallback(list)
                    }
                }
            }, isGuessLiked@{
                DataCenter.instance.requestDramaDetail(it) {list ->
                    if (it.size > list.size) {
                        // decoded strings are not used
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.instance.fetchUpDpDramaAtTheEnd(it, list, 2) {
                            view?.guestYouLikeDramaListCallback(it)
                        }

                    } else {
                        view?.guestYouLikeDramaListCallback(list)
                    }
                }
            })
    }

    private fun loadSearchTips(searchKey: String, emmitter: ObservableEmitter<List<DramaItem>>) {
        DataCenter.instance.searchDrama(searchKey) {
            emmitter.onNext(it)
        }
    }

    private fun onSearchTipLoaded(searchKey: String, tipList: List<DramaItem>) {
        SearchEventTracker.trackSearchResultPage(searchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()), tipList.size)
        view?.searchDramaTipCallback(tipList)
    }

    private fun loadRecordList(emit: ObservableEmitter<List<String>>) {
        val records = AppPrefsStore.getHistoryList()
        emit.onNext(records)
    }

    private fun onRecordListLoaded(records: List<String>) {
        view?.searchRecordListCallback(records)
    }

    /**
     * Clearing saves an empty list rather than removing the stored entry.
     */
    private fun clearRecordList() {
        AppPrefsStore.setHistoryList(listOf())
    }

    private fun persistRecordList(records: List<String>) {
        AppPrefsStore.setHistoryList(records)
    }

}
