/*
 * Passes an expire-time string to the fragment's stayDialog, skipped when the dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentOnBindHolder2(private val fragment: DramaInnerBuyFragment) :
    Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }
}
