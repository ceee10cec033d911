/*
 * Exercises ListVideoAdapter by creating and binding holders directly, then clicking answer views
 * and collecting the correctness flag the answer listener receives. A card is answered once: after
 * the first accepted click its item is marked isAlreadyAnswer, and later clicks report nothing.
 * canAnswer set to false blocks clicks entirely, and resetAnswer clears the mark. Items of type 2
 * take the info-ad view type. The last test lays out a real list to show that an ad card in first
 * place gets a holder.
 */
package com.syvetor.drama.video

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The review tab's video list: each card asks its question once; the answer given is reported with whether it was right. */
@RunWith(RobolectricTestRunner::class)
class ListVideoAdapterTest {

    /**
     * Builds a type 1 card with two answers, where only the one at rightIndex is marked right. The
     * tests' results show answer b maps to index 1 and answer a to index 0.
     */
    private fun video(rightIndex: Int) = VideoShowBean().apply {
        type = 1
        examId = 7
        answerVos = mutableListOf(VideoShowBean.AnswerVo(), VideoShowBean.AnswerVo()).also { it[rightIndex].isRight = true }
    }

    /**
     * The FrameLayout serves only as the parent for inflation. The view type is asked of the
     * adapter, so the holder matches the item at position.
     */
    private fun bound(adapter: ListVideoAdapter, position: Int): VideoViewHolder {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)) as VideoViewHolder
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun anAnswerIsReportedOnceWithItsCorrectness() {
        val adapter = ListVideoAdapter(ApplicationProvider.getApplicationContext(), VideoInitBean())
        adapter.setData(listOf(video(rightIndex = 1)))
        val answers = mutableListOf<Boolean>()
        adapter.setAnswerClickListener { _, correct, _, _ -> answers.add(correct) }
        val holder = bound(adapter, 0)

        holder.itemView.findViewById<TextView>(R.id.video_answer_b).performClick()
        // Answer b is right, so the first click reports true. The second click, on a, finds the
        // card already answered and adds nothing, which leaves [true].
        holder.itemView.findViewById<TextView>(R.id.video_answer_a).performClick()

        assertEquals(listOf(true), answers)
        assertTrue(adapter.videoList[0].isAlreadyAnswer)
    }

    @Test
    fun noAnswerWhileAnsweringIsOffAndAResetAsksAgain() {
        val adapter = ListVideoAdapter(ApplicationProvider.getApplicationContext(), VideoInitBean())
        adapter.setData(listOf(video(rightIndex = 0)))
        val answers = mutableListOf<Boolean>()
        adapter.setAnswerClickListener { _, correct, _, _ -> answers.add(correct) }
        val holder = bound(adapter, 0)

        adapter.canAnswer = false
        holder.itemView.findViewById<TextView>(R.id.video_answer_b).performClick()
        assertTrue(answers.isEmpty())

        adapter.canAnswer = true
        holder.itemView.findViewById<TextView>(R.id.video_answer_b).performClick()
        // With rightIndex 0, the click on b reports false. resetAnswer then clears
        // isAlreadyAnswer, so the following click on a is accepted and reports true, giving
        // [false, true].
        holder.resetAnswer()
        assertFalse(adapter.videoList[0].isAlreadyAnswer)
        holder.itemView.findViewById<TextView>(R.id.video_answer_a).performClick()
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun adCardsAreTheirOwnViewType() {
        val adapter = ListVideoAdapter(ApplicationProvider.getApplicationContext(), VideoInitBean())
        adapter.setData(listOf(video(0), VideoShowBean().apply { type = 2 }))
        assertEquals(ListVideoAdapter.VIEW_TYPE_VIDEO, adapter.getItemViewType(0))
        assertEquals(ListVideoAdapter.VIEW_TYPE_INFO_AD, adapter.getItemViewType(1))
    }

    @Test
    fun anAdCardFirstInTheListIsLaidOut() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adapter = ListVideoAdapter(context, VideoInitBean())
        adapter.setData(listOf(VideoShowBean().apply { type = 2 }, video(0)))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Measuring and laying out at 720 by 1280 makes the RecyclerView create and bind holders
        // for the visible positions. findViewHolderForAdapterPosition finds only holders of
        // laid-out items.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        assertNotNull(list.findViewHolderForAdapterPosition(0))
    }
}
