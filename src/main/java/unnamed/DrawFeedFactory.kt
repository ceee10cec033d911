/*
 * Builds a draw-style content feed widget from DPSdk and wraps it in a holder that other code can
 * page through. createDrawFeed sets the widget parameters, attaches a DrawFeedListener sharing the
 * handler and the new holder, then stores the widget and its fragment in that holder. The holder
 * serves as a QuizDrawWidgetHandler.Listener, moving the widget one page forward or back from its
 * recorded position.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DrawFeedFactory {

    fun createDrawFeed(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        drawWidgetHandler: QuizDrawWidgetHandler,
    ): DrawFeedHolder {
        val feedHolder = DrawFeedHolder()
        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawFeedListener(drawWidgetHandler, feedHolder))
                .adListener(DrawAdListener())
        )
        feedHolder.widget = widget
        // createDraw may return null, in which case both widget and fragment stay null.
        feedHolder.fragment = widget?.fragment
        return feedHolder
    }

    class DrawFeedHolder : QuizDrawWidgetHandler.Listener {
        var widget: IDPWidget? = null
        var fragment: Fragment? = null
        /**
         * Stays -1 until set elsewhere; goNext from -1 requests page 0.
         */
        var position: Int = -1

        override fun goNext() {
            // Any exception from setCurrentPage is caught and dropped, so paging never throws to
            // the caller.
            try {
                widget?.setCurrentPage(position + 1)
            } catch (e: Exception) {
            }
        }

        override fun goPrevious() {
            try {
                widget?.setCurrentPage(position - 1)
            } catch (e: Exception) {
            }
        }

        override fun resume() = Unit

        override fun pause() = Unit
    }

}
