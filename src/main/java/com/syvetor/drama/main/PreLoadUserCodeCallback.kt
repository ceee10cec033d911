/*
 * Dispatches a user code, as delivered by DataCenter.getWithdrawGuide, to one of the other preload
 * callbacks. The checks run in a fixed order: first the five retry-style guide codes, then the
 * check, preload and delay codes, then the literal codes 1001, 1004, 1003 and 1005, and finally a
 * default. Each matched group returns early, so a code that matches several UserUtil predicates is
 * handled only by the first group.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 用户代码回调类
 * 用于处理不同用户代码的预加载逻辑
 */
class PreLoadUserCodeCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(userCode: Int) {
        if (UserUtil.isGuideRetryCode(userCode)
            || UserUtil.isGuideResumeCode(userCode)
            || UserUtil.isGuideRecheckCode(userCode)
            || UserUtil.isGuideWaitCode(userCode)
            || UserUtil.isGuidePendingCode(userCode)
        ) {
            UserUtil.isNewUser(PreLoadRetryCallback(activity, userCode))
            return
        }
        if (UserUtil.isGuideCheckCode(userCode)
            || UserUtil.isGuidePreloadCode(
                userCode
            )
            || UserUtil.isGuideDelayCode(userCode)
        ) {
            // The preload code is tested again to split this group: a preload code requests a load
            // at once and then asks the new user check, while check and delay codes only ask
            // whether the new user red pocket is needed.
            if (UserUtil.isGuidePreloadCode(userCode)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //预加载广告
                (ACompareLoadCenter.instance.requestLoad(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                ))
                UserUtil.isNewUser(PreLoadNewUserCallback(activity))
            } else {
                UserUtil.needShowNewUserRedPocket(PreLoadNeedRedPocketCallback(activity))
            }
            return
        }
        // Reached only when no predicate above matched; for example, 1005 goes to
        // PreLoadCode1005Callback unless a UserUtil guide predicate has already claimed it.
        when (userCode) {
            1001, 1004 -> {
                UserUtil.needShowNewUserRedPocket(
                    PreLoadRedPocketCodeCallback(activity)
                )
            }

            1003 -> {
                UserUtil.needShowNewUserRedPocket(
                    PreLoadCode1003Callback(activity)
                )
            }

            1005 -> {
                UserUtil.needShowNewUserRedPocket(
                    PreLoadCode1005Callback(activity)
                )
            }

            else -> {
                UserUtil.isNewUser(PreLoadDefaultCallback(activity))
            }
        }
    }
}
