package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/** The listener of the ads inside the draw-video page; the page's ad events need no handling here. */
class DrawAdListener : IDPAdListener()
