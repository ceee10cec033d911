/*
 * Tests the drama search screen and its presenter under Robolectric. One test starts the search
 * activity from a host activity and captures the started intent. It builds the activity from that
 * intent and expects creation to throw partway, while the input field and presenter are already in
 * place. The other test drives DramaSearchPresenter directly against a RecordingView: it saves and
 * clears the search history and reads it back through loadRecords, which polls the main looper
 * because history answers arrive later.
 */
package com.syvetor.drama.search

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.SearchView

/** Search dramas. */
@RunWith(RobolectricTestRunner::class)
class DramaSearchTest {

    /**
     * Keeps only the history and search-result answers and ignores the presenter's other
     * callbacks, so a null field means that answer has not arrived yet.
     */
    private class RecordingView : SearchView {
        var records: List<String>? = null
        var results: List<DramaItem>? = null
        override fun searchDramaResultCallback(list: List<DramaItem>) { results = list }
        override fun searchDramaTipCallback(list: List<DramaItem>) {}
        override fun searchRecordListCallback(list: List<String>) { records = list }
        override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {}
        override fun allSeeDramaListCallback(list: List<DramaItem>) {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The history is read on the io scheduler and answered on the main thread. */
    private fun loadRecords(presenter: DramaSearchPresenter, view: RecordingView): List<String>? {
        // Cleared first so that an answer left over from an earlier load is not mistaken for this
        // one.
        view.records = null
        presenter.subscribeRecordList()
        // Polls for up to 5000 ms. Each pass drains the main looper so a posted answer is
        // delivered, then sleeps 10 ms so the io thread can progress. On timeout the method
        // returns null and the caller's assertion fails.
        val deadline = System.currentTimeMillis() + 5000
        while (view.records == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        return view.records
    }

    @Test
    fun theSearchScreenOpensAsTheHomeTabOpensItAndStopsAtItsHiddenBarColour() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DramaSearchActivity.startActivity(home)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(DramaSearchActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(DramaSearchActivity::class.java, intent)
        // initView's first line parses the navigation bar's colour from a hidden string: Color.parseColor("") throws
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.create() }
        val search = controller.get()
        assertNotNull(search.findViewById<EditText>(R.id.input_et))
        assertNotNull(search.presenter)
    }

    @Test
    fun aSearchedWordIsKeptInTheHistoryAndShownBackAndABlankSearchAnswersNoResult() {
        // Let the app's own start tasks run first: they read the session under the same (hidden, "") store key
        idle()
        val view = RecordingView()
        val presenter = DramaSearchPresenter(view)

        // the search button adds the word to the record flow layout and saves its tags
        presenter.saveRecordListAsync(listOf("first word"))
        idle()
        assertEquals(listOf("first word"), loadRecords(presenter, view))

        // the delete button clears the history
        presenter.clearRecordListAsync()
        idle()
        assertEquals(emptyList<String>(), loadRecords(presenter, view))

        // A blank keyword is expected to answer at once with an empty result list, so no idle is
        // run before the assertion.
        presenter.searchDramaResult(" ", "")
        assertEquals(emptyList<DramaItem>(), view.results)
        presenter.destroy()
    }
}
