package unnamed

/**
 * Lets one show action run per ad unit at a time: a unit's tag stays taken from the action until its ad reports back
 * ([removeTag]). While the gate is shut ([setState] true, a reward video is on screen) actions wait and run once it opens.
 */
class ActionGate private constructor() {

    /**
     * A null tag counts as "", so all untagged actions share one slot.
     */
    private val busyTags = HashSet<String>()

    private val waiting = ArrayList<() -> Unit>()

    private var shut = false

    fun runWhenTagFree(tag: String?, action: () -> Unit) {
        synchronized(this) {
            // An action whose tag is taken is dropped, not queued. The tag stays taken until
            // removeTag, even for a waiting action.
            if (!busyTags.add(tag ?: "")) return
            if (shut) {
                waiting.add(action)
                return
            }
        }
        // Runs outside the lock, so the action may call back into the gate.
        action()
    }

    fun removeTag(tag: String?) {
        synchronized(this) { busyTags.remove(tag ?: "") }
    }

    fun setState(shut: Boolean) {
        val ready: List<() -> Unit>
        synchronized(this) {
            this.shut = shut
            // Shutting only sets the flag. Waiting actions run when the gate opens, in the order
            // they came, on the caller's thread.
            if (shut) return
            // Copied and cleared under the lock, then run outside it, so an action queued
            // meanwhile is neither lost nor run twice.
            ready = ArrayList(waiting)
            waiting.clear()
        }
        ready.forEach { it() }
    }

    companion object {
        private val gate by lazy { ActionGate() }

        @JvmStatic
        fun getInstance(): ActionGate = gate
    }
}
