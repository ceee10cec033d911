package com.syvetor.basis.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A fragment whose view is the layout [layoutResID] names; subclasses bind it in onViewCreated.
 */
abstract class LayoutBaseFragment : BaseFragment() {

    @LayoutRes
    abstract fun layoutResID(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false: the fragment manager adds the view to the container itself.
        return inflater.inflate(layoutResID(), container, false)
    }
}
