/*
 * Sets the expire time on B's dramaInnerPlayStayDialog, skipped when that dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBOnBindHolder3(private val b: DramaInnerBuyFragmentB) :
    Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        b.dramaInnerPlayStayDialog?.expireTime = expireTime
    }
}
