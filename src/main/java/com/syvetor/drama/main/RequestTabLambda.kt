/*
 * Builds the ordered list of bottom tabs and hands it to the presenter's view. The leading home
 * entry depends on the source type and the incoming index. Source type 2 gives a
 * DramaKSHomeFragment, index 5 a DramaHomeFragmentB and any other index a DramaHomeFragment. Index
 * 4 adds no home tab here and starts a version request instead. One channel also gets a routed
 * fragment tab, and then the DramaFuliFragment and DramaMineFragment tabs follow, each a
 * FragmentState with a title, two colors and selected/unselected icons.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppUtils3
import unnamed.ChannelReader
import unnamed.FragmentState
import unnamed.StringDecoder

internal class RequestTabLambda(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val view = presenter.view
        // With no attached view there is nowhere to show tabs, so no list is built.
        if (view == null) {
            return
        }

        val tabList: ArrayList<FragmentState> = ArrayList()
        // Source type 2 takes priority: the index is then ignored and the KS home tab leads the
        // list.
        if (sourceType == 2) {
            tabList.add(
                FragmentState(DramaKSHomeFragment()).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    visible = true
                    // index and count hold colors parsed from decoded strings; Color.parseColor
                    // throws IllegalArgumentException for a string that is not a valid color.
                    this.index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    limit = R.drawable.drama_main_tab_icon_home_selected
                    offset = R.drawable.drama_main_tab_icon_home_unselected
                }
            )
        } else {
            when (index) {
                4 -> {
                    // No home tab is added directly; the same list instance is passed to
                    // RequestTabFragmentCallback.
                    DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(RequestTabFragmentCallback(tabList))
                }
                5 -> {
                    tabList.add(
                        FragmentState(DramaHomeFragmentB()).apply {
                            title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            visible = true
                            this.index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            limit = R.drawable.drama_main_tab_icon_home_selected
                            offset = R.drawable.drama_main_tab_icon_home_unselected
                        }
                    )
                }
                else -> {
                    tabList.add(
                        FragmentState(DramaHomeFragment()).apply {
                            title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            visible = true
                            this.index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            limit = R.drawable.drama_main_tab_icon_home_selected
                            offset = R.drawable.drama_main_tab_icon_home_unselected
                        }
                    )
                }
            }
        }

        // The routed video tab is only added for one particular channel
        val channel: String = ChannelReader.getChannel(AppUtils3.getApplication())
        // The installed channel read from the application is compared with a decoded channel name.
        // Only on a match is the routed tab inserted, between the home entry and the
        // DramaFuliFragment tab.
        if(StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel){
            // ARouter resolves the decoded path into a fragment; the cast fails at runtime if
            // navigation yields null or a non-LayoutBaseFragment.
            val ksHomeFragment: LayoutBaseFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as LayoutBaseFragment
            tabList.add(
                FragmentState(ksHomeFragment).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    this.index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    limit = R.drawable.drama_main_tab_icon_video_selected
                    offset = R.drawable.drama_main_tab_icon_video_unselected
                }
            )
        }

        // These two tabs are appended on every path that reaches here, in this order, whatever the
        // source type, index or channel.
        tabList.add(
            FragmentState(DramaFuliFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                this.index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                limit = R.drawable.drama_main_tab_icon_tixian_selected
                offset = R.drawable.drama_main_tab_icon_tixian_unselected
            }
        )

        tabList.add(
            FragmentState(DramaMineFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                this.index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                limit = R.drawable.drama_main_tab_icon_mine_selected
                offset = R.drawable.drama_main_tab_icon_mine_unselected
            }
        )
        // Example: source type 1, index 5, non-matching channel gives DramaHomeFragmentB,
        // DramaFuliFragment, DramaMineFragment.
        view.showTabPage(tabList)

    }

}
