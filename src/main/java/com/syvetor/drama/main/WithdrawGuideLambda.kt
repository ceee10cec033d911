/*
 * Handles a successful result, and a failed result does nothing. When the withdraw guide test
 * passes, it shows a CPOnSPage with the red pocket prompt and then checks whether the user is new.
 * For a new user, work on the main service fetches the default drama list and opens playback of
 * the first drama. 300 ms later it navigates by a route built from a decoded prefix and that
 * drama's name. When the test does not pass, the presenter requests tabs instead.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner
import unnamed.RouterUtils
import unnamed.PromptTexts
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class WithdrawGuideLambda(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : TwoArgCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, point: Int) {

        if(!success)return

        // Only values that isCode1106 accepts take the guide path; every other withdrawGuideTest
        // falls through to requestTab.
        if (UserUtil.isCode1106(withdrawGuideTest)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf());

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                .plus(PromptTexts.getRedPocketText())
            CPOnSPage.show(activity, PromptTexts.getRedPocketText(), null)

            UserUtil.isNewUser { isNewUser ->

                if (isNewUser) {
                    ComponentManager.getInstance()
                        .getMainService().execute({

                        StringDecoder.decode(byteArrayOf(), byteArrayOf());

                        StringDecoder.decode(byteArrayOf(), byteArrayOf());

                        DataCenter.getInstance().getDramaListDefault { drama ->
                            drama.takeIf { it.isNotEmpty() }?.let {
                                DramaPlayActivity.openDramaPlay(
                                    dramaId = it[0].dramaId,
                                    moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    moduleOrder = 1,
                                    searchKeyWord = "",
                                    ctx = activity
                                )

                                MainThreadRunner.postDelayed({
                                    RouterUtils.navigateWithContext(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                                drama[0].name,
                                        activity
                                    )
                                }, 300)
                            }
                        }
                    })
                }
            }
        } else {
            presenter.requestTab()
        }

    }


}
