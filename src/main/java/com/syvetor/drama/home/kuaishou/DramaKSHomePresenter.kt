/*
 * Fetches the balance from DataCenter and hands it to the HomeView that was set on this presenter.
 * Clearing that view in destroy means any results that arrive afterwards are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.HomeView

class DramaKSHomePresenter : BasePresenter {
    private var homeContract: HomeView? = null
    fun setHomeContract(homeContract: HomeView?) {
        this.homeContract = homeContract
    }

    fun getHomeContract(): HomeView? {
        return homeContract
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        homeContract = null
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            // Goes through the getter on every callback, so a view cleared by destroy receives
            // nothing.
            getHomeContract()?.balanceInfoCallback(it)
        }
    }
}
