package unnamed

import android.view.ViewGroup

/** The balance bar of the play screen: DramaBalanceView hands each call to the bar of the operate mode. */
interface BalanceCallback {
    fun refresh()

    /**
     * Returns true when the bar took the back press, so the screen stays.
     */
    fun onBackPressed(): Boolean

    fun setCancelable(cancelable: Boolean)

    fun onClose()

    fun show(parent: ViewGroup?, bgCenterPosition: IntArray?, domain: IntArray?, userInfo: UserInfo2)
}
