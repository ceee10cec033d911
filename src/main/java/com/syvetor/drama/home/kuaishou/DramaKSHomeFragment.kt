/*
 * Hosts a content feed page from the Kuaishou drama service inside this fragment, along with a
 * wallet row that shows the user's balance and links to withdrawal. When the view is created, the
 * fragment first queries the unlock config and then clears the cache. Only after that does it
 * build the feed page and swap it into the container, and the loading view stays up until then.
 * Each resume forwards the resume to the embedded page and asks the presenter to refresh the
 * balance, which comes back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.ChannelSource
import unnamed.DataCallback
import unnamed.HomeView
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), HomeView, DataCallback {
    private var ksTubePageFragment: Fragment? = null
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each of these lazy lookups must first be read after the view exists, because lazy keeps
     * whatever its first read returns, including null.
     */
    private val myPocketTextTv by lazy {
        view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    }
    private val amountTv by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }

    private val amountUnitTv by lazy {
        view?.findViewById<TextView>(R.id.amount_unit_tv)
    }

    private val withdrawTv by lazy {
        view?.findViewById<TextView>(R.id.withdraw_tv)
    }

    private val containerLayout by lazy {
        view?.findViewById<View>(R.id.container_layout)
    }

    private val pageLoadingView by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }

    override fun layoutResID() = R.layout.gz_drama_ks_home_fragment

    /**
     * Loading is shown before the request starts, and only requestData's innermost callback hides
     * it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawDefault(activity)
        }
    }

    private fun requestData() {
        // The feed is built only after both the unlock query and the cache clear have called back,
        // so the page never appears ahead of them.
        DataCenter.getInstance().queryUnlockConfig { globalUnlockEpisode ->
            DataCenter.getInstance().clearAllCache {
                try {
                    // A true result from clearAllCache lifts the limit to Integer.MAX_VALUE;
                    // otherwise the global value is used, for example 5 stays 5.
                    val unlockEpisode = if (it) Integer.MAX_VALUE else globalUnlockEpisode
                    val kstubePageFragment = ComponentManager.getProvider()
                        .getDramaKsService().createKsFeedPage(
                            context,
                            ChannelSource.getInstance().current.channelId,
                            unlockEpisode, 1
                        ) { request ->
                            if (request != null) {
                                // A tap only opens the player while the fragment still has a
                                // context.
                                context?.let { ctx ->
                                    DramaPlayActivity.openDramaPlayFromRequest(ctx, request)
                                }
                            }
                        }
                    // If the service returns anything other than a ContentPage, this yields null
                    // and the container is left empty.
                    ksTubePageFragment = (kstubePageFragment as? GZKsContentPage.ContentPage)?.fragment

                    if (ksTubePageFragment != null) {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, ksTubePageFragment!!)
                            .commitAllowingStateLoss()
                    }
                } catch (ignored: Exception) {
                }
                // Every exception above is swallowed, so this line always runs and the loading
                // view is always hidden.
                hideLoading()
            }
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun getDramaDataTop(): Int {
        // Returns 0 when the view or the container is not there.
        return containerLayout?.top ?: 0
    }

    /**
     * The presenter gets this fragment as its HomeView, so balance results can find their way
     * back.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.setHomeContract(this)
        return presenter
    }

    override fun onResume() {
        super.onResume()
        // A child fragment only gets these calls once it has been added, which keeps them off a
        // page whose transaction has not run yet.
        if (ksTubePageFragment!= null && ksTubePageFragment!!.isAdded) {
            ksTubePageFragment!!.onResume()
            ksTubePageFragment!!.setUserVisibleHint(true)
        }
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
}
