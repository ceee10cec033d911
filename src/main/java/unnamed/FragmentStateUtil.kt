/*
 * Treats a fragment as gone, returning true, when target is null, has no activity, its activity is
 * destroyed, or it is detached or not added.
 */
@file:JvmName("FragmentStateUtil")

package unnamed

import androidx.fragment.app.Fragment

/**
 * 检查 Fragment 是否"不可用"
 */
fun isFragmentGone(fragment: Fragment, target: Fragment?): Boolean {
    val activity = target?.activity
    if (target == null || activity == null) {
        return true
    }
    if (activity.isDestroyed) {
        return true
    }
    if (target.isDetached) {
        return true
    }
    if (!target.isAdded) {
        return true
    }
    return false
}
