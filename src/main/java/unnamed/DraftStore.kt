/*
 * Keeps one text draft cached in memory and persisted through MmkvManager under STORE_ID and
 * DRAFT_KEY, and pushes each saved value to registered listeners. getDraft loads from storage
 * lazily, and observe seeds the draft from the component data provider when none exists before it
 * registers and calls the listener. openEditor routes through ARouter with pendingDraft and fixed
 * flags. Every caller shares the single instance built in Holder.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DraftStore private constructor() {
    var pendingDraft: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Copy-on-write, so saveDraft can iterate while observers are added or removed, even from
     * inside a callback.
     */
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val loaded = AtomicBoolean(false)
    private var cachedDraft = ""
    /**
     * Storage is read only while the cache is empty; once a value is cached it is returned without
     * touching storage.
     */
    fun getDraft(): String {
        if (cachedDraft.isEmpty()) {
            val stored =
                MmkvManager.getInstance().getMmkv(STORE_ID).decodeString(DRAFT_KEY, "")
            cachedDraft = stored ?: ""
        }
        return cachedDraft
    }

    fun observe(listener: (String) -> Unit) {
        // Seeding runs before the listener is added, so the new listener gets the seeded text
        // once, from the direct invoke below, and not also from saveDraft's dispatch.
        if (getDraft().isEmpty()) {
            val text = ComponentManager.getInstance().getDataProvider().getText()
            saveDraft(text ?: "")
        }
        listeners.add(listener)
        listener.invoke(getDraft())
    }

    fun removeObserver(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Empty values change nothing: cache, storage and listeners are all left alone, so this method
     * cannot clear a draft.
     */
    fun saveDraft(value: String) {
        if (value.isEmpty()) return
        cachedDraft = value
        MmkvManager.getInstance().getMmkv(STORE_ID).encode(DRAFT_KEY, value)
        listeners.forEach { it.invoke(value) }
    }

    fun openEditor() {
        // Navigation is skipped when pendingDraft is empty.
        if (pendingDraft.length <= 0) return
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pendingDraft)
            .navigation()
    }

    private fun readComponentText(): String {
        return ComponentManager.getInstance().getDataProvider()
            .getText() ?: ""
    }


    companion object {
        @JvmField
        val STORE_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAFT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmStatic
        val INSTANCE: DraftStore = Holder.INSTANCE
    }

    /**
     * The companion's INSTANCE reads this once, so all callers share the DraftStore built here.
     */
    object Holder {
        val INSTANCE: DraftStore = DraftStore()
    }
}
