/*
 * Handles the integer mode the operate-mode observer delivers once an unlock ad is shown. Modes 4,
 * 5 and 1 each test the data center's current red pocket value in their own way and need an
 * attached view. On a match, a toast is shown between two calls of the presenter's cancel-toast
 * action. Other modes do nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner
import unnamed.MessageHelper
import unnamed.StringDecoder

/**
 * 影视剧激励视频广告展示回调处理类
 */
class MovieSkitAdShowedHandler(private val presenter: DramaPlayPresenter) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when (p1) {
            4 -> {
                val result = DataCenter.instance.redPocketValue
                // In mode 4 the presenter decides the match from its user groups, and the view
                // check is a separate nested if.
                if (presenter.matchesUserGroups(result)) {
                    if (presenter.getView() != null) {
                        // Copied to a local so that the immediate call and the call 3000 ms later
                        // use the same action object.
                        val action = presenter.cancelToastRunnable
                        // Only this call is posted to the main thread; showToast runs on whichever
                        // thread invoke was called from.
                        MainThreadRunner.runOnMain {
                            // 停止当前处理吐司展示
                            action.invoke()
                        }
                        // 展示对应错误吐司
                        MessageHelper.showToast(
                            presenter.getView()?.getActivity(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // 重置可展示吐司，间隔时间后再展示吐司
                        MainThreadRunner.postDelayed({
                            // The second call comes 3000 ms later, and nothing is rechecked before
                            // it runs.
                            action.invoke()
                        }, 3000)
                    }
                }
            }

            5 -> {
                val result = DataCenter.instance.redPocketValue
                // In mode 5 the view is checked only after isCode2001 passes, because &&
                // short-circuits.
                if (UserUtil.isCode2001(result) && presenter.getView() != null) {
                    val action = presenter.cancelToastRunnable
                    MainThreadRunner.runOnMain {
                        // 停止当前处理吐司展示
                        action.invoke()
                    }
                    // 展示对应错误吐司
                    MessageHelper.showToast(
                        presenter.getView()?.getActivity(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // 重置可展示吐司，间隔时间后再展示吐司
                    MainThreadRunner.postDelayed({
                        action.invoke()
                    }, 3000)
                }
            }

            1 -> {
                val result = DataCenter.instance.redPocketValue
                // Any one of these six code checks is enough, and evaluation stops at the first
                // that is true.
                if ((UserUtil.isCode1105(result)
                            || UserUtil.isCode1102(result)
                            || UserUtil.isCode1103(result)
                            || UserUtil.isCode1107(result)
                            || UserUtil.isCode1106(result)
                            || UserUtil.isCode1108(result))
                    && presenter.getView() != null
                ) {
                    // This is the same cancel, toast, then delayed-cancel sequence as modes 4 and
                    // 5.
                    val action = presenter.cancelToastRunnable
                    MainThreadRunner.runOnMain {
                        //停止当前处理吐司展示
                        action.invoke()
                    }
                    // 展示对应吐司
                    MessageHelper.showToast(
                        presenter.getView()?.getActivity(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // 重置可展示吐司，间隔时间后再展示吐司
                    MainThreadRunner.postDelayed({
                        action.invoke()
                    }, 3000)
                }
            }
        }
    }

}
