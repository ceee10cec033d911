/*
 * Holds thirteen independent mutable boolean flags for an item, all false by default, and one
 * method that switches a fixed subset on in place.
 */
package unnamed

data class ItemState(
    var enabled: Boolean = false,
    var hidden: Boolean = false,
    var locked: Boolean = false,
    var muted: Boolean = false,
    var pinned: Boolean = false,
    var archived: Boolean = false,
    var starred: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var readOnly: Boolean = false,
    var bordered: Boolean = false,
    var highlighted: Boolean = false,
    var collapsed: Boolean = false
) {

    /**
     * Sets only these four flags to true and leaves the other nine as they were, so repeated calls
     * change nothing further.
     */
    fun activateDefaults() {
        enabled = true
        pinned = true
        archived = true
        starred = true
    }
}
