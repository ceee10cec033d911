/*
 * Dialog that shows the user's level and a withdrawal target. refreshWithdrawInfo must be called
 * before the dialog starts, since onStart reads withdrawInfo to fill in the amount, target level
 * and description. onStart compares the user's level from DataCenter with the first withdrawal
 * condition and sets gotoWithdrawPage. The close and I-see buttons each choose a callback, and
 * callDismiss passes gotoWithdrawPage to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.TextStyleUtils

/**
 * 升级dialog
 */
class UpLevelDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var tvLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    var tvTargetLevel: TextView? = null
    var tvDesc: TextView? = null
    var tvISee: TextView? = null
    /**
     * Reset to false on every start and set true only when the level reaches the first condition's
     * target.
     */
    var gotoWithdrawPage = false
    private var ivClose: View? = null
    private var withdrawInfo: UserProfile.WithdrawInfo? = null
    /**
     * Holds the callback chosen by the last button click; if it is null at dismissal, nothing is
     * invoked.
     */
    private var runnable: ((isOpenChange: Boolean) -> Unit)? = null
    var closeRunnable: ((isOpenChange: Boolean) -> Unit)? = null
    var iSeeRunnable: ((isOpenChange: Boolean) -> Unit)? = null
    /**
     * The chosen callback runs before the base dismissal.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // With the dialog not cancelable, the back key does not dismiss it, so it normally closes
        // through the two buttons.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyleUtils.setGradientColor(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            // Reads closeRunnable at click time, so the callback assigned most recently before the
            // click is the one that runs.
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        gotoWithdrawPage = false
        // Level text is filled whether or not withdrawInfo was set.
        DataCenter.getInstance().getUserExpAndLevel { exp, level->
            tvLevel?.text = level.toString()
        }
        withdrawInfo?.let { withdrawInfo ->
            tvTargetQian?.text = withdrawInfo.amount.toString()
            DataCenter.getInstance().getUserExpAndLevel { exp, level ->
                val withdrawConditions = withdrawInfo.withdrawConditions
                if (withdrawConditions != null) {
                    if (withdrawConditions.isNotEmpty()) {
                        // The break means only the first condition is used. Example: targetNum 5
                        // and level 3 put 2 in the description and leave gotoWithdrawPage false,
                        // while level 5 sets it true.
                        for (withdrawCondition in withdrawConditions) {
                            tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawCondition.targetNum
                            if (level >= withdrawCondition.targetNum) {
                                tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawInfo.amount + ""
                                tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                gotoWithdrawPage = true
                            } else {
                                tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                gotoWithdrawPage = false
                                tvDesc?.text =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (withdrawCondition.targetNum - level) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawInfo.amount + ""
                            }
                            break
                        }
                    }
                }
            }
        }

    }

    /**
     * Only stores the info; the views show it the next time onStart runs.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserProfile.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }
}
