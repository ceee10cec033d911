/*
 * Supplies display strings chosen by the cached ad configuration and the user-group test state.
 * The constants are computed once through StringDecoder.decode when the object loads. Most getters
 * check conditions in a fixed order: first an interaction ad type of 1 in the cached drama index,
 * then a matching app version from UserGroupTestManager, then a default. getRedPocketText adds a
 * red-pocket value check backed by a stored counter, and getGroupText checks only the version.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object PromptTexts {
    @JvmField
    val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val COMMON_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val GLOBAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXPORTED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val COUNTED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val GROUP_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val RED_POCKET_DEFAULT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val RED_POCKET_INTERACTION_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val RED_POCKET_GROUP_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val SECONDARY_DEFAULT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val SECONDARY_INTERACTION_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val SECONDARY_GROUP_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val PRIMARY_DEFAULT_TEXT: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val PRIMARY_INTERACTION_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val PRIMARY_GROUP_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val TEXT_OPTIONS: ArrayList<String> = arrayListOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /**
     * Returns the shared list itself, so any change a caller makes to it is seen by every later
     * caller.
     */
    fun getTextOptions(): ArrayList<String> {
        return TEXT_OPTIONS
    }

    fun getRedPocketText(): String {
        // If the cache, the fast-ad config or the ad type is null, the ?. chain yields null, which
        // does not equal 1, so the version check runs next.
        return if (DataCenter.getInstance()
                .dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        ) {
            RED_POCKET_INTERACTION_TEXT
        } else if (UserGroupTestManager.getInstance().isAppVersionMatched()) {
            RED_POCKET_GROUP_TEXT
        } else if (DataCenter.getInstance().getRedPocketValue() == 7) {
            // COUNTED_TEXT is shown until its counter reaches one
            if (AppPrefsStore.getCounter(COUNTED_TEXT) >= 1L) {
                // This method only reads the counter and never changes it. Example: a red-pocket
                // value of 7 with the counter at 2 returns the default text.
                RED_POCKET_DEFAULT_TEXT
            } else {
                COUNTED_TEXT
            }
        } else {
            RED_POCKET_DEFAULT_TEXT
        }
    }

    /**
     * Uses the same precedence as the red-pocket getter but has no red-pocket value branch.
     */
    fun getSecondaryText(): String {
        return if (DataCenter.getInstance()
                .dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        ) {
            SECONDARY_INTERACTION_TEXT
        } else if (UserGroupTestManager.getInstance().isAppVersionMatched()) {
            SECONDARY_GROUP_TEXT
        } else {
            SECONDARY_DEFAULT_TEXT
        }
    }

    /**
     * Ignores the ad type and falls back to COUNTED_TEXT, without reading its counter.
     */
    fun getGroupText(): String {
        return if (UserGroupTestManager.getInstance().isAppVersionMatched()) {
            GROUP_TEXT
        } else {
            COUNTED_TEXT
        }
    }

    /**
     * Precedence: interaction ad type 1, then the version match, then the default.
     */
    fun getPrimaryText(): String {
        return if (DataCenter.getInstance()
                .dramaIndexByCache?.fastAdConfig?.interactionAdType == 1
        ) {
            PRIMARY_INTERACTION_TEXT
        } else if (UserGroupTestManager.getInstance().isAppVersionMatched()) {
            PRIMARY_GROUP_TEXT
        } else {
            PRIMARY_DEFAULT_TEXT
        }
    }
}
