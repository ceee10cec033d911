/*
 * Two calls a page-driven receiver implements: set blocked touch areas, toggle back-press.
 */
package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/** 接收网页下发的触摸区域与返回键开关的容器 */
interface VideoTouchAreaReceiver {
    fun updateDisableTouchAreas(disableAreas: List<DisableTouchAreaBean>)

    fun enableOnBackPressed(touchEnabled: Boolean)
}
