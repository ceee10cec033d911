/*
 * Passes an expire-time string to B's stayDialog; does nothing if it is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBOnBindHolder2(private val b: DramaInnerBuyFragmentB) :
    Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        b.stayDialog?.setExpireTime(expireTime)
    }
}
