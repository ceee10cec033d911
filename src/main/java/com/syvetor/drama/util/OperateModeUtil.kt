/*
 * Resolves two cached integer modes: a primary mode from the text DataCenter.subscribeUpdates
 * delivers, with a member-user check when that text is empty, and a real mode from the text
 * fetchRealUserMode delivers. Both modes are stored in companion fields, so every instance,
 * Holder.instance included, shares them. A stored 0 means unresolved and makes the next request
 * fetch again. Results reach callers through callbacks posted with
 * MainThreadRunner.runOnMainThread, and most boolean helpers wrap those callbacks with one
 * equality test. The synchronous properties read the stored fields directly, so they report false
 * until a matching mode has been stored.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class OperateModeUtil {


    /**
     * Holder.instance is created on first access to Holder, and both instance and getInstance()
     * hand back that same object.
     */
    object Holder {
        val instance = OperateModeUtil()
    }

    companion object {

        // Not resolved yet
        private const val MODE_NONE = 0
        const val MODE_NORMAL = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4
        const val MODE_5 = 5
        const val MODE_6 = 6
        const val MODE_7 = 7


        val instance: OperateModeUtil
            get() = Holder.instance

        /** 同 instance，供 getInstance() 写法的调用方使用 */
        @JvmName("getInstanceRef")
        fun getInstance(): OperateModeUtil = Holder.instance


        /**
         * Written only inside the main-thread task that the subscribeUpdates callback posts; the
         * cached path of getOperateMode reads it.
         */
        private var operateMode: Int = MODE_NONE
        /**
         * Written only inside getRealOperateMode's fetchRealUserMode handling.
         */
        private var realOperateMode: Int = MODE_NONE

        /**
         * The value is read when the posted task runs, not when it was posted.
         */
        private fun notifyOperateMode(function: (Int) -> Unit) {
            function.invoke(operateMode)
        }

        private fun notifyOperateModeReal(function: ((Int) -> Unit)?) {
            function?.invoke(realOperateMode)
        }
    }

    /** 同 getOperateMode，供 observeOperateMode 写法的调用方使用 */
    fun observeOperateMode(function: (Int) -> Unit) = getOperateMode(function)

    // Resolves the mode once from the data center, later calls get the cached value
    fun getOperateMode(function: (Int) -> Unit) {
        // Any nonzero stored mode counts as resolved, so the callback is posted from the cache and
        // nothing is fetched.
        if (operateMode != MODE_NONE) {
            MainThreadRunner.runOnMainThread({ notifyOperateMode(function) }, false)
            return
        }
        // The branches run in order and the first substring match wins, so a text holding two
        // markers takes the earlier mode. An empty or null text falls back to isMemberUser: true
        // stores MODE_2, false stores MODE_NORMAL.
        DataCenter.instance.subscribeUpdates { modeText ->
            MainThreadRunner.runOnMainThread({
                if (modeText.isNullOrEmpty()) {
                    DataCenter.instance.isMemberUser {
                        if (it) {
                            operateMode = MODE_2
                            function(MODE_2)
                        } else {
                            operateMode = MODE_NORMAL
                            function(MODE_NORMAL)
                        }
                    }
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_3
                    function(MODE_3)
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    operateMode = MODE_4
                    function(MODE_4)
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    operateMode = MODE_5
                    function(MODE_5)

                } else {
                    operateMode = MODE_NORMAL
                    function(MODE_NORMAL)
                }
            }, false)

        }
        // Real-mode resolution starts here with no callback, only on the uncached path, and it
        // does not wait for the subscription to deliver. Its result is only stored.
        getRealOperateMode()

    }

    /**
     * The list includes MODE_NONE. SOURCE retention means these values are checked by lint only
     * and are absent at runtime.
     */
    @IntDef(
        MODE_NONE,
        MODE_NORMAL,
        MODE_2,
        MODE_3,
        MODE_4,
        MODE_5,
        MODE_6,
        MODE_7
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    /**
     * The real mode is requested only after the primary callback fires. The callback gets
     * (primary, real), and a null callback still leaves both values resolved.
     */
    fun getAllOperateMode(callback: TwoArgCallback<Int, Int, Unit>? = null) {
        getOperateMode {
            getRealOperateMode { realOperateMode ->
                callback?.invoke(it, realOperateMode)
            }
        }

    }

    fun isOperateModeBigCashBack(function: (Boolean) -> Unit) {
        getOperateMode {
            function(it == MODE_5)
        }
    }



    fun isOperateModeWeakNetEarn(function: (Boolean) -> Unit) {
        getOperateMode {
            function(it == MODE_3)
        }
    }


    /**
     * Only the real mode decides the result, true for 6 or 7. The primary mode is resolved first
     * and then ignored.
     */
    fun isOperateModeLotteryAndLevelWithdraw(function: (Boolean) -> Unit) {
        getOperateMode {
            getRealOperateMode { realMode ->
                function(realMode == MODE_6 || realMode == MODE_7)
            }
        }
    }

    /**
     * This check ignores both cached modes and is true only when DataCenter reports group 2.
     */
    fun isOperateModeLotteryAndLevelWithdraw2(function: (Boolean) -> Unit) {
        DataCenter.instance.getLotteryAndLevelWithdrawVersion { group ->
            function(group == 2)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw1(function: (Boolean) -> Unit) {
        DataCenter.instance.getLotteryAndLevelWithdrawVersion { group ->
            function(group == 1)
        }
    }

    fun isOperateModeVIP(function: (Boolean) -> Unit) {
        getOperateMode {
            function(it == MODE_4)
        }
    }

    /**
     * The function may be null; the mode is still fetched and stored.
     */
    fun getRealOperateMode(function: ((@OperateMode Int) -> Unit)? = null) {
        if (realOperateMode != MODE_NONE) {
            MainThreadRunner.runOnMainThread({
                notifyOperateModeReal(function)
            }, false)
            return
        }
        DataCenter.instance.fetchRealUserMode { modeText ->
            MainThreadRunner.runOnMainThread({
                // An empty or null text stores MODE_3 here, whereas the primary path asks
                // isMemberUser. MODE_3 can also come from the later substring branch.
                if (modeText.isNullOrEmpty()) {
                    realOperateMode = MODE_3
                    function?.invoke(MODE_3)
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_6
                    function?.invoke(MODE_6)
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_7
                    function?.invoke(MODE_7)
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_3
                    function?.invoke(MODE_3)
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    realOperateMode = MODE_4
                    function?.invoke(MODE_4)
                } else if (modeText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    realOperateMode = MODE_5
                    function?.invoke(MODE_5)
                } else {
                    realOperateMode = MODE_NORMAL
                    function?.invoke(MODE_NORMAL)
                }
            }, false)

        }
    }

    fun isBigCashbackTryOutMode(function: (Boolean) -> Unit) {
        getOperateMode {
            function(it == MODE_2)
        }
    }

    /**
     * Compares the argument passed in, not the cached field.
     */
    fun isMode1(operateMode: @OperateMode Int): Boolean {
        return operateMode == MODE_NORMAL
    }


    /**
     * Unlike isOperateMode5, this also needs DataCenter.instance.isLoaded() to be true.
     */
    val isMode4Active: Boolean
        get() = operateMode == MODE_4 && DataCenter.instance.isLoaded()

    val isOperateMode5: Boolean
        get() = operateMode == MODE_5

    fun isMode4(operateMode: @OperateMode Int): Boolean {
        return operateMode == MODE_4
    }

    fun isMode5(operateMode: @OperateMode Int): Boolean {
        return operateMode == MODE_5
    }

    /**
     * Stays false until getRealOperateMode has stored MODE_6, even if the primary mode is already
     * resolved.
     */
    val isMode6: Boolean
        get() = realOperateMode == MODE_6

    val isMode7: Boolean
        get() = realOperateMode == MODE_7

}
