/*
 * Shows the balance in one of two ways, depending on the operate mode reported by OperateModeUtil.
 * In MODE_5 it embeds a DramaBalanceView2 as its delegate. Otherwise it asks DataCenter to load
 * balance info through a DramaBalanceLoader built with this view. Every BalanceCallback method
 * forwards to the delegate, so each does nothing while the delegate is null, and onBackPressed
 * then returns false. While attached it listens on EventBus, and each BalanceRefreshEvent becomes
 * a refresh.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceCallback
import unnamed.BalanceRefreshEvent
import unnamed.UserInfo2

class DramaBalanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context,attrs), BalanceCallback {

    /**
     * Assigned in this file only in the MODE_5 branch; it is public, so other code can set it.
     */
    var delegate: BalanceCallback? = null

    init {

        OperateModeUtil.instance.observeOperateMode { operateMode ->
            if(operateMode == OperateModeUtil.MODE_5){
                val dv = DramaBalanceView2(context)
                delegate = dv
                this.addView(dv)
            } else {
                DataCenter.getInstance().getBalanceInfo(DramaBalanceLoader(this,context))
            }
        }




    }

    override fun onClose() {
        delegate?.onClose()
    }

    override fun setCancelable(cancelable: Boolean) {
        delegate?.setCancelable(cancelable)
    }

    override fun show(
        parent: ViewGroup?,
        bgCenterPosition: IntArray?,
        domain: IntArray?,
        userInfo: UserInfo2
    ) {
        // Becomes visible even when there is no delegate to forward to.
        this.visibility = View.VISIBLE
        delegate?.show(parent, bgCenterPosition, domain, userInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistration on detach, so events stop reaching a detached
        // view.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return delegate?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        delegate?.refresh()
    }

    /**
     * MAIN thread mode makes refresh, and any view work in the delegate, run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(refreshEvent: BalanceRefreshEvent) {
        refresh()
    }

}
