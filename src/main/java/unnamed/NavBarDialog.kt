/*
 * Base for animated dialogs that override applyNavBarColor to set the navigation bar to the
 * color_000000 resource.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class NavBarDialog(context: Context, themeResId: Int) : AnimationDialog2(context, themeResId) {

    override fun applyNavBarColor() {
        // Skipped when the dialog has no window.
        window?.let { window ->
            BarUtils.setNavBarColor(window, ContextCompat.getColor(window.context, R.color.color_000000))
        }

    }
}
