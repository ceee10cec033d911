/*
 * Pairs a fragment with its display state: visibility, title and paging counters. Equality and
 * hashing use only those state fields and ignore the fragment, so two entries for different
 * fragments with identical state compare equal.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {
    var visible = false
    var title: String? = null
    var index = 0
    var count = 0
    var offset = 0
    var limit = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means a subclass instance is never equal to a FragmentState.
        if (other?.javaClass != FragmentState::class.java) return false
        other as FragmentState
        if (visible != other.visible) return false
        if (title != other.title) return false
        if (index != other.index) return false
        if (count != other.count) return false
        if (offset != other.offset) return false
        return limit == other.limit
    }

    override fun hashCode(): Int {
        var result = visible.hashCode()
        // A null title contributes 0 to the hash.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + index
        result = 31 * result + count
        result = 31 * result + offset
        result = 31 * result + limit
        return result
    }
}
