/*
 * Gives a view's position in its window and its size as {x, y, width, height}.
 */
package unnamed

import android.view.View

object ViewLocator {

    fun getWindowRect(view: View): IntArray? {
        val loc = IntArray(2)
        // 检查 view 的宽度和高度是否大于 0
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            val x = loc[0]
            val y = loc[1]
            val width = view.width
            val height = view.height

            return intArrayOf(x, y, width, height)
        }

        // A view with zero width or height, for example one not yet laid out, gives null, so
        // callers must check.
        return null
    }

}
