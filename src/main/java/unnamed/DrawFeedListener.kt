package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

/** The draw-video page's listener: keeps the holder's page position and tells the host's handler of the change. */
class DrawFeedListener(
    private val handler: QuizDrawWidgetHandler,
    private val holder: DrawFeedFactory.DrawFeedHolder,
) : IDPDrawListener() {

    override fun onDPPageChange(position: Int) {
        // The position is stored before onChange, so the handler already sees the new page
        // position.
        holder.position = position
        handler.onChange(null)
    }
}
