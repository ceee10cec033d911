/*
 * Abstract animated dialog base holding an optional owner and two optional callbacks over two
 * nullable int arrays, for subclasses to invoke.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3(activity: Activity) :
    NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var owner: UserInfo2? = null
    var firstCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? =
        null
    var secondCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? =
        null
}
