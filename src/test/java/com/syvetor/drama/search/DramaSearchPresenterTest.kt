package com.syvetor.drama.search

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.DramaItem
import unnamed.SearchView

/** Search job: the presenter keeps the search history and hands it back to the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DramaSearchPresenterTest {

    private class RecordingView : SearchView {
        var records: List<String>? = null
        override fun searchDramaResultCallback(list: List<DramaItem>) {}
        override fun searchDramaTipCallback(list: List<DramaItem>) {}
        override fun searchRecordListCallback(list: List<String>) { records = list }
        override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {}
        override fun allSeeDramaListCallback(list: List<DramaItem>) {}
    }

    private fun loadRecords(presenter: DramaSearchPresenter, view: RecordingView): List<String>? {
        presenter.subscribeRecordList()
        val deadline = System.currentTimeMillis() + 5000
        while (view.records == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return view.records
    }

    @Test
    fun savedHistoryIsReturnedAndClearedHistoryIsEmpty() {
        val view = RecordingView()
        val presenter = DramaSearchPresenter(view)
        presenter.saveRecordListAsync(listOf("first", "second"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first", "second"), loadRecords(presenter, view))

        view.records = null
        presenter.clearRecordListAsync()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), loadRecords(presenter, view))
        presenter.destroy()
    }
}
