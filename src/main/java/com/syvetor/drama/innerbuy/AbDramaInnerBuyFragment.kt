/*
 * Adds no behavior to BasePresenterFragment. It only declares the close callback and holds a tag
 * from StringDecoder and a listener that the host sets to hear onClose with the fragment and
 * whether payment succeeded.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter
import unnamed.StringDecoder

/**
 * 内购页 Fragment 的基类：两个样式（DramaInnerBuyFragment / DramaInnerBuyFragmentB）都由 DramaInnerBuyActivity 承载，
 * 关闭时经 mInnerBuyCallback 告知页面。
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    interface InnerBuyCallback {
        fun onClose(fragment: Fragment, isPaySuccess: Boolean)
    }

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Left null, closing tells no one.
     */
    var mInnerBuyCallback: InnerBuyCallback? = null
}
